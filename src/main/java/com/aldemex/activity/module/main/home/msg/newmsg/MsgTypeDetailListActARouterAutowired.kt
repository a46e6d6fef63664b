/*
 * Copies routing extras into MsgTypeDetailListAct when injection runs, and throws
 * IllegalStateException for any other target. groupType falls back to its current value, and
 * groupName changes only when a non-null "groupName" extra is present.
 */
package com.aldemex.activity.module.main.home.msg.newmsg

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MsgTypeDetailListAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? MsgTypeDetailListAct ?: throw IllegalStateException("The target that needs to be injected must be MsgTypeDetailListAct, please check your code!")
        val intent = substitute.intent

        // When the intent or its extras are missing, or the key is absent, groupType keeps its
        // current value, which starts at -1.
        substitute.groupType = intent?.extras?.getInt("groupType", substitute.groupType) ?: substitute.groupType
        if (intent != null) {
            val key = "groupName"
            val extras = intent.extras
            if (extras?.containsKey(key) == true) {
                val result = extras.getString("groupName")
                if (result != null) {
                    substitute.groupName = result
                }
            }
        }

    }
}
