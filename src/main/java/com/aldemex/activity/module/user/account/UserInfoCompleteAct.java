/*
 * Collects a nickname and an optional avatar, submits them, and then hands off to RouteCenter to
 * continue the flow. The next-step button runs verifyData first. If an avatar Uri was picked,
 * uploadAvatar uploads it through PhotoSelectUtil and passes the result to submitUserInfo;
 * otherwise submitUserInfo is called directly with photoUrl. PhotoSelectUtil is created in
 * initViewsAndEvents and gets every activity result forwarded from onActivityResult, and its
 * success callback stores the picked Uri in avatarUri and previews it. The nickname field is
 * pre-filled from the user cached in ZZEContext, and the back key does not leave the screen.
 */
package com.aldemex.activity.module.user.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.PhotoSelectUtil;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoCompleteAct extends BaseCoordinatorLayoutActivity {
    public TextView genderHintTextView;
    public LinearLayout genderLinearLayout;
    public TextView maleTextView;
    public TextView femaleTextView;
    public VsEditText nameVsEditText;
    public VsEditText nickVsEditText;
    public ImageView portraitImageView;
    public RelativeLayout portraitRelativeLayout;
    /**
     * Created in initViewsAndEvents; onActivityResult, the portrait click and uploadAvatar all use
     * it, so they depend on the views having been set up first.
     */
    public PhotoSelectUtil photoSelectUtil;
    /**
     * Set by the picker's success callback, even when the preview then fails to load; once it is
     * non-null, the next-step click uploads the image before submitting.
     */
    public Uri avatarUri;
    /**
     * Starts empty and nothing in this class assigns it, so the no-avatar path passes an empty
     * URL, which submitUserInfo leaves out of the request.
     */
    public String photoUrl = "";


    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_user_info_complete;
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.user_info_complete_title);
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        nameVsEditText = (VsEditText) findViewById(R.id.nameVsEditText);
        genderHintTextView = (TextView) findViewById(R.id.genderHintTextView);
        maleTextView = (TextView) findViewById(R.id.maleTextView);
        femaleTextView = (TextView) findViewById(R.id.femaleTextView);
        genderLinearLayout = (LinearLayout) findViewById(R.id.genderLinearLayout);
        nickVsEditText = (VsEditText) findViewById(R.id.nickVsEditText);
        portraitImageView = (ImageView) findViewById(R.id.portraitImageView);
        portraitRelativeLayout = (RelativeLayout) findViewById(R.id.portraitRelativeLayout);

        setLeftButton(0);

        setRightTextViewButton(R.string.next_step, R.color.theme, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // verifyData puts a warning on the nickname field and returns false when the
                // nickname is empty or longer than 16 characters, so nothing is sent until that is
                // corrected.
                if (verifyData()) {
                    // A picked image goes through uploadAvatar, which calls submitUserInfo from
                    // both of its callbacks, with the uploaded URL or with an empty string.
                    if (avatarUri != null) {
                        uploadAvatar();
                    } else {
                        submitUserInfo(photoUrl);
                    }
                }
            }
        });

        maleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGender("USER_SEX_MALE");
            }
        });

        femaleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGender("USER_SEX_FEMALE");
            }
        });

        // This callback only stores and previews the chosen image; the upload is deferred to
        // uploadAvatar and happens when the user taps next step.
        photoSelectUtil = new PhotoSelectUtil(this, this,true, new VsCallback<Uri>() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.getInstance().show("上传头像出错，请重试");
                Logger.debug(e.getMessage());
            }

            @Override
            public void onSuccess(Uri uri) {
                try {
                    // Stored before decoding, so the image is still uploaded on next step even if
                    // the preview below throws and the toast is shown.
                    avatarUri = uri;
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    // The inner finally closes the stream whether decoding succeeds or throws, and
                    // the null check covers a stream that was never opened.
                    try {
                        // decodeStream returns null for data it cannot decode, which leaves the
                        // image view empty instead of throwing.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        portraitImageView.setImageBitmap(bitmap);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance().show("上传头像出错，请重试");
                    Logger.debug(e.getMessage());
                }
            }
        });

        portraitRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                photoSelectUtil.select(true);
            }
        });

        // Male is highlighted on start, but the gender does not go into the request, so the gender
        // choice has no effect on what is submitted.
        setGender("USER_SEX_MALE");
        // Must run after the views are bound, because it writes into nickVsEditText.
        fillNickname();

        AppUtils.hideSoftInput(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to PhotoSelectUtil after the base class has handled it.
        photoSelectUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means pressing back does nothing on this screen; every other key
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提交用户信息
     */
    public void submitUserInfo(String photoUrl) {
        // The nickname is sent, and the uploaded avatar's URL when there is one.
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);

        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickVsEditText.getText().toString());
        // An empty photoUrl, as passed after a failed upload or when no image was picked, leaves
        // avatar_url out of the request instead of sending an empty value.
        if (!StrUtil.isEmpty(photoUrl)) {
            params.put("avatar_url", photoUrl);
        }
        // The request is added to mRxManager, which is the same manager handed to RouteCenter on
        // success.
        mRxManager.add(userApiService.submitUserInfo(params), new RxSubscriber<HttpResultNew<UserInfo>>(null) {


            @Override
            public void onSuccess(HttpResultNew<UserInfo> infoHttpResultNew) {
                // The route is built with the fixed values 1 for flow type and identity type, and
                // this activity serves as its progress view.
                RouteCenter.Builder.create(UserInfoCompleteAct.this, mRxManager)
                        .withFlowType(1)
                        .withIdentityType(1)
                        .withProgressView(UserInfoCompleteAct.this)
                        .build()
                        .start();
            }

            @Override
            public void onFail(Throwable t) {
                // 提交个人信息没有失败流程
            }

        });


    }


    /**
     * Highlights the chosen button with the theme color and background and greys the other one;
     * any value other than the two known constants greys both. Each call also resets the hint
     * above the choices to its normal text and color.
     */
    public final void setGender(String gender) {
        if ("USER_SEX_MALE".equals(gender)) {
            maleTextView.setTextColor(getResources().getColor(R.color.theme));
            maleTextView.setBackgroundResource(R.drawable.bg_theme_white);
            femaleTextView.setTextColor(getResources().getColor(R.color.T3));
            femaleTextView.setBackgroundResource(R.drawable.bg_gray_white_big);
        } else if ("USER_SEX_FEMALE".equals(gender)) {
            maleTextView.setTextColor(getResources().getColor(R.color.T3));
            maleTextView.setBackgroundResource(R.drawable.bg_gray_white_big);
            femaleTextView.setTextColor(getResources().getColor(R.color.theme));
            femaleTextView.setBackgroundResource(R.drawable.bg_theme_white);
        } else {
            maleTextView.setTextColor(getResources().getColor(R.color.T3));
            maleTextView.setBackgroundResource(R.drawable.bg_gray_white_big);
            femaleTextView.setTextColor(getResources().getColor(R.color.T3));
            femaleTextView.setBackgroundResource(R.drawable.bg_gray_white_big);
        }

        genderHintTextView.setText(R.string.user_info_complete_sex_hint);
        genderHintTextView.setTextColor(getResources().getColor(R.color.vs_input_title_color));
    }


    /**
     * Length is counted in Java chars of getText().toString(), so a 16-character nickname passes,
     * while a 17-character one gets warn_nickname_error and blocks the submit.
     */
    public final boolean verifyData() {
        if (StrUtil.isEmpty(nickVsEditText.getText().toString())) {
            nickVsEditText.setWarnHint(R.string.please_input_your_nickname);
            return false;
        } else if (nickVsEditText.getText().toString().length() > 16) {
            nickVsEditText.setWarnHint(R.string.warn_nickname_error);
            return false;
        }
        return true;
    }

    /**
     * Leaves the field untouched when ZZEContext has no user or the cached nickname is empty.
     */
    public final void fillNickname() {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        if (userInfo != null && !StrUtil.isEmpty(userInfo.nickname)) {
            nickVsEditText.setText(userInfo.nickname);
        }
    }


    /**
     * The nickname is submitted whatever the upload outcome. A failure shows the exception message
     * and submits with no avatar. A success with anything other than exactly one URL shows
     * photo_upload_fail and submits an empty URL.
     */
    public final void uploadAvatar() {
        photoSelectUtil.uploadPhotoList(new VsCallback<List<String>>() {
            @Override
            public void onFail(final Exception e) {
                // The failure branch switches to the UI thread before it shows the toast and
                // submits, while the success branch calls straight through.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        submitUserInfo("");
                    }
                });
            }

            @Override
            public void onSuccess(List<String> strings) {
                String url = "";
                // A null list, an empty list or a list with two or more URLs all lead to the toast
                // and an empty url.
                if (strings != null && strings.size() == 1) {
                    url = strings.get(0);
                } else {
                    ToastUtils.getInstance().show(R.string.photo_upload_fail);
                }
                submitUserInfo(url);
            }
        });
    }
}
