/*
 * Main screen that routes two buttons to a shared AppManager: the open-door button goes through
 * the inner listener class to openDoor, and the handshake button goes through the activity's own
 * onClick to sendHandshake. onCreate reuses the manager from getInstance, or builds one from the
 * application context when that returns null, before any click can arrive; onDestroy calls release
 * on it.
 */
package com.aldemex.OpenDoor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.aldemex.b.AppResources.Ids;
import com.aldemex.b.AppResources.Layouts;
import com.aldemex.b.AppResources.Menus;
import com.aldemex.d.AppManager;

public class MainActivity extends Activity implements View.OnClickListener{
	private static final String TAG = MainActivity.class.getCanonicalName();
	
	//Controls
	private listener listenerOpenDoor;
	private Button btnOpenDoor,btnSendMessage;
	private Button btn_BT_ShakeHands;

	private AppManager myApp;
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout for the
	 * button.
	 */
	private void initView() {
		listenerOpenDoor = new listener();
		btnOpenDoor = (Button) findViewById(Ids.btn_open_door);
		Log.e(TAG, "initview------>system init");
		btnOpenDoor.setOnClickListener(listenerOpenDoor);
	}
    private void shakeOpenDoor(){
        Intent myIntent = new Intent();
        
        Log.e(TAG, "shakeOpenDoor------>start activity");
        myApp.openDoor();
    } 
    
    public void doBTShakeHands(){
    	myApp.bluetooth.shakeHands();
    }
	/**
	 * Reacts only to the open-door button; clicks from any other view fall through with no effect.
	 */
	public class listener implements View.OnClickListener{
		@Override
		public void onClick(View v){
			if(v.getId() == Ids.btn_open_door){
				Log.e(TAG, "onClick------>the open_door_button is clicked");
				shakeOpenDoor();
			}
		}
	}
    @Override
    public void onClick(View v) {
		if(v.getId() == Ids.btn_bt_shakehands){
			myApp.sendHandshake();
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_main);
		// A manager that already exists is reused; a new one is made only when getInstance returns
		// null.
		myApp = AppManager.getInstance();
		if(myApp==null){
			myApp = new AppManager(getApplicationContext());
		}
		
		btn_BT_ShakeHands = (Button)findViewById(Ids.btn_bt_shakehands);
		btn_BT_ShakeHands.setOnClickListener(this);
		initView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(Menus.main, menu);
		
		return true;
	}
	@Override
	protected void onDestroy(){
		Log.e(TAG, "onDestroy------>");
		myApp.release();
		super.onDestroy();
	}
}
