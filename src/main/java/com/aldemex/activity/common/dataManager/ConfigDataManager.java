/*
 * Holds the app's server-driven tab configuration as a map from tab key (HOME, CONFIG, ME, TOOLS)
 * to its ConfigModule. The map is restored from user preferences at construction and exposed to
 * observers as LiveData. refreshConfig either replays the cached tabs or fetches every tab for the
 * current project; each fetched tab goes through saveModule, which updates the map, persists the
 * whole map as JSON, posts it to observers and raises a ConfigModuleEvent. Most feature checks
 * read the map through hasConfigModule, while the access and pay-mode checks read ConfigModule's
 * access LiveData instead. A fixed table maps module names to tool entries with icon, title and
 * route.
 */
package com.aldemex.activity.common.dataManager;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.response.CONFIG;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.model.response.HOME;
import com.aldemex.activity.model.response.ME;
import com.aldemex.activity.model.response.TOOLS;
import com.aldemex.activity.model.response.TotalConfigData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.plus.config.AccessConfigData;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.property.model.response.PropertyToolsItemBean;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class ConfigDataManager extends MutableLiveData<Map<String, ConfigDataResponse.ConfigModule>> {
    /**
     * Shared by every reader and by saveModule. It is never null after construction because
     * loadCachedModules falls back to an empty map, so getModule can be called before any refresh
     * and then simply returns null.
     */
    public Map<String, ConfigDataResponse.ConfigModule> globalConfigModules;

    /**
     * Reads back the JSON that saveModule writes, passing a TypeToken so the parser knows both the
     * key type and the ConfigModule value type of the ArrayMap.
     */
    private void loadCachedModules() {
        final VkSPUtils preferences = VkSPUtils.getUserInstance();
        final String value = preferences.getString(ConfigKey.GLOBAL_CONFIG_MODULES);
        final Type type = new TypeToken<ArrayMap<String, ConfigDataResponse.ConfigModule>>() {
        }.getType();
        globalConfigModules = JsonUtil.fromJsonType(value, type);
        // Covers the case where JsonUtil returns null, for example when nothing has been saved
        // yet, so callers always get a map.
        if (globalConfigModules == null) {
            globalConfigModules = new ArrayMap<>();
        }
    }

    public static final class ConfigKey {
        /**
         * Preference key for the serialized tab map, shared by loadCachedModules and saveModule.
         */
        private static final String GLOBAL_CONFIG_MODULES = "ConfigDataManager_global_config_module";
    }

    public static final class ConfigDataManagerHolder {
        /**
         * Created eagerly when the holder class is first loaded, so the first getInstance call
         * runs the constructor and reads preferences.
         */
        public static ConfigDataManager instance = new ConfigDataManager();

        public static ConfigDataManager getInstance() {
            return instance;
        }
    }

    public static ConfigDataManager getInstance() {
        return ConfigDataManagerHolder.getInstance();
    }

    /** The tool entries that a config's module names stand for (工具模块). */
    private final HashMap<String, PropertyToolsItemBean> toolItems = new HashMap<>();

    public ConfigDataManager() {
        super();
        // Cached tabs are loaded before the tool table is built. The tool entries do not depend on
        // the config, so every key below is present whatever the server enables.
        loadCachedModules();
        //工具模块
        putTool("HOME:OPENDOOR", R.mipmap.icon_open_the_door_new, "手机开门", "zze://aldemex.com/property/opendoor/list");
        putTool("SERVICES:EXPRESS", R.mipmap.icon_express, "快递查询", "zze://aldemex.com/user/postal/list");
        putTool("SERVICES:PAY", R.mipmap.icon_payment, "房屋账单", "zze://aldemex.com/property/bill/list");
        putTool("KEEPER:TASK.MAINTAIN", R.mipmap.icon_repair, "维修", "zze://aldemex.com/property/task/create?type=2");
        putTool("KEEPER:TASK.WATER", R.mipmap.icon_water_new, "送水", "zze://aldemex.com/property/task/create?type=1");
        putTool("SERVICES:INVITE", R.mipmap.icon_invitation, "访客邀请", "zze://aldemex.com/property/invite/list");
        putTool("SERVICES:SCANCODE", R.mipmap.icon_scan, "扫一扫", "zze://aldemex.com/common/scan_qr");
        putTool("SERVICES:TIP", R.mipmap.icon_appreciate, "赞赏", "zze://aldemex.com/property/service_members/list");
        putTool("KEEPER:TASK.WARRANTY", R.mipmap.icon_house_repair, "房屋保修", "zze://aldemex.com/property/fwj/create");
        putTool("SERVICES:CARD", R.mipmap.icon_onecard, "一卡通", "zze://aldemex.com/user/card/list");
        putTool("SERVICES:LUNCH", R.mipmap.icon_lunchtime, "午餐时刻", "https://www.iermu.com/video/bfcc7f381a4cda53d5c5e44fd4451762/219494?share=2&lang=zh");
        // URLs taken from HttpApiConfig are read once, when the singleton is created, and are not
        // rebuilt later.
        putTool("SERVICES:DELIVIERY", R.mipmap.icon_new_house, "新房交付", HttpApiConfig.getCrmUrl());
        putTool("ME:CAR", R.mipmap.icon_monthly_card_payment, "我的车", HttpApiConfig.getAppScheme() + "user/car/list");
        putTool("CONFIG:HOUSE-TRANSFER", R.mipmap.icon_house_transfer, "过户", HttpApiConfig.getTransferUrl());
        putTool("CONFIG:AUTO-PAY", R.mipmap.icon_automatic_payment, "自动扣缴", HttpApiConfig.getCollectionUrl());
    }

    private void putTool(String key, int imgRes, String title, String url) {
        // A repeated key would replace the earlier entry.
        toolItems.put(key, new PropertyToolsItemBean(key, imgRes, title, url));
    }

    public PropertyToolsItemBean getToolItem(String key) {
        // Returns null for a module name that has no entry.
        return toolItems.get(key);
    }


    public boolean isAvailable() {
        return true;
    }

    public boolean isAccessAllowed() {
        // Gives the same result as isAccessConfigured.
        return isAccessConfigured();
    }

    /**
     * 是否开启车输单车拍照
     *
     * @return true开启
     */
    public boolean isPreSaveEnabled() {
        return hasConfigModule("CONFIG", "CONFIG:PRE-SAVE");
    }

    /**
     * 获取缴费渠道类别
     * 0：所有渠道都关闭；1：只开启了第一类渠道（两种中任一）；2：只开启了第二类渠道；3：两类渠道都开启
     */
    public int getPayMode() {
        // Reads the current access config value without subscribing, so the answer reflects
        // whatever ConfigModule has loaded at the moment of the call.
        AccessConfigData mLiveData = ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
        if (mLiveData == null) {
            return 0;
        }
        // Example: if only hasYundingConfig is true, enable1 is true and enable2 is false, so the
        // result is 1; if hasWanruiConfig is also true, the result is 3.
        boolean enable1 = mLiveData.hasRuiyixingConfig() || mLiveData.hasYundingConfig();
        boolean enable2 = mLiveData.hasWanruiConfig();
        if (enable1 && enable2) {
            return 3;
        } else if (enable1) {
            return 1;
        } else if (enable2) {
            return 2;
        }
        return 0;
    }

    /**
     * 是否开启代缴模式
     *
     * @return true开启
     */
    public boolean isAutoPayEnabled() {
        return hasConfigModule("CONFIG", "CONFIG:AUTO-PAY");
    }

    /**
     * 是否开启发票
     *
     * @return true开启
     */
    public boolean isInvoiceEnabled() {
        return hasConfigModule("CONFIG", "CONFIG:INVOICE");
    }

    /**
     * 是否开启预缴
     *
     * @return true 开启
     */
    public boolean isPrePayEnabled() {
        // Looks the SERVICES:PRE-PAY name up in the CONFIG tab.
        return hasConfigModule("CONFIG", "SERVICES:PRE-PAY");
    }

    /**
     * 判断是否开启小费
     *
     * @return true 开启
     */
    public boolean isTipEnabled() {
        // Reads the TOOLS tab, which refreshConfig's cached-replay check does not require, so this
        // is false whenever TOOLS has never been saved.
        return hasConfigModule("TOOLS", "SERVICES:TIP");
    }

    /**
     * 是否有通行配置数据
     *
     * @return true为有
     */
    public boolean isAccessConfigured() {
        AccessConfigData mLiveData = ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
        return mLiveData != null && mLiveData.hasAccessConfig();
    }

    /**
     * 二维码是否开启了
     *
     * @return true开启
     */
    public boolean isQrcodeConfigured() {
        AccessConfigData mLiveData = ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
        return mLiveData != null && mLiveData.hasQrcodeConfig();
    }

    /**
     * 配置为维护
     *
     * @return true开启
     */
    public boolean isMaintenance() {
        // Reads the ME tab; the result is false when that tab is not loaded.
        final ConfigDataResponse.ConfigModule module = getModule("ME");
        return module != null && module.hasModule("PAYMENT:MAINTAINCE");
    }

    /**
     * key selects the tab and module names the entry inside it; the result is false when the tab
     * is absent.
     */
    public boolean hasConfigModule(String key, String module) {
        final ConfigDataResponse.ConfigModule configModule = getModule(key);
        return configModule != null && configModule.hasModule(module);
    }

    public ConfigDataResponse.ConfigModule getModule(String key) {
        // Returns null for a tab that has not been cached or fetched.
        return globalConfigModules.get(key);
    }

    /**
     * 获取阳光社区子模块列表
     */
    public List<String> getSunshineModules() {
        List<String> modules = new ArrayList<>();
        ConfigDataResponse.ConfigModule configModule = getModule("HOME");
        // A missing HOME tab or an empty module list yields an empty list, never null.
        if (configModule != null && configModule.modules != null && !configModule.modules.isEmpty()) {
            for (ConfigDataResponse.ConfigItemData itemData : configModule.modules) {
                // Prefix match: names SERVICES:SUNSHINE, HOME:OPENDOOR and SERVICES:SUNSHINE-X
                // give a list of the first and third, in the order the server sent them.
                if (!TextUtils.isEmpty(itemData.name) && itemData.name.startsWith("SERVICES:SUNSHINE")) {
                    modules.add(itemData.name);
                }
            }
        }
        return modules;
    }

    public final boolean isSameModule(String key, ConfigDataResponse.ConfigModule newModule) {
        final ConfigDataResponse.ConfigModule oldConfigModule = getModule(key);
        // With no cached module the result is false, so the first save of a tab always reports a
        // change; otherwise ConfigModule.equals decides.
        return oldConfigModule != null && oldConfigModule.equals(newModule);
    }

    public boolean areTabsLoaded() {
        // True only when HOME, ME and CONFIG are all cached; TOOLS is not checked. This is the
        // same test that refreshConfig uses to skip the network.
        return globalConfigModules.get("HOME") != null
                && globalConfigModules.get("ME") != null
                && globalConfigModules.get("CONFIG") != null;
    }

    /**
     * 是否隐藏车辆模块
     *
     * @return true隐藏
     */
    public boolean isCarHidden() {
        return hasConfigModule("CONFIG", "CONFIG:HIDE-CAR");
    }

    /**
     * 刷新配置数据并设置回调
     *
     * @param isForce  是否强制打开就更新，默认false只首次更新，true每次更新
     * @param callback 异步更新完成回调
     */
    public void refreshConfig(@NonNull RxManager rxManager, boolean isForce, VsCallback<Boolean> callback) {
        // Without force, a cache holding all three tabs is replayed: each tab event and the group
        // event are posted with isSame true, observers get the map again, and the callback reports
        // success without a request.
        if (!isForce && globalConfigModules.get("HOME") != null
                && globalConfigModules.get("CONFIG") != null
                && globalConfigModules.get("ME") != null) {
            postModuleEvent("HOME", true, true);
            postModuleEvent("CONFIG", true, true);
            postModuleEvent("ME", true, true);
            postModuleEvent("CONFIG_GROUP_HOME_CONFIG_ME", true, true);
            postValue(globalConfigModules);
            if (callback != null) {
                callback.onSuccess(true);
            }
            return;
        }

        final String projectCode = ZZEContext.getInstance().getProjectCode();
        // With no project selected, the callback reports success but nothing is fetched and no
        // events are posted.
        if (TextUtils.isEmpty(projectCode)) {
            if (callback != null) {
                callback.onSuccess(true);
            }
            return;
        }

        // Inside flatMap, each tab present in the response is saved in the order HOME, CONFIG, ME,
        // TOOLS. A tab missing from the response keeps its cached module.
        Observable<Boolean> observable = HttpManager.getInstance().createService(ModuleApiService.class)
                .getConfigAllData(projectCode)
                .flatMap(new Function<HttpResultNew<TotalConfigData>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull HttpResultNew<TotalConfigData> httpResult) throws Exception {
                        final TotalConfigData configData = httpResult.getData();
                        if (configData != null && configData.getTabs() != null) {
                            final HOME home = configData.getTabs().getHOME();
                            if (home != null) {
                                saveModule("HOME", ConfigDataResponse.convertToConfigModule(home.getModules()));
                            }
                            final CONFIG config = configData.getTabs().getCONFIG();
                            if (config != null) {
                                saveModule("CONFIG", ConfigDataResponse.convertToConfigModule(config.getModules()));
                            }
                            final ME me = configData.getTabs().getME();
                            if (me != null) {
                                saveModule("ME", ConfigDataResponse.convertToConfigModule(me.getModules()));
                            }
                            final TOOLS tools = configData.getTabs().getTOOLS();
                            if (tools != null) {
                                saveModule("TOOLS", ConfigDataResponse.convertToConfigModule(tools.getModules()));
                            }
                        }
                        // onSuccess reports success whatever value is emitted here.
                        return Observable.just(false);
                    }
                });
        rxManager.subscribe(observable, new RxSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isNeedRequestCache) {
                // The group event follows the per-tab events that saveModule already posted, so
                // listeners of the group event see the updated map.
                postModuleEvent("CONFIG_GROUP_HOME_CONFIG_ME", true, true);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // isRefresh false tells listeners the fetch failed. The map keeps whatever was
                // saved before the error.
                postModuleEvent("CONFIG_GROUP_HOME_CONFIG_ME", true, false);
                if (callback != null) {
                    // Only the error's message is passed on, wrapped in a new Exception.
                    callback.onFail(new Exception(e.getMessage()));
                }
            }
        });
    }

    public final void postModuleEvent(String key, boolean isSame, boolean isRefresh) {
        // HOME events are sticky, so a subscriber that registers later still receives the latest
        // HOME event; events for other keys reach only subscribers registered at posting time.
        if (key.equals("HOME")) {
            EventBus.getDefault().postSticky(new Event.ConfigModuleEvent(key, isSame, isRefresh));
        } else {
            EventBus.getDefault().post(new Event.ConfigModuleEvent(key, isSame, isRefresh));
        }
    }

    public final void saveModule(String key, ConfigDataResponse.ConfigModule newModule) {
        // The comparison must run before the put; afterwards the new module would always equal
        // itself.
        final boolean isSameModule = isSameModule(key, newModule);
        globalConfigModules.put(key, newModule);
        // Each save rewrites the whole map, not only this tab, asynchronously under one preference
        // key.
        VkSPUtils.getUserInstance().putStringAsync(ConfigKey.GLOBAL_CONFIG_MODULES, JsonUtil.toJson2(globalConfigModules));
        // postValue lets saves run on the fetch pipeline's thread, and LiveData delivers the map
        // to observers on the main thread.
        postValue(globalConfigModules);
        postModuleEvent(key, isSameModule, true);
    }
}
