package com.aldemex.activity.module.keeper;

import com.aldemex.activity.module.keeper.model.KeeperModel;
import com.aldemex.activity.module.keeper.model.response.KeeperDetailEntity;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.VkSPUtils;

/**
 * Switches the keeper chat of the current house to another IM id (the test screen's keeper switch).
 */
public class KeeperManager {

    private static final KeeperManager instance = new KeeperManager();

    public static KeeperManager getInstance() {
        return instance;
    }

    /** The kept keeper whose IM id is fromImId now chats as toImId; another keeper stays as it is. */
    public void switchKeeper(String fromImId, String toImId) {
        KeeperDetailEntity keeper = JsonUtil.fromJson(
                VkSPUtils.getUserInstance().getStringWithDefault("KeeperModel_keeper", ""), KeeperDetailEntity.class);
        if (keeper == null || fromImId == null || !fromImId.equals(keeper.imId)) {
            return;
        }
        keeper.imId = toImId;
        KeeperModel.getInstance().updateCurrentHouseKeeperDetail(200, "", keeper);
    }
}
