/*
 * Keeps one shared registry that maps a row's data class to the card helper that gives its layout
 * and binds it. The wrapper and adapters in this package look helpers up here by each item's exact
 * class.
 */
package com.aldemex.activity.module.community.CardTest;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.module.community.CardTest.communityDemo.GroupListData;
import com.aldemex.activity.module.community.CardTest.communityDemo.NeighborListData;
import com.aldemex.activity.module.community.CardTest.data.LoadMoreData;
import com.aldemex.activity.module.community.CardTest.data.Title;

import java.util.HashMap;
import java.util.Map;

public enum CardHelperManager {
    instance;

    /**
     * Keyed by exact class, so getHelper(data.getClass()) misses subclasses of a registered type,
     * and a second register for the same class replaces the first.
     */
    public Map<Class, ICardHelper> helpers = new HashMap<>(1);

    CardHelperManager() {
        register(NeighborListData.class, NeighborCardHelper.create(2));
        register(GroupListData.class, GroupListCardHelper.create());
        register(Title.class, TitleCardHelper.create());
        register(LoadMoreData.class, LoadMoreCardHelper.create());
        // the chats NeighborSocialHelper lists first
        register(io.rong.imkit.model.UIConversation.class, ConversationCardHelper.create());
    }

    public static CardHelperManager getInstance() { return instance; }

    public ICardHelper getHelper(Class clazz) { return helpers.get(clazz); }

    /**
     * For a plain class, Gson's token resolves to that Class object, so this lookup finds the
     * LoadMoreData helper.
     */
    public ICardHelper getLoadMoreHelper() { return helpers.get(new TypeToken<LoadMoreData>(){}.getType()); }

    public void register(Class clazz, ICardHelper helper) { helpers.put(clazz, helper); }
}
