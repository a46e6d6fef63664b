/*
 * Collects a praise report, made of a title, a description whose remaining length is counted live,
 * uploaded photos and a share flag, and dispatches it as a CreateReportSource through the app
 * instance; the PraiseHandler built here is the handler each dispatched source receives. When the
 * customer code or real name is empty on resume, a dialog that ignores a first back press asks for
 * a real name, which is dispatched as a SupplementUserSource, and a successful reply stores the
 * customer code and name. Photos come from the camera or a content picker chosen in AddImageDialog
 * and are sent by UploadImgBySocket, whose reply through uploadHandler appends the returned name
 * to imgs and rebuilds the thumbnail row. A location broadcast supplies the coordinates sent with
 * the report, and the instance-state methods carry text, images and the pending-result flag across
 * recreation.
 */
package com.fenvotra.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.CreateReportSource;
import com.fenvotra.comm.threads.SupplementUserSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.PraiseHandler;
import com.fenvotra.model.http.CreateReportReq;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.model.http.SupplementUserReq;
import com.fenvotra.model.http.SupplementUserRsp;
import com.fenvotra.util.GpsCityUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.UploadImgBySocket;
import com.fenvotra.view.AddImageDialog;
import com.fenvotra.view.SimpleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PraiseActivity extends BaseActivity implements AddImageDialog.onAddImageListener
{
    /**
     * Used only by setLeftCount for the remaining-character counter; nothing here stops input
     * beyond this count.
     */
    private static final int MAX_COUNT = 500;
    private PraiseHandler handler;
    private String realName;
    private String userId;
    private Dialog dialog;
    private LayoutInflater inflater;
    private String userType;
    private String region;
    private String houseCode;

    /**
     * Layout shown inside the identity dialog; onSubmitIdentifyClick reads the name from its
     * et_content field.
     */
    private View dentifyView;

    /**
     * Names delivered by uploadHandler, in upload order; saved as pic0 to pic2 and sent as the
     * report's image array.
     */
    private List<String> imgs;

    private EditText mEditTitle;
    private EditText mEditContent;
    private TextView tv_text_num;

    private AddImageDialog addImageDialog;

    private PopupWindow popWindow;

    private String title;
    private String content;

    private InerBroadcastReceiver receiver;
    /**
     * Stays null until the location broadcast arrives, in which case the report is dispatched with
     * a null coordinate.
     */
    private String longtitude;

    private String latitude;

    private LinearLayout imageLayout;

    private String url;

    /**
     * Camera output file; the same path is given to AddImageDialog and UploadImgBySocket, and it
     * is kept in spInfo rather than the bundle so it survives recreation.
     */
    private String path = SystemConfig.FILE_IMG_SAVE_PATH + "temp.cache";

    /**
     * Rotation handed to the uploader with path; it is saved and restored alongside path.
     */
    private int degree = 0;
    /**
     * True from launching the camera or picker until onActivityResult; saved so a recreated
     * instance knows a photo may be waiting.
     */
    private boolean waitingResult = false;
    String TAG = "PraiseActivity";

    /**
     * Carries message 20000, the delayed upload scheduled by onRestoreInstanceState, and also the
     * 200 ms delayed start inside uploadImg.
     */
    Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case 20000:
                // Drops any other queued copy so one restore leads to one upload, and clearing the
                // flag keeps a later save from scheduling it again.
                mHandler.removeMessages(20000);
                waitingResult = false;
                uploadImg();
                break;
            }
        };
    };

    /**
     * A what of 1 carries the uploaded name in obj; any other value only rebuilds the row, and
     * since initImagesView closes the loading dialog, every reply ends the upload's spinner.
     */
    private Handler uploadHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                url = (String) msg.obj;
                imgs.add(url);
            }
            initImagesView();
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver();
        setContentView(R.layout.activity_praise);
        initView();
        initParams();
        // Uses the inflater created in initParams, so it has to run after it.
        initIdentifyView();
        initDeleteArea();
        new GpsCityUtil(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Checked on every resume, so coming back without a customer code or name reopens the
        // identity dialog.
        if (getCustCode().length() == 0 || realName == null || realName.length() == 0)
        {
            dialog.setContentView(dentifyView);
            showDialog();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Path and degree go to preferences, while text, images and the flag go to the bundle.
        spInfo.setPhotoTempPath(path);
        spInfo.setPhotoTempDegree(degree);
        String strTitle = mEditTitle.getText().toString().trim();
        String strContent = mEditContent.getText().toString().trim();
        // trim never yields null, so the check only skips empty text; an absent key is restored as
        // null, which setText shows as an empty field.
        if (strTitle != null && !strTitle.equals(""))
        {
            outState.putString("strTitle", strTitle);
        }
        if (strContent != null && !strContent.equals(""))
        {
            outState.putString("strContent", strContent);
        }

        // At most three image names are saved, matching the add button being hidden once three are
        // held.
        if (imgs != null && imgs.size() > 0)
        {
            outState.putString("pic0", imgs.get(0));
        }
        if (imgs != null && imgs.size() > 1)
        {
            outState.putString("pic1", imgs.get(1));
        }
        if (imgs != null && imgs.size() > 2)
        {
            outState.putString("pic2", imgs.get(2));
        }
        outState.putBoolean("waitingResult", waitingResult);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        String pic0 = savedInstanceState.getString("pic0");
        String pic1 = savedInstanceState.getString("pic1");
        String pic2 = savedInstanceState.getString("pic2");

        title = savedInstanceState.getString("strTitle");
        content = savedInstanceState.getString("strContent");

        mEditTitle.setText(title);
        mEditContent.setText(content);

        // onCreate has already created an empty list in initParams, so restored names are appended
        // to it.
        if (imgs == null)
        {
            imgs = new ArrayList<String>();
        }
        if (pic0 != null && !pic0.equals(""))
        {
            imgs.add(pic0);
        }
        if (pic1 != null && !pic1.equals(""))
        {
            imgs.add(pic1);
        }
        if (pic2 != null && !pic2.equals(""))
        {
            imgs.add(pic2);
        }
        initImagesView();
        path = spInfo.getPhotoTempPath();
        degree = spInfo.getPhotoTempDegree();
        Log.v(TAG, "path: " + path + " degree: " + degree);
        // The pending photo is sent one second after restore, which lets the layout settle before
        // uploadImg runs. A restore while a camera or picker result is still awaited is taken to
        // mean it may have ended this activity while it was open.
        waitingResult = savedInstanceState.getBoolean("waitingResult");
        if (waitingResult)
        {
            mHandler.sendEmptyMessageDelayed(20000, 1000);
        }
    }

    /**
     * Shows the loading dialog and starts the upload 200 ms later on the main thread; the result
     * arrives through uploadHandler, which closes the dialog via initImagesView.
     */
    private void uploadImg()
    {

        loadingDialog.show();
        mHandler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                UploadImgBySocket ui = new UploadImgBySocket(uploadHandler, path, degree);
                ui.upload();
            }
        }, 200);
    }

    private void initView()
    {
        mEditTitle = (EditText) findViewById(R.id.et_title);
        mEditContent = (EditText) findViewById(R.id.et_content);
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        mEditContent.addTextChangedListener(mTextWatcher);
        // The dialog is given the same temp path that uploadImg later sends, so the captured photo
        // and the uploaded file agree.
        addImageDialog = new AddImageDialog(this, path);
        addImageDialog.setListener(this);
    }

    private TextWatcher mTextWatcher = new TextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            setLeftCount();
        }
    };

    /**
     * Counts the untrimmed content; for example 495 characters leave 5, drawn red, while empty
     * content leaves 500, which hides the counter.
     */
    private void setLeftCount()
    {
        int num = MAX_COUNT - mEditContent.getText().toString().length();
        if (num == MAX_COUNT)
        {
            tv_text_num.setVisibility(View.GONE);
        }
        else
        {
            tv_text_num.setVisibility(View.VISIBLE);
        }
        tv_text_num.setText(num + "");
        // More than 10 left is gray; 10 or fewer, including negatives once past the limit, is red.
        if (num > 10)
        {
            tv_text_num.setTextColor(getResources().getColor(R.color.text_normal_gray));
        }
        else
        {
            tv_text_num.setTextColor(getResources().getColor(R.color.red));
        }

    }

    private void initParams()
    {
        dialog = new Dialog(this, R.style.DialogStyle);
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Swallows the first back press so back alone cannot close the identity dialog;
                // repeated key events fall through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        };
        dialog.setOnKeyListener(onKeyListener);
        inflater = LayoutInflater.from(this);
        handler = new PraiseHandler(this);
        realName = getUserName();
        userId = getUserID();
        userType = FenvotraApp.Instance().getUserInfo().getUserType();
        region = getRegion();
        houseCode = new SharePreferenceUtil(this).getHouseId();
        imgs = new ArrayList<String>();
    }

    private void initIdentifyView()
    {
        dentifyView = inflater.inflate(R.layout.layout_repair_identify, null);
    }

    private void showDialog()
    {
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Dialog width is the display width minus 10 pixels.
        layoutParams.width = display.getWidth() - 10;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Without a name the page cannot be used, so cancelling the identity dialog also finishes the
     * activity.
     */
    public void onCancelIdentifyClick(View view)
    {
        dialog.dismiss();
        finish();
    }

    /**
     * An empty name only shows a toast and leaves the dialog open; otherwise the spinner shown
     * here is dismissed in onSubmitFinished(SupplementUserRsp).
     */
    public void onSubmitIdentifyClick(View view)
    {
        realName = ((EditText) dentifyView.findViewById(R.id.et_content)).getText().toString().trim();
        if (realName.length() == 0)
        {
            Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show();
        }
        else
        {
            loadingDialog.show();
            FenvotraApp.Instance().dispatch(
                    new SupplementUserSource(handler, getRequestID(), new SupplementUserReq(userId, realName)));
        }
    }

    public void onBackClick(View view)
    {
        onPageClose();
    }

    /**
     * Back is handled on key up and routed through onPageClose, so typed text or added images
     * trigger the quit prompt instead of closing at once.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            onPageClose();
            result = true;
        }
        else
        {
            result = super.onKeyUp(keyCode, event);
        }

        return result;
    }

    private void onPageClose()
    {
        if (!isEdited())
        {
            finish();
        }
        else
        {
            popQuitDialog();
        }
    }

    /**
     * Confirming discards the input and finishes; the negative button only closes the prompt.
     */
    private void popQuitDialog()
    {
        simpleDialog = new SimpleDialog(this);
        simpleDialog.setMessage(getResources().getString(R.string.str_quit_without_save));
        simpleDialog.setOnPositiveListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                simpleDialog.dismiss();
                finish();
            }
        });
        simpleDialog.setOnNegativeListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();
    }

    /**
     * Checks title, then content, then at least one image, and the first failing check shows its
     * toast; only when all pass is the share checkbox read and the report dispatched, with the
     * checkbox mapped to "1" or "0".
     */
    public void onSubmitClick(View view)
    {
        int size = imgs.size();
        String[] img = new String[size];
        for (int i = 0; i < size; i++)
        {
            img[i] = imgs.get(i);
        }

        title = mEditTitle.getText().toString().trim();
        content = mEditContent.getText().toString().trim();
        if (title.length() == 0)
        {
            Toast.makeText(this, "请输入您要表扬的对象", Toast.LENGTH_SHORT).show();
        }
        else if (content.length() == 0)
        {
            Toast.makeText(this, "请输入详细描述", Toast.LENGTH_SHORT).show();
        }
        else if (size == 0)
        {
            Toast.makeText(this, "请选择或拍摄照片", Toast.LENGTH_SHORT).show();
        }
        else
        {
            boolean isShare = ((CheckBox) findViewById(R.id.cb_share)).isChecked();
            loadingDialog.show();
            FenvotraApp.Instance().dispatch(

            new CreateReportSource(handler, getRequestID(), new CreateReportReq(userId, userType, region, title, "3",
                    houseCode, "", content, "", "", "", longtitude, latitude, img, isShare ? "1" : "0")));

        }
    }

    /**
     * A head code of "000" is treated as success and any other code shows the server's describe
     * text; success without a customer code keeps the dialog open and shows a failure toast.
     */
    public void onSubmitFinished(SupplementUserRsp rsp)
    {
        if (loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }

        if (!rsp.getHead().getCode().equals("000"))
        {
            Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            String custCode = rsp.getData().getCustCode();
            if (custCode != null && custCode.length() > 0)
            {
                // Stores the customer code and the entered name in preferences and the name in the
                // app's user info before the dialog closes.
                spInfo.setCustCode(custCode);
                FenvotraApp.Instance().getUserInfo().setUserName(realName);
                spInfo.setUserName(realName);
                dialog.dismiss();
            }
            else
            {
                Toast.makeText(this, "对不起，验证失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onSubmitFinished(CreateReportRsp rsp)
    {
        if (loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }

        if (!rsp.getHead().getCode().equals("000"))
        {
            Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // On success records a stat event, sets SystemConfig.needRefresh and closes the page.
            StatService.onEvent(this, "praiseSuccessfully", "表扬成功");
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            SystemConfig.needRefresh = true;
            finish();
        }

    }

    public void onAddImageClick(View v)
    {
        addImageDialog.show();
    }

    private void registerReceiver()
    {
        receiver = new InerBroadcastReceiver();
        IntentFilter intentfilter = new IntentFilter();
        // The only action registered, and the receiver checks it again before reading extras.
        intentfilter.addAction("com.vhome.GPS_CITY");
        registerReceiver(receiver, intentfilter);
    }

    private void unregisterReceiver()
    {
        unregisterReceiver(receiver);
    }

    /**
     * 接收定位广播，保存经纬度
     */
    private class InerBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            LogUtil.d("InerBroadcastReceiver");
            if (intent.getAction().equals("com.vhome.GPS_CITY"))
            {
                // Both values are read as strings from the extras and may be null if a key is
                // absent.
                latitude = intent.getExtras().getString("gpsLatitude");
                longtitude = intent.getExtras().getString("gpsLongtitude");
            }

        }
    }

    /**
     * Rebuilds the whole thumbnail row from imgs on each call, so adds, deletes and restores all
     * go through here; it also closes the loading dialog first.
     */
    private void initImagesView()
    {
        loadingDialog.closeDialog();
        imageLayout = (LinearLayout) findViewById(R.id.ll_image_list);
        imageLayout.removeAllViews();
        for (final String url : imgs)
        {
            View view = inflater.inflate(R.layout.layout_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
            ImageFile img = new ImageFile("http://images.example/pub/" + url);

            try
            {
                // Decodes the locally cached copy at the thumbnail's layout size; any exception is
                // caught and that thumbnail stays without a bitmap, while mBitmap ends up holding
                // the last one decoded.
                mBitmap = ImageUtil.createBitmap(img.getSdCachPath(), imageView.getLayoutParams().width, imageView
                        .getLayoutParams().height);

                imageView.setImageBitmap(mBitmap);
            }
            catch (Exception e)
            {
            }

            final String Imgurl = url;
            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    // Tapping a thumbnail opens the delete popup with that image's name as the
                    // target.
                    onDeleteClick(arg0, Imgurl);
                }
            });
            imageLayout.addView(view);
        }
        // The hint shows only with no images, and the add button disappears from three images on.
        if (imgs.size() > 0)
        {
            ((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.GONE);
        }
        else
        {
            ((TextView) findViewById(R.id.tv_image_add_note)).setVisibility(View.VISIBLE);
        }
        if (imgs.size() > 2)
        {
            ((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.GONE);
        }
        else
        {
            ((ImageView) findViewById(R.id.iv_image_add)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any image counts as an edit even when both text fields are empty; text is trimmed, so
     * whitespace alone does not.
     */
    private boolean isEdited()
    {

        if (imgs.size() > 0)
        {
            return true;
        }
        String strTitle = mEditTitle.getText().toString().trim();
        String strContent = mEditContent.getText().toString().trim();
        if (strTitle.length() > 0 || strContent.length() > 0)
        {
            return true;
        }
        return false;
    }

    private void initDeleteArea()
    {
        View view = getLayoutInflater().inflate(R.layout.mytopic_detail_delete, null);
        // Not focusable at construction, then made focusable so the popup can take key input.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popWindow.setFocusable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Resets isOpen however the popup closes, keeping the toggle in onDeleteClick in step with
        // what is on screen.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                isOpen = false;
            }
        });
        Button delete = (Button) view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                deletePic();
            }
        });
        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // The popup is open at this point, so the toggle closes it; the null name is
                // ignored on that branch.
                onDeleteClick(arg0, null);
            }
        });
    }

    /**
     * Removes the first entry equal to the chosen name; the break matters because changing the
     * list during a for-each would throw on the next iteration. It then rebuilds the row and calls
     * the toggle, which closes the open popup; with no chosen name nothing happens and the popup
     * stays.
     */
    private void deletePic()
    {
        if (currentDeleteUrl != null && currentDeleteUrl.length() > 0)
        {

            for (String url : imgs)
            {
                if (url.equals(currentDeleteUrl))
                {
                    imgs.remove(currentDeleteUrl);
                    break;
                }
            }
            currentDeleteUrl = null;
            initImagesView();
            onDeleteClick(null, null);
        }

    }

    /**
     * isOpen mirrors whether the popup is shown, and currentDeleteUrl is only set when it opens.
     */
    private boolean isOpen = false;
    private String currentDeleteUrl = null;

    /**
     * Works as a toggle: when closed it records the name and shows the popup at the bottom of the
     * main view; when open it dismisses it and the name argument is unused.
     */
    public void onDeleteClick(View view, String url)
    {
        if (!isOpen)
        {
            currentDeleteUrl = url;
            isOpen = true;
            popWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
        }
        else
        {
            isOpen = false;
            popWindow.dismiss();
        }
    }

    /**
     * Last decoded thumbnail, recycled on destroy.
     */
    private Bitmap mBitmap = null;

    private void recycleMemory()
    {
        if (mBitmap != null)
        {
            if (!mBitmap.isRecycled())
            {
                mBitmap.recycle();
            }
            mBitmap = null;
        }
    }

    @Override
    protected void onDestroy()
    {
        // Receiver is removed before the bitmap is released and before the superclass tears down.
        unregisterReceiver();
        recycleMemory();
        super.onDestroy();
    }

    /**
     * The camera writes its full image to the given file instead of returning a thumbnail; the
     * flag is set before launching so a state save during capture records it.
     */
    @Override
    public void onPhotographClick(String path)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));

        waitingResult = true;
        startActivityForResult(intent, 0);
        addImageDialog.dismiss();
    }

    /**
     * Request code 1 marks the picker result, against 0 for the camera, when the result comes
     * back.
     */
    @Override
    public void onLocalClick()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        waitingResult = true;
        startActivityForResult(intent, 1);
        addImageDialog.dismiss();

    }

    /**
     * Clears the flag and cancels any pending restore upload so one photo is not sent twice;
     * uploadImg runs only when dealImg returns true.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        waitingResult = false;
        mHandler.removeMessages(20000);
        if (addImageDialog.dealImg(requestCode, resultCode, data))
        {
            uploadImg();
        }
    }

}
