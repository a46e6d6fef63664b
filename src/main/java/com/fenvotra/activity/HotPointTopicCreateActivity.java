/*
 * Lets the user write a topic of 10 to 500 characters, with an emoji grid as an alternative to the
 * soft keyboard, and posts it through HotPointCreateSource. The text watcher refreshes the
 * remaining-character counter on every edit. onSubmitClick checks the text and dispatches the
 * request, whose reply reaches initSubmitData through myHandler with code 0. showEmoji, hideEmoji
 * and onEmojiClick keep isEmojiOpen and the scroll view's bottom margin in step, and the back key
 * closes the grid before it closes the screen. On success the list screen is told, through its
 * static fields, to reload its draft tab.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.HotPointCreateSource;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointCreateReq;
import com.fenvotra.view.ScoreMsgBox;
import com.fenvotra.view.SuperEmojiconEditText;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "HandlerLeak", "NewApi" })
public class HotPointTopicCreateActivity extends BaseFragmentActivity 
	implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
	
	// Upper bound used both by the counter and by checkContent.
	private static final int MAX_COUNT = 500;    // 最大发言文字
	
	private SuperEmojiconEditText et_content;   // 正文
	private TextView tv_text_num;               // 剩余文字
	private RelativeLayout emoji_area;          // 表情区
	private ScrollView scroll_main;             // 滚动视图
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_point_topic_create);
		
		initView();
		initData();
	}

	private void initView() {
		et_content = (SuperEmojiconEditText) findViewById(R.id.et_content);
		emoji_area = (RelativeLayout) findViewById(R.id.emoji_area);
		emoji_area.setVisibility(View.GONE);
		tv_text_num = (TextView) findViewById(R.id.tv_text_num);
		scroll_main = (ScrollView) findViewById(R.id.scroll_main);
		scroll_main.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideEmoji();
			}
		});
		et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus shows the emoji bar with only its toggle button, keeps the grid
				// hidden and toggles the soft keyboard. Losing focus hides the whole bar.
				if (hasFocus) {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
					lp.bottomMargin = 0;
					emoji_area.setVisibility(View.VISIBLE);	
					findViewById(R.id.emojicons).setVisibility(View.GONE);
					findViewById(R.id.btn_emoji_add).setVisibility(View.VISIBLE);
					findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    		        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
					lp.bottomMargin = 0;
					emoji_area.setVisibility(View.GONE);
				}
			}
		});
		et_content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
				lp.bottomMargin = 0;
				emoji_area.setVisibility(View.VISIBLE);	
				findViewById(R.id.emojicons).setVisibility(View.GONE);
				findViewById(R.id.btn_emoji_add).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			}
		});
		// The editor reports through this listener; a true flag hides the emoji bar, just as
		// losing focus does.
		et_content.setOnInputlistener(new SuperEmojiconEditText.onInputListener() {
			@Override
			public void onInputExitListener(boolean flag) {
				if(flag){
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
					lp.bottomMargin = 0;
					emoji_area.setVisibility(View.GONE);		
				}
					
			}
		});
		
		et_content.addTextChangedListener(mTextWatcher);
		
		
	}
	
	private void initData() {
		findViewById(R.id.emojicons).setVisibility(View.GONE);
	}
	
	/**
	 * 显示剩余文字数目
	 */
	private void setLeftCount() {
        // Example: 495 characters leave 5, shown in red because 10 or fewer remain. An empty
        // editor leaves 500 and hides the counter.
        int num = MAX_COUNT - et_content.getText().toString().length();
        if (num == MAX_COUNT) {
        	tv_text_num.setVisibility(View.GONE);
        } else {
        	tv_text_num.setVisibility(View.VISIBLE);
        }
        tv_text_num.setText(num + "");
        if (num > 10) {
        	tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
        } else {
        	tv_text_num.setTextColor(getResources().getColor(R.color.red));
        }
    }
	
	/**
	 * 检查发帖信息
	 */
    private boolean checkContent() {
        boolean isCorrect = false;
        String content = et_content.getText().toString();

     // 检查正文
        if (content.length() < 10) {
            Toast.makeText(this, "最少输入10个字", Toast.LENGTH_SHORT).show();
        } else if (content.length() > MAX_COUNT) {
            Toast.makeText(this, "最多输入" + MAX_COUNT + "个字", Toast.LENGTH_SHORT).show();
        } else {
        	isCorrect = true;
        }
        return isCorrect;
    }
    
    /**
     * 处理发帖信息
     * @param result
     */
    private void initSubmitData(BaseRspModel result) {
    	// Handles the reply whatever the text holds by now, as it was checked before sending.
    	{
    		loadingDialog.closeDialog();
            // A null reply only closes the dialog. A reply with a code other than "000" shows the
            // server's description and keeps the screen open for another try.
            if (result != null && result.getHead().getCode().equals("000")) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                // Setting the list screen's static fields makes its onResume reload the draft tab,
                // index 1.
                HotPointListActivity.isNeedRefresh = true;
                HotPointListActivity.currentStyle = 1;
                final int score = result.getScore();
				if (score > 0) {
					final ScoreMsgBox smb = new ScoreMsgBox(this);
					smb.show("积分  +" + score);
				    // When there is a score, the box stays visible for 1000 ms before a timer task
				    // finishes the screen and cancels its own timer.
				    final Timer timer = new Timer();
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							finish();
							timer.cancel();
						}
				    };
				    timer.schedule(task, 1000);
				} else {
					finish();
				}
            } else if (result != null) {
                Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
            }
		}
    }
    
    /**
     * 发表按钮事件
     */
    public void onSubmitClick(View view){
    	if (checkContent()) {
    		String content = et_content.getText().toString();
    		HotPointCreateReq hotPointCreateReq = new HotPointCreateReq(getUserID(), getRegion(), content);
            // The code 0 passed here is the message code that myHandler matches to route the
            // reply.
            FenvotraApp.Instance().dispatch(new HotPointCreateSource(myHandler, 0, hotPointCreateReq));
		}

    }
    
    /**
     * 返回键
     */
    public void onBackClick(View view){
        finish();
    }

    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:  //创建话题返回处理
                	
                    initSubmitData((BaseRspModel) msg.obj);
                    break;

                default:
                    break;
            }
        }
    };
    
    /**
     * 文字输入监听器
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			setLeftCount();
		}
	};
	
	// Only onKeyDown reads this. showEmoji sets it, and hideEmoji or closing the grid in
	// onEmojiClick clears it.
	private boolean isEmojiOpen = false;  // 是否显示表情键盘标志位
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// With the grid open, back only closes it; either way the key is reported as not
        	// handled.
        	if (isEmojiOpen) {
        		hideEmoji();
        	} else {
        		finish();
        	}
            return false;
        } else {
        	return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * 隐藏表情键盘
     */
    private void hideEmoji(){
    	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		findViewById(R.id.emojicons).setVisibility(View.GONE);
		findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
		isEmojiOpen=false;
		// Resetting the margin removes the space that showEmoji reserved for the grid.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
		lp.bottomMargin = 0;
    }
	private void showEmoji(){
		findViewById(R.id.emojicons).setVisibility(View.VISIBLE);
    	findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_keyboard);
		isEmojiOpen=true;
    	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
		// The margin lifts the scroll view above the grid, so the text stays in view while the
		// grid is open.
		lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.emoji_area_margin);
		
	}
    public void onEmojiClick(View v){
    
    	InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
    	// The grid's visibility, not isEmojiOpen, decides which way the button toggles.
    	if(findViewById(R.id.emojicons).getVisibility() == View.GONE){//表情框没显示
    		et_content.setFocusable(true);   
    		et_content.requestFocus();  
    		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    		// The grid is shown 200 ms after the focus and keyboard toggle are requested, posted
    		// on the same handler that receives replies.
    		myHandler.postDelayed(new Runnable() {
               public void run() {
            	   showEmoji();
                }
            }, 200);
    	}else{
    		// Closing the grid resets the margin and the flag, keeps focus in the editor and
    		// toggles the keyboard back.
    		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scroll_main.getLayoutParams();
    		lp.bottomMargin = 0;
    		isEmojiOpen=false;
    		et_content.requestFocus();
			findViewById(R.id.emojicons).setVisibility(View.GONE);
	    	findViewById(R.id.btn_emoji_add).setBackgroundResource(R.drawable.btn_emoji);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    	}
    	
    }
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Both emoji callbacks edit et_content through the library's static helpers, so the text
		// watcher updates the counter just as it does for typed text.
		EmojiconsFragment.backspace(et_content);
	}
	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(et_content, emojicon);
	}
	
	
}
