/*
 * Order reply parsed by Gson that implements Parcelable, so it can be put into an Intent or
 * Bundle. Only orderId, businessType, price and skipSuccessPage go into the parcel, and they are
 * written and read back in the same order.
 */
package com.aldemex.activity.module.common.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderResponse implements Parcelable {

    /**
     * Gson fills this field from either orderId or order_id.
     */
    @SerializedName(value = "orderId",alternate = "order_id")
    public String orderId;
    @SerializedName("biz_type")
    public String businessType;
    public String payType;
    @SerializedName("orderPrice")
    public String price;

    public boolean skipSuccessPage=false;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, because Parcel
     * values are positional.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(businessType);
        dest.writeString(price);
        dest.writeBoolean(skipSuccessPage);
    }

    public OrderResponse() {
    }

    public OrderResponse(Parcel in) {
        orderId = in.readString();
        businessType = in.readString();
        price = in.readString();
        skipSuccessPage = in.readBoolean();
    }

    public static final Parcelable.Creator<OrderResponse> CREATOR = new Parcelable.Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel source) {
            return new OrderResponse(source);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            return new OrderResponse[size];
        }
    };
}
