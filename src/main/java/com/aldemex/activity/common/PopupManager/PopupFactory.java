/*
 * Maps integer popup types to IPop action objects and turns a BasePopModel into its matching
 * action. The table is static and is filled once when the class loads; updateConfig can add an
 * entry or replace the action for an existing type at runtime.
 */
package com.aldemex.activity.common.PopupManager;

import android.util.SparseArray;

import com.aldemex.activity.common.PopupManager.PopupAction.CommonPopAction;
import com.aldemex.activity.common.PopupManager.PopupAction.EvaluationPopAction;
import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupAction.SecretPopAction;
import com.aldemex.activity.common.PopupManager.PopupAction.UserIdentityPopAction;
import com.aldemex.activity.common.PopupManager.PopupAction.VersionUpdatePopAction;
import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;

public class PopupFactory {

    public static final int VERSION_TYPE = 0;
    public static final int USER_IDENTITY_TYPE = 1;
    public static final int CUSTOM_TYPE = 2;
    public static final int EVALUATION_TYPE = 3;
    public static final int SECRET_TYPE = 4;

    /**
     * Keyed by the *_TYPE constants above; one action instance per type is shared by every lookup.
     */
    private static SparseArray<IPop> sPopMap = new SparseArray();

    static {
        sPopMap.put(VERSION_TYPE, new VersionUpdatePopAction());
        sPopMap.put(EVALUATION_TYPE, new EvaluationPopAction());
        sPopMap.put(USER_IDENTITY_TYPE, new UserIdentityPopAction());
        sPopMap.put(CUSTOM_TYPE, new CommonPopAction());
        sPopMap.put(SECRET_TYPE, new SecretPopAction());
    }

    public static void updateConfig(int key, IPop pop) {
        sPopMap.put(key, pop);
    }

    /**
     * Returns null for a null model or a type with no entry.
     */
    public static IPop transformModelToAction(BasePopModel model) {
        if (model == null) {
            return null;
        }
        IPop iPop = null;
        // Linear scan over the keys; the first key equal to model.getType() selects the action.
        for (int index = 0; index < sPopMap.size(); index++) {
            int type = sPopMap.keyAt(index);
            if (model.getType() == type) {
                // The stored instance itself is returned after its data and id are overwritten, so
                // two models of the same type handed out in turn end up sharing one object that
                // holds the later model.
                iPop = sPopMap.valueAt(index);
                iPop.setData(model);
                iPop.setId(model.getId());
                break;
            }
        }
        return iPop;
    }
}
