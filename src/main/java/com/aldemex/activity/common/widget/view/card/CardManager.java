/*
 * Registers one card renderer per data class, keyed by the item's Class; LabelData items map to a
 * CardLabel instance.
 */
package com.aldemex.activity.common.widget.view.card;

import com.aldemex.activity.module.user.mine.CardLabel;
import com.aldemex.activity.module.user.model.response.LabelData;

import java.util.HashMap;
import java.util.Map;

public class CardManager {
    public final Map<Class<?>, BaseCard> cardsByDataClass = new HashMap<>();
    public CardManager() {
        cardsByDataClass.put(LabelData.class, new CardLabel());
    }

    /**
     * Shared instance, built when this holder class is first used; the public constructor still
     * allows separate instances.
     */
    public static class CardManagerHolder {
        public static final CardManager INSTANCE = new CardManager();
    }
}
