package com.aldemex.activity.module.community.CardTest;

import com.aldemex.activity.module.user.mine.CarManagerMultiAdapter;

/**
 * ZZEBaseAdapter whose rows can be put in edit mode.
 */
public class EditableBaseAdapter extends ZZEBaseAdapter {

    /**
     * Hands the mode to the helpers of the shown rows that take one, then redraws the rows.
     */
    public void setEditMode(boolean editMode) {
        for (ICardHelper helper : helperSet) {
            if (helper instanceof CarManagerMultiAdapter.OnSetEditModeListener) {
                ((CarManagerMultiAdapter.OnSetEditModeListener) helper).onEditModeChanged(editMode);
            }
        }
        notifyDataSetChanged();
    }

}
