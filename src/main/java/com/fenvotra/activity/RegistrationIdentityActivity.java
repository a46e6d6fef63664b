/*
 * Lets a registrant prove a link to a home owner by typing the hidden middle four digits of that
 * owner's phone number, then choose a role and a relation before moving on to account
 * registration. On create it reads the location ids and the owner list from the intent extras,
 * shows the first owner with a non-blank mobile as its first five and last two digits, and wires
 * four one-digit boxes that pass focus forward as each is filled. The "change one" button cycles
 * through the owners, wrapping to the start. "Next" checks the boxes, the role and the typed
 * digits against the shown owner's number before starting RegistrationAccountActivity with the
 * same extras plus role and relation.
 */
package com.fenvotra.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.item.OwnerInfoItem;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.InfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册——选择身份类型
 */
public class RegistrationIdentityActivity extends BaseActivity {
	// 显示业主电话的前五位和后两位
	private TextView  fiveFrontNumTV,
			twoRearNumTV;
	// 输入业主电话的第6~9位
	private EditText  phoneNumET_6,
			phoneNumET_7,
			phoneNumET_8,
			phoneNumET_9;

	// 四位数字输入框的数组
	private EditText[] etArray;

	// 业主选择身份Spinner
	private Spinner roleSpinner;
	// roleList用来装填数据源
	private List<Map<String, Object>> roleList = new ArrayList<Map<String, Object>>();
	// role的字符串数组
	private String[] roleArray = { "请选择", "爷爷", "奶奶", "外公", "外婆", "男主人", "女主人", "儿子", "女儿", "亲戚" };
	/**
	 * Binds each roleList map's "type" value to the title view of the spinner row layout.
	 */
	private SimpleAdapter roleAdapter;
	// 选择的角色
	private String role = "";
	// 业主的注册手机号
	private String ownerPhone = "";
	private InfoDialog infoDialog;
	
	/**
	 * Intent extras; initData reads the location ids and the owner list from it and assumes they
	 * are present.
	 */
	private Bundle bundle;
	// 业主list中的第几个序号
	private int index = 0;

	/**
	 * These four ids are passed on unchanged to RegistrationAccountActivity in onNextClick.
	 */
	private String cityId = "";
	private String residentialId = "";
	private String buildId = "";
	private String houseId = "";
	
	// 用户关系
	private RadioGroup relationRG;
	// 业主信息
	private QueryOwnerInfoRsp.Data mInfoData;
	
	/**
	 * Keeps its last value if no radio button is checked when "Next" is pressed; it starts out
	 * empty.
	 */
	private String relation = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_identity);
		
		// Views must exist before initData runs, because setMobile writes into them; listeners are
		// attached last, so the initial clearing of the boxes does not fire them.
		bundle = getIntent().getExtras();
		
		initViews();
		initData();
		setListeners();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		cityId = bundle.getString("cityId");
		residentialId = bundle.getString("residentialId");
		buildId = bundle.getString("buildId");
		houseId = bundle.getString("houseId");
		mInfoData = (QueryOwnerInfoRsp.Data) bundle.getSerializable("ownerInfoList");
		// If the owner at index 0 has no mobile, performClick moves on from index 1, so index 0 is
		// only checked again after wrapping.
		ownerPhone = ((OwnerInfoItem)mInfoData.getList().get(index)).getMobile();
		if (StringUtil.isBlank(ownerPhone)) {
			performClick();
		} else {
			setMobile();
		}
	}
	
	/**
	 * 设置业主电话
	 */
	private void setMobile() {
		// For a phone such as 13812345678 this shows "138-12"; the last two digits are shown as
		// "78", and the user must type the four in between.
		fiveFrontNumTV.setText(new StringBuilder(ownerPhone.substring(0, 3)).append("-").append(ownerPhone.substring(3, 5)).toString());
		twoRearNumTV.setText(ownerPhone.substring(ownerPhone.length() - 2, ownerPhone.length()));
		// Clears any digits typed for the previous owner and puts the cursor in the first box.
		reset();
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		fiveFrontNumTV = (TextView) findViewById(R.id.tv_front_num);
		twoRearNumTV = (TextView) findViewById(R.id.tv_rear_num);
		phoneNumET_6 = (EditText) findViewById(R.id.et_phone_6);
		phoneNumET_7 = (EditText) findViewById(R.id.et_phone_7);
		phoneNumET_8 = (EditText) findViewById(R.id.et_phone_8);
		phoneNumET_9 = (EditText) findViewById(R.id.et_phone_9);
		
		relationRG = (RadioGroup) findViewById(R.id.rg_relation);

		etArray = new EditText[4];
		etArray[0] = phoneNumET_6;
		etArray[1] = phoneNumET_7;
		etArray[2] = phoneNumET_8;
		etArray[3] = phoneNumET_9;

		roleSpinner = (Spinner) findViewById(R.id.sp_role);
		initRoleSpinner();
	}

	/**
	 * phoneNum清空
	 */
	private void reset() {
		// Setting the boxes to empty text makes their watchers see length 0, so focus does not
		// jump forward while clearing.
		for (EditText et : etArray) {
			et.setText("");
		}

		phoneNumET_6.requestFocus();
	}

	/**
	 * 设置roleSpinner
	 */
	private void initRoleSpinner() {
		// Keeps roleList in the same order as roleArray, so the position passed to onItemSelected
		// indexes roleArray directly.
		for (String str : roleArray) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", str);
			roleList.add(map);
		}

		roleAdapter = new SimpleAdapter(this, roleList, R.layout.certificate_type_spinner, new String[]{ "type" }, new int[]{ R.id.title });
		roleSpinner.setAdapter(roleAdapter);
		roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Position 0 is the placeholder entry, which onNextClick rejects as no role
				// chosen.
				role = roleArray[arg2];
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	/**
	 * 返回
	 * @param v
	 */
	public void onBackClick(View v) {
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on back and still passes the key to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// 按删除键时清空所有输入框
	private View.OnKeyListener key = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				reset();
			}
			return false;
		}
	};

	/**
	 * 控件事件
	 */
	private void setListeners() {
		for (EditText et : etArray) {
			et.setOnKeyListener(key);
		}

		phoneNumET_6.addTextChangedListener(new TextWatcher() {

			// Holds the text from the latest onTextChanged so afterTextChanged can check whether
			// the box now has a character.
			private CharSequence temp;

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void afterTextChanged(Editable s) {
				// Any non-empty text moves focus to the next box; the same pattern chains boxes
				// six to nine.
				if (temp.length() > 0) {
					phoneNumET_7.requestFocus();
				}
			}
		});

		phoneNumET_7.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void afterTextChanged(Editable s) {
				if (temp.length() > 0) {
					phoneNumET_8.requestFocus();
				}
			}
		});

		phoneNumET_8.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void afterTextChanged(Editable s) {
				if (temp.length() > 0) {
					phoneNumET_9.requestFocus();
				}
			}
		});

		phoneNumET_9.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			public void afterTextChanged(Editable s) {
				// Filling the last box hides the keyboard, using the window token of the view that
				// currently has focus.
				if (temp.length() > 0) {
					// 隐藏软件盘
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		});
	}

	/**
	 * 换一个
	 * @param v
	 */
	public void onChangeOneClick(View v) {
		performClick();
	}
	
	/**
	 * Moves index to the next owner, or back to 0 after the last one, and repeats this until it
	 * finds a non-blank mobile, which it shows through setMobile. With three owners and index 2,
	 * the next index is 0.
	 */
	public void performClick() {
		// 如果不是最后一个
		if (index < mInfoData.getList().size() - 1){
			index++;
		} else {
			// 到最后一个了，从开头再找
			index = 0;
		}

		// 取出业主list中下一个业主的手机号
		String tmpPhone = ((OwnerInfoItem)mInfoData.getList().get(index)).getMobile();
		// 如果取出的手机号是空，说明没有Mobile
		if (StringUtil.isBlank(tmpPhone)) {
			// 继续执行点击事件的方法
			performClick();
		} else {
			// 假如有Mobile，就设置mobile到textView
			ownerPhone = ((OwnerInfoItem)mInfoData.getList().get(index)).getMobile();
			setMobile();
		}
	}

	/**
	 * 点击“下一步”
	 * @param v
	 */
	public void onNextClick(View v) {
		// 取得所有的 phoneNum
		String phoneNum6 = phoneNumET_6.getText().toString();
		// The boxes are checked in order, so the message and focus always point at the first empty
		// one.
		String phoneNum7 = phoneNumET_7.getText().toString();
		String phoneNum8 = phoneNumET_8.getText().toString();
		String phoneNum9 = phoneNumET_9.getText().toString();

		// 第6位号码
		if (StringUtil.isBlank(phoneNum6)) {
			Toast.makeText(this, R.string.please_input_owner_phone, Toast.LENGTH_SHORT).show();
			phoneNumET_6.requestFocus();
			return;
		}

		// 第7位号码
		if (StringUtil.isBlank(phoneNum7)) {
			Toast.makeText(this, R.string.please_input_owner_phone, Toast.LENGTH_SHORT).show();
			phoneNumET_7.requestFocus();
			return;
		}

		// 第8位号码
		if (StringUtil.isBlank(phoneNum8)) {
			Toast.makeText(this, R.string.please_input_owner_phone, Toast.LENGTH_SHORT).show();
			phoneNumET_8.requestFocus();
			return;
		}

		// 第9位号码
		if (StringUtil.isBlank(phoneNum9)) {
			Toast.makeText(this, R.string.please_input_owner_phone, Toast.LENGTH_SHORT).show();
			phoneNumET_9.requestFocus();
			return;
		}
		
		// A role counts only when it is non-blank and is not the placeholder at roleArray[0].
		if (!StringUtil.isBlank(role) && !role.equals(roleArray[0])) {
			String phoneEnd = phoneNum6 + phoneNum7 + phoneNum8 + phoneNum9;
			// Characters 5 to 8 of the shown owner's phone are the four hidden digits; for
			// 13812345678 the user must type 3, 4, 5 and 6. This expects a phone of at least nine
			// characters.
			if (phoneEnd.equals(ownerPhone.substring(5, 9))) {
				// 传递参数
				Intent intent = new Intent(this, RegistrationAccountActivity.class);
				intent.putExtra("cityId", cityId);
				intent.putExtra("residentialId", residentialId);
				intent.putExtra("buildId", buildId);
				intent.putExtra("houseId", houseId);
				intent.putExtra("role", role);
				intent.putExtra("ownerInfoList", mInfoData);
				
				// 用户关系
				switch (relationRG.getCheckedRadioButtonId()) {
				// The checked radio button maps to the relation string sent on: tenant to
				// "lesses", owner to "owner" and member to "family".
				case R.id.rb_tenant:
					relation = "lesses";
					break;
				case R.id.rb_owner:
					relation = "owner";
					break;
				case R.id.rb_member:
					relation = "family";
					break;
				}
				intent.putExtra("relation", relation);
				
				intent.putExtra("ownerInfoList", mInfoData);
				startActivity(intent);
			} else {
				// A wrong number leaves the typed digits in place and shows a one-button dialog
				// that only dismisses itself.
				infoDialog = new InfoDialog(this);
				infoDialog.setMessage(getResources().getString(R.string.wrong_phone));
				infoDialog.setOnPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						infoDialog.dismiss();
					}
				});
				infoDialog.show();
			}
		} else {
			Toast.makeText(this, R.string.please_select_your_role, Toast.LENGTH_SHORT).show();
			// Opens the role dropdown so the user can pick a role straight away.
			roleSpinner.performClick();
		}
	}

	/**
	 * 请选择身份
	 * @param v
	 */
	public void onRoleClick(View v) {
		roleSpinner.performClick();
	}

	/**
	 * 业主手机号
	 * @param v
	 */
	public void onNumClick(View v) {
		phoneNumET_6.requestFocus();
	}
}
