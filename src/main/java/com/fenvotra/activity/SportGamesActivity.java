/*
 * Loads a web page into a WebView and answers requests that the page sends back through
 * MyWebViewClient. onCreate reads the path and the isFunction flag from the intent, plus the share
 * client ID, before initView and initData run. initView must come first, because initData
 * configures and loads the WebView it finds. Each parsed request goes to delNativeService, which
 * either tears the page down and closes the screen, or opens a share panel filled from the
 * request's parameters and the last known location.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.model.common.NativeServiceModel;
import com.fenvotra.share.ShareContentListener;
import com.fenvotra.util.LogUtil;
import com.fenvotra.view.MyWebViewClient;

import java.util.UUID;

@SuppressLint("SetJavaScriptEnabled")
public class SportGamesActivity extends BaseActivity{
	private WebView web_content;
	private String url;
	private boolean isFunction = false;
	private String clientID;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_games);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		isFunction = intent.getBooleanExtra("isFunction", false);
		clientID = SocialConfig.getInstance(this).getClientId(MediaType.BAIDU);
		initView();
		initData();
	}

	private void initView() {
		web_content = (WebView) findViewById(R.id.wv_content);
	}

	private void initData() {
		String annoUrl = null;
		if(url!=null){
			// A fresh random id goes into every load's query string, so each visit requests a
			// distinct URL.
			String randomid = UUID.randomUUID().toString();
			annoUrl = "http://community.example/anno"+url;
			// isFunction picks the base without the extra path segment; in both cases the intent
			// path is appended as given.
			if(isFunction){
				annoUrl = "http://community.example"+ url; 
			}
			// Picks the separator for rid: a path "/a" gets "?rid=…", while "/a?x=1" gets
			// "&rid=…". Either way a query now exists, so userId below always joins with "&".
			if(!annoUrl.contains("?")&&!annoUrl.contains("&")){
				annoUrl += "?rid="+randomid;
			}else{
				annoUrl += "&rid="+randomid;
			}
			annoUrl += "&userId="+getUserID();
		}
		MyWebViewClient mc = new MyWebViewClient();
		mc.setListener(new MyWebViewClient.NativeServiceListener() {
			@Override
			public void onNativeService(String data) {
			}
			@Override
			public void onNativeServiceModel(NativeServiceModel data) {
				delNativeService(data);
			}
			
		});
		web_content.getSettings().setJavaScriptEnabled(true);
		web_content.setWebViewClient(mc);
		LogUtil.e("运动会地址："+annoUrl);
		web_content.loadUrl(annoUrl);
	}
	
	private void delNativeService(NativeServiceModel data) {
		if (data != null) {
			// Only the two mod/method pairs below do anything; every other request is ignored.
			if (data.getMod().equals("base")) {
				if (data.getMethod().equals("back")) {
					back();
				}
			}else if (data.getMod().equals("service")) {
				// 是服务类
				if (data.getMethod().equals("share")) {
					// 如果是分享
					share(data);
				}
			}
		}
	}
	
	/**
	 * Loading is stopped and the view paused before destroy, so nothing keeps running on a
	 * released view.
	 */
	private void stopWebView(){
		web_content.stopLoading();
		web_content.onPause();
		web_content.destroy();
		LogUtil.e("停止webview");
	}
	
	private void back(){
		stopWebView();
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the screen, even if the page has its own history; false is returned
		// after finish instead of calling the default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			stopWebView();
			finish();
			return false;
		}
		return super.onKeyDown(keyCode,event);
	}
	
	private void share(NativeServiceModel data){
		StatService.onEvent(this, "tryToShareInDetail", "尝试在帖子详情里分享");
		ShareContent content = new ShareContent(); // 创建ShareContent，即分享的内容信息
		content.setContent(data.getParam().getContent()); // 设置分享内容
		content.setLinkUrl(data.getParam().getUrl()); // 设置分享链接
		content.setNeedLoacation(true); // 是否需要定位
		Uri uri = Uri.parse(data.getParam().getIcon());
		content.setImageUri(uri); // 设置分享图片的URI
		content.setLocation(getLocation()); // 设置位置信息
		content.setTitle("来自住这儿——" + data.getParam().getContent()); // 创建分享的标题
		// The share panel is anchored to the window's root view, and the result goes to
		// ShareContentListener.
		SocialShare.getInstance(this, clientID).show(
				getWindow().getDecorView(), content,
				SocialShare.UIWidgetStyle.IOS_LIKE,
				new ShareContentListener(this));
	}
	
	private Location getLocation(){
	    LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		
		// 查找到服务信息
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗

		// With enabledOnly set to false, a provider may be returned even when it is switched off,
		// so its last fix can be stale or absent.
		String provider = locationManager.getBestProvider(criteria, false); // 获取最佳位置提供器
		if (provider == null) {
			return null;
		}
		Location location = null;
		try {
			location = locationManager.getLastKnownLocation(provider); // 获取最后已知位置
		} catch (SecurityException e) {
			location = null;
		}
		return location;
	}

}
