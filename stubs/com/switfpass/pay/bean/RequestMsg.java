// Stand-in for the SwiftPass payment SDK (com.switfpass.pay; vendor jar only): one payment request.
package com.switfpass.pay.bean;

public class RequestMsg {
    private String tokenId;
    private String tradeType;
    private String appId;
    private double money;

    public String getTokenId() { return tokenId; }
    public void setTokenId(String tokenId) { this.tokenId = tokenId; }
    public String getTradeType() { return tradeType; }
    public void setTradeType(String tradeType) { this.tradeType = tradeType; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
}
