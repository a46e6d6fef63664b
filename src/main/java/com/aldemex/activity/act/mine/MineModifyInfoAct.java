/*
 * Shows the user's profile (avatar, phone, email, nickname, sex, full name) from the stored user
 * info, and opens a separate editor screen for each field when its row is tapped. initViews wires
 * the rows once, and onResume refreshes the text fields from storage each time the screen returns
 * to the front. Changing the avatar runs a chain of activity results: the camera (request 2) or
 * album (request 1) yields an image URI, cropImage produces a 400 by 400 file (request 3), then
 * uploadImages sends that file and submitAvatar posts the resulting URL. A successful update reply
 * (968) triggers refreshUserInfo (974), whose reply is stored through AppDataManager.
 */
package com.aldemex.activity.act.mine;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.AddPicListener;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.config.AppDirs;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.UpdateEmailRequest;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.UpdateUserResponse;
import com.aldemex.activity.upload.ImageUploader;
import com.aldemex.activity.utils.FileHelper;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.module.user.mine.MineModifyEmail;
import com.aldemex.activity.module.user.mine.MineModifyFullName;
import com.aldemex.activity.module.user.mine.MineModifyNickName;
import com.aldemex.activity.module.user.mine.MineModifyPasswordAct;
import com.aldemex.activity.module.user.mine.MineModifySex;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 修改用户信息界面
 */

public class MineModifyInfoAct extends BaseActivity implements View.OnClickListener, AddPicListener {
    private CircleImageView avatarView;
    /**
     * Path resolved from the picked image by handleDocumentResult or handlePickResult; stays null
     * when the URI type is not recognised or the query finds nothing.
     */
    private String imagePath;
    /**
     * Source image for the crop: the camera output URI set in openCamera, or the URI returned by
     * the album picker.
     */
    private Uri imageUri;
    /**
     * File URI the crop activity writes to; the request 3 result decodes the preview bitmap from
     * it.
     */
    private Uri cropUri;

    /**
     * Local files to upload; cropImage resets it to hold only the crop output path.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Results of successful uploads, in completion order, compared with selectedPaths once every
     * upload has reported.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<String>();
    /**
     * Upload callbacks still outstanding; set to selectedPaths.size() before starting and
     * decremented in each completion, whether it succeeded or not.
     */
    private int pendingUploads;

    private TextView phoneText;
    private RelativeLayout phoneLayout;
    private LinearLayout passwordLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout fullNameLayout;

    private TextView emailText;
    private TextView fullNameText;
    private TextView nicknameText;
    private TextView sexText;
    /**
     * User info cached in initViews; onResume reads a fresh copy into a local variable of the same
     * name rather than this field.
     */
    private GetMineMeDetailResponse.Result userInfo;
    private UpdateEmailRequest avatarRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_infor);
        setTitle(getString(R.string.title_activity_mine_info));
        setRightBtnText("");
        initViews();//小控件的赋值
    }

    /**
     * All views and click listeners are set up only when stored user info exists; without it no
     * row has a listener.
     */
    private void initViews() {
        if (sharedPreferenceDao.getUserInfo() != null) {//读取保存的用户信息
            userInfo = sharedPreferenceDao.getUserInfo();
            findViewById(R.id.rlMineInforModifyIcon).setOnClickListener(this);
            avatarView = (CircleImageView) findViewById(R.id.ivModifyUserIcon);

            // A null avatar URL is replaced with an empty string before being handed to
            // ImageLoader with the shared display options.
            String imgUrl = userInfo.getAvatar_url();
            if (imgUrl == null) {
                imgUrl = "";
            }//图片赋值
            ImageLoader.getInstance().displayImage(imgUrl, avatarView, ImageOptions.getInstance().getDisplayOptions());

            phoneText = (TextView) findViewById(R.id.tvModifyPhoneNum);//修改手机号
            phoneLayout = (RelativeLayout) findViewById(R.id.rlMineInforPhoneNum);
            phoneLayout.setOnClickListener(this);

            passwordLayout = (LinearLayout) findViewById(R.id.llModifyPassword);//修改密码
            passwordLayout.setOnClickListener(this);
            emailLayout = (RelativeLayout) findViewById(R.id.rlMineEmail);
            emailLayout.setOnClickListener(this);
            emailText = (TextView) findViewById(R.id.tvEmial);
            String tvEmail = userInfo.getEmail();
            if (tvEmail == null) {
                tvEmail = "";
            }
            emailText.setText(tvEmail);

            nicknameLayout = (RelativeLayout) findViewById(R.id.rlMineNickName);
            nicknameLayout.setOnClickListener(this);
            nicknameText = (TextView) findViewById(R.id.tvNickName);
            String tvNickName = userInfo.getNickname();
            if (tvNickName == null) {
                tvNickName = "";
            }
            nicknameText.setText(tvNickName);

            sexLayout = (RelativeLayout) findViewById(R.id.rlMineSex);
            sexLayout.setOnClickListener(this);
            sexText = (TextView) findViewById(R.id.tvSex);
            String sex = userInfo.getSex();
            if (sex == null) {
                sex = "";
            } else if (sex.equals("male")) {
                sex = "";
            } else {
                sex = "";
            }
            sexText.setText(sex);

            fullNameLayout = (RelativeLayout) findViewById(R.id.rlMineFullName);
            fullNameLayout.setOnClickListener(this);
            fullNameText = (TextView) findViewById(R.id.tvFullName);
            String tvFullName = userInfo.getFullname();
            if (tvFullName == null) {
                tvFullName = "";
            }
            fullNameText.setText(tvFullName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored user info is read again on each resume, so the fields show what storage holds
        // whenever this screen comes back, for example after an editor opened from onClick
        // finishes.
        GetMineMeDetailResponse.Result userInfo = sharedPreferenceDao.getUserInfo();
        if (userInfo != null) {
            String phoneNum = userInfo.getMobile();//修改手机号部分
            if (phoneNum == null) {
                phoneNum = "";
            }
            phoneText.setText(phoneNum);

            String userEmail = userInfo.getEmail();
            if (userEmail == null) {
                userEmail = "";
            }
            emailText.setText(userEmail);

            String tvNickName = userInfo.getNickname();
            if (tvNickName == null) {
                tvNickName = "";
            }
            nicknameText.setText(tvNickName);

            String tvFullName = userInfo.getFullname();
            if (tvFullName == null) {
                tvFullName = "";
            }
            fullNameText.setText(tvFullName);

            String tvSex = userInfo.getSex();
            if (tvSex == null) {
                // A missing sex is treated as male before getSexLabel is applied.
                tvSex = "male";
            }
            tvSex = getSexLabel(tvSex);
            sexText.setText(tvSex);

        }

    }

    /**
     * Calls equals on sex, so sex must not be null; onResume ensures this by substituting male.
     */
    public String getSexLabel(String sex) {//男女选择
        return sex.equals("female") ? "" : "";
    }

    @Override
    public void onClick(View v) {
        // Each row id opens one editor or the avatar dialog; any other view id is ignored.
        switch (v.getId()) {
            case R.id.rlMineInforModifyIcon://头像的动态选择部分
                showAvatarDialog();
                break;
            case R.id.rlMineFullName:
                openFullNameEditor();
                break;
            case R.id.rlMineNickName:
                openNickNameEditor();
                break;
            case R.id.rlMineSex:
                openSexEditor();
                break;
            case R.id.rlMineEmail://修改邮箱部分
                openEmailEditor();
                break;
            case R.id.rlMineInforPhoneNum://修改手机号部分
                openPhoneEditor();
                break;
            case R.id.llModifyPassword://修改密码部分
                openPasswordEditor();
                break;

        }
    }

    private void openSexEditor() {
        Intent sexEditorIntent = new Intent(this, MineModifySex.class);
        // Request codes 902, 916, 917, 918 and 928 are not matched by the switch in
        // onActivityResult; edited values reach this screen through onResume instead.
        startActivityForResult(sexEditorIntent, 902);
    }

    private void openFullNameEditor() {
        Intent fullNameIntent = new Intent(this, MineModifyFullName.class);
        startActivityForResult(fullNameIntent, 916);
    }

    private void openNickNameEditor() {
        Intent nickNameIntent = new Intent(this, MineModifyNickName.class);
        startActivityForResult(nickNameIntent, 917);
    }

    private void openEmailEditor() {
        Intent emailEditorIntent = new Intent(this, MineModifyEmail.class);
        startActivityForResult(emailEditorIntent, 918);
    }

    private void openPasswordEditor() {
        Intent passwordIntent = new Intent(this, MineModifyPasswordAct.class);
        startActivityForResult(passwordIntent, 928);
    }

    private void openPhoneEditor() {
        Intent intent = new Intent(this, MineModifyPhoneNumAct.class);
        // The phone editor is started without a request code.
        startActivity(intent);
    }

    private void showAvatarDialog() {//修改头像的对话框
        // The sheet's items come from the avatar menu resource; which is the tapped item's id, so
        // only the camera and album ids trigger an action.
        new BottomSheet.Builder(this, R.style.MyBottomSheet_StyleDialog).sheet(R.menu.avatar).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.camera:
                        openCamera();
                        break;
                    case R.id.album:
                        openAlbum();
                        break;
                }
            }
        }).show();


    }

    @Override
    public void onPick() {
    }

    @Override
    public void onPreview(int index, boolean isPreview) {

    }

    private void openCamera() {
        FileHelper fileHelper = new FileHelper(AppDirs.IMAGE_DIR);
        // The photo is written to temp.jpg in the app image directory; cropImage later uses the
        // same file name as its output.
        File tempFile = fileHelper.getFile("temp.jpg");//这个是拍照后的
        // From Android N on, the camera app gets a FileProvider content URI with read permission
        // granted by the flag below; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.aldemex.activity.fileprovider", tempFile);
        } else {
            imageUri = Uri.fromFile(tempFile);
        }
        Intent openCameraIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 2: on RESULT_OK onActivityResult crops the image at imageUri.
        startActivityForResult(openCameraIntent, 2);


    }

    private void openAlbum() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1: the chosen image's URI comes back in the result data.
        startActivityForResult(openAlbumIntent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 album pick, 2 camera capture, 3 crop finished.
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                //判断SDK版本是不是4.4或高于4.4
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The album case does not check resultCode; a cancelled pick arrives without
                    // data, which handleDocumentResult answers with a toast and a return.
                    handleDocumentResult(data);
                } else {
                    handlePickResult(data);
                }
                break;
            case 2://打开相机调用的位置
                if (resultCode == RESULT_OK) {
                    // The camera wrote into imageUri, so cropping starts straight from it.
                    cropImage();
                }
                break;
            //剪切完成后显示并上传图片
            case 3:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    // The cropped file is decoded only to show it in the avatar view; the upload
                    // reads the file through selectedPaths. Any exception here is printed and no
                    // upload starts.
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(cropUri));
                    avatarView.setImageBitmap(bitmap);
                    uploadImages();//给到服务器
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @TargetApi(19)
    private void handleDocumentResult(Intent data) {
        // A cancelled pick leaves data or its URI null; the user is told and no crop starts.
        if (null == data || null == data.getData()) {
            Toast.makeText(this, "你放弃了操作", Toast.LENGTH_SHORT).show();
            return;
        }

        imagePath = null;//代表获取的图片地址
        imageUri = data.getData();

        // Document URIs are resolved by their provider. A media document id has the form
        // type:number, e.g. image:42, and the part after the colon, 42, is used in the selection
        // against the external images table.
        if (DocumentsContract.isDocumentUri(this, imageUri)) {
            //如果是document类型的uri 则通过id处理
            String docId = DocumentsContract.getDocumentId(imageUri);// 获取数据id值

            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                //如果是media类型的UR
                String selection = "" + docId.split(":")[1];
                imagePath = queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.downloads.documents".equals(imageUri.getAuthority())) {
                //如果是downloads类型的UR
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId).longValue());
                imagePath = queryDataPath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {//如果是content类型的uri 则使用传统的路径处理方法
            imagePath = queryDataPath(imageUri, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {//如果是file类型的uri 则直接获取路径即可
            imagePath = imageUri.getPath();
        }
        // cropImage runs even when imagePath stayed null, because cropping works from imageUri.
        cropImage();
    }

    /**
     * Used before KitKat: the picked URI is queried directly for its file path.
     */
    private void handlePickResult(Intent data) {
        imageUri = data.getData();
        imagePath = queryDataPath(imageUri, null);//获取图片路径
        cropImage();
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
     * the cursor is closed in both cases.
     */
    private String queryDataPath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }

        return path;
    }

    private void cropImage() {
        // selectedPaths is rebuilt to hold one entry, the crop output path, which uploadImages
        // later sends.
        selectedPaths.clear();
        FileHelper fileHelper = new FileHelper(AppDirs.IMAGE_DIR);
        cropUri = Uri.fromFile((fileHelper.getFile("temp.jpg")));
        selectedPaths.add(cropUri.getPath());
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropIntent.setDataAndType(imageUri, "image/*");
        cropIntent.putExtra("crop", "true");
        // Aspect 1:1 with a 400 by 400 output gives a square avatar image.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 400);
        cropIntent.putExtra("outputY", 400);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);//true返回缩略图放到Bitmap里  false会按照output指定的文件保存
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);//这里的URI不能为空
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//输出类型为JPEG格式
        cropIntent.putExtra("noFaceDetection", true); // 去除面部检测
        // Request code 3: on RESULT_OK onActivityResult shows and uploads the cropped file.
        startActivityForResult(cropIntent, 3);


    }

    /**
     * Each selected path is uploaded once ImageUploader.start calls onUploadStart; each completion
     * decrements pendingUploads and the last one decides the outcome. With one path, a success
     * makes uploadedUrls size 1, equal to selectedPaths, so submitAvatar runs; a failure leaves
     * size 0, so the list is cleared and a failure toast is shown.
     */
    private void uploadImages() {
        loadingView.show();
        uploadedUrls.clear();
        pendingUploads = selectedPaths.size();
        ImageUploader.start(this, new ImageUploader.UploadListener() {
            @Override
            public void onUploadStart() {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    ImageUploader.upload(MineModifyInfoAct.this, selectedPaths.get(i), i + "", new UpCompletionHandler() {
                        @Override
                        public void complete(String s, ResponseInfo respInfo, JSONObject response) {
                            pendingUploads--;
                            if (respInfo.isOK()) {
                                uploadedUrls.add(s);
                                LogUtils.print("", uploadedUrls.toString());
                            }

                            if (pendingUploads == 0) {
                                // The loading view is cancelled as soon as all uploads have
                                // reported, before the profile update is sent.
                                loadingView.cancel();
                                if (uploadedUrls.size() != selectedPaths.size()) {//if图片上传不全
                                    uploadedUrls.clear();
                                    ToastUtils.show(MineModifyInfoAct.this, getString(R.string.photo_upload_fail));
                                } else {
                                    submitAvatar();//传入网址重新设置用户信息
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the first uploaded URL as the new avatar, or an empty value when there is none, under
     * request id 968 so onHttpSuc treats it like any other profile update.
     */
    private void submitAvatar() {
        avatarRequest = new UpdateEmailRequest();
        if (uploadedUrls.size() == 0) {
            avatarRequest.putAvatarUrl("");
        } else {
            avatarRequest.putAvatarUrl(uploadedUrls.get(0).toString());
        }
        avatarRequest.addHeader("Authorization", getHeaderToken());
        avatarRequest.setRequestId(968);
        LogUtils.log(TAG, avatarRequest.toString());
        HttpCallback httpCallback = new HttpCallback<UpdateUserResponse>(this, UpdateUserResponse.class);
        HttpManager.getInstance().submit(this, "api/fenvotra/users/me", avatarRequest, httpCallback);

    }

    /**
     * Fetches the user details under request id 974; onHttpSuc stores the reply through
     * AppDataManager.saveResponse.
     */
    public void refreshUserInfo() {
        MineDetailParams detailParams = new MineDetailParams();//获取用户信息的请求参数
        detailParams.addHeader("Authorization", BaseActivity.getHeaderToken());
        detailParams.setRequestId(974);
        HttpCallback httpCallback = new HttpCallback<GetMineMeDetailResponse>(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().request(this, detailParams, httpCallback);
    }

    @Override
    public void onHttpSuc(int httpTag, int rspCde, Object rspContent) {
        super.onHttpSuc(httpTag, rspCde, rspContent);
        // Unlike the editor screens, this screen stays open after both replies.
        switch (rspCde) {
            case 974://获取用户信息
                GetMineMeDetailResponse response = (GetMineMeDetailResponse) rspContent;
                AppDataManager.getInstance().saveResponse(rspCde, response);
                break;
            case 968://修改用户信息
                LogUtils.print(TAG, rspContent.toString());
                ToastUtils.show(this, "提交修改成功");
                refreshUserInfo();//修改成功后重新获取用户信息
                break;
        }
    }

    @Override
    public void onHttpFail(int httpTag, int rspCde, String content) {
        // Failures of either request are only logged; no toast is shown and the loading view is
        // not touched here.
        super.onHttpFail(httpTag, rspCde, content);
        switch (rspCde) {
            case 968://编辑用户 信息
                LogUtils.print(TAG, content);
                break;
            case 974://获取用户信息
                LogUtils.log(TAG, "获取用户详情失败");
                break;

        }
    }
}
