/*
 * Singleton that gates app popups for the signed-in user. It keeps a daily pop limit and a shown
 * count per user in shared preferences as JSON, and coordinates readiness through one
 * PopReadyFuture keyed by popup id. The push methods build typed BasePopModel instances with id,
 * priority, allowed times and house code, then register the id as not ready; unLock marks an id
 * ready, and lock registers a name when an Rx stream is composed. canPop combines the hasPop flag
 * with the stored count against the daily limit, and dismiss closes and forgets every tracked
 * IPop.
 */
package com.aldemex.activity.common.PopupManager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldemex.activity.common.PopupManager.PopupAction.IPop;
import com.aldemex.activity.common.PopupManager.PopupModel.BasePopModel;
import com.aldemex.activity.common.PopupManager.PopupModel.EvaluationPopModel;
import com.aldemex.activity.common.PopupManager.PopupModel.MainHouseChangedPopModel;
import com.aldemex.activity.common.PopupManager.PopupModel.SecretPopModel;
import com.aldemex.activity.common.PopupManager.PopupModel.UserPopRecord;
import com.aldemex.activity.common.PopupManager.PopupModel.VersionUpdatePopModel;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.VersionCheckResult;
import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public class PopupManager implements IData {

    public final static String Version = "Version";
    public final static String USER = "user";
    public final static String Home = "Home";
    public final static String Secret = "Secret";
    public final static String Evaluation = "Evaluation";
    private static PopupManager mInstance;
    public static final String Tag = "PopUpList";
    private CopyOnWriteArrayList<IPop> mShowList = new CopyOnWriteArrayList<>();
    /**
     * Per-user popup lists keyed by user id in insertion order; findUserPopListById creates an
     * empty list on first lookup.
     */
    private static LinkedHashMap<String, LinkedList<BasePopModel>> mUserList = new LinkedHashMap<>();
    private static boolean hasPop = false;
    private PopReadyFuture future = new PopReadyFuture();
    /**
     * Prefix of the preferences key; the user id is appended so each user keeps a separate record.
     */
    private static final String RECORD = "PopRecord";

    private PopupManager() {
        // Registers this instance with AppModel as an IData, the interface that declares
        // clearCache and logout.
        AppModel.getInstance().addData(this);
    }

    public static PopupManager getInstance() {
        if (mInstance == null) {
            synchronized (PopupManager.class) {
                if (mInstance == null) {
                    mInstance = new PopupManager();
                }
            }
        }
        return mInstance;
    }

    public void setTimesPerDay(int times) {
        // Loads the stored record or a new one, so the limit can be set before any pop has been
        // counted.
        UserPopRecord record = transformRecord(getRecordSp());
        record.setPopPerDay(times);
        saveRecordSp(record);
    }

    public int getTimesPerDay() {
        String sp = getRecordSp();
        if (TextUtils.isEmpty(sp)) {
            // No stored record yet: the default daily limit is 2.
            return 2;
        } else {
            UserPopRecord record = JsonUtil.fromJson(sp, UserPopRecord.class);
            return record.getPopPerDay();
        }
    }

    public void pushSecretModel() {
        BasePopModel popModel = new SecretPopModel();
        popModel.setId(Secret);
        // End time Long.MAX_VALUE leaves no upper time bound; one show, priority 0, and no house
        // code, so it is not tied to a house.
        popModel.setEndTime(Long.MAX_VALUE);
        popModel.setStartTime(System.currentTimeMillis());
        popModel.setTimes(1);
        popModel.setPriority(0);
        popModel.setType(PopupFactory.SECRET_TYPE);
        popModel.setHouseCode(null);
        push(popModel, popModel.getId(), ZZEContext.getInstance().getUserId());
    }

    /**
     * 版本更新（全局）
     */
    public void push(VersionCheckResult result) {
        BasePopModel<VersionCheckResult> popModel = new VersionUpdatePopModel();
        popModel.setId(Version);
        popModel.setEndTime(Long.MAX_VALUE);
        popModel.setStartTime(System.currentTimeMillis());
        new Gson().toJson(result);
        popModel.setData(result);
        // Allowed show count and priority come from the server result; result.getData() returning
        // null would throw here.
        popModel.setTimes(result.getData().getCount());
        popModel.setPriority(result.getData().getPriority());
        popModel.setType(PopupFactory.VERSION_TYPE);
        popModel.setHouseCode(null);
        push(popModel, popModel.getId(), ZZEContext.getInstance().getUserId());
    }

    /**
     * 管家评价弹窗（按当前房屋）
     */
    public void push(ServiceButlerResponse response) {
        BasePopModel<ServiceButlerResponse> popModel = new EvaluationPopModel();
        popModel.setId(Evaluation);
        popModel.setEndTime(Long.MAX_VALUE);
        popModel.setStartTime(System.currentTimeMillis());
        popModel.setData(response);
        popModel.setTimes(1);
        popModel.setPriority(20);
        popModel.setType(PopupFactory.EVALUATION_TYPE);
        popModel.setUiType(1);
        // Evaluation popups are tied to the current main house, so getMainHouse() must return a
        // house when this is called.
        popModel.setHouseCode(ZZEContext.getInstance().getMainHouse().code);
        push(popModel, popModel.getId(), ZZEContext.getInstance().getUserId());
    }

    public void pushUserIdentityChanged() {
        BasePopModel popModel = new MainHouseChangedPopModel();
        popModel.setId("user");
        popModel.setEndTime(Long.MAX_VALUE);
        popModel.setStartTime(System.currentTimeMillis());
        popModel.setTimes(1);
        popModel.setPriority(10);
        popModel.setType(PopupFactory.USER_IDENTITY_TYPE);
        popModel.setUiType(2);
        popModel.setHouseCode(ZZEContext.getInstance().getMainHouse().code);
        push(popModel, popModel.getId(), ZZEContext.getInstance().getUserId());
    }

    public void push(BasePopModel popModel, String id, String userId) {
        Logger.log(PopupManager.Tag, "push " + popModel);
        // Only the readiness entry changes: the id is registered as not ready, so call() on the
        // shared future holds until unLock(id) or the timeout. Pushing the same id again resets it
        // to false.
        future.setConfig(id, false);
    }

    public boolean isMainActivity() {
        return BaseAppManager.getInstance().getCurrentActivity() instanceof NewMainActivity;

    }

    public void unLock(String Id) {
        // Marks the id ready and wakes waiters; the future reports ready only once every
        // registered id is true.
        future.setConfig(Id, true);
    }

    /**
     * Exposes the shared future so a caller can run call() and block until every registered id is
     * unlocked.
     */
    public static PopReadyFuture getFuture(PopupManager instance) {
        return instance.future;
    }

    /**
     * compose() runs apply while the stream is being built, so the name is registered as not ready
     * at that point and the upstream passes through unchanged; the matching unLock(name) must
     * follow, or call() waits out its timeout. A null name registers nothing.
     */
    public <T> ObservableTransformer<T, T> lock(final String name) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (name != null) {
                    future.setConfig(name, false);
                }
                return upstream;
            }
        };
    }

    public void pop(final Context context, IPop.PopCallBack callBack) {
        if (ZZEContext.getInstance().hasValidHouse() && context != null) {
            String userId = ZZEContext.getInstance().getUserId();
            String houseCode = ZZEContext.getInstance().getMainHouse().code;
        }
    }

    /**
     * Returns 0 when no record exists. Otherwise the count resets to 0 once the current time is
     * after TimeUtil.startOfNextDay(popLastTime), and the record is written back in both cases
     * without changing popLastTime.
     */
    public int getHasPopTimes() {
        String sp = getRecordSp();
        if (TextUtils.isEmpty(sp)) {
            return 0;
        } else {
            UserPopRecord record = JsonUtil.fromJson(sp, UserPopRecord.class);
            long time = record.getPopLastTime();
            if (System.currentTimeMillis() > TimeUtil.startOfNextDay(time)) {
                record.setPopTimes(0);
            }
            saveRecordSp(record);
            return record.getPopTimes();
        }
    }

    public boolean canPop() {
        // Both getters are called here and again below, and each getHasPopTimes call rewrites the
        // stored record.
        Logger.log(Tag, "getTimesPerDay:" + getTimesPerDay() + "getHasPopTimes:" + getHasPopTimes() + " " + hasPop);
        // Allowed only while hasPop is false and the count is below the limit; with the default
        // limit 2, counts 0 and 1 pass and 2 blocks.
        return !hasPop && getHasPopTimes() < getTimesPerDay();
    }

    public void setHasPopTimes(int times) {
        UserPopRecord record = transformRecord(getRecordSp());
        record.setPopTimes(times);
        // Stamping the current time starts the day window that getHasPopTimes measures its reset
        // against.
        record.setPopLastTime(System.currentTimeMillis());
        saveRecordSp(record);

    }

    public void clearCacheByUser(String code) {

    }

    public static void clearDialog() {

    }

    public static void removeHouseCodeByUserId(String houseCode, String userId) {

    }

    public void onMainHouseChanged() {

    }

    public static void removeByUserId(String userId) {

    }

    public void dismiss(Context context) {

        // Each tracked action is dismissed with the given context, with null entries skipped, then
        // the list is emptied so a later call does not dismiss them again.
        for (int i = 0; i < mShowList.size(); i++) {
            if (mShowList.get(i) != null) {
                mShowList.get(i).dismiss(context);
            }
        }
        mShowList.clear();
    }

    private static LinkedList<BasePopModel> findUserPopListById(String userId) {
        // Recreates the map if it is null, so the lookup below always has a map to use.
        if (mUserList == null) {
            mUserList = new LinkedHashMap<>();
        }
        LinkedList<BasePopModel> result = mUserList.get(userId);
        if (result == null) {
            result = new LinkedList<>();
            mUserList.put(userId, result);
        }
        return result;
    }

    private static void updateUsersList(String userId, LinkedList<BasePopModel> list) {
        mUserList.put(userId, list);
    }

    public void remove(IPop removeItem) {
        if (removeItem == null) {
            return;
        }
        // indexOf matches by equals and only the first match is removed; an item that is not
        // tracked is ignored.
        int i = mShowList.indexOf(removeItem);
        if (i >= 0) {
            mShowList.remove(i);
        }
    }

    public void removeAllEvaluationModelByUserId(String userId, String houseCode) {
        if (!TextUtils.isEmpty(userId)) {
            TextUtils.isEmpty(houseCode);
        }
    }

    private String getRecordSp() {
        String userId = ZZEContext.getInstance().getUserId();
        // An empty result means this user has no stored record yet.
        return VkSPUtils.getInstance().getString(RECORD + userId);
    }

    /**
     * Removes expired models from the list in place and returns that same list.
     */
    private LinkedList<BasePopModel> clearOutDateModels(LinkedList<BasePopModel> list, String key, long factor) {
        for (int index = 0; index < list.size(); index++) {
            // -2: 已过期
            if (list.get(index).getFactor(key, factor) == -2) {
                list.remove(index);
                // Steps back after a removal so the element that shifted into this index is
                // checked too; with expired models at 0 and 1, both are removed.
                index--;
            }
        }
        return list;
    }

    private void saveRecordSp(UserPopRecord record) {
        String userId = ZZEContext.getInstance().getUserId();
        String sp = JsonUtil.toJson(record);
        VkSPUtils.getInstance().putString(RECORD + userId, sp);
    }

    private UserPopRecord transformRecord(String sp) {
        UserPopRecord record;
        // An empty preference string yields a fresh UserPopRecord, so the setters always have a
        // record to write back.
        if (!TextUtils.isEmpty(sp)) {
            record = JsonUtil.fromJson(sp, UserPopRecord.class);
        } else {
            record = new UserPopRecord();
        }
        return record;
    }

    private void updateLimitPop() {
        // Reading through getHasPopTimes first applies the day reset, so the first pop of a new
        // day stores 1.
        setHasPopTimes(getHasPopTimes() + 1);
    }

    @Override
    public void clearCache() {

    }

    @Override
    public void logout() {
        // Clears the shared hasPop flag at logout, so canPop then depends only on the stored count
        // against the limit.
        hasPop = false;
    }
}
