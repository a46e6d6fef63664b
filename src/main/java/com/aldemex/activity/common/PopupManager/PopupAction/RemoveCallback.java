/*
 * Removes one fixed IPop from whichever PopupManager is passed in and ignores a null manager. It
 * can be serialized through IPop.RemoveCallBack.
 */
package com.aldemex.activity.common.PopupManager.PopupAction;

import com.aldemex.activity.common.PopupManager.PopupManager;

public class RemoveCallback implements IPop.RemoveCallBack {
    private IPop mPop;

    public RemoveCallback(IPop pop){
        mPop = pop;
    }

    @Override
    public void remove(PopupManager manager) {
        if (manager != null){
            manager.remove(mPop);
        }
    }
}
