/*
 * Builds and caches the list of door-access items and opens doors over the network or Bluetooth,
 * shared as one lazily created instance. init prepares the Bluetooth SDKs and HTTP client once.
 * loadAccessItems starts one fetch for each provider the current access config enables, zips their
 * lists, sorts the result, falls back to the cached list on any error, then reorders it to match
 * the previously cached order and writes it back. The cache is kept per project of the main house
 * through buildCacheKey, and loadItemsWithCache emits that cached copy before the network result.
 * openDoor, autoOpenDoor and openEasyGo start door opening through the Bluetooth SDKs or the
 * remote API.
 */
package com.aldemex.activity.module.property.access;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.OnewoGateService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.response.AccessItemData;
import com.aldemex.activity.model.response.AccessResponse;
import com.aldemex.activity.model.response.HouseItem;
import com.aldemex.activity.model.response.YDAccessControlResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.Envi;
import com.aldemex.activity.module.common.EnviManager;
import com.aldemex.activity.module.plus.config.AccessConfigData;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.property.access.plus.HouseBody;
import com.aldemex.activity.module.property.model.apiservice.AccessApiService;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.ReUseSubscriber;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.rxbluetooth.AuthDeviceListListener;
import com.aldemex.rxbluetooth.NewBlueTooth;
import com.aldemex.rxbluetooth.RxBlueTooth;
import com.aldemex.rxbluetooth.bean.AuthDeviceModel;
import com.aldemex.rxbluetooth.utils.OKHttpUtils;
import com.aldemex.rxbluetooth.utils.RxBleLogUtils;
import com.dalvoza.vrble.Logger;
import com.dalvoza.vrble.OpenDoorResultListener;
import com.dalvoza.vrble.VrBlueTooth;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fields are created once, when getInstance builds the instance, so every caller shares the same
 * API services and Bluetooth client.
 */
public class AccessDataManager {

    public static AccessDataManager instance;

    /**
     * Locks on the class on every call, so concurrent first callers still end up with a single
     * instance.
     */
    public static AccessDataManager getInstance() {
        synchronized (AccessDataManager.class) {
            if (instance == null) {
                instance = new AccessDataManager();
            }

        }
        return instance;
    }

    /**
     * Set only after every init step has run; later init calls return at once while it is true.
     */
    public volatile boolean initialized = false;

    public final VkSPUtils spUtils = VkSPUtils.getInstance();
    public final AccessApiService accessApi = HttpManager.getInstance().create(AccessApiService.class);
    public final OnewoGateService onewoGateApi = HttpManager.getInstance().create(OnewoGateService.class);

    public final RxBlueTooth blueTooth = RxBlueTooth.getInstance();

    /**
     * Returns false while the access config LiveData has no value yet.
     */
    public boolean hasAccessConfig() {
        AccessConfigData accessConfig = getAccessConfig();
        if (accessConfig != null) {
            return accessConfig.hasAccessConfig();
        }
        return false;
    }

    /** Loads the door config again (ConfigModule's access config follows it). */
    public void fetchConfig() {
        UserStore.INSTANCE.loadAccessConfig();
    }

    /**
     * Answers from ConfigDataManager's QR-code flag, not from getAccessConfig.
     */
    public boolean isConfigLoaded() {
        return ConfigDataManager.getInstance().isQrcodeConfigured();
    }

    /**
     * Each call after the first successful one does nothing; the SDKs are set up in this order,
     * with the HTTP client installed before configSdk switches the SDK endpoint.
     */
    public void init(Context context, boolean isDebug) {

        if (initialized) {
            return;
        }
        blueTooth.init(context);

        // OkHttpUtils gets the same OkHttpClient that HttpManager builds for this debug setting.
        OkHttpUtils.initClient(HttpManager.getInstance().getOkHttpClient(isDebug));

        boolean isRelease = EnviManager.INSTANCE.getCurrentEnvi() == Envi.Release;
        configSdk(isRelease, isDebug);

        NewBlueTooth.INSTANCE.init(context);

        // SDK logging is turned fully off in non-debug builds.
        Logger.setLevel(isDebug ? Logger.LogLevel.DEBUG : Logger.LogLevel.OFF);
        initialized = true;

    }

    /**
     * Reads a per-type flag that defaults to true until clearFirstAccess stores false; type 2 uses
     * the key "first_access_with2".
     */
    public boolean isFirstAccess(int type) {
        //第一次使用的标记
        return spUtils.getBooleanWithDefault("first_access_with" + type, true);
    }

    /**
     * The main house's project "P01" gives "control_data_P01"; with no main house every user
     * shares the key "control_data_".
     */
    public final String buildCacheKey() {
        return "control_data_" + getProjectCode();
    }

    public final String getProjectCode() {
        UserHouse houseInfo = ZZEContext.getInstance().getMainHouse();
        return houseInfo != null ? houseInfo.projectCode : "";
    }

    /**
     * Runs openEasyGo under rxManager and reports both success and failure through callback, which
     * may be null.
     */
    public void openWithListener(RxManager rxManager, AccessItemData.EasyGoAccessData easyGoAccessData, int openType, AccessOpenResult.OnAccessOpenResultListener callback) {

        rxManager.add(openEasyGo(easyGoAccessData, openType),
                new RxSubscriber<AccessOpenResult>() {
                    @Override
                    public boolean isHandleError(Throwable throwable) {
                        return false;
                    }

                    @Override
                    public void onSuccess(AccessOpenResult accessOpenResult) {
                        if (callback != null) {
                            callback.openResult(accessOpenResult);
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        if (callback != null) {
                            // Any error is reported as a failed result with 1, the value the
                            // remote path also uses, whatever openType was asked for.
                            callback.openResult(new AccessOpenResult(false, 1));
                        }
                    }
                });
    }


    /**
     * @return 默认是 0
     */
    public int computeAccessType(List<AccessItemData> accessList) {
        // Collects which channels any item offers and returns 3 for both, 2 for Bluetooth only, 1
        // for network only and 0 for none or a null list; a YD item plus a TYPE_WR item with
        // openType 2 gives 3.
        boolean hasBluetooth = false;
        boolean hasNetAccess = false;

        if (accessList != null)
            for (AccessItemData itemData : accessList) {
                if (itemData.getItemType() == AccessItemData.TYPE_EASYGO) {
                    AccessItemData.EasyGoAccessData easyGoAccessData = itemData.getEasyGoAccessData();
                    // EasyGo items count a channel when its flag is above zero.
                    if (easyGoAccessData.remoteOpen > 0) {
                        hasNetAccess = true;
                    }
                    if (easyGoAccessData.bluetooth > 0) {
                        hasBluetooth = true;
                    }
                } else if (itemData.getItemType() == AccessItemData.TYPE_YD) {
                    hasNetAccess = true;
                } else if (itemData.getItemType() == AccessItemData.TYPE_WR) {
                    // For TYPE_WR, openType 1 means network, 2 and 4 mean Bluetooth, 3 means both;
                    // other values add nothing.
                    int openType = itemData.getWRData().openType;
                    if (openType == 4) {
                        hasBluetooth = true;
                    } else if (openType == 3) {
                        hasBluetooth = true;
                        hasNetAccess = true;
                    } else if (openType == 2) {
                        hasBluetooth = true;
                    } else if (openType == 1) {
                        hasNetAccess = true;
                    }
                }

            }

        if (hasBluetooth && hasNetAccess) {
            return 3;
        } else if (hasBluetooth) {
            return 2;
        }else {
            if (hasNetAccess) {
                return 1;
            }
        }
        return 0;

    }

    /**
     * 按功能类型降序排序，类型相同时按名称排序
     */
    public final void sortItems(List<AccessItemData> items) {
        if (items == null)
            return;
        Collections.sort(items, new Comparator<AccessItemData>() {
            @Override
            public int compare(AccessItemData item1, AccessItemData item2) {

                int type1 = item1.getFunctionType();
                int type2 = item2.getFunctionType();

                // type2 - type1 gives descending order, so an item of type 3 sorts before one of
                // type 1; equal types fall through to the Chinese collator on names.
                int diff = type2 - type1;//根据 type 进行排序

                if (diff == 0) {
                    Collator c = Collator.getInstance(Locale.CHINESE);
                    return c.compare(item1.getName(), item2.getName());
                } else {
                    return diff;
                }

            }
        });
    }

    /**
     * An empty or null list removes the key, so loadItemsWithCache then goes straight to the
     * network.
     */
    public void saveCache(List<AccessItemData> itemDatas) {
        String key = buildCacheKey();
        if (itemDatas == null || itemDatas.isEmpty()) {
            spUtils.remove(key);
        } else {
            String json = JsonUtil.toJson(itemDatas);
            spUtils.putString(key, json);
        }
    }

    public void clearFirstAccess(int type) {
        spUtils.putBoolean("first_access_with" + type, false);
    }

    /**
     * Reads the current LiveData value, which is null until the config has loaded.
     */
    public AccessConfigData getAccessConfig() {
        return (AccessConfigData) ConfigModule.INSTANCE.getAccessConfigLiveData().getValue();
    }

    /**
     * With no config or no enabled provider the task list is empty.
     */
    public Observable<List<AccessItemData>> loadAccessItems() {

        AccessConfigData configData = getAccessConfig();
        List<Observable<List<AccessItemData>>> tasks = new ArrayList<>();
        if (configData != null) {
            if (configData.hasWanruiConfig()) {
                tasks.add(fetchAuthDevices());
            }
            if (configData.hasYundingConfig()) {
                tasks.add(fetchYundingItems());
            }
            if (configData.hasRuiyixingConfig()) {
                tasks.add(fetchRuiyixingItems());
            }
        }

        // zip waits for one list from each task and concatenates them in task order, skipping
        // non-list values; an error from any task reaches onErrorReturn, so the cached list
        // replaces the whole result before merging.
        return Observable.zip(tasks, objects -> {

            List<AccessItemData> accessItemDataList = new ArrayList<>();
            for (Object list : objects) {
                if (list instanceof List) {
                    accessItemDataList.addAll((List<AccessItemData>) list);
                }
            }
            return accessItemDataList;

        }).map(buildSortFunction()).onErrorReturn(buildCacheFallback()).map(buildMergeFunction());


    }

    /**
     * Sorts the given list in place and passes the same instance on.
     */
    public final Function<List<AccessItemData>, List<AccessItemData>> buildSortFunction() {
        return new Function<List<AccessItemData>, List<AccessItemData>>() {
            @Override
            public List<AccessItemData> apply(List<AccessItemData> accessItemData) {
                sortItems(accessItemData);
                return accessItemData;
            }
        };
    }

    /**
     * Any load error is replaced by the list parsed from this project's cache, which then still
     * goes through the merge step.
     */
    public final Function<Throwable, List<AccessItemData>> buildCacheFallback() {
        return new Function<Throwable, List<AccessItemData>>() {
            @Override
            public List<AccessItemData> apply(Throwable throwable) {
                String json = spUtils.getString(buildCacheKey());
                return JsonUtil.fromJsonType(json, new TypeToken<List<AccessItemData>>() {
                }.getType());
            }
        };
    }

    /**
     * Uses the previously cached list as the order template for the fresh list, then stores the
     * merged result as the new cache.
     */
    public final Function<List<AccessItemData>, List<AccessItemData>> buildMergeFunction() {
        return new Function<List<AccessItemData>, List<AccessItemData>>() {
            @Override
            public List<AccessItemData> apply(List<AccessItemData> accessItemData) {
                String json = spUtils.getString(buildCacheKey());
                List<AccessItemData> oldData = JsonUtil.fromJsonType(json, new TypeToken<List<AccessItemData>>() {
                }.getType());

                //将数据进行重新编组
                List<AccessItemData> newData = mergeByUniqueId(oldData, accessItemData);
                saveCache(newData);
                return newData;
            }
        };
    }

    /**
     * concat subscribes to the network load only after the cached list has been emitted and
     * completed, so subscribers see the cache first.
     */
    public Observable<List<AccessItemData>> loadItemsWithCache() {
        //有缓存时先发出缓存数据，再发出网络数据
        Observable<List<AccessItemData>> accessItemWithNet = loadAccessItems();
        String projectKey = buildCacheKey();
        String json = spUtils.getString(projectKey);
        // Without cached JSON only the network result is emitted.
        if (TextUtils.isEmpty(json)) {
            return accessItemWithNet;
        }
        return Observable.concat(loadCachedObservable(projectKey), accessItemWithNet
        );

    }

    /**
     * A parse failure becomes an empty list, so concat still goes on to the network load.
     */
    public final Observable<List<AccessItemData>> loadCachedObservable(String cacheKey) {
        return Observable.just(cacheKey)
                .<List<AccessItemData>>map(key -> {
                    String json = spUtils.getString(key);
                    return JsonUtil.fromJsonType(json, new TypeToken<List<AccessItemData>>() {
                    }.getType());
                })
                .onErrorReturn(throwable -> new ArrayList<>());
    }

    /**
     * Keeps items of originList, ordered as orderList lists their unique ids, and appends the
     * rest; orderList [A,B,C] with originList [C,D,A] gives [A,C,D], B being dropped because it is
     * no longer loaded.
     */
    public final List<AccessItemData> mergeByUniqueId(List<AccessItemData> orderList, List<AccessItemData> originList) {
        List<AccessItemData> newList = new ArrayList<>();

        // Without a saved order the fresh list is returned as is, still sorted.
        if (orderList == null) {
            return originList;
        }

        // A duplicate id in originList keeps only its last item.
        Map<String, AccessItemData> originMap = new HashMap<>();
        for (AccessItemData data : originList) {
            String id = data.getUniqueId();
            originMap.put(id, data);
        }

        for (AccessItemData data : orderList) {
            String id = data.getUniqueId();
            if (originMap.containsKey(id)) {
                newList.add(originMap.get(id));
                originMap.remove(id);
            }
        }

        // Leftover items are appended in HashMap iteration order, not in the order they were
        // loaded.
        if (!originMap.isEmpty()) {
            newList.addAll(originMap.values());
        }

        return newList;

    }

    public void release() {
    }

    /**
     * Wraps the callback-based device query in an Observable and turns each returned bean into one
     * TYPE_WR item.
     */
    public final Observable<List<AccessItemData>> fetchAuthDevices() {
        return Observable.<List<AuthDeviceModel.DataBean>>create(emitter -> {
                    queryAuthDevices(emitter);
                }
        ).map(authDevices -> {
            if (authDevices != null) {
                List<AccessItemData> list = new ArrayList<>(authDevices.size());
                for (AuthDeviceModel.DataBean bean : authDevices) {
                    list.add(new AccessItemData(new AccessItemData.WRAccessData(bean)));
                }
                return list;
            }
            return null;
        });
    }

    public final Observable<List<AccessItemData>> fetchYundingItems() {
        return mapYundingResponse(accessApi.getYundingAccessControls("yunding"));
    }

    /**
     * The main house is read when this Observable is built, not when it is subscribed; the
     * project's houses are fetched first, then the EasyGo controls for them.
     */
    public final Observable<List<AccessItemData>> fetchRuiyixingItems() {

        final UserHouse userHouse = ZZEContext.getInstance().getMainHouse();

        return HttpManager.getInstance().create(UserApiService.class).getHousesByProject(getProjectCode())
                .flatMap(houseItems -> fetchEasyGoItems(userHouse, houseItems));

    }

    /**
     * A null house list sends an empty body list to the EasyGo request.
     */
    public final Observable<List<AccessItemData>> fetchEasyGoItems(UserHouse userHouse, HttpResultNew<List<HouseItem>> houseItems) {
        List<HouseBody> houseBodyList = new ArrayList<>();
        List<HouseItem> houseList = houseItems.getData();
        if (houseList != null) {
            for (HouseItem houseItem : houseList) {
                houseBodyList.add(new HouseBody(houseItem.buildingCode, houseItem.houseCode, houseItem.projectCode));
            }
        }
        return accessApi.getEasyGoAccessControlsByProject(HttpUtil.objectToJsonBody(houseBodyList))
                .map(response -> mapEasyGoItems(houseList, userHouse, response));
    }

    /**
     * Emits exactly one list and completes, using an empty list when the response or its data is
     * null, so zip always gets a value from this task.
     */
    public final void queryAuthDevices(ObservableEmitter emitter) throws Exception {
        UserHouse houseInfo = ZZEContext.getInstance().getMainHouse();
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        blueTooth.getAuthDeviceList(houseInfo.projectCode, houseInfo.buildingCode, houseInfo.buildingName,
                houseInfo.code, houseInfo.name, userInfo.mobile, userInfo.fullname, new AuthDeviceListListener() {
                    @Override
                    public void onResponse(AuthDeviceModel authDeviceModel) {
                        if (authDeviceModel != null && authDeviceModel.getData() != null) {
                            emitter.onNext(authDeviceModel.getData());
                        } else
                            emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                    }
                });
    }

    /**
     * Opens by Bluetooth for the main house with no device id; without a main house or user info
     * it returns silently.
     */
    public void autoOpenDoor(String houseCode) {
        UserHouse houseInfo = ZZEContext.getInstance().getMainHouse();
        if (houseInfo == null)
            return;
        String projectCode = houseInfo.projectCode;
        String buildingCode = houseInfo.buildingCode;
        String buildingName = houseInfo.buildingName;
        // An empty houseCode falls back to the main house's own code.
        if (TextUtils.isEmpty(houseCode)) {
            houseCode = houseInfo.code;
        }
        com.aldemex.libvanke.util.Logger.log("access", "auto access  houseCode = " + houseCode);
        String houseName = houseInfo.name;
        if (ZZEContext.getInstance().getUserInfo() == null) {
            return;
        }
        String mobile = ZZEContext.getInstance().getUserInfo().mobile;
        String nickname = ZZEContext.getInstance().getUserInfo().fullname;
        if (nickname == null)
            nickname = "";
        String devID = "";
        // 4 is one of the openType values computeAccessType counts as Bluetooth.
        int openType = 4;

        blueTooth.openDoor(projectCode, buildingCode, buildingName, houseCode, houseName, mobile, nickname, devID, openType);

    }


    /**
     * Shows a toast and returns when the main house or user info is missing; otherwise the device
     * comes from wrAccessData.devId.
     */
    public void openDoor(AccessItemData.WRAccessData wrAccessData, int openType) {

        UserHouse houseInfo = ZZEContext.getInstance().getMainHouse();
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        if (houseInfo == null || userInfo == null) {
            ToastUtils.getInstance().show("开门失败，请检查是否关联房屋信息");
            return;
        }
        String projectCode = houseInfo.projectCode;
        String buildingCode = houseInfo.buildingCode;
        String buildingName = houseInfo.buildingName;
        String houseCode = houseInfo.code;
        String houseName = houseInfo.name;
        String mobile = userInfo.mobile;
        String nickname = userInfo.fullname;
        String devID = wrAccessData.devId;
        blueTooth.openDoor(projectCode, buildingCode, buildingName, houseCode, houseName, mobile, nickname, devID, openType);
    }


    /**
     * The subscriber is registered with rxManager together with the request.
     */
    public void openAccessControl(RxManager rxManager, Map<String, Object> openMap, ReUseSubscriber<HttpResultNew> subscriber) {
        rxManager.add(accessApi.openAccessControl(openMap), subscriber);
    }

    /**
     * Turns each yundingList entry into one item; a null yundingList gives an empty list.
     */
    public final Observable<List<AccessItemData>> mapYundingResponse(Observable<HttpResultNew<AccessResponse>> response) {

        return response
                .map(httpResultNew -> {
                    AccessResponse data = httpResultNew.getData();
                    List<AccessItemData> accessControlData = new ArrayList<>();
                    if (data.yundingList != null) {
                        for (YDAccessControlResponse.YDAccessControlData item : data.yundingList) {
                            accessControlData.add(new AccessItemData(item));
                        }
                    }

                    return accessControlData;
                });
    }

    /**
     * Fills in codes and names on each EasyGo item and keeps every item, matched or not.
     */
    public final List<AccessItemData> mapEasyGoItems(List<HouseItem> houseItems, UserHouse currentHouse, HttpResultNew<List<AccessItemData.EasyGoAccessData>> newResponse) {
        List<AccessItemData.EasyGoAccessData> accessControlData = newResponse.getData();
        List<AccessItemData> accessItemData = new ArrayList<>();
        if (accessControlData != null) {
            for (AccessItemData.EasyGoAccessData easyGoAccessData : accessControlData) {
                HouseItem houseItem = findHouseItem(houseItems, easyGoAccessData.houseCode);
                // An item whose houseCode matches a project house takes its building, project and
                // house name from that house.
                if (houseItem != null) {
                    easyGoAccessData.buildingCode = houseItem.buildingCode;
                    easyGoAccessData.projectCode = houseItem.projectCode;
                    easyGoAccessData.projectName = houseItem.projectName;
                    easyGoAccessData.houseName = houseItem.houseName;
                } else {
                    // An item without houseCode takes the main house's values; an item with an
                    // unmatched houseCode is left unchanged.
                    if (TextUtils.isEmpty(easyGoAccessData.houseCode) && currentHouse != null) {
                        easyGoAccessData.projectCode = currentHouse.projectCode;
                        easyGoAccessData.buildingCode = currentHouse.buildingCode;
                        easyGoAccessData.houseCode = currentHouse.code;
                        easyGoAccessData.houseName = currentHouse.name;
                    }
                }

                accessItemData.add(new AccessItemData(easyGoAccessData));
            }
        }
        return accessItemData;
    }

    /**
     * openType 1 opens remotely, 2 by Bluetooth, and 3 tries remote first then Bluetooth; results
     * carry 1 for the remote path and 2 for the Bluetooth path, and other values return null.
     */
    public final Observable<AccessOpenResult> openEasyGo(AccessItemData.EasyGoAccessData easyGoAccessData, int openType) {

        // The Bluetooth SDK is initialised on each call, before the observables are built.
        VrBlueTooth.getInstance().init(App.getInstance());
        Observable<AccessOpenResult> blueObservable = Observable.create(new ObservableOnSubscribe<AccessOpenResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AccessOpenResult> emitter) throws Exception {
                UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
                // The main house is only checked here; the door is opened with the item's own
                // project, building and house codes.
                if (mainHouse == null) {
                    emitter.onError(new Throwable("蓝牙开门失败"));
                    return;
                }
                UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
                VrBlueTooth.getInstance().openDoor(easyGoAccessData.projectCode, easyGoAccessData.buildingCode,
                        "", easyGoAccessData.houseCode, "", userInfo.mobile, userInfo.fullname,
                        easyGoAccessData.deviceCode, new OpenDoorResultListener() {
                            @Override
                            public void onResult(boolean success) {
                                // Once the subscriber has disposed, the late SDK callback is
                                // dropped instead of being emitted.
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(new AccessOpenResult(success, 2));
                                    emitter.onComplete();
                                }
                            }
                        });
            }
        });

        Map deviceMap = new HashMap<>();
        deviceMap.put("device_code", easyGoAccessData.deviceCode);
        // Any response counts as success; with openType 1 request errors reach the subscriber
        // unchanged.
        Observable<AccessOpenResult> remoteObservable = accessApi.openEasygoControl(deviceMap)
                .map(response -> new AccessOpenResult(true, 1));
        // A remote error becomes a failed result, and flatMap subscribes to the Bluetooth path
        // only then, so a failed remote open leads to one Bluetooth attempt.
        Observable<AccessOpenResult> autoObservable = remoteObservable.onErrorReturn(new Function<Throwable, AccessOpenResult>() {
            @Override
            public AccessOpenResult apply(@NonNull Throwable throwable) throws Exception {
                return new AccessOpenResult(false, 1);
            }
        }).flatMap(new Function<AccessOpenResult, ObservableSource<AccessOpenResult>>() {
            @Override
            public ObservableSource<AccessOpenResult> apply(@NonNull AccessOpenResult accessOpenResult) throws Exception {
                if (accessOpenResult.success) {
                    return Observable.just(accessOpenResult);
                } else {
                    return blueObservable;
                }
            }
        });


        if (openType == 1) {
            return remoteObservable;
        } else if (openType == 2) {
            return blueObservable;
        } else if (openType == 3) {
            return autoObservable;
        }
        return null;
    }

    /**
     * Returns the first house whose houseCode equals the given code, null-safe on both sides, or
     * null when none matches.
     */
    public final HouseItem findHouseItem(List<HouseItem> houseItems, String houseCode) {
        if (houseItems != null) {
            for (HouseItem houseItem : houseItems) {
                if (TextUtils.equals(houseItem.houseCode, houseCode)) {
                    return houseItem;
                }
            }
        }
        return null;
    }

    /**
     * Switches the auth-device SDK between release and test endpoints and sets its debug logging.
     */
    public void configSdk(boolean isRelease, boolean isDebug) {
        OKHttpUtils.switchSDKRelease(isRelease);
        RxBleLogUtils.DEBUG = isDebug;
    }
}
