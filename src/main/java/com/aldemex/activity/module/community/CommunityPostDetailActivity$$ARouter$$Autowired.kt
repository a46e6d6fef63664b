/*
 * Copies launch data into the detail activity's autowired fields: a serialized User under "extra",
 * and the ints under "id" and "commentId". A field keeps its current value when the intent, its
 * extras or the key is missing. A target of any other type throws an IllegalStateException.
 */
package com.aldemex.activity.module.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.aldemex.activity.model.oldResponse.User

class `CommunityPostDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as? CommunityPostDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CommunityPostDetailActivity, please check your code!")
        activity.mData = (activity.intent?.getSerializableExtra("extra") as? User)
            ?: activity.mData
        // getInt uses the current field value as its default, so a missing key keeps that value.
        // The elvis covers a null intent or null extras.
        activity.mPostId =
            activity.intent?.extras?.getInt("id", activity.mPostId)
                ?: activity.mPostId

        activity.mCommentId =
            activity.intent?.extras?.getInt("commentId", activity.mCommentId)
                ?: activity.mCommentId

    }
}
