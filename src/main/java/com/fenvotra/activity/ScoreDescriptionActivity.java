/*
 * Shows a fixed web page in a WebView; links open inside the same view because the client loads
 * them itself and returns true. The back key finishes the activity directly rather than stepping
 * back through the page history.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldemex.activity.R;

public class ScoreDescriptionActivity extends BaseActivity {
	private WebView desWV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_description);
		
		initView();
	}
	
	public void onBackClick(View view) {
		finish();
	}
	
	public void initView(){
		desWV = (WebView)findViewById(R.id.wv_content);
		
		desWV.setWebViewClient(new WebViewClient(){
			public boolean shouldOverrideUrlLoading(WebView view, String url) {  
				view.loadUrl(url);  
		        return true;  
		     } 
		});
		desWV.loadUrl("http://portal.example/uip/interface/scoreDescription.htm");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			finish();
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}		
		return flag;
	}
}
