/*
 * Dialog callback whose confirm dispatches the assigned action with the optional handler; action
 * must be set before confirm, and cancel does nothing.
 */
package com.aldemex.activity.module.home.action

import com.aldemex.activity.common.widget.view.DialogUtil

class AddActionCallback : DialogUtil.Callback {
    lateinit var action: PendingAction
    var handler: PendingHandler? = null
    override fun onConfirm(content: String) {
        action.dispatch(handler)
    }

    override fun onCancel() {

    }

}
