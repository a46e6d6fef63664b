/*
 * Collects the household relation and the family role after a house has been identified, then
 * forwards the codes to RegisterCodeActivity. initData copies the region, project, building and
 * house codes and names, plus an invitation code, from the starting intent's extras and shows the
 * names. The role spinner keeps the role field current. onSureClick reads the radio group, rejects
 * the placeholder role, and starts the next screen with only the codes, relation, role and
 * invitation code.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodeScanResultActivity extends BaseActivity {

    private TextView cityTV, projectTV, houseTV;
    private RadioGroup relationRG;
    private Spinner roleSpinner;
    private SimpleAdapter roleAdapter;
    /**
     * Index 0 is a "please choose" placeholder; onSureClick treats it as no role chosen.
     */
    private String[] roleArray = {"请选择","爷爷","奶奶","外公","外婆","男主人","女主人","儿子","女儿","亲戚"};
    private List<Map<String, Object>> roleList = new ArrayList<Map<String, Object>>();
    /**
     * Starts empty; once the spinner reports its initial selection it holds the placeholder at
     * index 0, and both values fail the check in onSureClick.
     */
    private String role = "";
    /**
     * Set only in onSureClick. If no radio button is checked the switch matches no case, so
     * relation keeps its previous value, which is empty on the first press.
     */
    private String relation = "";
    private String regionCode = "";
    private String regionName = "";
    private String projectCode = "";
    private String projectName = "";
    private String buildingCode = "";
    private String buildingName = "";
    private String houseCode = "";
    private String houseName = "";
    private String invitationCode = "";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_registration_scan_ok);

        initViews();
        initData();
    }

    public void initViews() {
        cityTV = (TextView)findViewById(R.id.tv_city);
        projectTV = (TextView)findViewById(R.id.tv_project);
        houseTV = (TextView)findViewById(R.id.tv_house);
        relationRG = (RadioGroup)findViewById(R.id.rg_relation);
        roleSpinner = (Spinner)findViewById(R.id.sp_role);
        initRoleSpinner();
    }

    private void initRoleSpinner() {
        for(String role : roleArray) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("type", role);
            roleList.add(item);
        }
        roleAdapter = new SimpleAdapter(this, roleList, R.layout.certificate_type_spinner, new String[] {"type"},
                new int[] {R.id.title});
        roleSpinner.setAdapter(roleAdapter);
        roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long id) {
                role = roleArray[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void initData() {
        // getExtras() must not be null here; every field below is read from it, and a missing key
        // gives null.
        Bundle bundle = this.getIntent().getExtras();
        regionCode = bundle.getString("regionCode");
        regionName = bundle.getString("regionName");
        projectCode = bundle.getString("projectCode");
        projectName = bundle.getString("projectName");
        buildingCode = bundle.getString("buildingCode");
        buildingName = bundle.getString("buildingName");
        houseCode = bundle.getString("houseCode");
        houseName = bundle.getString("houseName");
        invitationCode = bundle.getString("invitationCode");
        cityTV.setText(regionName);
        projectTV.setText(projectName);
        // Building and house names are joined with no separator for display only; the names are
        // not forwarded to the next screen.
        houseTV.setText(buildingName+houseName);
    }

    public void onSureClick(View v) {
        // Maps the checked radio id to the relation string; an id with no case leaves relation
        // unchanged.
        switch(relationRG.getCheckedRadioButtonId()) {
        case R.id.rb_tenant :
            relation = "lesses";
            break;
        case R.id.rb_owner :
            relation = "owner";
            break;
        case R.id.rb_member:
            relation = "family";
            break;
        }
        // A role other than the placeholder is required before moving on; the relation is not
        // checked.
        if(!StringUtil.isBlank(role) && !role.equals(roleArray[0])) {
            Intent intent = new Intent(CodeScanResultActivity.this, RegisterCodeActivity.class);
            intent.putExtra("regionCode", regionCode);
            intent.putExtra("projectCode", projectCode);
            intent.putExtra("buildingCode", buildingCode);
            intent.putExtra("houseCode", houseCode);
            intent.putExtra("relation", relation);
            intent.putExtra("role", role);
            intent.putExtra("invitationCode", invitationCode);
            startActivity(intent);
        }
        else {
            Toast.makeText(this, R.string.please_select_your_role, Toast.LENGTH_SHORT).show();
            // After the toast, opens the dropdown so the user can pick a role right away.
            roleSpinner.performClick();
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Lets the whole role row open the spinner, not only the spinner itself.
     */
    public void onRoleClick(View v) {
        roleSpinner.performClick();
    }
}
