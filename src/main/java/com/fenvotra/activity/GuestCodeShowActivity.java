/*
 * Displays one guest code taken from the "data" intent extra. It renders the code as a 300x300
 * barcode, fills in the visit details, and offers delete, save to album, SMS, mail and Weixin
 * sharing. Each sharing path first snapshots the layout into a bitmap and saves it as code.jpg
 * under SystemConfig.FILE_IMG_SAVE_PATH, then attaches or uploads that file. A status of "0" marks
 * the code as invalid: it hides the send bar, shows the invalid marker and changes the delete
 * prompt. Background results come back through three handlers: deleteHandler for deletion,
 * imgHandler for the upload and myHandler for album saving. In onCreate, initViews must run before
 * initData because initData writes to the views, and setListeners must run after it because it
 * reads status.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.GuestCodeItem;
import com.fenvotra.comm.threads.GuestCodeModifySource;
import com.fenvotra.comm.threads.UpLoadImageThread;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.GuestCodeModifyReq;
import com.fenvotra.model.http.GuestCodeModifyRsp;
import com.fenvotra.share.ShareContentListener;
import com.fenvotra.util.BarcodeImage;
import com.fenvotra.util.BitmapUtil;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.LogUtil;

import java.io.IOException;

public class GuestCodeShowActivity extends BaseActivity {

	private ImageView codeIV;
	private TextView timeTV;
	private TextView codeTV;
	private TextView dayTV;
	private TextView reasonTV;
	private TextView tokenObjectTV;
	private TextView inCarTV;
	private TextView sexTV;
	private TextView residentialTV;
	/** "m" for male, anything else for female */
	private String sex = "";
	/**
	 * Localized salutation (gentleman or lady) that is appended to the guest name in every share
	 * text.
	 */
	private String sexString = "";
	/**
	 * Token id sent in the delete (modify) request.
	 */
	private String tokerId = "";
	private String effectEndDate = "";
	private String status = "";
	private String tokenObject = "";
	/**
	 * Replaced by the barcode and by each share snapshot; whichever bitmap it holds last is
	 * recycled in onDestroy.
	 */
	private Bitmap bitmap;
	private RelativeLayout sendRL;
	private ImageView invalidIV;
	private String residentialName;
	private ScrollView rootSV;
	private LinearLayout layout;
	private PopupWindow popWindow;
	private ShareContent content;
	private ShareContentListener mShareContentListener;
	private String clientID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guest_code_show);

		// Client id for the Baidu social SDK, used when sharing to Weixin.
		clientID = SocialConfig.getInstance(this).getClientId(MediaType.BAIDU);
		residentialName = spInfo.getResidentialName();
		initViews();
		initPopWindow();
		initData();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes any loading dialog still open when the user returns, such as the one shown while
		// the Weixin upload and share run.
		loadingDialog.closeDialog();
	}

	
	public void onDeleteClick(View v) {
		showConfirmDialog();
	}

	/**
	 * The prompt text depends on status, but the positive button sends the delete request for
	 * tokerId in both cases. Its result arrives at deleteHandler.
	 */
	protected void showConfirmDialog() {
		if (!status.equals("0")) {
			simpleDialog.setMessage(getResources().getString(
					R.string.show_delete_result));
		} else {
			simpleDialog.setMessage(getResources().getString(
					R.string.confirm_to_delete_code));
		}
		simpleDialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
				loadingDialog.showDialog();
				GuestCodeModifyReq mReq = new GuestCodeModifyReq(tokerId);
				GuestCodeModifySource mSource = new GuestCodeModifySource(
						deleteHandler, getRequestID(), mReq);
				FenvotraApp.Instance().dispatch(mSource);
			}
		});
		simpleDialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
			}

		});
		simpleDialog.show();

	}

	@SuppressLint("HandlerLeak")
	private Handler deleteHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			loadingDialog.closeDialog();
			GuestCodeModifyRsp mRsp = (GuestCodeModifyRsp) msg.obj;
			// Head code "000" counts as success: a new list screen is opened and this one
			// finishes. Any other code shows the failure text followed by the server's
			// description.
			if (mRsp.getHead().getCode().equals("000")) {
				Intent intent = new Intent(GuestCodeShowActivity.this,
						GuestCodeListActivity.class);
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(
						GuestCodeShowActivity.this,
						getResources().getString(R.string.delete_failed)
								+ mRsp.getHead().getDescribe(),
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	public void initViews() {

		codeIV = (ImageView) findViewById(R.id.iv_code);
		codeTV = (TextView) findViewById(R.id.tv_code);
		timeTV = (TextView) findViewById(R.id.tv_time);
		dayTV = (TextView) findViewById(R.id.tv_date);
		reasonTV = (TextView) findViewById(R.id.tv_visit_reason);
		tokenObjectTV = (TextView) findViewById(R.id.tv_guest);
		sexTV = (TextView) findViewById(R.id.tv_gender);
		inCarTV = (TextView) findViewById(R.id.tv_in_car);
		residentialTV = (TextView) findViewById(R.id.tv_residential);
		rootSV = (ScrollView) findViewById(R.id.sv_root);
		layout = (LinearLayout) findViewById(R.id.ll_root);
		sendRL = (RelativeLayout) findViewById(R.id.rl_send);
		invalidIV = (ImageView) findViewById(R.id.iv_invalid);
	}

	/**
	 * The touch listener is registered only for codes whose status is not "0". It hides the send
	 * bar while a finger is down and shows it again on release. Returning false lets the
	 * ScrollView still scroll.
	 */
	public void setListeners() {
		if (!status.equals("0")) {
			rootSV.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						v.performClick();
						sendRL.setVisibility(View.INVISIBLE);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						sendRL.setVisibility(View.VISIBLE);
					}
					return false;
				}
			});
		}
	}

	private void initPopWindow() {
		View view = View.inflate(this, R.layout.dialog_bottom, null);

		// The popup fills the screen and is made focusable so its buttons receive clicks and the
		// back key.
		popWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, false);
		popWindow.setFocusable(true);
		popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		TextView smsTV = (TextView) view.findViewById(R.id.tv_sms);
		TextView weixinTV = (TextView) view.findViewById(R.id.tv_weixin);
		TextView mailTV = (TextView) view.findViewById(R.id.tv_mail);
		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		Button saveToAblumBtn = (Button) view.findViewById(R.id.btn_save);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}

		});
		saveToAblumBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveImage(layout);
				popWindow.dismiss();
			}

		});
		smsTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If sendSMS throws, the error is only printed and the popup stays open, because
				// the dismiss call at the end of sendSMS is skipped.
				try {
					sendSMS();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		});
		weixinTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareWithWeixin();
			}

		});
		mailTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendMail();
			}

		});

	}

	/**
	 * getExtras() must be non-null and hold a GuestCodeItem under "data"; otherwise this throws.
	 */
	private void initData() {
		GuestCodeItem item = (GuestCodeItem) this.getIntent().getExtras()
				.getSerializable("data");
		status = item.getStatus();
		String tokenNumber = item.getTokenNumber();
		tokenObject = item.getTokenObject();
		String residential = item.getProjectName();
		sex = item.getSex();
		// Only "m" counts as male. sexString feeds the share texts, while sexTV gets the separate
		// male or female label.
		sexString = sex.equals("m") ? getResources().getString(
				R.string.gentleman) : getResources().getString(R.string.lady);
		effectEndDate = item.getEffectEndDate();
		tokerId = item.getTokenId();
		LogUtil.e("DDDDATEWS:"
				+ DateTimeUtil.getDateWithOutSecond(effectEndDate));
		String reason = item.getDescription();
		if (item.getIsDrive().equals("1")) {
			inCarTV.setText(R.string.yes);
		} else {
			inCarTV.setText(R.string.no);
		}
		generateCode(tokenNumber);
		// Expects effectEndDate shaped like "YYYY-MM-DD hh:mm:ss". Characters 0–9 give the day,
		// and characters 11 up to length-3 give "hh:mm" with the seconds dropped. A value shorter
		// than 14 characters would throw here.
		String day = effectEndDate.substring(0, 10);
		String time = effectEndDate
				.substring(11, effectEndDate.length() - 3);
		reasonTV.setText(reason);
		dayTV.setText(day);
		timeTV.setText(time);
		codeTV.setText(tokenNumber);
		tokenObjectTV.setText(tokenObject);
		residentialTV.setText(residential);
		sexTV.setText(sex.equals("m") ? getResources().getString(R.string.male)
				: getResources().getString(R.string.female));
		if (status.equals("0")) {
			sendRL.setVisibility(View.GONE);
			invalidIV.setVisibility(View.VISIBLE);

		} else {
			sendRL.setVisibility(View.VISIBLE);
			invalidIV.setVisibility(View.GONE);
		}
	}

	private void generateCode(String code) {
		bitmap = BarcodeImage.generateBarcodeImage(code, 300, 300);
		BitmapDrawable bmpDraw = new BitmapDrawable(bitmap);
		codeIV.setImageDrawable(bmpDraw);
	}

	public void onSendClick(View v) {
		popWindow.showAtLocation((View) findViewById(R.id.rl_root), Gravity.BOTTOM, 0,
				0);
	}

	/**
	 * Checks whether the stock MMS compose activity can be resolved. If it can, the send intent
	 * targets it directly. Otherwise a plain ACTION_SEND with an image type lets the system choose
	 * an app. "subject", "address" and "sms_body" are extra keys read by messaging apps, and the
	 * image is passed as a file: URI.
	 */
	public void sendSMS() throws IOException {
		bitmap = BitmapUtil.convertBitmap(layout);
		ImageUtil.saveToLocal(bitmap, "code.jpg");
		String path = "file:" + SystemConfig.FILE_IMG_SAVE_PATH + "code.jpg";

		boolean isContained = false;
		Intent tmpIntent = new Intent();
		tmpIntent.setClassName("com.android.mms",
				"com.android.mms.ui.ComposeMessageActivity");
		if (getPackageManager().resolveActivity(tmpIntent, 0) != null) {
			isContained = true;
		}
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
		intent.putExtra("subject", residentialName + "访客码");
		intent.putExtra("address", "");
		intent.putExtra(
				"sms_body",
				tokenObject
						+ sexString
						+ "，您好，您可以凭此访客码进出 " + residentialName
						+ "小区 一次");
		intent.setType("image/*");
		if (isContained) {
			intent.setClassName("com.android.mms",
					"com.android.mms.ui.ComposeMessageActivity");

		}
		startActivity(intent);
		popWindow.dismiss();

	}

	/**
	 * The upload runs on its own thread with the bitmap's width and height. Its result URL goes to
	 * imgHandler, and the loading dialog stays up until that result or onResume closes it.
	 */
	public void shareWithWeixin() {
		bitmap = BitmapUtil.convertBitmap(layout);
		ImageUtil.saveToLocal(bitmap, "code.jpg");
		String path = SystemConfig.FILE_IMG_SAVE_PATH + "code.jpg";
		UpLoadImageThread mThread = new UpLoadImageThread(path, bitmap.getWidth(),
				bitmap.getHeight(), imgHandler);
		mThread.start();
		loadingDialog.showDialog();
	}

	@SuppressLint("HandlerLeak")
	private Handler imgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			popWindow.dismiss();
			String url = (String) msg.obj;
			// An empty or null upload result shares nothing, and only the popup and loading dialog
			// are dismissed.
			if (null != url && url.length() > 0) {
				LogUtil.d("PPPPPPP" + url);
				// The public link is the fixed base path followed by the upload result. The same
				// link is used both as the share link and as the image URI.
				String pubUrl = "http://guestcode.example/pub/" + url;
				content = new ShareContent();
				content.setTitle(residentialName + "访客码");
				content.setContent(tokenObject + sexString + "，您好，您可以凭此访客码进出 "
						+ residentialName + "小区 一次");
				content.setLinkUrl(pubUrl);
				content.setImageUri(Uri.parse(pubUrl));
				SocialShare.getInstance(GuestCodeShowActivity.this, clientID).share(content, MediaType.WEIXIN.toString(), mShareContentListener);
			} else {
				loadingDialog.closeDialog();
			}

		};

	};

	public void sendMail() {
		bitmap = BitmapUtil.convertBitmap(layout);
		ImageUtil.saveToLocal(bitmap, "code.jpg");
		String path = "file:" + SystemConfig.FILE_IMG_SAVE_PATH + "code.jpg";
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);

		// A single empty recipient leaves the address for the user to fill in.
		String[] tos = { "" };

		intent.putExtra(Intent.EXTRA_EMAIL, tos);

		intent.putExtra(Intent.EXTRA_TEXT, tokenObject
				+ sexString
				+ "，您好，您可以凭此访客码进出 "
				+ residentialName
				+ "小区 一次");

		intent.putExtra(Intent.EXTRA_SUBJECT, residentialName + "访客码");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

		intent.setType("image/*");
		// This second setType replaces the image type, so the chooser lists apps that handle
		// message/rfc822 mail.
		intent.setType("message/rfc822");

		startActivity(Intent.createChooser(intent, "Choose Email Client"));
		popWindow.dismiss();

	}

	public void onBackClick(View v) {
		Intent intent = new Intent(this, GuestCodeListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Saving runs on saveThread so the snapshot and album write stay off the main thread. The view
	 * passed in is not the one saved; the snapshot is always taken from layout.
	 */
	public void saveImage(View v) {
		loadingDialog.showDialog();
		Thread t = new saveThread();
		t.start();

	}

	private class saveThread extends Thread {
		@Override
		public void run() {
			// 0 means saved. 1 means addBitmapToAlbum returned false or threw. The value is sent
			// as the message's what to myHandler.
			int result = 0;
			try {
				boolean flag = BitmapUtil
						.addBitmapToAlbum(
								GuestCodeShowActivity.this,
								BitmapUtil
										.convertMeasureBitmap(GuestCodeShowActivity.this.layout));
				if (!flag) {
					result = 1;
				}
			} catch (Exception e) {
				result = 1;
			}
			myHandler.sendEmptyMessage(result);
		};
	};

	private Handler myHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			loadingDialog.closeDialog();
			// Toasts "save succeeded" for 0 and "save failed" for 1; any other value only closes
			// the dialog.
			switch (msg.what) {
			case 0:
				Toast.makeText(GuestCodeShowActivity.this, "保存成功",
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(GuestCodeShowActivity.this, "保存失败",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The isRecycled check ensures the bitmap is not recycled a second time.
		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = null;
		}
	}
}
