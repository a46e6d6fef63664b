/*
 * Shows one linked account's nickname, masked phone, optional real name, avatar and relation, all
 * taken from the launching intent's extras. It lets the relation be changed or the account
 * removed. Picking a new relation sends a ModifyUserSource whose reply goes to a
 * ModifyRelationHandler built on this activity. The toast methods close the loading dialog opened
 * for that request. Removal opens AccountRemoveActivity unless the relation is owner.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.handler.ModifyRelationHandler;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.InfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountInfoActivity extends BaseActivity {

	private ModifyRelationHandler mHandler;
	private TextView nickNameTV, nameTV, phoneTV;
	private ImageView userHeadIV;
	private LinearLayout nameLL;
	private Bundle bundle;
	private String relation = "", userId;
	private Spinner relationSP;
	private SimpleAdapter relationAdapter;
	/**
	 * Display labels and wire values are parallel by index, with index 0 as the placeholder whose
	 * value is empty, so both arrays must keep the same length and order.
	 */
	private final  String[] relationArray = {"请选择", "家人", "朋友", "租户"};
	private final  String[] relationEnArray = {"", "family", "friend", "lessee"};
	private List<Map<String, Object>> relationList = new ArrayList<>();//关系选项
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info);
		initView();
		initData();
	}

	private void initView() {
		nickNameTV = (TextView) findViewById(R.id.tv_nick_name);
		nameTV = (TextView) findViewById(R.id.tv_name);
		phoneTV = (TextView) findViewById(R.id.tv_phone);
		userHeadIV = (ImageView) findViewById(R.id.iv_user_head);
		nameLL = (LinearLayout) findViewById(R.id.ll_name);
		relationSP = (Spinner) findViewById(R.id.sp_relation);
	
	}

	private void initRelationSpinner() {
		for (int i = 0; i < relationArray.length; i++) {
			Map<String, Object> item = new HashMap<>();
			item.put("type", relationArray[i]);
			relationList.add(item);
		}
		relationAdapter = new SimpleAdapter(this, relationList, R.layout.certificate_type_spinner, 
				new String[] { "type" }, 
				new int[] { R.id.title });
		relationSP.setAdapter(relationAdapter);
		int position = 0;
		// Maps the stored relation to a spinner index, so "friend" gives 2; an empty or unknown
		// value such as "owner" leaves 0.
		for (int i = 0; i < relationEnArray.length; i++) {
			if(relation.equals(relationEnArray[i])) {
				position = i;
			}
		}
		relationSP.setSelection(position);
		// The guard below skips the placeholder and the current relation, so the selection made
		// during setup sends no request.
		relationSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(arg2 != 0 && !relation.equals(relationEnArray[arg2])) {
					String tmpRelation = relationEnArray[arg2];
					// Only userId and the new relation are filled; every other field is sent
					// empty.
					ModifyUserReq mReq = new ModifyUserReq(userId, "", "", "", "", "", "", "", "", "", "", "", tmpRelation);
					ModifyUserSource mSource = new ModifyUserSource(mReq, getRequestID(), mHandler);
					FenvotraApp.Instance().dispatch(mSource);
					loadingDialog.showDialog();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	private void initData() {
		mHandler = new ModifyRelationHandler(this);
		// Requires the launching intent to carry extras, including the userId that later requests
		// use.
		bundle = getIntent().getExtras();
		String nickName = bundle.getString("nickName");
		String name = bundle.getString("name");
		String phone = bundle.getString("phone");
		String imgUrl = bundle.getString("imgUrl");
		// A blank relation becomes "", so the equals comparisons later never see null.
		relation = StringUtil.isBlank(bundle.getString("relation")) ? "" : bundle.getString("relation");
		userId = bundle.getString("userId");
			
		nickNameTV.setText(nickName);
		phoneTV.setText(StringUtil.getNumWithStar(phone, 4, 4));
		if(StringUtil.isBlank(name)) {
			nameLL.setVisibility(View.GONE);
		} else {
			nameLL.setVisibility(View.VISIBLE);
			nameTV.setText(name);
		}
		
		// Absolute http or https URLs pass through unchanged; anything else is treated as a path
		// and given the fixed server prefix.
		ImageFile img = new ImageFile(imgUrl != null && (imgUrl.startsWith("http://") || imgUrl.startsWith("https://"))
				? imgUrl : "http://app.example/pub/" + imgUrl);
		imageLoader.displayImage(img.getPath(), userHeadIV);
		// Runs last because it reads relation and mHandler, which are set above.
		initRelationSpinner();
	}
	
	/**
	 * modify relation
	 * @param view
	 */
	public void onModifyClick(View view) {
		// Opens the spinner's drop-down list as if it had been tapped.
		relationSP.performClick();
	}
	
	public void onBackClick(View view) {
		finish();
	}

	/**
	 * remove account
	 * @param view
	 */
	public void onRemoveClick(View view) {
		// An owner account cannot be removed; instead a dialog is shown that only its positive
		// button closes.
		if(relation.equals("owner")) {
			final InfoDialog infoDialog = new InfoDialog(this);
			infoDialog.setMessage(getResources().getString(R.string.can_not_be_removed));
			infoDialog.setCanceledOnTouchOutside(false);
			infoDialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					infoDialog.dismiss();	
				}
			});
			infoDialog.show();
		} else {
			Intent intent = new Intent(this, AccountRemoveActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			// This screen is finished after removal starts, so going back from the remove screen
			// skips it.
			finish();
		}
	}
	
	public void toastSuccessInfo() {
		loadingDialog.closeDialog();
		Toast.makeText(this, R.string.modify_relation_successfully, Toast.LENGTH_SHORT).show();	
	}
	/**
	 * Appends the reply head's describe text to the failure message; the no-argument overload
	 * shows the bare message.
	 */
	public void toastFailedInfo(ModifyUserRsp obj) {
		loadingDialog.closeDialog();
		Toast.makeText(this, (getResources().getString(R.string.modify_relation_failed) + obj.getHead().getDescribe()), Toast.LENGTH_SHORT).show();	
	}
	public void toastFailedInfo() {
		loadingDialog.closeDialog();
		Toast.makeText(this, getResources().getString(R.string.modify_relation_failed), Toast.LENGTH_SHORT).show();		
	}

	

	
}
