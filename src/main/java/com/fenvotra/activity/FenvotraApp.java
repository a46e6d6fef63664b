/*
 * Application object that holds session-wide state (user, session, residential ID, visitor flag
 * and cached building, city and residential lists) and hands it to screens through the static
 * Instance() accessor. onCreate starts the speech SDK, creates the data and image folders and sets
 * up the global ImageLoader. Background work goes through dispatch, which wraps an ISource in a
 * SourceProcessThread, runs it on a shared pool and keys its Future by request ID so that
 * cancelThread can stop it. Two activity lists let callers finish groups of screens together.
 */
package com.fenvotra.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.SparseArray;

import com.baidu.frontia.FrontiaApplication;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.UserInfoBean;
import com.fenvotra.comm.threads.ISource;
import com.fenvotra.comm.threads.SourceProcessThread;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CityBean;
import com.fenvotra.model.http.FindBuildingRsp;
import com.fenvotra.model.http.FindResidentialRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.MyFileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FenvotraApp extends FrontiaApplication{

	/**
	 * Set only in onCreate, so Instance() returns null to any caller that runs before the
	 * application has been created.
	 */
	private static FenvotraApp pthis = null;

	private String residentialId = "";

	private String userId = "";

	public String getUserId_2() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	//注册用户和访客进过程中，请求数
	private static int RequestNum = 0;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	private String sessionId = "";

	public String getResidentialId() {
		return residentialId;
	}

	public void setResidentialId(String residentialId) {
		this.residentialId = residentialId;
	}

	/**
	 * Never returns null: if the field was cleared, for example by setUserInfo(null), an empty
	 * UserInfoBean takes its place and an error is logged, so callers get blank data instead of a
	 * crash.
	 */
	public UserInfoBean getUserInfo() {
		if (userInfo == null) {
			userInfo = new UserInfoBean();
			LogUtil.e("userInfoBean丢失丢失丢失null");
		}
		return userInfo;
	}

	public void setUserInfo(UserInfoBean userInfo) {
		this.userInfo = userInfo;
	}

	private UserInfoBean userInfo;
	/**
	 * 是否为访客身份
	 */
	private boolean isVisitor = false;

	public boolean isVisitor() {
		return isVisitor;
	}

	public void setVisitor(boolean isVisitor) {
		this.isVisitor = isVisitor;
	}

	public int getRequestNum() {
		return RequestNum;
	}

	public void setRequestNum(int requestNum) {
		RequestNum = requestNum;
	}

	/*线程池参数*/
	private static final ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(0, 5, 60, TimeUnit.SECONDS, new ArrayBlockingQueue(30));
	private List <Activity> activityList = new LinkedList <Activity>();

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * Finishes every registered screen and empties the list so that finished activities are not
	 * held; unlike restart, the process keeps running.
	 */
	public void exit() {
		for(Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}

	/**
	 * 临时Activity列表
	 */
	private List <Activity> tmpActivityList = new LinkedList <Activity>();

	public void addTmpActivity(Activity activity) {
		tmpActivityList.add(activity);
	}

	/**
	 * 清除 TmpActivity列表
	 */
	public void clearTmpActivityList() {
		for(Activity activity : tmpActivityList) {
			activity.finish();
		}
		tmpActivityList.clear();
	}

	/**
	 * 结束所有Activity并杀死进程
	 */
	public void restart() {
		// The list is not cleared because killProcess ends the process right after; screens held
		// only in tmpActivityList are not finished first.
		for(Activity activity : activityList) {
			activity.finish();
		}

		android.os.Process.killProcess(android.os.Process.myPid());
	}




	public void addUEHanlder(){
	}

	public static FenvotraApp Instance() {
		return pthis;
	}

	SparseArray<Future<Object> > mFutureList = new SparseArray<Future<Object> >();

	@Override
	public void onCreate() {
		super.onCreate();

		//初始化讯飞SDK
		SpeechUtility.createUtility(FenvotraApp.this, "appid=" + getResources().getString(R.string.app_id));

		// The singleton becomes reachable only after the speech SDK call above; the user bean and
		// the shared static request count are reset for the new process.
		pthis = this;

		userInfo = new UserInfoBean();

		RequestNum = 0;

		// The folders are created before the image loader is configured, because the disk cache
		// below is opened on FILE_IMG_CASH_PATH.
		File f = new File(SystemConfig.FILE_DATA_SAVE_PATH);

		if (!f.exists()) {
			f.mkdirs();
		}

		File f2 = new File(SystemConfig.FILE_IMG_SAVE_PATH);

		if (!f2.exists()) {
			f2.mkdirs();
		}

		File f3 = new File(SystemConfig.FILE_IMG_CASH_PATH);

		if (!f3.exists()) {
			f3.mkdirs();
		}

		ActivityManager activitivManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		//获取当前应用程序的最大可用内存
		int memClass = activitivManager.getMemoryClass();
		//按照最大内存的1/8开缓存，最多16M
		int cacheSize = 1024 * 1024 * memClass / 8;
		// getMemoryClass is in megabytes, so a 64 MB class gives an 8 MB cache, while 128 MB or
		// more reaches the 16 MB cap (128 / 8 = 16, caught by >=).
		if (cacheSize >= 1024 * 1024 * 16) {
			cacheSize = 1024 * 1024 * 16;
		}
		LRULimitedMemoryCache memoryCache = new LRULimitedMemoryCache(cacheSize);
		//分配磁盘缓存，100M
		long MaxDiskSize = 1024 * 1024 * 100;
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
		.threadPoolSize(3)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.memoryCache(memoryCache);//分内存缓存，不够再去找磁盘缓存
		try {
			// The served Universal Image Loader opens the disc cache at once and may fail; the
			// loader then runs with its default disc cache.
			builder.diskCache(new LruDiscCache(f3, new MyFileNameGenerator(), MaxDiskSize));//缓存策略
		} catch (java.io.IOException e) {
			LogUtil.e(e);
		}
		// init must run before any screen displays images through ImageLoader.getInstance().
		ImageLoaderConfiguration config = builder.build();

		//全局初始化，里面的设置将持续一直有效
		ImageLoader.getInstance().init(config);
	}

	/**
	 * With core size 0 and a queue of 30, the pool runs tasks on one thread until 30 are waiting,
	 * adds threads up to 5 only when the queue is full and rejects anything beyond that. In that
	 * case the exception is logged and null is returned, and nothing is recorded for the request
	 * ID.
	 */
	public Future<Object> dispatch(ISource src) {
		Callable<Object> thread = new SourceProcessThread(src);
		Future<Object> futrue = null;
		try {// 线程池可能拒绝，抛出异常  
			futrue = mThreadPool.submit(thread);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (futrue != null) {
			// append replaces any Future already stored under the same request ID, so cancelThread
			// can reach only the latest task for an ID.
			mFutureList.append(src.getRequestID(), futrue);
		}
		return futrue;
	}

	/**
	 * Interrupts the task for this ID if it is still running, then drops the entry; an unknown ID
	 * changes nothing.
	 */
	public void cancelThread(int requestID){
		for(int i=0;i<mFutureList.size();i++){
			if(requestID == mFutureList.keyAt(i)){
				Future<Object> f = mFutureList.get(requestID);
				if (!f.isDone()) {
					f.cancel(true);
				}
			}
		}

		mFutureList.remove(requestID);
	}

	List<FindBuildingRsp.BuildingBean> buildingList = new ArrayList <FindBuildingRsp.BuildingBean>();

	public List <FindBuildingRsp.BuildingBean> getBuildingList() {
		return buildingList;
	}

	/**
	 * 保存楼栋信息
	 * @param buildingList
	 */
	public void setBuildingList(List <FindBuildingRsp.BuildingBean> buildingList) {
		// Stores the caller's list itself, not a copy; the city and residential setters below do
		// the same.
		this.buildingList = buildingList;
	}

	/**
	 * 保存城市列表
	 */
	List <CityBean> cityList = new ArrayList <CityBean>();
	public void setCityList(List<CityBean> cityList) {
		this.cityList = cityList;
	}

	public List <CityBean> getCityList() {
		return cityList;
	}


	/**
	 * 保存小区列表
	 */
	List <FindResidentialRsp.PropertyBean> residentialList = new ArrayList <FindResidentialRsp.PropertyBean>();

	public void setResidentialList(List <FindResidentialRsp.PropertyBean> residentialList) {
		this.residentialList = residentialList;
	}

	public List <FindResidentialRsp.PropertyBean> getResidentialList() {
		return residentialList;
	}

}
