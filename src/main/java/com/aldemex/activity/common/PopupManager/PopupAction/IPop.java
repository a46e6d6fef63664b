/*
 * Contract for a popup action: it receives an id and a model, shows its popup in pop and reports
 * back through PopCallBack. RemoveCallBack lets the shown UI ask a PopupManager to drop the popup.
 */
package com.aldemex.activity.common.PopupManager.PopupAction;

import android.content.Context;

import com.aldemex.activity.common.PopupManager.PopupManager;
import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;

import java.io.Serializable;

public interface IPop<T extends BasePopModel> extends Serializable {
    void dismiss(Context context);

    String getId();

    void pop(Context context, PopCallBack callBack, RemoveCallBack removeCallBack);

    void setId(String id);

    void setData(T object);

    interface PopCallBack{
        void popCallBack(boolean success, String id);
    }

    /**
     * Serializable so it can travel as an Intent extra, as the activity-based actions pass it.
     */
    interface RemoveCallBack extends Serializable{
        void remove(PopupManager manager);
    }
}
