/*
 * Lets the user ask for water delivery to the house stored as the main house in shared
 * preferences: a free-text note, an optional appointment window and a bring-empty-bucket toggle. A
 * tap on the right title button passes a repeat-click guard, then validateAndSubmit, then
 * submitWaterTask, which posts a ButlerTaskParams to the tasks endpoint with request id 994.
 * onHttpSuc matches that id to show a toast and finish with RESULT_OK. Cancelling the loading
 * dialog cancels this activity's pending HTTP requests.
 */
package com.aldemex.activity.act.butler;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.common.widget.commonview.BlockMenuItem;
import com.aldemex.activity.widget.commonview.EditTextWithInputLength;
import com.aldemex.activity.commonview.TimePickerDialog;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ButlerTaskParams;
import com.aldemex.activity.http.response.ButlerPostTaskResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.common.utils.RepeatClickUtil;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.Calendar;

public class ButlerDeliverWaterAct extends BaseActivity
        implements DialogInterface.OnCancelListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
  private EditTextWithInputLength inputView;
  public BlockMenuItem appointmentTimeItem;
  private ImageView bringBucketIcon;
  private String inputContent;

  /**
   * Kept as "yyyy-MM-dd HH:mm:ss" strings; empty means no window was chosen.
   */
  private String appointmentStartTime;
  private String appointmentEndTime;
  private TimePickerDialog timePickerDialog;
  private int maxInputLength = 500;
  /**
   * Flipped by toggleBucketOrNot and read once per submission to pick the suffix added to the
   * note.
   */
  boolean bringBucketOrNot = false; //是否带桶
  public GetMeHouseResponse.Result mainHouse;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_butler_deliver_water);
    // The house is read once per creation, and submitWaterTask later reads its project code, code
    // and name.
    mainHouse = sharedPreferenceDao.getMainHouse(); // 当前房屋信息初始化
    LogUtils.debug("ButlerDeliverWaterAct", "当前操作房屋:" + mainHouse.toString());
    initViews();
  }

  private void initViews() {
    setTitle(this.getString(R.string.water_service));
    setRightBtnText(this.getString(R.string.btn_submit));

    inputView = (EditTextWithInputLength) findViewById(R.id.etwlInputContent);
    inputView.setEditTextHint(R.string.butler_deliver_water_tips);
    inputView.setMaxInputLength(maxInputLength);

    bringBucketIcon = (ImageView) findViewById(R.id.ivBringBucketOrNot);
    bringBucketIcon.setOnClickListener(this);

    appointmentTimeItem = (BlockMenuItem) findViewById(R.id.bmiMenuAppointmentTime);
    // On first creation initViews runs before either time is assigned, so the placeholder text is
    // what gets shown.
    if (TextUtils.isEmpty(appointmentStartTime)) {
      appointmentTimeItem.setExtendText("请选择");
    } else {
      appointmentTimeItem.setClickable(false);
      appointmentTimeItem.setExtendText(DateUtils.formatRange(appointmentStartTime, appointmentEndTime));
    }

    // The picker callback stores both ends in the server format but shows them with
    // formatDateRange, so the stored and displayed texts differ.
    timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.TimeRangeListener() {
      @Override public void onTimeRangeSelected(Calendar startCalendar, Calendar endCalendar) {
        appointmentStartTime = DateUtils.format(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        appointmentEndTime = DateUtils.format(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        appointmentTimeItem.setExtendText(
                DateUtils.formatDateRange(startCalendar.getTime(), endCalendar.getTime()));
      }
    });

    loadingView.setOnCancelListener(this);
    // The times must be non-null, because submitWaterTask calls equals on them before any time may
    // have been picked.
    appointmentStartTime = "";
    appointmentEndTime = "";
  }

  @Override public void onCancel(DialogInterface dialog) {
    HttpManager.getInstance().cancel(this);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ivBringBucketOrNot:
        toggleBucketOrNot();
        break;
    }
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Toast.makeText(getApplicationContext(), isChecked + "", Toast.LENGTH_SHORT).show();
    bringBucketOrNot = isChecked;
  }

  /**
   * Builds the request from fields that validateAndSubmit has just filled, so it must only be
   * reached through that method.
   */
  private void submitWaterTask() {
    loadingView.show();

    ButlerTaskParams params = new ButlerTaskParams();
    params.setTitle("送水");
    LogUtils.debug("ButlerDeliverWaterAct,inputContent:", inputContent);
    // The suffix is added to the value just read from the input, so a second submit after a
    // failure still gets exactly one suffix. Example: note "2 barrels" with the toggle on is sent
    // as "2 barrels(有空桶)".
    if (bringBucketOrNot) inputContent += "(有空桶)";
    else inputContent += "(无空桶)";// 加有无空桶
    params.setContent(inputContent);

    // The appointment is sent only when both ends are set; otherwise the request has no time
    // fields at all.
    if (!appointmentStartTime.equals("") && !appointmentEndTime.equals("")) {
      params.setAppointment_start_time(appointmentStartTime);
      params.setAppointment_end_time(appointmentEndTime);
      LogUtils.debug("ButlerDeliverWaterAct", appointmentStartTime + "," + appointmentEndTime);
    }

    // 服务当前房屋信息
    LogUtils.debug("ButlerDeliverWaterAct", "mainHouse:" +mainHouse);
    String project_code = mainHouse.getProject_code();
    String house_code = mainHouse.getCode();
    String address = mainHouse.getName();
    LogUtils.debug("ButlerDeliverWaterActpro,house_code,address:", project_code + "," + house_code + "," + address);

    params.setProject_code(project_code);
    params.setHouse_code(house_code);
    params.setAddress(address);

    params.addHeader("Authorization", getHeaderToken());
    // The 994 id must match the case in onHttpSuc, or a successful post would not close the
    // screen.
    params.setRequestId(994);

    LogUtils.debug("ButlerDeliverWaterAct", "HEADER_TOKEN_KEY : ***");
    LogUtils.debug("ButlerDeliverWaterAct", params.toString());

    HttpCallback callback = new HttpCallback(this, ButlerPostTaskResponse.class);
    HttpManager.getInstance().request(this, "api/fenvotra/tasks", params, callback);
  }

  @Override public void onHttpFail(int status, int what, String resStr) {
    super.onHttpFail(status, what, resStr);
    LogUtils.debug("ButlerDeliverWaterAct",
            "status:" + status + ",what:" + what + ",resStr:" + resStr);
    ToastUtils.show(getApplicationContext(), "提交失败!");
  }

  @Override public void onHttpSuc(int status, int what, Object resStr) {
    super.onHttpSuc(status, what, resStr);
    LogUtils.debug("ButlerDeliverWaterAct", "status:" + status + ",what:" + what + ",resStr:" + resStr.toString());
    // Responses with any other request id are logged but otherwise ignored.
    switch (what) {
      case 994:
        ToastUtils.show(getApplicationContext(), "提交成功!");
        // An empty Intent with RESULT_OK is enough to tell the caller that a task was created.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        break;
    }
  }

  @Override public void onRightBtnClick(View rightView) {
    // Taps rejected by RepeatClickUtil return early, so a quick double tap sends only one request.
    if (RepeatClickUtil.isRepeatClick()) return;
    validateAndSubmit();
  }

  protected void validateAndSubmit() {
    inputContent = inputView.getInputContentString();
    LogUtils.debug("ButlerDeliverWaterAct", "inputContent:" + inputContent + ",bringBucketOrNot:" + bringBucketOrNot);
    // A blank note stops the submit here, so no request is sent and the loading view never
    // appears.
    if (TextUtils.isEmpty(inputContent)) {
      ToastUtils.show(this, getString(R.string.please_input_something));
      return;
    }
    submitWaterTask();
  }

  public void onSelectTime(View view) {
    closeInputMethod();
    timePickerDialog.show();
  }

  private void toggleBucketOrNot() {
    // The label is chosen from the state before the flip: when the flag is false,
    // mine_notices_set_open is picked and switch_on is shown, then the flag becomes true.
    String text = getResources().getString(
            bringBucketOrNot ? R.string.mine_notices_set_close : R.string.mine_notices_set_open);
    if (!bringBucketOrNot) bringBucketIcon.setImageResource(R.mipmap.switch_on);
    else bringBucketIcon.setImageResource(R.mipmap.switch_off);
    bringBucketOrNot = !bringBucketOrNot;
    LogUtils.info("是否带桶", text);
  }
}
