/*
 * Application entry point that keeps itself as a static singleton and, only in the main process,
 * sets up routing, the shared library, HTTP, image loading, permission dialogs and global request
 * handlers. The order in onCreate is initRouter, LibApplication.init, initSdks (which calls
 * initHttp), then initLaunch. initLaunch calls initTasks, which does the rest of the setup only
 * after privacy consent. That setup includes the ad SDK, activity lifecycle tracking and an Alpha
 * task graph of BuglyTask, InitTask, PushTask, CommonTask and InitMainThreadTask. Getters expose
 * the shared RxManager, AppViewModel and lifecycle callback; each stays null until its setup step
 * runs.
 */
package com.aldemex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.jiguang.api.utils.JCollectionAuth;

import com.alibaba.android.alpha.AlphaManager;
import com.alibaba.android.alpha.Project;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beizi.ad.model.BeiZiLocation;
import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions2.Permission;
import com.aldemex.activity.aop.AopManager;
import com.aldemex.activity.aop.IAop;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.MissionDataManager;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.location.LocationUtil;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RequestEncryptInterceptor;
import com.aldemex.activity.common.net.SuspendCommonExceptionHandler;
import com.aldemex.activity.common.net.TokenInterceptor;
import com.aldemex.activity.common.net.VkExceptionAction;
import com.aldemex.activity.common.ui.GlobalLifecycleCallback;
import com.aldemex.activity.common.utils.BGAGlideImageLoader4;
import com.aldemex.activity.common.utils.CommonHookUtils;
import com.aldemex.activity.common.utils.NotProguard;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.newHome.die.HistoryModule;
import com.aldemex.activity.module.plus.config.AdConfig;
import com.aldemex.activity.module.plus.guide.GuideHelper;
import com.aldemex.activity.push.PushTask;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.AppViewModel;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.liverequestadpater.LiveModelConfig;
import com.aldemex.libvanke.net.request.IGlobalPostExecute;
import com.aldemex.libvanke.net.suspendRequest.Config;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.permission.PermissionBooleanAction;
import com.aldemex.libvanke.permission.PermissionConfig;
import com.aldemex.libvanke.six.base.BaseApp;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.sylanor.fragmentevent.FragmentEvent;

import org.jetbrains.annotations.Nullable;

public class App extends BaseApp {

	/**
	 * Assigned first thing in onCreate, so getInstance returns null before onCreate and the
	 * instance afterwards, in every process.
	 */
	@SuppressLint("StaticFieldLeak")
	public static App instance;

	public static App getInstance() {
		return instance;
	}

	public long timestamp = 0;


	public LocationResult locationResult = null;

	public Activity currentActivity = null;

	@SuppressLint("StaticFieldLeak")
	public RxManager rxManager;

	/**
	 * Runs from onCreate after LibApplication.init; rxManager is created first so getRxManager is
	 * non-null for everything set up after it.
	 */
	private void initSdks() {
		rxManager = new RxManager();
		LogUtils.getConfig().setLogSwitch(isDebug());
		FragmentEvent.getInstance();

		initHttp();
		DisplayUtil.init(this);

		//图片选择器
		BGAImage.setImageLoader(new BGAGlideImageLoader4());

		AopManager.getInstance().putAop(1, new IAop() {
			@Override
			public void tryInvoke(CallBack callBack) {
			}
		});
		//Permission Dialog
		PermissionConfig.INSTANCE.setPermissionMissing(new PermissionConfig.IPermissionMissing() {
			@Override
			public void onPermissionRefused(@Nullable Context context, @Nullable PermissionBooleanAction.PermissionResultListener listener) {
				DialogUtil.showPermissionRefusedDialog(context, listener);
			}

			@Override
			public void onPermissionDenied(@Nullable Context context, @Nullable Permission permission, PermissionAction.ApplyPermissionResultListener listener) {
				DialogUtil.showPermissionDeniedDialog(context, permission, listener);
			}
		});

		//挂起请求全局错误
		Config.INSTANCE.setErrorHandler(new SuspendCommonExceptionHandler());


		LiveModelConfig liveModelConfig = LiveModelConfig.INSTANCE;
		liveModelConfig.setErrorHandler(new VkExceptionAction());
		//上一个接口返回的结果里面带有券时的处理
		liveModelConfig.setGlobalPostExecute(new IGlobalPostExecute() {
			@Override
			public void onPostExecute(@Nullable Object result) {
				if (result instanceof HttpResult) {
					JsonObject object = ((HttpResult) result).getExtraData();
					if (object != null && object.has("coupon")) {
						JsonObject asJsonObject = object.get("coupon").getAsJsonObject();
						MissionDataManager.getInstance().handleMission(asJsonObject, null, true);
					}
				}
			}
		});
		
		// LOW shrinks Glide's memory and bitmap pool sizes below the default.
		Glide.get(this).setMemoryCategory(MemoryCategory.LOW); //设置缓存大小
	}

	/**
	 * MultiDex.install runs right after super so secondary dex files load before onCreate touches
	 * their classes.
	 */
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}
	public AppViewModel appViewModel;

	public AppViewModel getAppViewModel() {
		return appViewModel;
	}

	public GlobalLifecycleCallback lifecycleCallback;

	public GlobalLifecycleCallback getLifecycleCallback() {
		return lifecycleCallback;
	}

	public RxManager getRxManager() {
		return rxManager;
	}

	/**
	 * Pins fontScale to 1 so the system font-size setting does not scale text; e.g. a device at
	 * 1.3 is reset to 1 and the configuration is reapplied, while a value already at 1 causes no
	 * update.
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		if (resources != null) {
			Configuration configuration = resources.getConfiguration();
			if (configuration != null && configuration.fontScale != 1) {
				configuration.fontScale = 1;
				resources.updateConfiguration(configuration, resources.getDisplayMetrics());
			}
		}
		return resources;
	}

	/**
	 * openDebug must come before ARouter.init to take effect, so it is called first in debug
	 * builds only.
	 */
	public final void initRouter() {
		if (isDebug()) {
			ARouter.openDebug();
		}
		ARouter.init(this);
	}

	/**
	 * Only reached through initTasks after consent, so lifecycleCallback stays null without
	 * consent.
	 */
	public final void registerLifecycleCallback() {
		lifecycleCallback = new GlobalLifecycleCallback();
		this.registerActivityLifecycleCallbacks(lifecycleCallback);
	}

	/**
	 * With consent, it sets up ads, lifecycle tracking and the Wi-Fi hook, then starts the task
	 * graph. Only commonTask is declared to run after mainThreadTask; push, init and bugly tasks
	 * get no dependency. Without consent, none of this runs and only collection authorization is
	 * switched off.
	 */
	public void initTasks(){
		if(isAgreed()){
			initAd();
			registerLifecycleCallback();
			CommonHookUtils.INSTANCE.hookWifiManager(this);

			Project.Builder builder = new Project.Builder();
			BuglyTask buglyTask = new BuglyTask(this);
			InitTask initTask = new InitTask(this);
			PushTask pushTask = new PushTask(this);
			CommonTask commonTask = new CommonTask(this);
			InitMainThreadTask mainThreadTask = new InitMainThreadTask(this);
			builder.add(mainThreadTask);
			builder.add(commonTask).after(mainThreadTask);
			builder.add(pushTask).add(initTask);
			builder.add(buglyTask);
			// Location use is flagged as agreed before the tasks start, so tasks that ask for
			// location see consent.
			LocationUtil.Companion.setPrivacyAgreed(true);
			AlphaManager.getInstance(this).addProject(builder.create());
			AlphaManager.getInstance(this).start();//onCreate的时候就可以启动
			UserStore.INSTANCE.loadCachedData();
		} else {
			JCollectionAuth.setAuth(this, false);
		}
	}

	/**
	 * The controller allows every listed device capability and returns null for OAID and location,
	 * leaving those to the SDK; the app id comes from AdConfig.
	 */
	public final void initAd() {
		BeiZiCustomController customController = new BeiZiCustomController() {

			@Override
			public boolean isCanUseWifiState() {
				return true;
			}

			@Override
			public String getDevOaid() {
				return null;
			}

			@Override
			public BeiZiLocation getLocation() {
				return null;
			}

			@Override
			public boolean isCanUseLocation() {
				return true;
			}

			@Override
			public boolean isCanUsePhoneState() {
				return true;
			}

			@Override
			public boolean isCanUseOaid() {
				return true;
			}

			@Override
			public boolean isCanUseAppList() {
				return true;
			}

			@Override
			public boolean isCanUseGaid() {
				return true;
			}
		};

		BeiZis.init(this, AdConfig.INSTANCE.getAppId(),customController);
	}

	public final void initLaunch() {
		initTasks();
	}

	/**
	 * Builds the shared HTTP stack: the token interceptor asks the action for values on each
	 * request, and the encryption interceptor is passed alongside it to HttpManager.
	 */
	@NotProguard
	public final void initHttp() {
		TokenInterceptor.IGetTokenAction mIGetTokenAction = new TokenInterceptor.IGetTokenAction() {

			@Override
			public String getProjectCode() {
				// Empty string when no user info is loaded yet.
				return ZZEContext.getInstance().getUserInfo() != null ?  ZZEContext.getInstance().getUserInfo().mainProjectCode :"";
			}

			@Override
			public String getAuthorization() {
				// Produces "Bearer " plus the access token, or an empty string when there is no
				// token or it is empty.
				TokenData userToken = UserStore.INSTANCE.getViewModel().getTokenLiveData().getValue();
				return userToken != null && !TextUtils.isEmpty(userToken.getAccessToken()) ? "Bearer " + userToken.getAccessToken():"";
			}
		};
		//TOKEN
		TokenInterceptor tokenInterceptor = new TokenInterceptor(mIGetTokenAction, HttpUtil.buildHeaders());
		//Encrypt
		RequestEncryptInterceptor encryptInterceptor = new RequestEncryptInterceptor();

		HttpManager.init(this, isDebug(), HttpApiConfig.getFdHost(), tokenInterceptor, encryptInterceptor);

	}

	public boolean isDebug() {
		return BuildConfig.debug;
	}

	/**
	 * Consent counts if either the stored "secret_agreement" flag or the guide's privacy flag is
	 * true.
	 */
	public boolean isAgreed() {
		return VkSPUtils.getInstance().getBoolean("secret_agreement") || GuideHelper.INSTANCE.isPrivacyAgreed(this);
	}

	@Override
	public void onCreate() {
		instance = this;
		super.onCreate();

		String packageName = this.getPackageName();
		String processName = ProcessUtil.getProcessName(this);
		// Any process other than the main one stops here, leaving appViewModel and the SDKs
		// uninitialized. If the process name can't be read it is null, so equals fails and setup
		// is skipped as well.
		if(!packageName.equals(processName)){
			return;
		}
		appViewModel = getViewModelProvider().get(AppViewModel.class);
		initRouter();

		LibApplication.init(this, isDebug());
		initSdks();
		initLaunch();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	/**
	 * History is saved before the superclass runs its termination.
	 */
	@Override
	public void onTerminate() {
		HistoryModule.INSTANCE.save(true);
		super.onTerminate();
	}
}
