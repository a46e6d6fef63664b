/*
 * Mixed-row adapter built on a card map whose setEditMode stores the flag, tells every card that
 * implements OnSetEditModeListener, then redraws every row.
 */
package com.aldemex.activity.module.user.mine;

import com.aldemex.activity.common.adapter.QuickMultiAdapter;

import java.util.Map;

public class CarManagerMultiAdapter extends QuickMultiAdapter {

    public boolean editMode = false;

    public CarManagerMultiAdapter(Map cardMap) {
        super(cardMap);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The map may be null, in which case no card is informed but the redraw below still
        // happens.
        if (cardMap != null) {
            for (Object card : cardMap.values()) {
                if (card instanceof OnSetEditModeListener) {
                    ((OnSetEditModeListener) card).onEditModeChanged(this.editMode);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Cards implement this to receive the new edit mode before the rows are bound again.
     */
    public interface OnSetEditModeListener {
        void onEditModeChanged(boolean editMode);
    }
}
