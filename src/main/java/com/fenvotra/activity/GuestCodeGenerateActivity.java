/*
 * Collects a visitor's name, gender, whether they drive and a visit reason, and requests a guest
 * code for the user's residential project. The radio group and spinner listeners copy the choices
 * into the sex and reason fields, and onGenerateClick validates name, then gender, then reason,
 * showing a toast for the first missing one. When all are set it builds a GuestCodeCreateReq,
 * shows the loading dialog and dispatches the request with a GuestCodeCreateHandler bound to this
 * activity. toShowActivity and toastWrongMsg are the success and failure paths, and both close the
 * loading dialog.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.item.GuestCodeItem;
import com.fenvotra.comm.threads.GuestCodeCreateSource;
import com.fenvotra.handler.GuestCodeCreateHandler;
import com.fenvotra.model.http.GuestCodeCreateReq;
import com.fenvotra.model.http.GuestCodeCreateRsp;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuestCodeGenerateActivity extends BaseActivity {

    // view variables
    private TextView residentialTV;
    private EditText guestNameET;
    private CheckBox whetherDriveCB;
    private RadioGroup sexRG;
    private Spinner reasonSP;
    private SimpleAdapter reasonAdaper;

    // others
    private SharePreferenceUtil spInfo;
    /**
     * Index 0 is a placeholder that onGenerateClick treats as no choice; spinner positions equal
     * indices because initReasonSpinner builds the list in this order.
     */
    private final String[] reasonArray = {"请选择","送货","装修","访友","维修","送餐","其他"};
    private List<Map<String, Object>> reasonList = new ArrayList<Map<String, Object>>();
    /**
     * sex holds the localized gender label, not a code; ageRegion and visitCount are sent
     * unchanged.
     */
    private String reason = "",ageRegion = "",visitCount = "0人", sex= "";
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_code_generate);
        spInfo = new SharePreferenceUtil(this);
        initViews();
        setListeners();
    }



    private void initViews() {
        residentialTV = (TextView) findViewById(R.id.tv_residential);
        residentialTV.setText(spInfo.getResidentialName());
        guestNameET = (EditText) findViewById(R.id.et_name);
        whetherDriveCB = (CheckBox) findViewById(R.id.cb_drive);
        sexRG = (RadioGroup) findViewById(R.id.rg_sex);
        initReasonSpinner();
    }

    /**
     * Opens the list screen explicitly and closes this form.
     */
    public void onBackClick(View view) {
        Intent intent = new Intent(this, GuestCodeListActivity.class);
        startActivity(intent);
        this.finish();
    }

    public void onGenerateClick(View view) {
        String tokenObject = guestNameET.getText().toString();
        String userId = getUserID();
        String projectCode = getRegion();
        String mobile = "";
        String description = reason;

        if (StringUtil.isBlank(tokenObject)) {
            Toast.makeText(this, R.string.please_input_guest_name, Toast.LENGTH_SHORT).show();
            guestNameET.requestFocus();
        } 
        else if (StringUtil.isBlank(sex)) {
            Toast.makeText(this, R.string.please_select_gender, Toast.LENGTH_SHORT).show();
        }
        else if (StringUtil.isBlank(reason) || reason.equals(reasonArray[0])) {
            Toast.makeText(this, R.string.please_select_visit_reason, Toast.LENGTH_SHORT).show();
            reasonSP.performClick();
        } 
        else {
            String whetherDrive = whetherDriveCB.isChecked() ? "1" : "0";
            // Compares the stored label with the male string: an equal label gives "m", any other
            // non-blank label gives "f".
            String sexCode = sex.equals(getResources().getString(R.string.male)) ? "m" : "f";
            GuestCodeCreateReq mReq = new GuestCodeCreateReq(userId, projectCode, tokenObject, sexCode, ageRegion, whetherDrive, "", "", "", visitCount, mobile, description);
            loadingDialog.show();
            GuestCodeCreateSource mSource = new GuestCodeCreateSource(new GuestCodeCreateHandler(this), getRequestID(), mReq);
            FenvotraApp.Instance().dispatch(mSource);
        }
    }

    private void initReasonSpinner() {
        // Each row is a one-entry map whose "type" value is shown in the row layout's title view.
        for (String reason : reasonArray) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("type", reason);
            reasonList.add(item);
        }

        reasonAdaper = new SimpleAdapter(this, reasonList, R.layout.certificate_type_spinner, new String[] {"type"},
                new int[] {R.id.title});
        reasonSP = (Spinner) findViewById(R.id.sp_reason);
        reasonSP.setAdapter(reasonAdaper);
    }

    private void setListeners() {
        sexRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rb_sex_male){
                    // Stores the resource string so onGenerateClick can compare it against the
                    // same resource.
                    sex = getResources().getString(R.string.male);
                }else if(checkedId == R.id.rb_sex_female){
                    sex = getResources().getString(R.string.female);
                }
            }
        });
        
        reasonSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes reasonArray directly, since the adapter rows were built from it
                // in order.
                reason = reasonArray[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                reason =  reasonArray[0];
            }
        });
    }

    /**
     * Raises the list screen's static refresh flag, passes the returned item as the "data" extra
     * to the show screen, and finishes so back does not return to this form.
     */
    public void toShowActivity(GuestCodeCreateRsp mRsp){
        GuestCodeListActivity.isNeedRefresh = true;
        Intent intent = new Intent(this,GuestCodeShowActivity.class);
        GuestCodeItem item = mRsp.getData();
        intent.putExtra("data", item);
        startActivity(intent);
        loadingDialog.closeDialog();
        this.finish();
    }
    
    public void toastWrongMsg(GuestCodeCreateRsp mRsp){
        loadingDialog.closeDialog();
        // Failure text is the resource prefix followed by the server's description.
        Toast.makeText(this, getResources().getString(R.string.fail_to_generate)+mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
    }

    
    public void onNameClick(View view){
        view.requestFocus();
    }
    
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_reason:
                // Tapping the reason row opens the spinner's drop-down.
                reasonSP.performClick();
            break;
        default:
            break;
        }
    }
}
