/*
 * Centred dialog that inflates the same photo-choice layout as AddImageDialog but handles no
 * clicks itself. Callers attach listeners to its two TextViews through the setters.
 */
package com.fenvotra.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 * 创建话题时弹出的dialog
 */
public class CreateTopicDialog extends Dialog {

	private TextView tv_photograph,tv_local;
	private Context context;
	
	public CreateTopicDialog(Context context) {
		super(context, R.style.SelectDialogStyleCenter);
		this.context=context;
		setCustomView();
	}
	public void setCustomView(){
		View mView = LayoutInflater.from(context).inflate(R.layout.dialog_main_photo, null);
		
		tv_photograph=(TextView) mView.findViewById(R.id.tv_photograph);
		tv_local=(TextView) mView.findViewById(R.id.tv_local);
		super.setContentView(mView);
	}
	//重写setTitle方法
	@Override
	public void setTitle(int titleId) {
	}
	
	/**
	 * Valid any time after construction, because the constructor already looked up both views;
	 * each call replaces the previous listener.
	 */
	public void setOnPhotographClickListener(android.view.View.OnClickListener listener){
		tv_photograph.setOnClickListener(listener);
	}
	public void setOnLocalClickListener(android.view.View.OnClickListener listener){
		tv_local.setOnClickListener(listener);
	}
	
}
