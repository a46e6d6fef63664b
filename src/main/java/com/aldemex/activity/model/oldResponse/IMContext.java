/*
 * Holds the content of a chat message card: title, text, image, button, status, price, goods id,
 * order number and banner. equals compares two cards field by field.
 */
package com.aldemex.activity.model.oldResponse;

import com.aldemex.libvanke.util.StrUtil;

public class IMContext {

    public String content;
    public String title;
    public String img_url;

    public String extra;
    public String button_url;
    public String button_str;
    public String status_str;
    public long goods_id;

    //拼团价格
    public String price_str;

    public long order_number;
    public String banner_url;//banner 图


    /**
     * Returns true only for a non-null IMContext whose two long fields, goods_id and order_number,
     * match with ==. Its nine string fields must also match through StrUtil.isEqual. Any other
     * object gives false.
     */
    @Override
    public boolean equals(Object o) {

        if (o != null && o instanceof IMContext) {

            IMContext that = ((IMContext) o);
            if (this.goods_id == that.goods_id &&

                    StrUtil.isEqual(this.status_str, that.status_str) &&

                    this.order_number == that.order_number &&
                    StrUtil.isEqual(this.banner_url, that.banner_url) &&
                    StrUtil.isEqual(this.button_url, that.button_url) &&
                    StrUtil.isEqual(this.button_str, that.button_str) &&
                    StrUtil.isEqual(this.price_str, that.price_str) &&
                    StrUtil.isEqual(this.img_url, that.img_url) &&
                    StrUtil.isEqual(this.title, that.title) &&
                    StrUtil.isEqual(this.content, that.content) &&
                    StrUtil.isEqual(this.extra, that.extra)) {
                return true;
            }

        }

        return false;

    }

}
