/*
 * Holds a goods id, an order number and nine display strings such as URLs, title, price and
 * status, and defines value equality over them so that two instances with the same values compare
 * equal.
 */
package com.aldemex.activity.common.http.response;

import com.aldemex.libvanke.util.StrUtil;

public class IMContext {

    public long goods_id;
    public String banner_url;
    public String button_url;
    public String button_str;
    public String price_str;
    public String img_url;
    public String title;
    public String content;
    public String status_str;
    public long order_number;
    public String extra;


    /**
     * Every field takes part in the comparison. hashCode uses only the numeric fields, so equal
     * instances hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof IMContext) {
            IMContext context = (IMContext) obj;
            return goods_id == context.goods_id
                    && StrUtil.isEqual(status_str, context.status_str)
                    && order_number == context.order_number
                    && StrUtil.isEqual(banner_url, context.banner_url)
                    && StrUtil.isEqual(button_url, context.button_url)
                    && StrUtil.isEqual(button_str, context.button_str)
                    && StrUtil.isEqual(price_str, context.price_str)
                    && StrUtil.isEqual(img_url, context.img_url)
                    && StrUtil.isEqual(title, context.title)
                    && StrUtil.isEqual(content, context.content)
                    && StrUtil.isEqual(extra, context.extra);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit goods_id into an int by XOR-ing its high and low halves, the same
        // scheme Long.hashCode uses; for goods_id 5 the result is 5.
        int result = (int) (goods_id ^ (goods_id >>> 32));
        // Combines that value with the folded order_number using the multiplier 31; goods_id 5 and
        // order_number 2 give 31*5+2 = 157.
        return 31 * result + (int) (order_number ^ (order_number >>> 32));
    }
}
