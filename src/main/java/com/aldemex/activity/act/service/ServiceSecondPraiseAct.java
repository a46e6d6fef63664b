/*
 * Lets the user praise or complain about one staff member, chosen by the praiseFlag intent extra,
 * which defaults to praise. onCreate reads the extras, sets the title and shows the avatar and
 * name. Complaint mode hides the praise button and changes the tip and input hint. The right title
 * button sends the typed message to the "up" or "down" endpoint for that staff id. On success, it
 * returns the id to the caller with RESULT_OK and closes. The praise button only opens a
 * two-button dialog.
 */
package com.aldemex.activity.act.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.StaffPraiseRequest;
import com.aldemex.activity.http.response.PostServiceDownStaffResponse;
import com.aldemex.activity.http.response.PostServiceUpStaffResponse;
import com.aldemex.activity.utils.LogUtils;

public class ServiceSecondPraiseAct extends BaseActivity implements View.OnClickListener {

    /**
     * This is -1 when the extra is missing; onRightBtnClick then shows a toast instead of
     * submitting.
     */
    private int staffId;
    private String staffName;
    private String iconUrl;
    /**
     * True means praise and false means complaint.
     */
    private boolean praiseFlag;

    private String remark;

    private CircleImageView avatarView;
    private TextView nameText;
    private TextView tipsText;
    private EditText messageInput;
    private Button praiseButton;
    private Dialog dialog;

    private void showStaffInfo() {
        ImageLoader.getInstance().displayImage(iconUrl,
                avatarView, ImageOptions.getInstance().getDefaultOptions());
        nameText.setText(staffName);

        // Only complaint mode changes the layout; praise mode keeps the layout's defaults.
        if (!praiseFlag) {
            praiseButton.setVisibility(View.GONE);
            tipsText.setText(getString(R.string.unpraise_tips));
            tipsText.setTextColor(getResources().getColor(R.color.J1));
            messageInput.setHint(getString(R.string.leave_your_advice));
        }
    }

    private void submitPraise(String message) {

        loadingView.show();

        // The staff id replaces the placeholder, so id 42 gives ".../staffs/42/up". The id is also
        // set on the request body.
        String url = "api/fenvotra/users/me/project/staffs/<staff_id>/up";
        url = url.replace("<staff_id>", staffId + "");
        LogUtils.debug(TAG, url);

        StaffPraiseRequest request = new StaffPraiseRequest();
        request.setStaffId(staffId + "");
        request.setRemark(message);
        // The id 904 marks the praise reply in onHttpSuc.
        request.setRequestId(904);
        request.addHeader("Authorization", getHeaderToken());

        LogUtils.debug(TAG, request.toString());

        HttpCallback<PostServiceUpStaffResponse> callback =
                new HttpCallback<PostServiceUpStaffResponse>(this,
                        PostServiceUpStaffResponse.class);
        HttpManager.getInstance().post(this, url, request, callback);
    }

    private void readIntentExtras() {
        iconUrl = getIntent().getStringExtra("iconUrl");
        staffName = getIntent().getStringExtra("name");
        praiseFlag = getIntent().getBooleanExtra("praiseFlag", true);
        staffId = getIntent().getIntExtra("staffId", -1);
    }

    private void submitComplaint(String message) {

        loadingView.show();

        // Same as submitPraise but posts to the "down" path; id 42 gives ".../staffs/42/down".
        String url = "api/fenvotra/users/me/project/staffs/<staff_id>/down";
        url = url.replace("<staff_id>", staffId + "");
        LogUtils.debug(TAG, url);

        StaffPraiseRequest request = new StaffPraiseRequest();
        request.setStaffId(staffId + "");
        request.setRemark(message);
        // The id 903 marks the complaint reply in onHttpSuc.
        request.setRequestId(903);
        request.addHeader("Authorization", getHeaderToken());

        LogUtils.debug(TAG, request.toString());

        HttpCallback<PostServiceDownStaffResponse> callback =
                new HttpCallback<PostServiceDownStaffResponse>(this,
                        PostServiceDownStaffResponse.class);
        HttpManager.getInstance().post(this, url, request, callback);
    }

    /**
     * Reads praiseFlag, so it has to run after readIntentExtras.
     */
    private void initViews() {
        if (!praiseFlag) {
            setTitle(getString(R.string.complain));
        } else {
            setTitle(getString(R.string.praise));
        }
        setRightBtnText(getString(R.string.comfirm));

        avatarView = (CircleImageView) findViewById(R.id.civIcon);
        nameText = (TextView) findViewById(R.id.tvName);
        tipsText = (TextView) findViewById(R.id.tvTips);
        messageInput = (EditText) findViewById(R.id.etPraiseMessage);
        praiseButton = (Button) findViewById(R.id.btnPraise);
        praiseButton.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_second_praise);

        // Extras come first because initViews and showStaffInfo both depend on praiseFlag and the
        // staff details.
        readIntentExtras();
        initViews();
        showStaffInfo();
    }

    @Override
    public void onClick(View v) {

        showContactDialog();
    }

    private void showContactDialog() {
        // A new dialog is built on every click. Its two buttons only dismiss it.
        dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_two_key_and_pic);

        TextView okBtn = (TextView) dialog.findViewById(R.id.ok);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancle);

        okBtn.setText(getString(R.string.call_service));
        cancel.setText(getString(R.string.cancel));

        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });
        dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    @Override
    public void onRightBtnClick(View view) {
        // The message is sent as typed, even when it is empty.
        remark = messageInput.getText().toString();
        if (staffId == -1) {
            ToastUtils.show(this, "员工id不能为空");
        } else if (praiseFlag) {
            submitPraise(remark);
        } else {
            submitComplaint(remark);
        }
    }

    @Override
    public void onHttpSuc(int statusCode, int reqId, Object response) {
        super.onHttpSuc(statusCode, reqId, response);
        // Both success cases return the staff id with RESULT_OK and finish. Replies with other ids
        // are ignored.
        switch (reqId) {
            case 904:
                ToastUtils.show(this, "点赞成功");
                Intent i = new Intent();
                i.putExtra("staffId", staffId);
                setResult(RESULT_OK, i);
                finish();
                break;
            case 903:
                ToastUtils.show(this, "投诉成功");
                Intent j = new Intent();
                j.putExtra("staffId", staffId);
                setResult(RESULT_OK, j);
                finish();
                break;
            default:
        }
    }
}
