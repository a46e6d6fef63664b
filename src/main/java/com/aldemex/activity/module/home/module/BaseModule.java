/*
 * Each instance is one entry of the home RecyclerView that loads and caches its own data. start
 * stores the RxManager and calls loadData, which takes the subclass's createRequest stream, maps
 * it through RxSchedule.handleResult and wraps it with OkRxCache under a key built from the
 * context prefix and the module name. A result goes through handleData, which either removes the
 * module from the attached ModuleAdapter or stores the data and notifies the adapter at the
 * module's current position. attach must have set the adapter for the list to change; without it
 * data is stored but no row refreshes or disappears.
 */
package com.aldemex.activity.module.home.module;

import android.view.View;

import com.aldemex.activity.App;
import com.aldemex.activity.common.adapter.ModuleAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.TUtil;
import com.sylanor.okrxcache_core.CacheResult;
import com.sylanor.okrxcache_core.OkRxCache;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 每个模块会继承自{@link BaseModule}，每个BaseModule代表的是RecyclerView
 * 列表中的一个数据项，调用{@link #start(RxManager)}时会调用{@link #loadData()}方法，
 * 子类应该重载{@link #createRequest()}以提供数据请求。
 *
 * 这个泛型类型也决定了列表子项会以哪种类型分发
 *
 * @param <T> 这个类代表的模块对应数据的类型
 * @see com.aldemex.activity.common.adapter.ModuleAdapter 作为RecyclerView中列表项的模块，会被连接到Adapter中
 */

public abstract class BaseModule<T> implements IModuleViewBinderIndex {
    /**
     * Latest accepted result; read by getData and getViewBinderIndex.
     */
    private T data;
    protected ModuleAdapter adapter;
    protected ModuleApiService moduleApiService;
    protected RxManager rxManager;
    private boolean initialized = false;

    /**
     * Only appended to when keepHistory returns true; it keeps every accepted result in arrival
     * order and is never cleared here.
     */
    private List<T> history = new ArrayList<>();

    public BaseModule() {
        // Created once per module so createRequest overrides can use it.
        moduleApiService = HttpManager.getInstance().create(ModuleApiService.class);
    }

    private String cacheKey() {
        // The name defaults to the fully qualified class name, so two instances of one class share
        // one cache entry unless getModuleName is overridden.
        String cacheKey = ZZEContext.getInstance().getCachePrefix() + "_" + getModuleName();
        return cacheKey;
    }

    protected String getModuleName() {
        return this.getClass().getName();
    }

    protected void loadData() {
        // A null request means nothing to load; the module keeps its current data and position.
        Observable<HttpResult<T>> rs = createRequest();
        if (rs == null) {
            return;
        }
        Observable mapped = rs.map(RxSchedule.handleResult());
        if (mapped == null) {
            return;
        }
        // Resolved from the subclass's generic argument; getDefaultType is the fallback, and the
        // result is passed to the cache transformer.
        Type type = TUtil.getType(this);
        if (type == null) {
            type = getDefaultType();
        }

        String cacheKey = cacheKey();
        // The cache transformer emits CacheResult objects, which is why onSuccess casts to
        // CacheResult.
        Observable rs1 = mapped.compose(OkRxCache.with(App.getInstance()).force(true).transformToCache(cacheKey, 0L, type));
        if (rs1 == null) {
            return;
        }
        // rxManager must already be set by start or attach, otherwise this call fails.
        rxManager.add(rs1, new RxSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                //noinspection unchecked
                handleResult((CacheResult<T>) data);
            }

            protected void handleResult(CacheResult<T> data) {
                data.getFromCache();
                T ret = data.getData();
                BaseModule.this.handleData(ret);
            }

            @Override
            protected void onFail(Throwable e) {
                // Only ApiException codes 400 to 599 remove the module and its cache entry: 404
                // removes it, 302 leaves list and cache untouched, as does any other exception
                // type.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int code = apiException.getCode();
                    // code in [400, 600)
                    if (code >= 400 && code < 600) {
                        BaseModule.this.removeFromAdapter();
                        //清除缓存，失败时不需要再显示
                        OkRxCache.with(App.getInstance()).remove(BaseModule.this.cacheKey());
                    }
                }
            }

            @Override
            public boolean isHandleError(Throwable e) {
                return false;
            }
        });
    }

    /**
     * null data or an item reporting binder index -1 removes the module; everything else is stored
     * and shown.
     */
    private void handleData(T item) {
        if (item == null) {
            removeFromAdapter();
        } else if (item instanceof IModuleViewBinderIndex) {
            IModuleViewBinderIndex indexProvider = (IModuleViewBinderIndex) item;
            int index = indexProvider.getViewBinderIndex();
            if (index == -1) {
                removeFromAdapter();
            } else {
                updateData(item);
            }
        } else {
            updateData(item);
        }
    }


    private void updateData(T item) {
        // The position is looked up before storing so the notify targets the row the module
        // currently occupies; -1 means it is not in the list.
        int position = getPosition();
        this.data = item;
        if (keepHistory()) {
            history.add(item);
        }
        if (position >= 0 && adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    public void attach(ModuleAdapter adapter, RxManager rxManager) {
        this.adapter = adapter;
        this.rxManager = rxManager;
    }

    private int getPosition() {
        int ret = -1;
        if (adapter != null) {
            // indexOf compares with equals, which is identity unless a subclass overrides it.
            ret = adapter.getModules().indexOf(this);
        }
        return ret;
    }

    public T getData() {
        return data;
    }

    public List<T> getHistory() {
        return history;
    }

    private void removeFromAdapter() {
        int pos = getPosition();
        // getPosition returns -1 when no adapter is attached, so the short-circuit never reaches
        // adapter.getModules in that case.
        if (pos >= 0 && pos < adapter.getModules().size()) {
            adapter.removeModule(pos);
        }
    }

    protected String getTitle() {
        return "";
    }

    protected String getMoreText() {
        return "";
    }

    protected View.OnClickListener getTitleClickListener() {
        return null;
    }

    protected View.OnClickListener getMoreClickListener() {
        return null;
    }

    /**
     * The default null makes loadData return immediately.
     */
    protected Observable<HttpResult<T>> createRequest() {
        return null;
    }

    protected String getDescription() {
        return "";
    }

    /**
     * For APIs returning HttpResultNew; convert returns the same object unchanged, only retyped as
     * HttpResult.
     */
    protected Observable<HttpResult<T>> mapResult(Observable<HttpResultNew<T>> observable) {
        return observable.map(new Function<HttpResultNew<T>, HttpResult<T>>() {
            @Override
            public HttpResult<T> apply(HttpResultNew<T> httpResultNew) throws Exception {
                return convert(httpResultNew);
            }

            public HttpResult<T> convert(HttpResultNew<T> httpResultNew) {
                return httpResultNew;
            }
        });
    }

    /**
     * 是否保持历史数据
     */
    public boolean keepHistory() {
        return false;
    }

    protected Type getDefaultType() {
        return null;
    }

    /**
     * Replaces any RxManager given by attach; a null one fails before any request starts.
     */
    public void start(RxManager rxManager) {
        if (rxManager == null) {
            throw new NullPointerException("rxManager is null");

        }
        this.rxManager = rxManager;
        loadData();
    }

    @Override
    public int getViewBinderIndex() {
        if (data instanceof IModuleViewBinderIndex) {
            return ((IModuleViewBinderIndex) data).getViewBinderIndex();
        }
        return 0;
    }
}
