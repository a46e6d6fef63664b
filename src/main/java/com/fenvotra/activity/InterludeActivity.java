package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvotra.comm.threads.LoginSource;
import com.fenvotra.comm.threads.TopicTagListSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.InterludeLoginHandler;
import com.fenvotra.handler.InterludeTopicTagHandler;
import com.fenvotra.model.http.LoginReq;
import com.fenvotra.model.http.LoginRsp;
import com.fenvotra.model.http.TopicTagListReq;
import com.fenvotra.model.http.TopicTagListRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The old app's start screen: with a stored account it signs in again (InterludeLoginHandler),
 * then fetches the topic tags (InterludeTopicTagHandler) and opens the main screen; without one,
 * or when signing in fails, it opens the guide (first run) or the login screen.
 */
public class InterludeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView splash = new TextView(this);
		splash.setGravity(Gravity.CENTER);
		splash.setText("住这儿");
		splash.setTextSize(28);
		setContentView(splash);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		SystemConfig.screenWidth = dm.widthPixels;
		SystemConfig.screenHeight = dm.heightPixels;
		getVersion();

		String account = spInfo.getLoginAccount();
		String password = spInfo.getPassword();
		String houseId = spInfo.getHouseId();
		if (spInfo.getIsFirstLogin() || StringUtil.isBlank(account) || StringUtil.isBlank(password)) {
			toLogin();
			return;
		}
		// The stored password is already the MD5 the server expects.
		LoginReq req = new LoginReq(houseId, account, password, getBaiduUserId(), getOSVersion());
		FenvotraApp.Instance().dispatch(new LoginSource(req, getRequestID(), new InterludeLoginHandler(this)));
	}

	/** Signed in again: keeps the reply's user facts, then fetches the topic tags. */
	public void toNextActivity(LoginRsp mRsp) {
		LoginRsp.userLoginBean bean = mRsp.getData();
		if (bean != null) {
			FenvotraApp.Instance().setUserId(bean.getUserId());
			FenvotraApp.Instance().setSessionId(bean.getSessionId());
			FenvotraApp.Instance().getUserInfo().setUserId(bean.getUserId());
			FenvotraApp.Instance().getUserInfo().setNickName(bean.getNickName());
			spInfo.setUserId(bean.getUserId());
			spInfo.setCustCode(bean.getCustCode());
			spInfo.setNickName(bean.getNickName());
			spInfo.setRelation(bean.getRelation());
			spInfo.setValidateType(bean.getValidateType());
		}
		FenvotraApp.Instance().dispatch(
				new TopicTagListSource(new InterludeTopicTagHandler(this), getRequestID(), new TopicTagListReq()));
	}

	/** Keeps the tags as the JSON list the topic screens read (code, name, type, size, color). */
	public void saveTopicTags(TopicTagListRsp mRsp) {
		if (mRsp.getData() == null) {
			return;
		}
		JSONArray array = new JSONArray();
		for (TopicTagListRsp.TopicTagItem tag : mRsp.getData()) {
			try {
				JSONObject obj = new JSONObject();
				obj.put("code", tag.getResCode());
				obj.put("name", tag.getResName());
				obj.put("type", tag.getResType());
				String[] property = tag.getProperty() == null ? new String[0] : tag.getProperty().split(",");
				obj.put("size", property.length > 0 ? property[0] : "14");
				obj.put("color", property.length > 1 && property[1].length() == 7 && property[1].startsWith("#")
						? property[1] : "#f8b62d");
				array.put(obj);
			} catch (Exception e) {
				LogUtil.e(e);
			}
		}
		if (array.length() > 0) {
			spInfo.setTopicTags(array.toString());
		}
	}

	public void goMain(TopicTagListRsp mRsp) {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	public void toastWrongMsg() {
		Toast.makeText(this, "登录失败，请重新登录", Toast.LENGTH_SHORT).show();
		toLogin();
	}

	private void toLogin() {
		Intent intent;
		if (spInfo.getIsFirstLogin()) {
			intent = new Intent(this, GuideActivity.class);
			intent.putExtra("source", 0);
		} else {
			intent = new Intent(this, LoginActivity.class);
		}
		startActivity(intent);
		finish();
	}
}
