/*
 * Collects a star rating and a written review for the item id it is given, and submits them
 * through the app dispatcher. init reads the itemId and orderId extras and binds the rating bar
 * and text box. onCommitClick rejects blank text and dispatches the request while showing the
 * loading dialog. The result returns through toastSuccessMsg or one of the two toastWrongMsg
 * overloads, each of which closes the dialog.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.AddMasterCommentSource;
import com.fenvotra.handler.AddMasterCommentHandler;
import com.fenvotra.model.http.AddMasterComentRatingReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.ScoreMsgBox;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 大厨评论
 * 
 */
public class CommunityMasterRatingActivity extends BaseActivity {

	/** 评分 、评论 */
	private RatingBar masterRB;
	private EditText commentET;

	/** 大厨Id、订单编号 */
	private String itemId = "";
	private int orderId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_master_rating);
		init();
	}

	/** 获取传入的数据，初始化布局 */
	private void init() {
		itemId = this.getIntent().getExtras().getString("itemId");
		// Defaults to 0 when the extra is missing; the detail screen always passes 0.
		orderId = this.getIntent().getExtras().getInt("orderId");
		masterRB = (RatingBar) findViewById(R.id.rb_master);
		commentET = (EditText) findViewById(R.id.et_comment);
	}

	/** 返回点击调用 */
	public void onBackClick(View view) {
		this.finish();
	}

	/** 提交点击调用 */
	public void onCommitClick(View view) {
		String content = commentET.getText().toString();
		// A blank review sends nothing and leaves the screen open.
		if (StringUtil.isBlank(content)) {
			Toast.makeText(this, "评论不能为空，请输入评论", Toast.LENGTH_SHORT).show();
		} else {
			// The cast truncates half stars, e.g. 3.5 becomes 3.
			int score = (int) masterRB.getRating();
			AddMasterComentRatingReq mReq = new AddMasterComentRatingReq(
					itemId, orderId, content, score, getUserID(),"0");
			AddMasterCommentSource mSource = new AddMasterCommentSource(mReq,
					new AddMasterCommentHandler(this), getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
			loadingDialog.showDialog();
		}
	}

	/**提交评论成功提示*/
	public void toastSuccessMsg(BaseRspModel rsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, "提交评论成功", Toast.LENGTH_SHORT).show();
		int score = rsp.getScore();
		// When the response awards points, they are shown and the screen closes a second later;
		// otherwise it closes at once.
		if (score > 0) {
			ScoreMsgBox smb = new ScoreMsgBox(this);
			smb.show("积分  +" + score);
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {

				@Override
				public void run() {
					CommunityMasterRatingActivity.this.finish();
					timer.cancel();
				}
			};
			// finish() runs on the Timer's thread, not the UI thread. The Timer is never
			// cancelled before it fires, so finish() still runs even if the user leaves first.
			timer.schedule(task, 1000);
		} else {
			finish();
		}
	}

	/**提交评论失败提示信息 */
	public void toastWrongMsg(BaseRspModel rsp) {
		// The screen stays open after this failure, so the review can be resubmitted.
		loadingDialog.closeDialog();
		Toast.makeText(this, "提交评论失败：" + rsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}
	/**提交评论请求错误 */
	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "提交评论失败！",
				Toast.LENGTH_SHORT).show();
		// Unlike the overload that takes a response, this variant closes the screen after the
		// toast.
		finish();
	}
}
