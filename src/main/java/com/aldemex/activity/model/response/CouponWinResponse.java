package com.aldemex.activity.model.response;

/**
 * Answer to claiming a coupon: whether it was won, the popup's title and text, where it leads,
 * and for coupon_type 3 (a coupon package) the package's link.
 */
public class CouponWinResponse {
    private boolean is_achieved;
    private String title;
    private String content;
    private String route;
    private int coupon_type;
    private String coupon_package_url;

    public boolean isIs_achieved() {
        return is_achieved;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRoute() {
        return route;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public String getCoupon_package_url() {
        return coupon_package_url;
    }
}
