/*
 * Holds the server's pay channel list and derives views of it. Unsupported types can be removed in
 * place, a default non-wallet channel can be picked, and the list can be split into a visible head
 * and a folded tail using each item's isShow flag. A null list yields null, false or no change
 * rather than an exception.
 */
package com.aldemex.activity.module.common.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.module.pay.PayChannel;
import com.aldemex.activity.module.pay.PayUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class PayChannelData {

    @SerializedName("pay_channels")
    public List<PayChannelItem> payChannels;

    public void filter() {
        if (payChannels != null) {
            // Removal goes through the iterator, so the list can shrink during the walk without a
            // ConcurrentModificationException.
            Iterator<PayChannelItem> iterator = payChannels.iterator();
            while (iterator.hasNext()) {
                PayChannelItem item = iterator.next();
                if (!PayUtil.isSupported(item.getPayType())) {
                    iterator.remove();
                }
            }
        }
    }

    public PayChannelItem getFirstChannel() {
        if (payChannels != null && !payChannels.isEmpty()) {
            for (PayChannelItem item : payChannels) {
                // Returns the first item whose payType is not the wallet channel name; if every
                // item is the wallet, the result is null.
                if (!TextUtils.equals(PayChannelItem.payTypeOf(item), PayChannel.PAY_MODE_WALLET_PAY.channelName)) {
                    return item;
                }
            }
        }
        return null;
    }

    public List<PayChannelItem> getShowPayChannels() {
        if (payChannels != null) {
            for (int i = 0; i < payChannels.size(); i++) {
                // Only the prefix before the first folded item is returned, as a subList view
                // backed by payChannels. For example, show, show, fold, show yields the first two
                // items, so a shown item that comes after a fold is left out.
                if (!(payChannels.get(i)).isShow()) {
                    return payChannels.subList(0, i);
                }
            }
        }
        return payChannels;
    }

    public boolean hasFoldItem() {
        if (payChannels != null) {
            for (PayChannelItem item : payChannels) {
                if (!item.isShow()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class PayChannelItem implements Serializable {

        @SerializedName("payType")
        private String payType;
        @SerializedName("title")
        private String title;
        @SerializedName("thumbnail")
        private String thumbnail;

        @SerializedName("recommendType")
        public String recommendType;

        @SerializedName("extraInfo")
        public String extraInfo;

        public String discountQuotaDesc;
        public static String payTypeOf(PayChannelItem item) {
            return item.payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPayType() {
            return payType;
        }

        public String getTitle() {
            return title;
        }


        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public boolean isRecommend() {
            return TextUtils.equals(recommendType, "1");
        }

        /**
         * Reuses the thumbnail field as the fold flag: the value 1 marks a folded item, and
         * anything else, including null, counts as shown.
         */
        public boolean isShow() {
            //true 正常显示的 ; False 折叠显示的
            return !TextUtils.equals(thumbnail, "1");
        }

    }
}
