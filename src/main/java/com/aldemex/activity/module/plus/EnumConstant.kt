package com.aldemex.activity.module.plus

/**
 * Names the captcha server knows each code-sending flow by (sent as "service"). The values follow
 * the names the tree's other flows send: "login_user" and "login_user_sns" (six login),
 * "create_user" (the register pre-verify of the plus login), "reset_fenvotra_password".
 */
object EnumConstant {
    enum class ServiceType(val value: String) {
        LOGIN("login_user"),
        REGISTER("create_user"),
        BIND_WECHAT("login_user_sns"),
        RESET_PWD("reset_fenvotra_password"),
    }
}
