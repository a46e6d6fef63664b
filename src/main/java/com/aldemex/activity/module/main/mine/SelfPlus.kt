/*
 * Bundles optional self data, an account reference and talent info into one holder; refrence and
 * talentInfo stay mutable so they can be set after construction.
 */
package com.aldemex.activity.module.main.mine

import com.aldemex.activity.module.newHome.die.AccountReference
import com.aldemex.activity.module.newHome.die.TalentInfo
import com.aldemex.activity.module.plus.config.SelfData

data class SelfPlus(
    val selfData: SelfData? = null,
    var refrence: AccountReference? = null,
    var talentInfo: TalentInfo? = null,
) {
    override fun toString(): String {
        return "SelfPlus(selfData=$selfData, refrence=$refrence, talentInfo=$talentInfo)"
    }
}
