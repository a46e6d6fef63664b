/*
 * Checks that the user knows part of an owner's mobile number before sending a request to link a
 * house to the account. The launching intent supplies city, residential, building and house ids
 * and a serialized owner list. The screen shows the number's first five and last two digits and
 * asks for the four digits between them, one per box. Text watchers move focus from box to box,
 * and a delete key clears all four boxes. onNextClick validates the form, compares the typed
 * digits with the chosen owner's number and dispatches a RegisterReq whose reply goes to
 * AddPropertyUserHandler.
 */
package com.fenvotra.activity;

import android.content.Context;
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
import com.fenvotra.comm.threads.RegisterUserSource;
import com.fenvotra.handler.AddPropertyUserHandler;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.model.http.RegisterReq;
import com.fenvotra.model.http.RegisterRsp;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.InfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPropertyVerifyActivity extends BaseActivity {

	private Bundle bundle;
	/**
	 * Position 0 is a placeholder that onNextClick rejects as a role. Spinner positions index this
	 * array directly, because initRoleSpinner builds roleList from it in the same order.
	 */
	private String[] roleArray = new String[] { "请选择", "爷爷", "奶奶", "外公", "外婆", "男主人", "女主人", "儿子",
			"女儿", "亲戚" };
	private List<Map<String, Object>> roleList = new ArrayList<Map<String, Object>>();
	private SimpleAdapter roleAdapter;
	/**
	 * Either the empty string or roleArray[0] counts as no role chosen in onNextClick.
	 */
	private String role = "";
	private String ownerPhone = "";
	/**
	 * Position in mInfoData's list of the owner whose number is on screen; performClick moves it
	 * forward and wraps it to 0.
	 */
	private int index = 0;

	private RadioGroup relationRG;
	private TextView fiveFrontNumTV, twoRearNumTV;
	private EditText nickNameET, phoneNumET_6, phoneNumET_7, phoneNumET_8,
			phoneNumET_9;
	private Spinner roleSpinner;
	private InfoDialog infoDialog;

	private QueryOwnerInfoRsp.Data mInfoData;
	private String cityId = "", residentialId = "", buildId = "", houseId = "",
			relation = "";
	/**
	 * The four digit boxes in input order, so reset and the delete-key listener can treat them as
	 * a group.
	 */
	private EditText[] etArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_property_verify);
		// Joins the app's temporary activity list, which toastSuccessMsg clears after a successful
		// request.
		FenvotraApp.Instance().addTmpActivity(this);
		bundle = getIntent().getExtras();
		// initViews must run before initData, because setMobile writes to the number views and
		// reset walks etArray.
		initViews();
		initData();
		setListeners();
	}

	private void initData() {
		cityId = bundle.getString("cityId");
		residentialId = bundle.getString("residentialId");
		buildId = bundle.getString("buildId");
		houseId = bundle.getString("houseId");
		mInfoData = (QueryOwnerInfoRsp.Data) bundle
				.getSerializable("ownerInfoList");
		// Starts with the owner at index 0; if that owner has no mobile, performClick moves on to
		// the next owner with one.
		ownerPhone = ((OwnerInfoItem) mInfoData.getList().get(index)).getMobile();
		if (StringUtil.isBlank(ownerPhone)) {
			performClick();
		} else {
			setMobile();
		}
	}

	private void setMobile() {
		// For the number 13812345678 the front view shows "138-12" and the rear view "78", and
		// onNextClick expects "3456" from the boxes, which is substring(5, 9).
		fiveFrontNumTV.setText(ownerPhone.substring(0, 3) + "-"
				+ ownerPhone.substring(3, 5));
		twoRearNumTV.setText(ownerPhone.substring(ownerPhone.length() - 2,
				ownerPhone.length()));
		// Clearing the boxes keeps digits typed for the previous owner from being checked against
		// the new number.
		reset();
	}

	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.ll_nick_name:
			nickNameET.requestFocus();
			break;
		}
	}

	private void initViews() {
		fiveFrontNumTV = (TextView) findViewById(R.id.tv_front_num);
		twoRearNumTV = (TextView) findViewById(R.id.tv_rear_num);
		phoneNumET_6 = (EditText) findViewById(R.id.et_phone_6);
		phoneNumET_7 = (EditText) findViewById(R.id.et_phone_7);
		phoneNumET_8 = (EditText) findViewById(R.id.et_phone_8);
		phoneNumET_9 = (EditText) findViewById(R.id.et_phone_9);
		relationRG = (RadioGroup) findViewById(R.id.rg_relation);
		nickNameET = (EditText) findViewById(R.id.et_nick_name);
		etArray = new EditText[4];
		etArray[0] = phoneNumET_6;
		etArray[1] = phoneNumET_7;
		etArray[2] = phoneNumET_8;
		etArray[3] = phoneNumET_9;

		roleSpinner = (Spinner) findViewById(R.id.sp_role);
		initRoleSpinner();
	}

	private void reset() {
		for (EditText et : etArray) {
			et.setText("");
		}
		phoneNumET_6.requestFocus();
	}

	private void initRoleSpinner() {
		for (String role : roleArray) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("type", role);
			roleList.add(item);
		}
		roleAdapter = new SimpleAdapter(this, roleList,
				R.layout.certificate_type_spinner, new String[] { "type" },
				new int[] { R.id.title });
		roleSpinner.setAdapter(roleAdapter);
		roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Keeps the chosen role's text, which is later sent in the RegisterReq.
				role = roleArray[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void onBackClick(View view) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen, and the event is still passed to the superclass.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// Pressing delete in any digit box clears all of them
	private View.OnKeyListener key = new View.OnKeyListener() {

		@Override
		public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
			// Returns false so the key event is still handled by the EditText itself.
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				reset();
			}
			return false;
		}
	};

	private void setListeners() {
		for (EditText et : etArray) {
			et.setOnKeyListener(key);
		}

		phoneNumET_6.addTextChangedListener(new TextWatcher() {

			// Stores the text seen in onTextChanged, so afterTextChanged can tell whether the box
			// now holds a digit.
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty box does not move focus, so the clearing done by reset leaves focus on
				// the first box.
				if (temp.length() > 0) {
					phoneNumET_7.requestFocus();
				}
			}
		});

		phoneNumET_7.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (temp.length() > 0) {
					phoneNumET_8.requestFocus();
				}
			}
		});

		phoneNumET_8.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (temp.length() > 0) {
					phoneNumET_9.requestFocus();
				}
			}
		});

		phoneNumET_9.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (temp.length() > 0) {
					InputMethodManager imm = (InputMethodManager)getSystemService(
							Context.INPUT_METHOD_SERVICE );
					// The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS; the keyboard is
					// hidden once the last digit is entered.
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
				}
			}
		});
	}

	public void onChangeOneClick(View view) {
		performClick();
	}

	/**
	 * Moves to the next owner and wraps past the end. With a list of 3 owners, index 2 becomes 0.
	 * Owners with a blank mobile are skipped by calling this method again.
	 */
	public void performClick() {
		if (index < mInfoData.getList().size() - 1) {
			index++;
		} else {
			index = 0;
		}
		String tmpPhone = ((OwnerInfoItem) mInfoData.getList().get(index)).getMobile();
		if (StringUtil.isBlank(tmpPhone)) {
			performClick();
		} else {
			ownerPhone = ((OwnerInfoItem) mInfoData.getList().get(index)).getMobile();
			setMobile();
		}
	}

	public void onNextClick(View view) {
		String phoneNum6 = phoneNumET_6.getText().toString();
		String phoneNum7 = phoneNumET_7.getText().toString();
		String phoneNum8 = phoneNumET_8.getText().toString();
		String phoneNum9 = phoneNumET_9.getText().toString();
		String nickNameInput = nickNameET.getText().toString();
		// Checks run in a fixed order: each digit box, then the nickname, then the role. The first
		// failure shows a toast, focuses or opens that field and stops.
		if (StringUtil.isBlank(phoneNum6)) {
			Toast.makeText(AddPropertyVerifyActivity.this,
					R.string.please_input_owner_phone, Toast.LENGTH_SHORT)
					.show();
			phoneNumET_6.requestFocus();
			return;
		} else if (StringUtil.isBlank(phoneNum7)) {
			Toast.makeText(AddPropertyVerifyActivity.this,
					R.string.please_input_owner_phone, Toast.LENGTH_SHORT)
					.show();
			phoneNumET_7.requestFocus();
			return;
		} else if (StringUtil.isBlank(phoneNum8)) {
			Toast.makeText(AddPropertyVerifyActivity.this,
					R.string.please_input_owner_phone, Toast.LENGTH_SHORT)
					.show();
			phoneNumET_8.requestFocus();
			return;
		} else if (StringUtil.isBlank(phoneNum9)) {
			Toast.makeText(AddPropertyVerifyActivity.this,
					R.string.please_input_owner_phone, Toast.LENGTH_SHORT)
					.show();
			phoneNumET_9.requestFocus();
			return;
		} else if (StringUtil.isBlank(nickNameInput)) {
			Toast.makeText(AddPropertyVerifyActivity.this,
					R.string.please_input_nick_name, Toast.LENGTH_SHORT).show();
			nickNameET.requestFocus();
			return;
		} else if (StringUtil.isBlank(role) || role.equals(roleArray[0])) {
			Toast.makeText(AddPropertyVerifyActivity.this,
					R.string.please_select_your_role, Toast.LENGTH_SHORT)
					.show();
			roleSpinner.performClick();
			return;
		} else if (!(phoneNum6 + phoneNum7 + phoneNum8 + phoneNum9)
				.equals(ownerPhone.substring(5, 9))) {
			// The typed digits do not match the owner's number, so an error dialog is shown and no
			// request is sent.
			infoDialog = new InfoDialog(this);
			infoDialog
					.setMessage(getResources().getString(R.string.wrong_phone));
			infoDialog.setOnPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					infoDialog.dismiss();
				}
			});
			infoDialog.show();
			return;
		}
		// If no radio button is checked, relation keeps its earlier value, which starts out empty.
		switch (relationRG.getCheckedRadioButtonId()) {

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

		// The request combines the nickname, the stored password, the ids from the bundle, the
		// relation and the role.
		RegisterReq mReq = new RegisterReq(nickNameInput, spInfo.getPassword(),
				"", getMobile(), cityId, residentialId, buildId, houseId, "",
				"", relation, role, "1");
		RegisterUserSource mRegisterSource = new RegisterUserSource(mReq,
				getRequestID(), new AddPropertyUserHandler(this));
		FenvotraApp.Instance().dispatch(mRegisterSource);
		// The loading dialog stays open until one of the toast methods below closes it.
		loadingDialog.showDialog();
	}

	public void onRoleClick(View view) {
		roleSpinner.performClick();
	}

	public void onNumClick(View view) {
		phoneNumET_6.requestFocus();
	}

	/**
	 * Failure with no server message: closes the loading dialog and shows a generic error.
	 */
	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "添加房屋失败，请稍后再尝试", Toast.LENGTH_SHORT).show();
	}

	public void toastWrongMsg(RegisterRsp rsp) {
		loadingDialog.closeDialog();
		// Appends the server's describe text from the response head to the failure message.
		Toast.makeText(this, "添加房屋失败：" + rsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}

	public void toastSuccessMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "添加房屋成功！", Toast.LENGTH_SHORT).show();
		// Tells HouseManageActivity to reload its list before the temporary activities are
		// cleared.
		HouseManageActivity.isNeedRefresh = true;
		FenvotraApp.Instance().clearTmpActivityList();
	}
}
