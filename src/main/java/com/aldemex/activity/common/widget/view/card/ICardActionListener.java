/*
 * Callback a goods card uses to hand a typed comment to its handler.
 */
package com.aldemex.activity.common.widget.view.card;

import com.aldemex.activity.model.response.SecondaryResponse.SecondaryGoodData;

public interface ICardActionListener {
    void sendComment(SecondaryGoodData goodData, String comment);
}
