/*
 * Edits one text attribute of a group chosen by the integer type extra, where 1 is the name, 2 the
 * notice and 3 the introduction, and the type picks the title, hint, length cap, layout and
 * request key. On success the caller gets the submitted text under "data" with RESULT_OK. A text
 * watcher enables submit only while the field is non-empty, cuts input back to the cap and reveals
 * a counter near the limit. Name and introduction go to the group-info API as a one-entry map. A
 * notice is sent as a group chat message after a confirmation dialog.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.common.utils.RepeatClickUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class GroupInfoUpdateAct extends BaseToolbarActivity {
	@BindView(R.id.contentEditText)
	EditText contentEditText;
	@BindView(R.id.countTextView)
	TextView countTextView;
	private String groupId;
	private int groupInfoType;
	private String initText;

	public static Intent newIntent(Context context, String groupId, int type, String initText) {
		Intent intent = new Intent(context, GroupInfoUpdateAct.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("type", type);
		// The init_text extra is left out for empty text, so getBundleExtras reads null and the
		// field starts empty.
		if (!StrUtil.isEmpty(initText)) {
			intent.putExtra("init_text", initText);
		}
		return intent;
	}

	protected String getTitleByType() {
		// The type is read from the intent and stored here too, so the field is set whichever of
		// this and getBundleExtras runs first; an unknown type gives an empty title.
		groupInfoType = getIntent().getIntExtra("type", 0);
		switch (groupInfoType) {
			case 1:
				// 群名称
				return getString(R.string.group_name);
			case 2:
				// 群公告
				return getString(R.string.group_notice);
			case 3:
				// 群介绍
				return getString(R.string.group_introduce);
		}
		return "";
	}

	protected String getInitText() {
		return this.initText;
	}

	protected String getHintText() {
		switch (groupInfoType) {
			case 1:
				// 群名称
				return getString(R.string.group_name_update_hint);
			case 2:
				// 群公告
				return getString(R.string.group_notice_update_hint);
			case 3:
				// 群介绍
				return getString(R.string.group_introduce_update_hint);
		}
		return "";
	}

	/**
	 * The text watcher compares these caps against the field's char length; any type outside 1 to
	 * 3 gets the notice cap of 500.
	 */
	protected int getMaxLength() {
		switch (groupInfoType) {
			case 1:
				// 群名称
				return 10;
			case 2:
				// 群公告
				return 500;
			case 3:
				// 群介绍
				return 40;
		}
		return 500;
	}

	private boolean isSingleLine() {
		switch (groupInfoType) {
			case 1:
				// 群名称
				return true;
			case 2:
				// 群公告
				return false;
			case 3:
				// 群介绍
				return false;
		}
		return false;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		groupId = extras.getString("group_id");
		groupInfoType = extras.getInt("type", 0);
		initText = extras.getString("init_text");
	}

	/**
	 * Becomes the single key of the update map; submitContent sends notices as messages, so the
	 * notice case is not reached from there.
	 */
	private String getUpdateKey() {
		switch (groupInfoType) {
			case 1:
				// 群名称
				return "group_name";
			case 2:
				// 群公告
				return "notice";
			case 3:
				// 群介绍
				return "introduce";
		}
		return "unknown";
	}

	/**
	 * A notice is not sent through updateGroupInfo; it goes out as a group message mentioning
	 * everyone. Failures on either path show a toast, and the screen stays open.
	 */
	protected void submitContent(final String content) {
		if (groupInfoType == 2) {
			sendNoticeMessage(content);
		} else {
			IMApiService apiService = HttpManager.getInstance().create(IMApiService.class);
			Map<String, Object> params = new HashMap<>();
			params.put(getUpdateKey(), content);
			mRxManager.add(apiService.updateGroupInfo(groupId, params), new RxSubscriber(this) {
				@Override
				protected void onSuccess(Object t) {
					handleResult((HttpResultNew) t);
				}

				protected void handleResult(HttpResultNew t) {
					finishWithResult(content);
				}

				@Override
				public int getLoadType() {
					return 1;
				}

				@Override
				protected void onFail(Throwable e) {
				}
			});
		}
	}

	/**
	 * Hands the submitted text back to the launching screen under the "data" key, then closes.
	 */
	private void finishWithResult(String result) {
		Intent intent = new Intent();
		intent.putExtra("data", result);
		this.setResult(RESULT_OK, intent);
		finish();
	}

	private void sendNoticeMessage(final String content) {
		DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
			@Override
			public void onConfirm(String text) {
				// The message body is the localized notice prefix followed by the content, and
				// mentioning ALL with no user list addresses every group member.
				TextMessage textMessage = TextMessage.obtain(RongContext.getInstance().getString(R.string.group_notice_prefix) + content);
				textMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
				Message notice = Message.obtain(groupId, Conversation.ConversationType.GROUP, textMessage);
				// The push text is derived from the message itself; the screen closes only in
				// onSuccess, while an error shows a toast and leaves the text in place for another
				// try.
				RongIM.getInstance().sendMessage(notice, ConversationUtil.getPushContent(notice), null, new IRongCallback.ISendMessageCallback() {
					@Override
					public void onAttached(Message message) {
					}

					@Override
					public void onSuccess(Message message) {
						finishWithResult(content);
					}

					@Override
					public void onError(Message message, RongIMClient.ErrorCode errorCode) {
						ToastUtils.getInstance().show("发送失败，请重试");
					}
				});
			}

			// Cancelling only dismisses the dialog and keeps the editor open.
			@Override
			public void onCancel() {

			}
		});
		param.withMessage(getString(R.string.group_notice_post_confirm));
		param.withConfirmText(getString(R.string.ensure));
		param.withCancelText(getString(R.string.cancel));
		DialogUtil.showParamDialog(param);
	}

	@Override
	public CharSequence getTopTitle() {
		return getTitleByType();
	}

	@Override
	protected int getChildContentViewLayoutID() {
		if (isSingleLine()) {
			return R.layout.info_edit_single_line_act;
		}
		return R.layout.info_edit_multiple_line_act;
	}

	private void updateSubmitMenu(boolean enable) {
		if (enable) {
			// Taps that RepeatClickUtil reports as repeats are ignored; the text is read at tap
			// time, so it already reflects any truncation.
			showRightTvMenu(R.string.btn_submit, R.color.Z1, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!RepeatClickUtil.isRepeatClick()) {
						submitContent(contentEditText.getText().toString());
					}
				}
			});
		} else {
			// The disabled state still installs a listener, an empty one, replacing the active
			// listener so taps do nothing.
			showRightTvMenu(R.string.btn_submit, R.color.Z1_disable, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	@Override
	protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding must come first, since every later step uses contentEditText or countTextView.
        ButterKnife.bind(this);
		ViewUtils.hideKeyboardOnTouchOutside(this, null);
		if (!StrUtil.isEmpty(getInitText())) {
			contentEditText.setText(getInitText());
			contentEditText.setSelection(getInitText().length());
			updateSubmitMenu(true);
		} else {
			updateSubmitMenu(false);
		}
		contentEditText.setHint(getHintText());
		contentEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				Editable newEdit = contentEditText.getText();
				int len = newEdit.length();
				updateSubmitMenu(!StrUtil.isEmpty(contentEditText.getText().toString()));
				// Example with the name cap of 10: pasting up to 13 characters with the cursor at
				// 13 shows a toast, keeps the first 10 and moves the cursor to 10, while a cursor
				// at 4 stays at 4. setText fires this watcher again, but that pass is within the
				// cap and only refreshes the menu and counter.
				if (len > getMaxLength()) {
					ToastUtils.getInstance().show("你最多可以输入字符数 " + getMaxLength());
					int selEndIndex = Selection.getSelectionEnd(newEdit);
					String str = newEdit.toString();
					//截取新字符串
					String newStr = str.substring(0, getMaxLength());
					contentEditText.setText(newStr);
					newEdit = contentEditText.getText();

					//新字符串的长度
					int newLen = newEdit.length();
					//旧光标位置超过字符串长度
					if (selEndIndex > newLen) {
						selEndIndex = newEdit.length();
					}
					//设置新光标所在的位置
					Selection.setSelection(newEdit, selEndIndex);

				}
				updateCount(contentEditText.getText().toString().length());
			}
		});
		// Starts the counter hidden, since 0 is below the threshold.
		updateCount(0);
	}

	private void updateCount(int count) {
		// The counter shows only above 80% of the cap: with a cap of 10, 8 characters stay hidden
		// and 9 shows "9/10"; with 500 it appears from 401.
		if (((float) count) / (getMaxLength() + 0f) > 0.8) {
			countTextView.setVisibility(View.VISIBLE);
			countTextView.setText(String.valueOf(count + "/" + getMaxLength()));
		} else {
			countTextView.setVisibility(View.INVISIBLE);
		}
	}
}
