/*
 * Describes one configurable service element, which may hold child elements of the same type in
 * appList. Equality and hashing use only appId and link, so title, colour, badge flags and
 * children never affect them, and those mutable fields can change while the element sits in a hash
 * set.
 */
package com.aldemex.activity.module.plus.config

import androidx.annotation.Keep

/**
 * 元素配置数据
 */
@Keep
data class ServiceComponentData(
        /** 应用id */
        val appId: Int = 0,
        /** 元素类型，默认1 */
        val componentType: Int = 1,
        /** 图片 URL */
        val icon: String? = "",
        /** 跳转链接 */
        val link: String? = "",
        /** 标题文案 */
        val title: String? = "",
        /** 副标题文案 */
        val subTitle: String? = "",
        /** 副标题文案颜色 */
        val subTitleColor : String? = null,
        /** 角标：false为不展示"推荐"标，true为展示推荐标 */
        var isRecommend: Boolean = false,
        /** 红点：false为不展示红点，true为展示红点 */
        var red: Boolean = false,
        /** 服务列表 */
        var appList: MutableList<ServiceComponentData>? = null,
): Any() {
    // 仅以 appId 和 link 判断相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Other types fall back to identity equality, which is false here.
        return if (other is ServiceComponentData) {
            appId == other.appId && link == other.link
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        var result = appId
        // A null link adds 0, so appId 5 with no link hashes to 155.
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }
}
