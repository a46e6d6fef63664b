/*
 * Shows a complaint form with a text box, an initiator name and an avatar, and runs submit from
 * the right title-bar button. onCreate must bind the views first, since validateInput reads
 * complaintText; submit stops early when the text is empty.
 */
package com.aldemex.activity.act.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.ToastUtils;

/**
 * <投诉>
 */

public class ComplaintActivity extends BaseActivity {
    private EditText complaintText; //投诉内容
    private TextView nameView;    //发起人
    private CircleImageView avatarView; //头像


    /**
     * Validation comes first, so an empty complaint ends here after the toast and nothing further
     * runs.
     */
    private void submit() {
        //提交前，验证输入内容
        if (!validateInput()) {
            return;
        }
    }



    private boolean validateInput() {
        boolean ret = true;
        // Text made only of spaces counts as filled in, because TextUtils.isEmpty checks only for
        // null or zero length.
        if (TextUtils.isEmpty(complaintText.getText().toString())) {
            ToastUtils.show(this, getString(R.string.warn_complaint_empty));
            ret = false;
        }
        return ret;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_complaint);
        setTitle(getString(R.string.complain));
        setRightBtnText(getString(R.string.comfirm));
        complaintText = (EditText) findViewById(R.id.ed_complaint);
        avatarView = (CircleImageView) findViewById(R.id.head);
        nameView = (TextView) findViewById(R.id.name);

        // The name label gets a fixed string resource; avatarView is bound but given no image
        // here.
        nameView.setText(getString(R.string.simple_name));
    }


    @Override
    public void onRightBtnClick(View v) {
        submit();
    }

}
