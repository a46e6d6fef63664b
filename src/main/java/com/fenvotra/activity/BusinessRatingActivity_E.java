/*
 * Lets the user rate a service with a comment and a star score and send it to the server. The
 * service id arrives as the "serviceId" intent extra, onCommitClick builds and dispatches the
 * request with an AddBusinessCommentHandler, and each toast method closes the loading dialog that
 * onCommitClick opened before reporting the outcome.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.AddBusinessCommentSource;
import com.fenvotra.handler.AddBusinessCommentHandler;
import com.fenvotra.model.http.AddBusinessCommentReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.ScoreMsgBox;

import java.util.Timer;
import java.util.TimerTask;

public class BusinessRatingActivity_E extends BaseActivity {

	private EditText commentET;
	private RatingBar scoreRB;
	private String serviceId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_business_rating_ex);
		serviceId = this.getIntent().getExtras().getString("serviceId");

		initView();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		// 获取评论输入框与评分控件
		commentET = (EditText) findViewById(R.id.et_comment);
		scoreRB = (RatingBar) findViewById(R.id.rb_score);
	}

	/**
	 * 提交点击监听事件
	 * 
	 * @param view
	 */
	public void onCommitClick(View view) {
		String comment = commentET.getText().toString();
		// 验证是否输入评论
		if (StringUtil.isBlank(comment)) {
			Toast.makeText(this, "评论不能为空，请输入评论", Toast.LENGTH_SHORT).show();
		} else {
			// The rating is truncated, e.g. 3.5 stars is sent as 3.
			int score = (int) scoreRB.getRating();
			// 构造添加评论请求对象
			AddBusinessCommentReq req = new AddBusinessCommentReq(serviceId,
					comment, score, getUserID(), "0");
			AddBusinessCommentSource mSource = new AddBusinessCommentSource(
					req, new AddBusinessCommentHandler(this), getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
			loadingDialog.showDialog();
		}

	}

	/**
	 * 点击左上角返回按钮监听事件
	 * 
	 * @param view
	 */
	public void onBackClick(View view) {
		this.finish();
	}

	/**
	 * 提交评论失败
	 */
	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "提交评论失败", Toast.LENGTH_SHORT).show();
	}

	public void toastWrongMsg(BaseRspModel rsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this,
				"提交评论失败：" + rsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}

	public void toastSuccessMsg(BaseRspModel rsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, "提交评论成功！", Toast.LENGTH_LONG).show();
		int score = rsp.getScore();
		// A positive score shows the points box and finishes after 1000 ms, so the box stays
		// visible; a score of 0 or less finishes at once.
		if (score > 0) {
			ScoreMsgBox smb = new ScoreMsgBox(this);
			smb.show("积分  +" + score);
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					finish();
					// Cancelling once the task has run ends the timer's thread.
					timer.cancel();
				}
			};
			timer.schedule(task, 1000);
		} else {
			this.finish();
		}

	}

}
