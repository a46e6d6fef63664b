/*
 * Collects a registering user's full name, nickname, gender and an optional avatar, then posts
 * them to the user service. The next-step button validates the inputs. If the image picker
 * callback has stored a chosen image in avatarUri, that image is uploaded first and its URL is
 * sent along; otherwise an empty avatar URL is sent. gender is shared state: the two gender
 * buttons change it and submit reads it. After a successful save the user model is updated and the
 * next page is chosen from the stored registration type.
 */
package com.aldemex.activity.act.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.aldemex.activity.R;
import com.aldemex.activity.act.ImagePicker;
import com.aldemex.activity.act.ProjectCityPresenter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.router.RouterManager;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.listener.StringCallback;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.widget.view.VsEditText;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.net.ApiDataResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善用户信息
 */

public class UserInfoCompleteAct extends BaseActivity {
    @BindView(R.id.nameVsEditText)
    VsEditText nameVsEditText;
    @BindView(R.id.genderHintTextView)
    TextView genderHintTextView;
    @BindView(R.id.maleTextView)
    TextView maleTextView;
    @BindView(R.id.femaleTextView)
    TextView femaleTextView;
    @BindView(R.id.nickVsEditText)
    VsEditText nickVsEditText;
    @BindView(R.id.genderLinearLayout)
    LinearLayout genderLinearLayout;
    @BindView(R.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R.id.portraitRelativeLayout)
    RelativeLayout portraitRelativeLayout;

    /**
     * Built in initViewsAndEvents with a callback routed to the register finish screen, and used
     * only after a successful submit to move on.
     */
    private ProjectCityPresenter registerNavigator;

    private ImagePicker imagePicker;
    /**
     * Holds only male, female or unknown, which are the values sent as sex. It starts as male, so
     * that button is highlighted when the screen opens.
     */
    private String gender = "male";       // male, female, unknown
    /**
     * Set as soon as the picker returns an image, even if previewing it fails afterward. A
     * non-null value makes the next step upload the image before submitting.
     */
    private Uri avatarUri;

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.user_info_complete_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_info_complete;
    }

    @Override
    protected void initViewsAndEvents() {
        registerNavigator = new ProjectCityPresenter(this, mRxManager, new ProjectCityPresenter.LoginPresenterCallback(this, RouterManager.route("register_finish_act")));

        imagePicker = new ImagePicker(this, this, true, new StringCallback<Uri>() {
            @Override
            public void onSuccess(Uri selectedUrl) {
                try {
                    avatarUri = selectedUrl;
                    // The chosen image is decoded from the content resolver only to preview it.
                    // Any error here shows the avatar error toast but leaves avatarUri set.
                    InputStream in = getContentResolver().openInputStream(selectedUrl);
                    try {
                        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(in);
                        portraitImageView.setImageBitmap(bitmap);
                    } finally {
                        // openInputStream can return null, so the close is guarded. The finally
                        // block releases the stream even when decoding throws.
                        if (in != null) {
                            in.close();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance().show("上传头像出错，请重试");
                    Logger.log(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.getInstance().show("上传头像出错，请重试");
                Logger.log(e.getMessage());
            }
        });

        // Applies the initial gender styling so the buttons match the field before any tap.
        selectGender(gender);

        setRightButton(R.string.next_step, R.color.theme, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    // Only one of the two submit paths runs per tap. With a chosen avatar, the
                    // upload callbacks call submitUserInfo themselves.
                    if(avatarUri != null)
                        uploadAvatarAndSubmit();
                    else
                        submitUserInfo("");
                }
            }
        });

        maleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("male");
            }
        });

        femaleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("female");
            }
        });

        portraitRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePicker.showPicker(true);
            }
        });
    }

    /**
     * Any string other than male or female clears the selection to unknown and greys out both
     * buttons. Every call also resets the gender hint to its normal text and colour, which clears
     * any warning left by validateInput.
     */
    private void selectGender(String gender) {
        if ("male".equals(gender)) {
            this.gender = gender;
            maleTextView.setTextColor(getResources().getColor(R.color.theme));
            maleTextView.setBackgroundResource(R.drawable.bg_theme_white);
            femaleTextView.setTextColor(getResources().getColor(R.color.T3));
            femaleTextView.setBackgroundResource(R.drawable.bg_gray_white);
        } else if ("female".equals(gender)) {
            this.gender = gender;
            maleTextView.setTextColor(getResources().getColor(R.color.T3));
            maleTextView.setBackgroundResource(R.drawable.bg_gray_white);
            femaleTextView.setTextColor(getResources().getColor(R.color.theme));
            femaleTextView.setBackgroundResource(R.drawable.bg_theme_white);
        } else {
            this.gender = "unknown";
            maleTextView.setTextColor(getResources().getColor(R.color.T3));
            maleTextView.setBackgroundResource(R.drawable.bg_gray_white);
            femaleTextView.setTextColor(getResources().getColor(R.color.T3));
            femaleTextView.setBackgroundResource(R.drawable.bg_gray_white);
        }

        genderHintTextView.setText(R.string.user_info_complete_sex_hint);
        genderHintTextView.setTextColor(getResources().getColor(R.color.vs_input_title_color));
    }


    /**
     * Checks the fields in order and stops at the first failure, so only one warning is shown. For
     * example, an empty name together with a missing nickname shows just the name warning.
     */
    private boolean validateInput() {
        boolean result = false;
        if (StrUtil.isEmpty(nameVsEditText.getText().toString())) { //姓名必填
            nameVsEditText.setWarnHint(R.string.warn_your_fullname_please);
        } else if (StrUtil.hasNumber(nameVsEditText.getText().toString())) {
            nameVsEditText.setWarnHint(R.string.warn_full_name_have_num);
        } else if (gender == "unknown") {
            genderHintTextView.setText(R.string.warn_sex_select);
            genderHintTextView.setTextColor(getResources().getColor(R.color.vs_input_warn_color));
        } else if (StrUtil.isEmpty(nickVsEditText.getText().toString())) {
            nickVsEditText.setWarnHint(R.string.please_input_your_nickname);
        } else if (nickVsEditText.getText().toString().length() > 16) {
            nickVsEditText.setWarnHint(R.string.warn_nickname_error);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * A failed upload does not stop registration. Every outcome ends in submitUserInfo, with an
     * empty avatar URL unless exactly one URL comes back.
     */
    private void uploadAvatarAndSubmit() {
        imagePicker.uploadImages(new StringCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> urls) {
                String avatarUrl = "";
                // Exactly one URL is expected for the single avatar. An empty list or two URLs
                // both fall back to an empty URL after the failure toast.
                if(urls != null && urls.size() == 1) {
                    avatarUrl = urls.get(0);
                } else {
                    ToastUtils.getInstance().showRes(R.string.photo_upload_fail);
                }

                submitUserInfo(avatarUrl);
            }

            @Override
            public void onFailure(final Exception e) {
                // Posts to the UI thread because both the toast and submitUserInfo touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        submitUserInfo("");
                    }
                });
            }
        });
    }

    /**
     * Sends the four form values as string parameters. avatarUrl is empty when no image was chosen
     * or the upload did not yield exactly one URL.
     */
    protected void submitUserInfo(String avatarUrl) {
        UserApiService service = ApiClient.getInstance().create(UserApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("fullname", nameVsEditText.getText().toString());
        params.put("nickname", nickVsEditText.getText().toString());
        params.put("sex", gender);
        params.put("avatar_url", avatarUrl);

        mRxManager.add(service.submitUserInfo(params), new ApiCallback(null) {
            @Override
            public void onSuccess(Object response) {
                // The generic onSuccess casts the response to the detail result type and hands it
                // to the typed overload below.
                onSuccess((ApiDataResponse<GetMineMeDetailResponse.Result>)response);
            }

            public void onSuccess(ApiDataResponse<GetMineMeDetailResponse.Result> response) {
                // Stores the returned profile in the user model singleton before navigating.
                UserModel.getInstance().updateUserInfo(response.getData());
                // The registration type defaults to 1 when none is stored. Types 1 and 2 call
                // goNextStep with 1, and type 3 calls it with 2. Any other value saves the profile
                // but stays on this screen.
                int type_register = (Integer) PrefUtils.get("type_register_key", Integer.valueOf(1));
                if(type_register == 1) {
                    registerNavigator.goNextStep(UserInfoCompleteAct.this, false, true, 1);
                } else if(type_register == 2) {
                    registerNavigator.goNextStep(UserInfoCompleteAct.this, false, true, 1);
                } else if(type_register == 3) {
                    registerNavigator.goNextStep(UserInfoCompleteAct.this, false, true, 2);
                }
            }

            @Override
            public void onFail(Throwable e) {
                Logger.log(e.getMessage());
                ToastUtils.getInstance().show("完善个人信息出错");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the image picker after the base class has handled
        // it.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
