/*
 * Repair-report screen: the user enters a title and a description, either typed or dictated
 * through iFlytek speech recognition, picks a preferred visit slot on two wheels, and adds up to
 * three photos, each uploaded as soon as it arrives. On resume, a user without a customer code or
 * real name is held in a modal identity dialog until a name is accepted or the screen closes.
 * Names returned by photo uploads collect in imgs, which drives the thumbnail strip, the
 * unsaved-changes check, state saving and the final request. Submission checks the fields in a
 * fixed order and then dispatches a create-report request; the two onSubmitFinished overloads
 * handle the replies. The camera output path and rotation survive recreation through preferences,
 * and a delayed message uploads a photo whose result was still pending when the activity was
 * rebuilt.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.aldemex.activity.R;
import com.fenvotra.adapter.DayArrayAdapter;
import com.fenvotra.comm.threads.CreateReportSource;
import com.fenvotra.comm.threads.SupplementUserSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.RepairHandler;
import com.fenvotra.model.http.CreateReportReq;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.model.http.SupplementUserReq;
import com.fenvotra.model.http.SupplementUserRsp;
import com.fenvotra.util.GpsCityUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.JsonParser;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.UploadImgBySocket;
import com.fenvotra.view.AddImageDialog;
import com.fenvotra.view.SimpleDialog;
import com.fenvotra.view.wheel.OnWheelChangedListener;
import com.fenvotra.view.wheel.WheelView;
import com.fenvotra.view.wheel.adapter.ArrayWheelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 报修页面
 * <p>
 * 集成了科大讯飞语音识别功能
 */
@SuppressLint("HandlerLeak")
public class RepairActivity extends BaseActivity
        implements AddImageDialog.onAddImageListener {

    /**
     * Length budget for the description; setLeftCount subtracts the current text length from it to
     * get the remaining count.
     */
    private static final int MAX_COUNT = 500;

    private RepairHandler handler;
    private Dialog dialog; // 对话框页面
    private AddImageDialog addImageDialog; // 相片选择dialog


    private View timeView; // 时间页面
    private WheelView dayWv;
    private WheelView minWv;

    private View dentifyView; // 实名认证页面

    /**
     * Display text of the chosen slot. An empty string means no slot has been chosen yet, which
     * onSubmitClick and isEdited both test for; begin and end times are derived from the same
     * choice in onSubmitTimeClick.
     */
    private String appointTime = ""; // 用户选择的时间
    private String appointBeginTime = "";
    private String appointEndTime = "";

    private String userId;
    private String realName;
    private String userType;
    private String region;
    private String houseCode;
    /**
     * 1 when the description last gained focus, 0 when the title did; it starts at 0, so dictation
     * goes into the title until the description is focused.
     */
    private int foucus;

    /**
     * Eleven one-hour slots, where index i starts at hour 9+i; today's choices are a tail of this
     * array cut off by the current hour.
     */
    private String[] minData = new String[]{"09:00 - 10:00", "10:00 - 11:00",
            "11:00 - 12:00", "12:00 - 13:00", "13:00 - 14:00", "14:00 - 15:00",
            "15:00 - 16:00", "16:00 - 17:00", "17:00 - 18:00",
            "18:00 - 19:00", "19:00 - 20:00"};

    private EditText mEditTitle; // 报修标题
    private EditText mEditContent; // 报修内容
    private TextView tv_text_num; // 输入框可以输入字数

    private DayArrayAdapter dayAdapter;
    private ArrayWheelAdapter<String> minAdapter;
    /**
     * Set once in initTimeView from the hour at creation and passed to DayArrayAdapter.
     */
    private boolean isTimeOut; // 判断是否已经超了下午6点；true为超了

    /**
     * Server-side names of uploaded photos in the order they were added; the add button is hidden
     * once there are three, and only pic0 to pic2 are saved.
     */
    private List<String> imgs;
    /**
     * 显示图片的LinearLayout
     */
    private LinearLayout imageLayout;
    private String url;

    /**
     * Return value of the last startListening call; any nonzero value is shown to the user as an
     * error code.
     */
    private int ret = 0; // 函数调用返回值

    private Toast mToast;
    private String title = "";
    private String content = "";

    private String longtitude;
    private String latitude;
    private int degree = 0;
    /**
     * True from launching the camera or gallery until onActivityResult; it is saved in the bundle
     * so a recreated activity knows a photo result was still outstanding.
     */
    private boolean waitingResult = false;

    String TAG = "RepairActivity";
    /**
     * File the camera writes into and the uploader reads from; the same path is handed to
     * AddImageDialog.
     */
    private String path = SystemConfig.FILE_IMG_SAVE_PATH + "temp.cache";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);

        // initParams runs first because it creates the dialog, toast, recognizer and imgs list
        // that onResume, the callbacks and state restore rely on.
        initParams();
        initView();
        initIdentifyView();
        initTimeView();
        initDeleteArea();

        new GpsCityUtil(RepairActivity.this);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20000:
                    // Removing any other queued 20000 keeps a second post from triggering a second
                    // upload of the same file.
                    mHandler.removeMessages(20000);
                    waitingResult = false;
                    uploadImg();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {

        SpeechUtility.getUtility().checkServiceInstalled();

        super.onResume();

        // Identity gate: with an empty customer code or no real name, the identity form is shown
        // in the shared dialog, and its key listener keeps the back key from closing it.
        if (getCustCode().length() == 0 || realName == null || realName.length() == 0) {
            dialog.setContentView(dentifyView);
            showDialog();
        }


    }

    @Override
    protected void onDestroy() {
        Log.v(TAG, "ondestroy");
        // The pending fallback upload is dropped before teardown; the recognizer is cancelled
        // before it is destroyed, and the last decoded bitmap is freed.
        mHandler.removeMessages(20000);
        mIat.cancel();
        mIat.destroy();
        recycleMemory();
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Path and degree go to preferences through spInfo rather than the bundle;
        // onRestoreInstanceState reads both back from there.
        spInfo.setPhotoTempPath(path);
        spInfo.setPhotoTempDegree(degree);

        // Appointment fields are saved only once a slot is chosen; restore reads appointTime with
        // an empty default, so a missing key leaves it unset.
        if (appointTime != null && !appointTime.equals("")) {
            outState.putString("appointBeginTime", appointBeginTime);
            outState.putString("appointEndTime", appointEndTime);
            outState.putString("appointTime", appointTime);
        }

        String strTitle = mEditTitle.getText().toString().trim();
        String strContent = mEditContent.getText().toString().trim();
        if (strTitle != null && !strTitle.equals("")) {
            outState.putString("strTitle", strTitle);
        }
        if (strContent != null && !strContent.equals("")) {
            outState.putString("strContent", strContent);
        }
        // Each photo name is stored under its own key; imgs never grows past three, so pic0 to
        // pic2 cover every case.
        if (imgs != null && imgs.size() > 0) {
            outState.putString("pic0", imgs.get(0));
        }

        if (imgs != null && imgs.size() > 1) {
            outState.putString("pic1", imgs.get(1));
        }
        if (imgs != null && imgs.size() > 2) {
            outState.putString("pic2", imgs.get(2));
        }
        outState.putBoolean("waitingResult", waitingResult);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        String pic0 = savedInstanceState.getString("pic0");
        String pic1 = savedInstanceState.getString("pic1");
        String pic2 = savedInstanceState.getString("pic2");

        appointBeginTime = savedInstanceState.getString("appointBeginTime");
        appointEndTime = savedInstanceState.getString("appointEndTime");
        appointTime = savedInstanceState.getString("appointTime", "");
        title = savedInstanceState.getString("strTitle");
        content = savedInstanceState.getString("strContent");

        mEditTitle.setText(title);
        mEditContent.setText(content);

        if (appointTime != null && !appointTime.equals("")) {
            ((TextView) findViewById(R.id.tv_wish_time)).setText("期望时间：" + appointTime);
        }
        // imgs was already created by initParams during onCreate, so restored names are appended
        // to an empty list and the strip is rebuilt from them.
        if (imgs == null) {
            imgs = new ArrayList<String>();
        }
        if (pic0 != null && !pic0.equals("")) {
            imgs.add(pic0);
        }
        if (pic1 != null && !pic1.equals("")) {
            imgs.add(pic1);
        }
        if (pic2 != null && !pic2.equals("")) {
            imgs.add(pic2);
        }
        initImagesView();

        // Rotation and camera path come back from preferences so the fallback upload below reads
        // the same file with the same degree.
        path = spInfo.getPhotoTempPath();
        degree = spInfo.getPhotoTempDegree();
        Log.v(TAG, "path: " + path + " degree: " + degree);
        // Posts message 20000 so the restored photo is uploaded about a second later. This runs
        // only on a restore while a camera or picker result is still awaited.
        waitingResult = savedInstanceState.getBoolean("waitingResult");
        if (waitingResult) {
            mHandler.sendEmptyMessageDelayed(20000, 1000);
        }

    }

    @SuppressLint("SdCardPath")
    public void setVoiceParam() {
        // Called from onVoiceClick before every startListening, so these settings apply to each
        // new dictation session.
        mIat.setParameter("language", "zh_cn");// 设置语言
        mIat.setParameter("accent", "mandarin");// 设置语言区域
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "1000");
        mIat.setParameter("asr_ptt", "1");
        mIat.setParameter("asr_audio_path", "/sdcard/iflytek/wavaudio.pcm");
    }


    /**
     * 识别监听器
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            // Each result, not only the last one, is appended at the end of whichever field foucus
            // names, and the cursor moves after it; isLast is not consulted.
            String text = JsonParser.parseIatResult(results.getResultString());

            if (foucus == 1) {
                mEditContent.append(text);
                mEditContent.setSelection(mEditContent.length());
            } else {
                mEditTitle.append(text);
                mEditTitle.setSelection(mEditTitle.length());
            }
        }

        @Override
        public void onVolumeChanged(int volume) {
            showTip("当前正在说话，音量大小：" + volume);
        }


        @Override
        public void onEvent(int eventType, int arg1, int arg2, String msg) {
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Only the description has this watcher, so the counter tracks the description alone.
            setLeftCount();
        }

    };

    private void showTip(final String str) {
        // One shared Toast is updated and reshown, so rapid tips such as volume updates replace
        // each other instead of queuing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mToast.setText(str);
                mToast.show();
            }
        });
    }

    public void onVoiceClick(View view) {

        setVoiceParam();

        // Starting a session sends recognizer callbacks to recognizerListener; a zero return shows
        // the ready tip, and any other value is reported with its code.
        ret = mIat.startListening(recognizerListener);
        if (ret != 0) {
            showTip("听写失败,错误码：" + ret);
        } else {
            showTip(getString(R.string.text_begin));
        }

    }

    private SpeechRecognizer mIat;

    /**
     * 处理上传图片的返回结果
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 carries the uploaded image name in msg.obj; it is appended. Message 2 is a
            // failed upload and adds nothing. The strip is rebuilt either way, which also closes
            // the loading dialog.
            if (msg.what == 1) {
                url = (String) msg.obj;
                imgs.add(url);
            }
            initImagesView();
        }

    };

    @SuppressLint("ShowToast")
    private void initParams() {
        // Creates the recognizer, the single toast and the shared dialog, and loads the user
        // fields that both outgoing requests send.
        mIat = SpeechRecognizer.createRecognizer(RepairActivity.this, null);
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        dialog = new Dialog(this, R.style.DialogStyle);
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back press is consumed and repeats or other keys pass through, so
                // the identity and time dialogs can only be closed by their own buttons.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        };
        dialog.setOnKeyListener(onKeyListener);
        handler = new RepairHandler(RepairActivity.this);
        realName = getUserName();
        userId = getUserID();
        userType = FenvotraApp.Instance().getUserInfo().getUserType();
        region = getRegion();
        // House id from preferences, sent in the create-report request.
        houseCode = new SharePreferenceUtil(this).getHouseId();
        appointTime = "";
        imgs = new ArrayList<String>();
    }

    private Bitmap mBitmap = null;

    private void initView() {

        mEditTitle = (EditText) findViewById(R.id.et_title);
        mEditContent = (EditText) findViewById(R.id.et_content);
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        // The dialog gets the same path that the camera writes to and the uploader reads from.
        addImageDialog = new AddImageDialog(this, path);
        addImageDialog.setListener(this);

        mEditContent.addTextChangedListener(mTextWatcher);

        // Focus changes only set foucus, which decides where dictated text is appended.
        mEditContent.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    foucus = 1;
                }
            }
        });
        mEditTitle.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    foucus = 0;
                }
            }
        });

    }

    private void setLeftCount() {
        // Example: a 495-character description gives num 5, so the counter shows 5 in red; an
        // empty one gives 500 and the counter is hidden.
        int num = MAX_COUNT - (mEditContent.getText().toString()).length();
        if (num == MAX_COUNT) {
            tv_text_num.setVisibility(View.GONE);
        } else {
            tv_text_num.setVisibility(View.VISIBLE);
        }
        tv_text_num.setText(String.valueOf(num));
        if (num > 10) {
            tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
        } else {
            tv_text_num.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * 初始化实名认证View
     */
    private void initIdentifyView() {

        dentifyView = View.inflate(this, R.layout.layout_repair_identify, null);
    }

    /**
     * 初始化时间View
     */
    private void initTimeView() {

        timeView = View.inflate(this, R.layout.layout_repair_time, null);

        // The hour is read once here; the same calendar is captured by the wheel listener below
        // and is not refreshed later.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 18) {
            isTimeOut = true;
        } else {
            isTimeOut = false;
        }
        dayAdapter = new DayArrayAdapter(this, calendar, isTimeOut, 20);

        dayWv = (WheelView) timeView.findViewById(R.id.wv_days);
        minWv = (WheelView) timeView.findViewById(R.id.wv_mins);
        dayWv.setVisibleItems(3);
        dayWv.setViewAdapter(dayAdapter);
        dayWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Index 0 of the day wheel is treated as today, which gets the trimmed slot list
                // between 08:00 and 18:00; any other day gets all eleven slots.
                if (newValue == 0) {
                    int hour = calendar.get(Calendar.HOUR_OF_DAY); // 24小时制
                    if (hour >= 8 && hour < 18) {
                        // 今天只保留当前时间之后的时间段
                        int length = 20 - hour - 2;
                        String[] myMinData = new String[length];
                        int j = 0;
                        for (int i = 11 - (20 - hour) + 2; i < 11; i++) {
                            myMinData[j++] = minData[i];
                        }
                        minAdapter = new ArrayWheelAdapter<String>(
                                getApplicationContext(), myMinData);
                        minAdapter.setItemResource(R.layout.layout_wheel_text_item);
                        minAdapter.setItemTextResource(R.id.tv_text);
                        minWv.setViewAdapter(minAdapter);
                        minWv.setCurrentItem(0);
                        return;
                    }
                } else {
                    minAdapter = new ArrayWheelAdapter<String>(
                            getApplicationContext(), minData);
                    minAdapter.setItemResource(R.layout.layout_wheel_text_item);
                    minAdapter.setItemTextResource(R.id.tv_text);
                    minWv.setViewAdapter(minAdapter);
                    minWv.setCurrentItem(0);
                }
            }
        });

        // Same trimming as in the listener, applied to the initial wheel; at hour 17 it leaves
        // only "19:00 - 20:00".
        if (hour >= 8 && hour < 18) {
            int length = 20 - hour - 2;
            String[] myMinData = new String[length];
            int j = 0;
            for (int i = 11 - (20 - hour) + 2; i < 11; i++) {
                myMinData[j++] = minData[i];
            }
            minAdapter = new ArrayWheelAdapter<String>(
                    getApplicationContext(), myMinData);
            minAdapter.setItemResource(R.layout.layout_wheel_text_item);
            minAdapter.setItemTextResource(R.id.tv_text);
            minWv.setViewAdapter(minAdapter);
            minWv.setCurrentItem(0);
        } else {
            minAdapter = new ArrayWheelAdapter<String>(this, minData);
            minAdapter.setItemResource(R.layout.layout_wheel_text_item);
            minAdapter.setItemTextResource(R.id.tv_text);
            minWv.setViewAdapter(minAdapter);
            minWv.setCurrentItem(0);
        }
        // Non-cyclic so the list stops at its first and last slot instead of wrapping.
        minWv.setCyclic(false);
        minWv.setVisibleItems(3);

    }

    public void showTimeView(View view) {
        dialog.setContentView(timeView);
        showDialog();
    }

    private void showDialog() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高，用于设置dialog大小
        android.view.WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes(); // 获取对话框当前的参数值
        // Example: on a 1080-pixel-wide display the dialog becomes 1070 pixels wide.
        p.width = d.getWidth() - 10; // 宽度为屏幕宽度减10
        dialog.getWindow().setAttributes(p); // 设置对话框属性

        dialog.show();
    }

    public void onCancelTimeClick(View view) {
        dialog.dismiss();
    }

    public void onSubmitTimeClick(View view) {
        dialog.dismiss();
        // Reads the current items of both wheels from their adapters, so minAdapter must be the
        // adapter the minute wheel is showing.
        CharSequence day = dayAdapter.getItemText(dayWv.getCurrentItem());
        CharSequence mins = minAdapter.getItemText(minWv.getCurrentItem());

        // Example: "12:00 - 13:00" splits on the dash into "12:00 " and " 13:00"; trimmed, these
        // give begin "<day> 12:00:00" and end "<day> 13:00:00".
        String[] min = mins.toString().split("-");
        appointTime = day + " " + mins;
        appointBeginTime = day + " " + min[0].trim() + ":00";
        appointEndTime = day + " " + min[1].trim() + ":00";
        ((TextView) findViewById(R.id.tv_wish_time)).setText("期望时间："
                + appointTime);

    }

    public void onCancelIdentifyClick(View view) {
        dialog.dismiss();
        finish();
    }

    public void onSubmitIdentifyClick(View view) {
        // The typed name replaces realName right away, and onSubmitFinished also uses it to update
        // the stored user name.
        realName = ((EditText) dentifyView.findViewById(R.id.et_content)).getText().toString().trim();
        if (realName.length() == 0) {
            Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            // The reply arrives in onSubmitFinished(SupplementUserRsp), which closes the loading
            // dialog.
            FenvotraApp.Instance().dispatch(new SupplementUserSource(handler, getRequestID(), new SupplementUserReq(userId, realName)));
        }
    }

    public void onBackClick(View v) {
        onPageClose();
    }

    /**
     * Back is handled on key-up so the quit check in onPageClose runs instead of the default
     * finish.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onPageClose();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void onPageClose() {
        // An untouched form closes at once; anything entered triggers a confirmation before the
        // input is discarded.
        if (!isEdited()) {
            finish();
        } else {
            popQuitDialog();
        }
    }

    private void popQuitDialog() {
        simpleDialog = new SimpleDialog(RepairActivity.this);
        simpleDialog.setMessage(getResources().getString(
                R.string.str_quit_without_save));
        simpleDialog.setOnPositiveListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                simpleDialog.dismiss();
                finish();// 返回上层界面
            }
        });
        simpleDialog.setOnNegativeListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();
    }

    public void onSubmitClick(View v) {
        // Copies the uploaded photo names into the array form the request takes.
        int size = imgs.size();
        String[] img = new String[size];// 上传的图片，url数组
        for (int i = 0; i < size; i++) {
            img[i] = imgs.get(i);
        }

        title = mEditTitle.getText().toString().trim();
        content = mEditContent.getText().toString().trim();

        // Checks run in a fixed order of title, slot, description, then photos, and only the first
        // failure is shown as a toast.
        if (title.length() == 0) {
            Toast.makeText(this, "请输入具体报修的品类", Toast.LENGTH_SHORT).show();
        } else if (appointTime.length() == 0) {
            Toast.makeText(this, "请选择期望上门维修时间段", Toast.LENGTH_SHORT).show();
        } else if (content.length() == 0) {
            Toast.makeText(this, "请描述具体报修物品", Toast.LENGTH_SHORT).show();
        } else if (size == 0) {
            Toast.makeText(this, "请选择或拍摄照片", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            FenvotraApp.Instance().dispatch(new CreateReportSource(handler, getRequestID(),
                    new CreateReportReq(userId, userType, region,
                            title, "1", houseCode, "",
                            content, appointBeginTime, appointEndTime,
                            "", longtitude, latitude, img, "0")));
        }
    }

    public void onSubmitFinished(SupplementUserRsp rsp) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reply counts as successful only when its head code equals "000"; otherwise the
        // server's description is shown.
        if (!rsp.getHead().getCode().equals("000")) {
            Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        } else {
            String custCode = rsp.getData().getCustCode();
            // Even on success an empty customer code counts as a failure, and the identity dialog
            // stays open.
            if (custCode != null && custCode.length() > 0) {
                spInfo.setCustCode(custCode);
                FenvotraApp.Instance().getUserInfo().setUserName(realName);
                spInfo.setUserName(realName);
                dialog.dismiss();
            } else {
                Toast.makeText(this, "对不起，验证失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onSubmitFinished(CreateReportRsp rsp) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!rsp.getHead().getCode().equals("000")) {
            Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        } else {
            StatService.onEvent(this, "getRepairSuccessfully", "报修成功");
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            // Sets the refresh and rating flags before finishing, so the next screens can react to
            // the new report.
            SystemConfig.needRefresh = true;
            spInfo.setIsNeedRating(this, true);
            finish();
        }
    }


    /**
     * 点击添加图片
     */
    public void onAddImageClick(View v) {
        addImageDialog.show();
    }

    private void uploadImg() {
        // The upload starts 200 ms after the loading dialog is shown; its result reaches
        // uploadHandler, whose rebuild of the strip closes that dialog.
        loadingDialog.show();
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UploadImgBySocket ui = new UploadImgBySocket(uploadHandler,
                        path, degree);
                ui.upload();
            }
        }, 200);

    }

    private Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * 加载并缓存图片
     */
    private void initImagesView() {
        // Closing the loading dialog here ends the upload's busy state, because uploadHandler
        // calls this method for both success and failure.
        loadingDialog.closeDialog();
        imageLayout = (LinearLayout) findViewById(R.id.ll_image_list);
        imageLayout.removeAllViews();
        // mBitmap holds only the most recently decoded bitmap; it is freed before the strip is
        // decoded again.
        recycleMemory();
        for (final String url : imgs) {
            // 拿到某个item
            View view = View.inflate(this, R.layout.layout_image, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);

            ImageFile img = new ImageFile("http://repair-files.example/pub/" + url);
            try {
                // 按控件尺寸压缩加载
                mBitmap = ImageUtil.createBitmap(img.getSdCachPath(), imageView
                        .getLayoutParams().width, imageView.getLayoutParams().height);
                imageView.setImageBitmap(mBitmap);
            } catch (Exception e) {
            }

            final String Imgurl = url;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    onDeleteClick(arg0, Imgurl);
                }
            });
            imageLayout.addView(view);
        }

        // The hint shows only while there are no photos, and the add button disappears at three,
        // which is the cap that state saving assumes.
        if (imgs.size() > 0) {
            ((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.VISIBLE);
        }

        if (imgs.size() > 2) {
            ((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.GONE);
        } else {
            ((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断输入的内容是否被编辑过
     *
     * @return true, 被编辑过; false 未被编辑
     */
    private boolean isEdited() {
        // Any photo counts as an edit; with no photos, the form is unedited only if the slot,
        // title and description are all empty after trimming.
        boolean flag = true;
        if (imgs.size() <= 0) {
            String strTitle = mEditTitle.getText().toString().trim();
            String strContent = mEditContent.getText().toString().trim();
            if (appointTime.length() <= 0 && strTitle.length() <= 0
                    && strContent.length() <= 0) {
                flag = false;
            }
        }
        return flag;
    }


    // 删除图标
    private PopupWindow popWindow;
    private boolean isOpen = false;
    private String currentDeleteUrl = null;

    private void initDeleteArea() {

        View view = View.inflate(RepairActivity.this, R.layout.mytopic_detail_delete, null);

        // The popup is created once and reused; onDeleteClick shows and hides it, and its dismiss
        // listener resets isOpen.
        popWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, false);

        popWindow.setFocusable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpen = false;
            }
        });

        Button deletebtn = (Button) view.findViewById(R.id.delete);

        deletebtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                deletePic();
            }
        });

        Button cancelbtn = (Button) view.findViewById(R.id.cancel);
        cancelbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onDeleteClick(arg0, null);
            }
        });
    }

    private void deletePic() {
        if (currentDeleteUrl != null && currentDeleteUrl.length() > 0) {
            // Stops at the first match and removes that single entry with List.remove, which drops
            // the first equal name; breaking right after the removal ends the loop before
            // iteration continues.
            for (String url : imgs) {
                if (url.equals(currentDeleteUrl)) {
                    imgs.remove(currentDeleteUrl);
                    break;
                }
            }
            currentDeleteUrl = null;
            initImagesView();
            // isOpen is still true here, so this call closes the popup.
            onDeleteClick(null, null);
        }

    }

    public void onDeleteClick(View v, String imgUrl) {
        // isOpen mirrors the popup's state. Every path that shows or hides it goes through here,
        // including the cancel button, which passes null; a dismissal by the system resets it
        // through the popup's dismiss listener.
        if (!isOpen) {
            currentDeleteUrl = imgUrl;
            isOpen = true;
            popWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
        } else {
            isOpen = false;
            popWindow.dismiss();
        }
    }


    private void recycleMemory() {
        // A bitmap that is already recycled is not recycled again, and the field is cleared either
        // way so a second call does nothing.
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            mBitmap = null;
        }
    }

    @Override
    public void onPhotographClick(String path) {
        // 调用相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full-size output to path, the same file uploadImg later sends;
        // request code 0 marks the camera.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        waitingResult = true;
        startActivityForResult(intent, 0);
        addImageDialog.dismiss();
    }

    @Override
    public void onLocalClick() {
        // 调用图库
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 marks the gallery; AddImageDialog.dealImg receives both codes in
        // onActivityResult.
        waitingResult = true;
        startActivityForResult(intent, 1);
        addImageDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result has arrived, so the pending flag and any fallback upload from a restore are
        // cancelled before the result is handled.
        waitingResult = false;
        mHandler.removeMessages(20000);

        // The upload starts only when dealImg returns true for this result.
        if (addImageDialog.dealImg(requestCode, resultCode, data)) {
            uploadImg();
        }

    }


}
