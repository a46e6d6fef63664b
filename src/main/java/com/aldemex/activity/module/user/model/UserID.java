package com.aldemex.activity.module.user.model;

/**
 * 微信绑定校验密码（bindWxValidPsw）成功时返回的用户标识；调用方只看请求是否成功
 */
public class UserID {
}
