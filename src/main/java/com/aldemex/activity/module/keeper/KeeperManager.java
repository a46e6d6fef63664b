package com.aldemex.activity.module.keeper;

import com.aldemex.activity.App;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.module.keeper.model.KeeperModel;
import com.aldemex.activity.module.keeper.model.apiservice.KeeperApiService;
import com.aldemex.activity.module.keeper.model.response.KeeperDetailEntity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.varyview.IInteractorView;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.VkSPUtils;

/**
 * Fetches the current house's keeper into KeeperModel (which tells the keeper tab), and switches the
 * keeper chat of the current house to another IM id (the test screen's keeper switch).
 */
public class KeeperManager {

    private static final KeeperManager instance = new KeeperManager();

    public static KeeperManager getInstance() {
        return instance;
    }

    /**
     * Asks the backend for the main house's keeper and keeps it; a refusal (no keeper: 281 with a
     * way to apply, 285/286 told as they are) clears it and hands on its code and message. The view
     * shows the loading; refresh asks again even when a keeper is kept.
     */
    public void refreshKeeperCache(IInteractorView view, boolean refresh) {
        if (!refresh && KeeperModel.getInstance().hasButler()) {
            return;
        }
        KeeperApiService api = HttpManager.getInstance().create(KeeperApiService.class);
        App.getInstance().getRxManager().add(api.getHouseKeeperV4(), new RxSubscriber<HttpResultNew<KeeperDetailEntity>>(view) {
            @Override
            protected void onSuccess(HttpResultNew<KeeperDetailEntity> result) {
                KeeperModel.getInstance().updateCurrentHouseKeeperDetail(result.getCode(), result.getMessage(), result.getData());
            }

            @Override
            protected void onFail(Throwable e) {
                if (e instanceof com.aldemex.libvanke.net.ApiException) {
                    com.aldemex.libvanke.net.ApiException error = (com.aldemex.libvanke.net.ApiException) e;
                    KeeperModel.getInstance().updateCurrentHouseKeeperDetail(error.code, error.message, null);
                } else {
                    KeeperModel.getInstance().updateCurrentHouseKeeperDetail(-1, e.getMessage(), null);
                }
            }
        });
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
