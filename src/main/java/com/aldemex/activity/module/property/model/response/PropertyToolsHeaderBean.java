/*
 * Holds the two public fields of a header image, and has no methods.
 */
package com.aldemex.activity.module.property.model.response;

/**
 * 物业服务工具页的头图：image 为图片地址，url 非空时点击头图按路由跳转
 */
public class PropertyToolsHeaderBean {
    public String image;
    public String url;
}
