/*
 * Plain holder for four public string fields, with no logic of its own.
 */
package com.aldemex.activity.act.entity;

/**
 * Class不混淆后台json处理
 */

public class PostWebviewParam {

    public String merchantId;
    public String data;
    public String sign;
    public String enc;
}
