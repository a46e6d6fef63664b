/*
 * Gson-mapped payment response that is also Serializable, so it can be passed whole between
 * components. The @SerializedName annotations map JSON keys onto Java names, and the nested Extra
 * carries extra string fields returned with the payment.
 */
package com.aldemex.activity.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResponse implements Serializable {
  /**
   * Gson fills payInfo from "pay_info" or either alternate key when reading. If more than one of
   * these keys appears, the last one read wins. When writing, Gson always uses "pay_info".
   */
  @SerializedName(alternate = {"token_id", "trdpay_info"}, value = "pay_info")
  private String payInfo;
  private String payMethod;
  private String water_num;
  private String price;
  /**
   * A Java identifier cannot begin with a digit, so the "3rd_pay_url" key must be mapped
   * explicitly.
   */
  @SerializedName("3rd_pay_url")
  private String thirdPayUrl;

  public void setPayMethod(String payMethod) {
    this.payMethod = payMethod;
  }

  public String getPrice() {
    return price;
  }

  public String getPayMethod() {
    return payMethod;
  }

  public String getPayInfo() {
    return payInfo;
  }

  public String getWater_num() {
    return water_num;
  }

  public void setWater_num(String water_num) {
    this.water_num = water_num;
  }

  private Extra extra;

  public Extra getExtra() {
    return extra;
  }

  public void setExtra(Extra extra) {
    this.extra = extra;
  }

  public String getThirdPayUrl() {
    return thirdPayUrl;
  }

  public void setThirdPayUrl(String thirdPayUrl) {
    this.thirdPayUrl = thirdPayUrl;
  }

  /**
   * Extra must implement Serializable too. Otherwise, Java-serializing a PayResponse with a
   * non-null extra throws NotSerializableException.
   */
  public static class Extra implements Serializable {
    public String merchantId; //商户号
    public String sign; //   签名
    public String enc;
    public String data;
    public String SERI_NO;
    public String SIGN;
    public String BANKCODE;
    public String PARAMS;
  }
}
