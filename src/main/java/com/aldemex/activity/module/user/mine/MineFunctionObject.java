package com.aldemex.activity.module.user.mine;

/** One card of the mine tab's function row: its title (我的房屋, 房屋账单, 优惠券, 我的车辆) and what it shows under it. */
public class MineFunctionObject {
    public String title;
    public String content;

    public MineFunctionObject(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
