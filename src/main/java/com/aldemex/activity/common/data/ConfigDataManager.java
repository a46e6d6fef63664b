/*
 * Holds the per-city configuration modules the server returns, such as HOME, CONFIG, ME and
 * OPENDOOR, and answers feature checks from them. The constructor restores the last saved map from
 * local storage and fills three fixed tables: tool keys to entries, module names to module
 * classes, and module classes to view binders. loadConfigModules and fetchConfigModule request
 * fresh modules through ModuleApiService. Each result goes through saveConfigModule, which updates
 * the map, writes the whole map back to storage and raises a ConfigModuleEvent so listeners can
 * refresh. createModule turns a configured name into a module object, and getBinder finds the
 * binder that draws it.
 */
package com.aldemex.activity.common.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.module.ChamberBinder;
import com.aldemex.activity.module.community.module.ChamberModule;
import com.aldemex.activity.module.community.module.CommunityPostBinder;
import com.aldemex.activity.module.community.module.CommunityPostModule;
import com.aldemex.activity.module.community.module.HelpBinder;
import com.aldemex.activity.module.community.module.HelpModule;
import com.aldemex.activity.module.community.module.SecondaryBinder;
import com.aldemex.activity.module.community.module.SecondaryMarketBinder;
import com.aldemex.activity.module.community.module.SecondaryMarketModule;
import com.aldemex.activity.module.community.module.SecondaryModule;
import com.aldemex.activity.module.home.module.AdBinder;
import com.aldemex.activity.module.home.module.AdModule;
import com.aldemex.activity.module.home.module.BannerBinder;
import com.aldemex.activity.module.home.module.BannerModule;
import com.aldemex.activity.module.home.module.BaseBinder;
import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.activity.module.home.module.CommunityActBinder;
import com.aldemex.activity.module.home.module.CommunityActModule;
import com.aldemex.activity.module.home.module.CommunityServiceBinder;
import com.aldemex.activity.module.home.module.CommunityServiceModule;
import com.aldemex.activity.module.home.module.CommunityTopicBinder;
import com.aldemex.activity.module.home.module.CommunityTopicModule;
import com.aldemex.activity.module.home.module.FooterBinder;
import com.aldemex.activity.module.home.module.FooterModule;
import com.aldemex.activity.module.home.module.HeadGroupBinder;
import com.aldemex.activity.module.home.module.HeadGroupModule;
import com.aldemex.activity.module.home.module.NeighborBinder;
import com.aldemex.activity.module.home.module.NeighborModule;
import com.aldemex.activity.module.home.module.ServiceButlerBinder;
import com.aldemex.activity.module.home.module.ServiceButlerModule;
import com.aldemex.activity.module.home.module.ServiceEvaluationBinder;
import com.aldemex.activity.module.home.module.ServiceEvaluationModule;
import com.aldemex.activity.module.home.module.SunshineBinder;
import com.aldemex.activity.module.home.module.SunshineModule;
import com.aldemex.activity.module.home.module.TeamBinder;
import com.aldemex.activity.module.home.module.TeamModule;
import com.aldemex.activity.module.home.module.XCardBinder;
import com.aldemex.activity.module.home.module.XCardModule;
import com.aldemex.activity.module.property.model.response.PropertyToolsItemBean;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * A single shared instance exists, so every screen reads the same map and the same binder objects.
 */
public final class ConfigDataManager {
    /**
     * Tool key to icon, label and link target; fixed at construction and never changed by server
     * data.
     */
    private HashMap<String, PropertyToolsItemBean> toolItems = new HashMap<>();
    /**
     * Exact module name to the class built by reflection in createModule; names that are handled
     * by prefix in createModule are deliberately absent.
     */
    private HashMap<String, Class<? extends BaseModule>> moduleClasses = new HashMap<>();
    /**
     * Keyed by the module's exact runtime class, so the home and community classes that share a
     * simple name (AdModule, CommunityTopicModule) each map to their own binder.
     */
    private HashMap<Class, BaseBinder> binders = new HashMap<>();
    /**
     * Module key to the last server response; persisted as JSON and never null after loadConfig.
     */
    private Map<String, ConfigDataResponse.ConfigModule> configModules;

    /**
     * Private so that instances come only from the holder below.
     */
    private ConfigDataManager() {
        loadConfig();
    }

    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call and guarantees
     * that this happens once, so the constructor and loadConfig run once without explicit locking.
     */
    private static final class ConfigDataManagerHolder {
        private static ConfigDataManager instance = new ConfigDataManager();
    }

    public static ConfigDataManager getInstance() {
        return ConfigDataManagerHolder.instance;
    }


    /**
     * Restores the cached map and then fills the fixed tables; it runs only from the constructor.
     */
    private void loadConfig() {
        //读取缓存的配置数据
        configModules = JsonUtil.fromJson(VkSPUtils.getInstance().getString(ConfigKey.GLOBAL_CONFIG_MODULE),
                new TypeToken<HashMap<String, ConfigDataResponse.ConfigModule>>() {
                }.getType());

        // Covers an empty or unparsable cache, so every later get on configModules is safe.
        if (configModules == null) {
            configModules = new HashMap<>();
        }

        //工具模块
        toolItems.put("HOME:OPENDOOR", new PropertyToolsItemBean(R.mipmap.icon_open_the_door_new, "手机开门", "zze://aldemex.com/property/opendoor/list"));
        // The link values are either app-scheme routes or web addresses; the last few are built
        // from HttpApiConfig at startup.
        toolItems.put("SERVICES:EXPRESS", new PropertyToolsItemBean(R.mipmap.icon_express, "快递查询", "zze://aldemex.com/user/postal/list"));
        toolItems.put("SERVICES:PAY", new PropertyToolsItemBean(R.mipmap.icon_payment, "房屋账单", "zze://aldemex.com/property/bill/list"));
        toolItems.put("KEEPER:TASK.MAINTAIN", new PropertyToolsItemBean(R.mipmap.icon_repair, "维修", "zze://aldemex.com/property/task/create?type=2"));
        toolItems.put("KEEPER:TASK.WATER", new PropertyToolsItemBean(R.mipmap.icon_water_new, "送水", "zze://aldemex.com/property/task/create?type=1"));
        toolItems.put("SERVICES:INVITE", new PropertyToolsItemBean(R.mipmap.icon_invitation, "访客邀请", "zze://aldemex.com/property/invite/list"));
        toolItems.put("SERVICES:SCANCODE", new PropertyToolsItemBean(R.mipmap.icon_scan, "扫一扫", "zze://aldemex.com/common/scan_qr"));
        toolItems.put("SERVICES:TIP", new PropertyToolsItemBean(R.mipmap.icon_appreciate, "赞赏", "zze://aldemex.com/property/service_members/list"));
        toolItems.put("KEEPER:TASK.WARRANTY", new PropertyToolsItemBean(R.mipmap.icon_house_repair, "房屋保修", "zze://aldemex.com/property/fwj/create"));
        toolItems.put("SERVICES:CARD", new PropertyToolsItemBean(R.mipmap.icon_onecard, "一卡通", "zze://aldemex.com/user/card/list"));
        toolItems.put("SERVICES:LUNCH", new PropertyToolsItemBean(R.mipmap.icon_lunchtime, "午餐时刻", "https://www.iermu.com/video/bfcc7f381a4cda53d5c5e44fd4451762/219494?share=2&lang=zh"));
        toolItems.put("SERVICES:DELIVIERY", new PropertyToolsItemBean(R.mipmap.icon_new_house, "新房交付", HttpApiConfig.getCrmUrl()));
        toolItems.put("ME:CAR", new PropertyToolsItemBean(R.mipmap.icon_monthly_card_payment, "我的车", HttpApiConfig.getAppScheme() + "user/car/list"));
        toolItems.put("CONFIG:HOUSE-TRANSFER", new PropertyToolsItemBean(R.mipmap.icon_house_transfer, "过户", HttpApiConfig.getTransferUrl()));
        toolItems.put("CONFIG:AUTO-PAY", new PropertyToolsItemBean(R.mipmap.icon_automatic_payment, "自动扣缴", HttpApiConfig.getCollectionUrl()));
        //社区列表模块
        moduleClasses.put("HOME:HEADGROUP", HeadGroupModule.class);
        // These classes are created by newInstance, so each needs a public no-argument
        // constructor.
        moduleClasses.put("HOME:TEAM", TeamModule.class);
        moduleClasses.put("HOME:SUNSHINE", SunshineModule.class);
        moduleClasses.put("HOME:INDEXTOPTOP", BannerModule.class);
        moduleClasses.put("HOME:INDEX", AdModule.class);
        moduleClasses.put("SERVICES:MALL.PLAN", NeighborModule.class);
        moduleClasses.put("HOME:ACTIVITY", CommunityActModule.class);
        moduleClasses.put("COMMUNITY:POST", CommunityTopicModule.class);
        moduleClasses.put("SERVICES:KEEPER-SCORES", ServiceButlerModule.class);

        //社区tab模块
        moduleClasses.put("COMMUNITY:HOTTOPIC", com.aldemex.activity.module.community.module.CommunityTopicModule.class);
        moduleClasses.put("COMMUNITY:INDEX", com.aldemex.activity.module.community.module.AdModule.class);
        moduleClasses.put("COMMUNITY:USEDMARKET", SecondaryModule.class);
        moduleClasses.put("COMMUNITY:FLEAMARKET", SecondaryMarketModule.class);
        moduleClasses.put("COMMUNITY:ACTIVITY", CommunityActModule.class);
        moduleClasses.put("COMMUNITY:DISCUSS", ChamberModule.class);
        moduleClasses.put("COMMUNITY:HELP", HelpModule.class);

        //绑定模块和View
        binders.put(HeadGroupModule.class, new HeadGroupBinder());
        // XCardModule, CommunityServiceModule and ServiceEvaluationModule have binders here but no
        // moduleClasses entry; they come only from the prefix branches in createModule.
        binders.put(TeamModule.class, new TeamBinder());
        binders.put(SunshineModule.class, new SunshineBinder());
        binders.put(BannerModule.class, new BannerBinder());
        binders.put(AdModule.class, new AdBinder());
        binders.put(CommunityServiceModule.class, new CommunityServiceBinder());
        binders.put(NeighborModule.class, new NeighborBinder());
        binders.put(CommunityActModule.class, new CommunityActBinder());
        binders.put(CommunityTopicModule.class, new CommunityTopicBinder());
        binders.put(XCardModule.class, new XCardBinder());
        binders.put(ServiceEvaluationModule.class, new ServiceEvaluationBinder());
        binders.put(ServiceButlerModule.class, new ServiceButlerBinder());

        //社区模块
        binders.put(com.aldemex.activity.module.community.module.CommunityTopicModule.class, new com.aldemex.activity.module.community.module.CommunityTopicBinder());
        // The fully qualified names are the community-package classes, which are distinct from the
        // imported home-package classes of the same simple name.
        binders.put(com.aldemex.activity.module.community.module.AdModule.class, new com.aldemex.activity.module.community.module.AdBinder());
        binders.put(SecondaryModule.class, new SecondaryBinder());
        binders.put(SecondaryMarketModule.class, new SecondaryMarketBinder());
        binders.put(ChamberModule.class, new ChamberBinder());
        binders.put(HelpModule.class, new HelpBinder());
        binders.put(CommunityPostModule.class, new CommunityPostBinder());

        // FooterModule is never produced by createModule; callers that add a footer themselves
        // still get its binder here.
        binders.put(FooterModule.class, new FooterBinder());
    }

    /**
     * True only when all three core modules are present, whether they came from the cache or from
     * a fetch.
     */
    public boolean isCoreConfigLoaded() {
        return configModules.get(ConfigKey.HOME) != null
                && configModules.get(ConfigKey.ME) != null
                && configModules.get(ConfigKey.CONFIG) != null;
    }

    /**
     * Returns null for a key that has never been fetched or cached.
     */
    public ConfigDataResponse.ConfigModule getConfigModule(String key) {
        return configModules.get(key);
    }

    private void saveConfigModule(String key, ConfigDataResponse.ConfigModule configModule) {
        // The comparison has to happen before the put; afterwards the old value would be the new
        // one, and the check would always report the module as unchanged.
        boolean ret = isSameModule(key, configModule);
        configModules.put(key, configModule);

        // The entire map is rewritten on each save, so the next cold start restores every module,
        // not only the last one saved.
        VkSPUtils.getInstance().putString(ConfigKey.GLOBAL_CONFIG_MODULE, JsonUtil.toJson(configModules));
        // The second value tells listeners whether the data matched what was already stored; the
        // third is true here and false on request failure.
        postConfigEvent(key, ret, true);
    }

    /**
     * 获取某个模块的配置数据
     *
     * @param rxManager RxManager
     * @param moduleId  模块Id
     */
    public void fetchConfigModule(@NonNull RxManager rxManager, final String moduleId) {
        // The module is requested for the city that ZZEContext holds at call time; the result is
        // stored under moduleId without a city, so a later city change overwrites the same key.
        String cityId = ZZEContext.getInstance().getCityId();
        ModuleApiService apiService = HttpManager.getInstance().createService(ModuleApiService.class);
        // The subscription is handed to rxManager, which decides when it is released.
        rxManager.add(apiService.getConfigData(cityId, moduleId), new RxSubscriber<HttpResultNew<ConfigDataResponse.ConfigModule>>() {
            @Override
            protected void onSuccess(HttpResultNew<ConfigDataResponse.ConfigModule> t) {
                handleResult(t);
            }

            protected void handleResult(HttpResultNew<ConfigDataResponse.ConfigModule> t) {
                // The result is saved unconditionally; saveConfigModule does its own comparison
                // for the event.
                boolean ret = isSameModule(moduleId, t.getData());
                saveConfigModule(moduleId, t.getData());
            }

            @Override
            protected void onFail(Throwable e) {
                // On failure the cached module is left untouched and only an event with a false
                // status and false third value is raised.
                postConfigEvent(moduleId, false, false);
            }
        });
    }

    /**
     * Relies on ConfigModule's equals; a missing old module counts as different, so a first fetch
     * always reports a change.
     */
    private boolean isSameModule(String key, ConfigDataResponse.ConfigModule configModule) {
        ConfigDataResponse.ConfigModule oldModule = getConfigModule(key);
        return oldModule != null && oldModule.equals(configModule);
    }


    /**
     * Fetches HOME, CONFIG and ME over the network when force is set or any of them is missing;
     * otherwise it replays events from the cache. OPENDOOR is refreshed in either case.
     */
    public void loadConfigModules(@NonNull RxManager mRxManager, boolean force) {
        if (force || configModules.get(ConfigDataManager.ConfigKey.HOME) == null
                || configModules.get(ConfigDataManager.ConfigKey.CONFIG) == null
                || configModules.get(ConfigDataManager.ConfigKey.ME) == null) {
            // All three requests are built up front, but only HOME is subscribed directly; CONFIG
            // and ME are reached through the functions below.
            String cityId = ZZEContext.getInstance().getCityId();
            ModuleApiService apiService = HttpManager.getInstance().createService(ModuleApiService.class);
            Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> homeObservable = apiService.getConfigData(cityId, ConfigDataManager.ConfigKey.HOME);
            final Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> configObservable = apiService.getConfigData(cityId, ConfigDataManager.ConfigKey.CONFIG);
            final Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> meObservable = apiService.getConfigData(cityId, ConfigDataManager.ConfigKey.ME);
            // Each function passed to c saves the response it receives and returns the next
            // request, so CONFIG is saved only after HOME, and ME only after CONFIG. If an earlier
            // step fails, the later modules keep their cached values.
            mRxManager.add(homeObservable
                            .c(new Func1<HttpResultNew<ConfigDataResponse.ConfigModule>, Observable<HttpResultNew<ConfigDataResponse.ConfigModule>>>() {
                                @Override
                                public Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> call(HttpResultNew<ConfigDataResponse.ConfigModule> configModuleHttpResult) {
                                    // Each save raises its own per-key event before the group
                                    // event below.
                                    saveConfigModule(ConfigDataManager.ConfigKey.HOME, configModuleHttpResult.getData());
                                    return configObservable;
                                }
                            })
                            .c(new Func1<HttpResultNew<ConfigDataResponse.ConfigModule>, Observable<HttpResultNew<ConfigDataResponse.ConfigModule>>>() {
                                @Override
                                public Observable<HttpResultNew<ConfigDataResponse.ConfigModule>> call(HttpResultNew<ConfigDataResponse.ConfigModule> configModuleHttpResult) {
                                    saveConfigModule(ConfigDataManager.ConfigKey.CONFIG, configModuleHttpResult.getData());
                                    return meObservable;
                                }
                            })
                            .c(new Func1<HttpResultNew<ConfigDataResponse.ConfigModule>, Observable<Boolean>>() {
                                @Override
                                public Observable<Boolean> call(HttpResultNew<ConfigDataResponse.ConfigModule> configModuleHttpResult) {
                                    saveConfigModule(ConfigDataManager.ConfigKey.ME, configModuleHttpResult.getData());
                                    // The Boolean value is a constant; subscribers learn success
                                    // or failure only through which callback fires.
                                    return Observable.just(true);
                                }
                            })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean data) {
                            handleSuccess(data);
                        }

                        protected void handleSuccess(Boolean isOnlyMerge) {
                            // The group event tells listeners that the whole HOME, CONFIG and ME
                            // sequence has finished.
                            postConfigEvent(ConfigKey.CONFIG_GROUP_HOME_CONFIG_ME, true, true);
                        }

                        @Override
                        protected void onFail(Throwable e) {
                            // The status stays true on failure; only the third value marks the
                            // failure, and any modules saved before the failing step remain
                            // stored.
                            postConfigEvent(ConfigKey.CONFIG_GROUP_HOME_CONFIG_ME, true, false);
                        }
                    });
        } else {
            // With everything already cached, per-key events and the group event are raised at
            // once, so listeners follow the same path as after a fetch.
            postConfigEvent(ConfigKey.HOME, true, true);
            postConfigEvent(ConfigKey.CONFIG, true, true);
            postConfigEvent(ConfigKey.ME, true, true);
            postConfigEvent(ConfigKey.CONFIG_GROUP_HOME_CONFIG_ME, true, true);
        }

        // This runs after the if/else, so OPENDOOR is requested on every call, independently of
        // the HOME, CONFIG and ME chain.
        fetchConfigModule(mRxManager, ConfigDataManager.ConfigKey.OPEN_DOOR);
    }

    private void postConfigEvent(String key, boolean status, boolean showToast) {
        // The event carries the module key, the status value and the third flag; subscribers tell
        // modules apart by key.
        EventBus.getDefault().d(new Event.ConfigModuleEvent(key, status, showToast));
    }

    /**
     * Null for any key not registered in loadConfig.
     */
    public PropertyToolsItemBean getToolItem(String key) {
        return toolItems.get(key);
    }

    /**
     * Prefix rules are checked first, then the exact-name table. Returns null for an empty,
     * unknown or failing name, so callers must skip null results.
     */
    public BaseModule createModule(String module, List<Object> dataList) {
        BaseModule baseModule;

        if (!TextUtils.isEmpty(module)) {
            // XCard names may carry a suffix, so the full name is passed to the module.
            if (module.startsWith("COMMUNITY:XCARD")) {
                return new XCardModule(module);
            } else if (module.startsWith("SERVICES:SUNSHINE") && !containsCommunityService(dataList)) {
                return new CommunityServiceModule();
            } else if (module.startsWith("SERVICES:EVALUATION") && !containsServiceEvaluation(dataList)) {
                return new ServiceEvaluationModule();
            } else if (module.startsWith("COMMUNITY:DYNAMICPOST")) {
                // For "COMMUNITY:DYNAMICPOST-3" the dash is at index 21, so type is "3" and is
                // parsed by DigitalUtil.parseInt. Without a dash, the table lookup also misses and
                // null is returned.
                int i = module.indexOf("-");
                if (i > 0) {
                    String type = module.substring(i + 1);
                    return new CommunityPostModule(DigitalUtil.parseInt(type));
                }
            }
        }

        try {
            // An exact key match is required, and a null module also simply misses in the HashMap.
            Class<? extends BaseModule> aClass = moduleClasses.get(module);
            if (aClass != null) {
                baseModule = aClass.newInstance();
                return baseModule;
            }
        } catch (Exception e) {
            // A reflection failure, such as a class without an accessible no-arg constructor, is
            // printed and turned into a null result.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 是否已经存在阳光社区
     */
    private boolean containsCommunityService(List<Object> dataList) {
        // Null and empty lists count as not containing the module, so the first SUNSHINE name
        // always creates one.
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }

        for (Object o : dataList) {
            if (o instanceof CommunityServiceModule) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否已经存在服务及管家评价
     */
    private boolean containsServiceEvaluation(List<Object> dataList) {
        // Same rule as containsCommunityService, applied to the evaluation module.
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }

        for (Object o : dataList) {
            if (o instanceof ServiceEvaluationModule) {
                return true;
            }
        }

        return false;
    }

    public BaseBinder getBinder(BaseModule module) {
        // The lookup uses the exact runtime class, so a subclass without its own entry gets null;
        // module must not be null.
        return binders.get(module.getClass());
    }

    private boolean hasModule(String key, String moduleItem) {
        ConfigDataResponse.ConfigModule configModule = getConfigModule(key);
        // False when the whole module has not been fetched yet, so features stay off until their
        // config arrives.
        return configModule != null && configModule.hasModule(moduleItem);
    }

    /**
     * Reads the TOOLS module, which nothing in this class fetches or caches by name; it is present
     * only if another path saved it.
     */
    public boolean isOpenDoorEnabled() {
        return hasModule(ConfigKey.TOOLS, "HOME:OPENDOOR");
    }

    public boolean isTipEnabled() {
        return hasModule(ConfigKey.TOOLS, "SERVICES:TIP");
    }

    public boolean isAutoPayEnabled() {
        return hasModule(ConfigKey.CONFIG, "CONFIG:AUTO-PAY");
    }

    public boolean isPrePayEnabled() {
        return hasModule(ConfigKey.CONFIG, "SERVICES:PRE-PAY");
    }

    public boolean isPointsEnabled() {
        return hasModule(ConfigKey.ME, "ME:POINTS");
    }

    /**
     * Returns a bit set built from OpenDoorType: both providers give 1 | 2 = 3, one provider gives
     * 1 or 2, and none, or no OPENDOOR module, gives 0.
     */
    public int getOpenDoorAccessType() {
        ConfigDataResponse.ConfigModule configModule = getConfigModule(ConfigKey.OPEN_DOOR);
        if (configModule != null) {
            if (configModule.hasModule("ACCESS:YUNDING")
                    && configModule.hasModule("ACCESS:WANRUI")) {
                return OpenDoorType.YUN_DING | OpenDoorType.WAN_RUI;
            } else if (configModule.hasModule("ACCESS:YUNDING")) {
                return OpenDoorType.YUN_DING;
            } else if (configModule.hasModule("ACCESS:WANRUI")) {
                return OpenDoorType.WAN_RUI;
            } else {
                return OpenDoorType.NONE;
            }
        }

        return OpenDoorType.NONE;
    }

    public boolean isHouseTransferEnabled() {
        return hasModule(ConfigKey.CONFIG, "CONFIG:HOUSE-TRANSFER");
    }

    public boolean isPreSaveEnabled() {
        return hasModule(ConfigKey.CONFIG, "CONFIG:PRE-SAVE");
    }

    /**
     * 获取阳光社区子模块列表
     */
    public List<String> getSunshineModules() {
        // Never returns null; names keep the order of HOME's module list, and suffixed variants
        // are all included.
        List<String> modules = new ArrayList<>();
        ConfigDataResponse.ConfigModule configModule = getConfigModule(ConfigKey.HOME);
        if (configModule != null && configModule.modules != null && !configModule.modules.isEmpty()) {
            for (ConfigDataResponse.ConfigItemData itemData : configModule.modules) {
                if (!TextUtils.isEmpty(itemData.name) && itemData.name.startsWith("SERVICES:SUNSHINE")) {
                    modules.add(itemData.name);
                }
            }
        }
        return modules;
    }

    /**
     * 获取服务评价模块列表
     */
    public List<String> getServiceEvaluationModules() {
        List<String> modules = new ArrayList<>();
        ConfigDataResponse.ConfigModule configModule = getConfigModule(ConfigKey.HOME);
        if ((configModule != null) && (configModule.modules != null) && !configModule.modules.isEmpty()) {
            for (ConfigDataResponse.ConfigItemData itemData : configModule.modules) {
                if (!TextUtils.isEmpty(itemData.name) && itemData.name.startsWith("SERVICES:EVALUATION")) {
                    modules.add(itemData.name);
                }
            }
        }
        return modules;
    }

    /**
     * Keys for server modules, storage and events; CONFIG_GROUP_HOME_CONFIG_ME names only the
     * combined event and is never stored in the map.
     */
    public static final class ConfigKey {

        //首页配置文件
        public static final String HOME = "HOME";

        public static final String CONFIG = "CONFIG";

        public static final String ME = "ME";

        //工具
        public static final String TOOLS = "TOOLS";

        //全局配置数据
        public static final String GLOBAL_CONFIG_MODULE = "ConfigDataManager_global_config_module";

        public static final String CONFIG_GROUP_HOME_CONFIG_ME = "CONFIG_GROUP_HOME_CONFIG_ME";

        //开门配置
        public static final String OPEN_DOOR = "OPENDOOR";
    }

    /**
     * Bit flags meant to be combined with | and tested with &, such as (type & WAN_RUI) != 0.
     */
    public static final class OpenDoorType {
        public static final int NONE = 0;//00
        public static final int YUN_DING = 1;//01
        public static final int WAN_RUI = 1 << 1;//10
    }

    /**
     * 是否有维修缴费
     */
    public boolean isMaintainPaymentEnabled() {
        // Same check as hasModule(ConfigKey.ME, ...), written out inline.
        ConfigDataResponse.ConfigModule configModule = getConfigModule(ConfigKey.ME);
        return configModule != null && configModule.hasModule("PAYMENT:MAINTAINCE");
    }
}
