/*
 * Turns broadcasts from the Baidu push service into status-bar notifications and activity launches
 * for this app. onReceive stores a fresh SharePreferenceUtil in spInfo, then branches on the
 * intent action. Message payloads are parsed as JSON with a head.action selector and a data object
 * whose fields go to one notification builder per action. Bind results store the push user id, and
 * notification clicks open an activity picked by a type code. Every builder returns early while
 * spInfo reports a first login or notifications turned off, so none of them can run before
 * onReceive has set spInfo. The express, topic and announcement builders keep running counts in
 * shared preferences and post under fixed ids, so repeated pushes update one entry; the others
 * post under random ids.
 */
package com.fenvotra.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.Log;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.activity.AnnoDetailActivity;
import com.fenvotra.activity.AnnoListActivity;
import com.fenvotra.activity.AnnoQueryActivity;
import com.fenvotra.activity.ComplainListActivity;
import com.fenvotra.activity.FeebBackConversationActivity;
import com.fenvotra.activity.FunctionActivity;
import com.fenvotra.activity.HotSpotPushActivity;
import com.fenvotra.activity.MainActivity;
import com.fenvotra.activity.PostalParcelActivity;
import com.fenvotra.activity.PropertyBillCardActivity;
import com.fenvotra.activity.PushReportQueryActivity;
import com.fenvotra.activity.SportGamesActivity;
import com.fenvotra.activity.TopicDetailActivity;
import com.fenvotra.activity.UserInfoActivity;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.Topic;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenvotraPushMessageReceiver extends BroadcastReceiver {

	/**
	 * Recreated at the start of every onReceive. All builders read the first-login and notify-on
	 * switches and the per-kind counters through it, so a builder called before onReceive has
	 * nothing to read.
	 */
	private SharePreferenceUtil spInfo;

	/**
	 * businessType codes carried by report pushes. Only the repair code is compared; any other
	 * value takes the complaint path in onReceive.
	 */
	private final String BUSINESS_TYPE_REPAIR = "1";
	private final String BUSINESS_TYPE_COMPLAINT = "2";

	/**
	 * Reports true when the value is JSONObject.NULL, when isNull says so, and also when the key
	 * is absent: get throws JSONException for a missing key, the catch only prints the trace, and
	 * flag keeps its initial true. Callers use it to choose null or a fallback first, because
	 * getString turns a JSON null into the text null and throws on a missing key, which would drop
	 * the whole message.
	 */
	public boolean checkJsonIsNull(JSONObject json, String key) {
		boolean flag = true;
		try {
			if (json.get(key) == JSONObject.NULL) {
				flag = true;
			} else {
				if (json.isNull(key)) {
					flag = true;
				} else {
					flag = false;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Fixed notification ids. NOTIFICATION_ANNO is used both by topicNotification and by the
	 * announcement builder, so a newer post of either kind replaces the entry of the other.
	 */
	private final int NOTIFICATION_ANNO = 101;
	private final int NOTIFICATION_EXPRESS = 102;

	/**
	 * Parcel notice posted under NOTIFICATION_EXPRESS, so each push replaces the previous entry
	 * rather than stacking. The stored express counter decides the text. Example: the counter goes
	 * from 0 to 1 and the pushed body is shown; on the next push it becomes 2 and the body is
	 * replaced by a summary line containing 2.
	 */
	private void notification(Context context, String title, String body) {

		// The suppressed case returns before the counter update, so the count only grows for
		// notifications that are actually posted.
		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		int new_num = spInfo.getExpressNum() + 1;
		spInfo.setExpressNum(new_num);

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;

		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		// NEW_TASK lets the activity start from a notification outside any existing task.
		// CLEAR_TOP reuses an existing instance and removes the activities above it.
		Intent intent = new Intent(context, PostalParcelActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.deleteIntent = pendingIntent;

		if (new_num > 1) {
			notifyDetail.setLatestEventInfo(context, title, "给您发来"
					+ new_num + "条邮包通知", pendingIntent);
		} else {
			notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);
		}

		mNotificationManager.notify(NOTIFICATION_EXPRESS, notifyDetail);

	}

	/**
	 * Comment notice driven by the comment counter. The first one opens TopicDetailActivity with a
	 * Topic that carries only topicId. From the second on, the text becomes a count summary and a
	 * tap opens MainActivity instead.
	 */
	private void topicNotification(Context context, String topicId, String body) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		int new_num = spInfo.getCommentNum() + 1;
		spInfo.setCommentNum(new_num);

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;

		notifyDetail.tickerText = context.getResources().getString(
				R.string.app_name);
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent;

		// The same new_num test chooses both the target activity here and the text further down,
		// so the two always agree.
		if (new_num > 1) {
			intent = new Intent(context, MainActivity.class);
		} else {
			intent = new Intent(context, TopicDetailActivity.class);
			Topic topic = new Topic();
			topic.setTopicId(topicId);
			intent.putExtra("topic", topic);
		}

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		if (new_num > 1) {
			notifyDetail.setLatestEventInfo(
					context,
					context.getResources().getString(R.string.app_name),
					"给您发来" + new_num + "条评论通知", pendingIntent);
		} else {
			notifyDetail.setLatestEventInfo(
					context,
					context.getResources().getString(R.string.app_name), body,
					pendingIntent);
		}

		mNotificationManager.notify(NOTIFICATION_ANNO, notifyDetail);

	}

	/**
	 * Shows the pushed text under the app name. No PendingIntent is attached, so the notification
	 * carries no tap action.
	 */
	private void tokenNotification(Context context, String body) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getResources().getString(R.string.app_name);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;

		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		notifyDetail.setLatestEventInfo(context, title, body, null);

		// nextInt(10000) yields ids from 0 to 9999, so separate pushes normally get separate
		// entries. Two pushes that draw the same id replace each other.
		mNotificationManager
				.notify(new Random().nextInt(10000), notifyDetail);

	}

	/**
	 * Posts the pushed text under the app name with a random id. Tapping opens FunctionActivity
	 * with no extras.
	 */
	private void activityNotification(Context context, String activityId,
			String body) {
		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getResources().getString(R.string.app_name);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;

		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent = new Intent(context, FunctionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);
		mNotificationManager
				.notify(new Random().nextInt(10000), notifyDetail);

	}

	/**
	 * Passes hotId to HotSpotPushActivity as the hotId extra. The request code is 0 with
	 * FLAG_UPDATE_CURRENT, and Intent matching ignores extras. A later hotspot push therefore
	 * rewrites the extra inside the PendingIntent that earlier hotspot notifications still hold.
	 */
	private void hotSpotNotification(Context context, String hotId, String body) {
		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getResources().getString(R.string.app_name);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;

		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent = new Intent(context, HotSpotPushActivity.class);
		intent.putExtra("hotId", hotId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);
		mNotificationManager
				.notify(new Random().nextInt(10000), notifyDetail);
	}

	/**
	 * Public like the builders below, but it still depends on spInfo having been set by onReceive.
	 * Tapping opens UserInfoActivity under a random id.
	 */
	public void labelNotification(Context context, String labelId, String body) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getResources().getString(R.string.app_name);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;

		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent = new Intent(context, UserInfoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);

		mNotificationManager
				.notify(new Random().nextInt(10000), notifyDetail);

	}

	public void tipNotification(Context context, String topicId, String body) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getResources().getString(R.string.app_name);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;
		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent;

		intent = new Intent(context, MainActivity.class);
		// MainActivity receives index 4 as an int extra; the other MainActivity launches in this
		// class pass no index.
		intent.putExtra("index", 4);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);
		mNotificationManager
				.notify(new Random().nextInt(10000), notifyDetail);

	}

	/**
	 * Opens FeebBackConversationActivity without extras, posted under a random id.
	 */
	public void feedBackNotification(Context context, String id, String body) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getResources().getString(R.string.app_name);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;
		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent;
		intent = new Intent(context, FeebBackConversationActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);
		mNotificationManager
				.notify(new Random().nextInt(10000), notifyDetail);

	}

	/**
	 * Generic push shown under the app name. Tapping opens MainActivity with no extras.
	 */
	public void fenvotraNotification(Context context, String body) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getResources().getString(R.string.app_name);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;
		notifyDetail.tickerText = title;
		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent;

		intent = new Intent(context, MainActivity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);

		mNotificationManager
				.notify(new Random().nextInt(10000), notifyDetail);

	}

	/**
	 * Announcement builder that uses the annoNum counter and NOTIFICATION_ANNO; title is the app
	 * name and title1 is the announcement title. Example: on the first push (counter 0 to 1) it
	 * shows title1 and body and opens AnnoQueryActivity with all fields as extras. It opens
	 * SportGamesActivity with only the url instead when activity_type is 3. On the second push
	 * (counter 2) the ticker and text become a count summary and the tap opens AnnoListActivity.
	 */
	private void notification(Context context, String title, String body,
			String annoId, String title1, String contentUrl,
			String publishDate, String leftFeedbackCount, String activity_type,
			String top) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		int new_num = spInfo.getAnnoNum() + 1;
		spInfo.setAnnoNum(new_num);

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;
		if (new_num > 1) {
			notifyDetail.tickerText = title + "给您发来" + new_num + "条公告通知";
		} else {
			// Falls back to the app name when title1 is null. onReceive already replaces a missing
			// title with a resource string before calling.
			if (title1 != null) {
				notifyDetail.tickerText = title1;
			} else {
				notifyDetail.tickerText = title;
			}

		}

		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		Intent intent;

		if (new_num > 1) {
			intent = new Intent(context, AnnoListActivity.class);
		} else {
			if ("3".equals(activity_type)) {
				intent = new Intent(context, SportGamesActivity.class);
				intent.putExtra("url", contentUrl);
			} else {
				intent = new Intent(context, AnnoQueryActivity.class);
				intent.putExtra("annoId", annoId);
				intent.putExtra("title", title1);
				intent.putExtra("contentUrl", contentUrl);
				intent.putExtra("publishDate", publishDate);
				intent.putExtra("leftFeedbackCount", leftFeedbackCount);
				intent.putExtra("type", activity_type);
				intent.putExtra("top", top);
			}
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		if (new_num > 1) {
			notifyDetail.setLatestEventInfo(
					context,
					context.getResources().getString(R.string.app_name),
					"给您发来" + new_num + "条公告通知", pendingIntent);
		} else {
			// A single announcement uses title1 as its heading, while the count summary above uses
			// the app name.
			notifyDetail.setLatestEventInfo(context, title1, body,pendingIntent);
		}

		mNotificationManager.notify(NOTIFICATION_ANNO, notifyDetail);

	}

	/**
	 * Report status notice. It packs every report field into a ReportBean, fills the last four
	 * constructor arguments with empty strings, and hands the bean to PushReportQueryActivity as
	 * the item extra. No counter is kept, so each status change gets its own entry.
	 */
	private void notification(Context context, String title, String body,
			String type, String reportId, String orderId, String content,
			String houseCode, String address, String[] img, String createDate,
			String object, String appointBeginTime, String appointEndTime,
			String status, String score, String scoreTime, String confirmTime,
			String acceptTime, String finishTime) {

		if (spInfo.getIsFirstLogin() || !spInfo.getIsNotifyOn()) {
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notifyDetail = new Notification();
		notifyDetail.icon = R.drawable.ic_launcher;
		notifyDetail.tickerText = title;

		notifyDetail.ledARGB = Color.RED;
		notifyDetail.ledOffMS = 0;
		notifyDetail.ledOnMS = 1;
		notifyDetail.flags |= Notification.FLAG_SHOW_LIGHTS;
		notifyDetail.flags |= Notification.FLAG_AUTO_CANCEL;
		notifyDetail.defaults |= Notification.DEFAULT_ALL;
		notifyDetail.audioStreamType = AudioManager.ADJUST_LOWER;

		ReportBean mReportBean = new ReportBean(reportId, orderId, content,
				houseCode, address, img, createDate, object, type,
				appointBeginTime, appointEndTime, status, score, scoreTime,
				confirmTime, acceptTime, finishTime, "", "", "", "");

		Intent intent = new Intent(context, PushReportQueryActivity.class);
		intent.putExtra("item", mReportBean);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// notifyId doubles as the PendingIntent request code, so each report keeps a distinct
		// PendingIntent. With a shared code and FLAG_UPDATE_CURRENT, every earlier report
		// notification would open the latest ReportBean.
		int notifyId = new Random().nextInt(10000);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);

		notifyDetail.setLatestEventInfo(context, title, body, pendingIntent);

		mNotificationManager
				.notify(notifyId, notifyDetail);

	}

	/**
	 * Intents with any action other than the three compared below do nothing beyond refreshing
	 * spInfo.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		spInfo = new SharePreferenceUtil(context);
		if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.MESSAGE")) {

			// message_string holds JSON shaped as head.action plus a data object. A null string
			// skips parsing, but the custom content below is still logged.
			String data = intent.getExtras().getString("message_string");
			if (data != null) {
				LogUtil.v("bd_msg:" + data);
				try {
					// Any exception here is caught below and only logged, so that message posts
					// nothing. Causes include malformed JSON, a missing head, data or required
					// key, or a failing builder.
					JSONObject mJSONObject = new JSONObject(data);
					JSONObject mJSONObject_head = mJSONObject
							.getJSONObject("head");
					String action = mJSONObject_head.getString("action");

					JSONObject mJSONObject_data = mJSONObject
							.getJSONObject("data");
					if (action.equals("report")) {
						// reportId is read with getInt and turned into text, so a non-numeric
						// value throws and drops the message. The fields from orderId to
						// createDate are required; each optional field below becomes null when it
						// is absent or null.
						String reportId = String.valueOf(mJSONObject_data
								.getInt("reportId"));
						String orderId = mJSONObject_data.getString("orderId");
						String title = mJSONObject_data.getString("object");
						String content = mJSONObject_data.getString("content");
						String houseCode = mJSONObject_data
								.getString("houseCode");
						String address = mJSONObject_data.getString("address");
						String status = mJSONObject_data.getString("status");
						String type = mJSONObject_data
								.getString("businessType");
						String createDate = mJSONObject_data
								.getString("createDate");

						String appointBeginTime,
						appointEndTime,
						score,
						scoreTime,
						confirmTime,
						acceptTime,
						finishTime;
						String[] img;

						if (checkJsonIsNull(mJSONObject_data, "appointBeginTime")) {
							appointBeginTime = null;
						} else {
							appointBeginTime = mJSONObject_data
									.getString("appointBeginTime");
						}

						if (checkJsonIsNull(mJSONObject_data, "appointEndTime")) {
							appointEndTime = null;

						} else {
							appointEndTime = mJSONObject_data
									.getString("appointEndTime");
						}

						if (checkJsonIsNull(mJSONObject_data, "score")) {
							score = null;
						} else {
							score = mJSONObject_data.getString("score");
						}

						if (checkJsonIsNull(mJSONObject_data, "scoreTime")) {
							scoreTime = null;
						} else {

							scoreTime = mJSONObject_data.getString("scoreTime");
						}

						if (checkJsonIsNull(mJSONObject_data, "confirmTime")) {

							confirmTime = null;

						} else {
							confirmTime = mJSONObject_data
									.getString("confirmTime");
						}

						if (checkJsonIsNull(mJSONObject_data, "acceptTime")) {
							acceptTime = null;

						} else {

							acceptTime = mJSONObject_data
									.getString("acceptTime");
						}

						if (checkJsonIsNull(mJSONObject_data, "finishTime")) {

							finishTime = null;
						} else {
							finishTime = mJSONObject_data
									.getString("finishTime");
						}

						// Copies the JSON array element by element into a String[] of the same
						// length. An empty array gives a zero-length array, not null.
						if (checkJsonIsNull(mJSONObject_data, "img")) {
							img = null;
						} else {
							JSONArray array = mJSONObject_data
									.getJSONArray("img");
							img = new String[array.length()];
							for (int i = 0; i < array.length(); i++) {
								img[i] = array.getString(i);
							}
						}

						// Only statuses B and C post anything; any other status leaves the report
						// silent. Every businessType other than 1, for example 2 or 5, is sent as
						// a complaint.
						if (type.equals(BUSINESS_TYPE_REPAIR)) {

							if (status.equals("B")) {// 维修-【已受理】

								notification(context, context.getResources()
										.getString(R.string.app_name), "您事件号为"
										+ reportId + "报修正在处理中",
										BUSINESS_TYPE_REPAIR, reportId, orderId,
										content, houseCode, address, img,
										createDate, title, appointBeginTime,
										appointEndTime, status, score,
										scoreTime, confirmTime, acceptTime,
										finishTime);

							} else if (status.equals("C")) {// 维修-【已关闭】

								notification(context, context.getResources()
										.getString(R.string.app_name), "您事件号为"
										+ reportId + "报修已关闭，快去评价我们的服务吧",
										BUSINESS_TYPE_REPAIR, reportId, orderId,
										content, houseCode, address, img,
										createDate, title, appointBeginTime,
										appointEndTime, status, score,
										scoreTime, confirmTime, acceptTime,
										finishTime);

							}

						} else {

							if (status.equals("B")) {// 投诉-【已受理】

								notification(context, context.getResources()
										.getString(R.string.app_name), "您事件号为"
										+ reportId + "投诉正在处理中",
										BUSINESS_TYPE_COMPLAINT, reportId,
										orderId, content, houseCode, address,
										img, createDate, title,
										appointBeginTime, appointEndTime,
										status, score, scoreTime, confirmTime,
										acceptTime, finishTime);

							} else if (status.equals("C")) {// 投诉-【已关闭】

								notification(context, context.getResources()
										.getString(R.string.app_name), "您事件号为"
										+ reportId + "投诉已关闭，快去评价我们的服务吧",
										BUSINESS_TYPE_COMPLAINT, reportId,
										orderId, content, houseCode, address,
										img, createDate, title,
										appointBeginTime, appointEndTime,
										status, score, scoreTime, confirmTime,
										acceptTime, finishTime);

							}
						}
					} else if (action.equals("anno")) {
						// annoId, contentUrl and publishDate are required. title and summary fall
						// back to resource strings, and leftFeedbackCount, type and top are passed
						// on as null when missing.
						String annoId = mJSONObject_data.getString("annoId");

						String title;
						if (checkJsonIsNull(mJSONObject_data, "title")) {
							title = context.getResources().getString(
									R.string.no_title);
						} else {
							title = mJSONObject_data.getString("title");
						}

						String body;
						if (checkJsonIsNull(mJSONObject_data, "summary")) {
							body = context.getResources().getString(
									R.string.no_summary);
						} else {
							body = mJSONObject_data.getString("summary");
						}

						String leftFeedbackCount;
						if (checkJsonIsNull(mJSONObject_data,
								"leftFeedbackCount")) {
							leftFeedbackCount = null;
						} else {
							leftFeedbackCount = mJSONObject_data
									.getString("leftFeedbackCount");
						}

						String type;
						if (checkJsonIsNull(mJSONObject_data, "type")) {
							type = null;
						} else {
							type = mJSONObject_data.getString("type");
						}
						String top;
						if (checkJsonIsNull(mJSONObject_data, "top")) {
							top = null;
						} else {
							top = mJSONObject_data.getString("top");
						}
						String contentUrl = mJSONObject_data
								.getString("contentUrl");
						String publishDate = mJSONObject_data
								.getString("publishDate");

						// Argument order matters here: the app name fills title, the summary fills
						// body and the announcement title fills title1.
						notification(context, context.getResources().getString(
								R.string.app_name), body, annoId, title,
								contentUrl, publishDate, leftFeedbackCount,
								type, top);

					} else if (action.equals("express")) {
						// Each of the remaining actions reads content as the body; any id it reads
						// must be present, or the message is dropped. An action that matches none
						// of these branches posts nothing.
						String body = mJSONObject_data.getString("content");
						String title = context.getResources().getString(
								R.string.app_name);
						notification(context, title, body);
					} else if (action.equals("topic")) {
						String topicId = mJSONObject_data.getString("topicId");
						String body = mJSONObject_data.getString("content");

						topicNotification(context, topicId, body);
					} else if (action.equals("token")) {
						String body = mJSONObject_data.getString("content");
						tokenNotification(context, body);
					} else if (action.equals("activity")) {
						String activityId = mJSONObject_data
								.getString("activityId");
						String body = mJSONObject_data.getString("content");
						activityNotification(context, activityId, body);
					} else if (action.equals("hotspot")) {
						String hotId = mJSONObject_data.getString("hotId");
						String body = mJSONObject_data.getString("content");
						hotSpotNotification(context, hotId, body);
					} else if (action.equals("label")) {
						String labelId = mJSONObject_data.getString("labelId");
						String body = mJSONObject_data.getString("content");
						labelNotification(context, labelId, body);
					} else if (action.equals("tip")) {
						String topicId = mJSONObject_data.getString("topicId");
						String body = mJSONObject_data.getString("content");
						tipNotification(context, topicId, body);
					} else if (action.equals("feedback")) {
						String id = mJSONObject_data.getString("id");
						String body = mJSONObject_data.getString("content");
						feedBackNotification(context, id, body);
					} else if (action.equals("fenvotra")) {
						String body = mJSONObject_data.getString("content");
						fenvotraNotification(context, body);
					}

				} catch (Exception e) {
					LogUtil.e(e);
				}

			}

			// Runs whether or not message_string was present; the custom content is only logged
			// here.
			String customContentString10 = intent.getExtras().getString(
					"extra_extra_custom_content");
			LogUtil.v("bd_content:" + customContentString10);

		} else if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.RECEIVE")) {
			final String method = intent.getStringExtra("method");

			// 用户注册SDK的回调
			if ("method_bind".equals(method)) {
				// The bind result code is read from the error_msg extra as an int with a default
				// of 0, so a missing extra counts as success.
				final int errorCode = intent.getIntExtra("error_msg", 0);
				if (errorCode == 0) {
					// content holds the JSON bind response as bytes, decoded with the platform
					// default charset. A null content skips storing without any message.
					if (intent.getByteArrayExtra("content") != null) {
						String strContent = new String(
								intent.getByteArrayExtra("content"));
						LogUtil.i("FenvotraPushMessageReceiverreceiver:"
								+ strContent);

						try {
							JSONObject json = new JSONObject(strContent);
							JSONObject json2 = json
									.getJSONObject("response_params");
							// The user_id inside response_params is saved as the push user id. A
							// parse error is logged and leaves the stored id unchanged.
							String userId = json2.getString("user_id");

							spInfo.setBaiduUsrID(userId);
							LogUtil.v("receiver set BDID:" + userId);

						} catch (JSONException e) {
							LogUtil.e(e);
						}

					}

				} else {
					// Any non-zero code shows a long toast saying the push service failed to
					// start.
					Toast.makeText(context, "对不起，推送服务启动失败",
							Toast.LENGTH_LONG).show();
				}
			}
		} else if (intent.getAction().equals(
				"com.baidu.android.pushservice.action.notification.CLICK")) {

			String title = intent.getStringExtra("notification_title");
			String body = intent.getStringExtra("notification_content");
			String customContentString = intent.getStringExtra("extra_extra_custom_content");
			// type starts empty, so a missing custom content, bad JSON, or a payload without type
			// opens nothing. In the last case getString throws and is caught.
			String type = "";
            try {
                if (customContentString != null) {
                    JSONObject customJson = new JSONObject(customContentString);
                    type = customJson.getString("type");
                }
            } catch (JSONException e) {

				Log.d("JSONException", "parse message as json exception " + e);
            }

			LogUtil.v("bd_content2:" + body);
			LogUtil.v("bd_title2:" + title);

			// Codes 1 to 4 each open the named activity with no extras. NEW_TASK is needed because
			// startActivity is called from a receiver context, which has no task of its own; other
			// codes are ignored.
			if (type.equals("1")) {
				Intent updateIntent = new Intent();
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.setClass(context, PostalParcelActivity.class);
				context.startActivity(updateIntent);
			} else if (type.equals("2")) {
				Intent updateIntent = new Intent();
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.setClass(context, AnnoDetailActivity.class);
				context.startActivity(updateIntent);
			} else if (type.equals("3")) {
				Intent updateIntent = new Intent();
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.setClass(context, ComplainListActivity.class);
				context.startActivity(updateIntent);
			} else if (type.equals("4")) {
				Intent updateIntent = new Intent();
				updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				updateIntent.setClass(context, PropertyBillCardActivity.class);
				context.startActivity(updateIntent);
			}
		}
	}

}
