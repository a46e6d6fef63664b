/*
 * Shows and edits the signed-in user's profile: name, identity badge, project, avatar, full name,
 * nickname, sex, email, phone, WeChat binding and real-name status. refreshUserInfo reads the
 * values from the ZZEContext cache. Each edit row opens its own screen, and onActivityResult
 * writes the returned value into that row. Avatar changes go through PhotoSelectUtil, which picks
 * and uploads the image; updateAvatarUrl then saves the URL on the server and reloads the user
 * info. The WeChat row follows a shared LiveData flag in GlobalStore that loadWxBindState and
 * unbindWx write and an observer reads.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.FgWebHost;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.dataManager.GlobalStore;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.PhotoSelectUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.PutMineModifyInfoResponse;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.PhoneModifyAct;
import com.aldemex.activity.module.user.model.BindState;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineInfoAct extends BaseToolbarActivity {
    /**
     * initViewsAndEvents binds the header views and menu rows once; refreshUserInfo,
     * onActivityResult and onResume write into them afterwards.
     */
    public TextView nameTv;
    public TextView identityTv;
    public TextView projectTv;
    public ImageView avatarImage;
    public CommonMenuItem fullnameItem;
    public CommonMenuItem nicknameItem;
    public CommonMenuItem sexItem;
    public CommonMenuItem emailItem;
    public CommonMenuItem phoneItem;
    public CommonMenuItem cancelAccountItem;
    public CommonMenuItem identifyItem;
    public CommonMenuItem wxItem;
    /**
     * initPhotoSelect creates this lazily. onViewClicked and onActivityResult call it, so it must
     * exist before the banner is tapped or a result with request code 1 to 3 arrives.
     */
    public PhotoSelectUtil photoSelectUtil;

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.mine_info_act;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.title_activity_mine_info);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        nameTv = (TextView) findViewById(R.id.name_tv);
        identityTv = (TextView) findViewById(R.id.identity_tv);
        projectTv = (TextView) findViewById(R.id.project_tv);
        avatarImage = (ImageView) findViewById(R.id.avatar_riv);
        fullnameItem = (CommonMenuItem) findViewById(R.id.fullname_cmi);
        nicknameItem = (CommonMenuItem) findViewById(R.id.nickname_cmi);
        sexItem = (CommonMenuItem) findViewById(R.id.sex_cmi);
        emailItem = (CommonMenuItem) findViewById(R.id.email_cmi);
        phoneItem = (CommonMenuItem) findViewById(R.id.phone_cmi);
        cancelAccountItem = (CommonMenuItem) findViewById(R.id.cancel_count_cmi);
        identifyItem = (CommonMenuItem) findViewById(R.id.identify_item);
        wxItem = (CommonMenuItem) findViewById(R.id.wx_cmi);
        // Every clickable row routes through onViewClicked, which dispatches on the view id.
        findViewById(R.id.user_banner_ll).setOnClickListener(v -> onViewClicked(v));
        fullnameItem.setOnClickListener(v -> onViewClicked(v));
        nicknameItem.setOnClickListener(v -> onViewClicked(v));
        sexItem.setOnClickListener(v -> onViewClicked(v));
        emailItem.setOnClickListener(v -> onViewClicked(v));
        phoneItem.setOnClickListener(v -> onViewClicked(v));
        cancelAccountItem.setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.modify_password_cmi).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.quit_cmi).setOnClickListener(v -> onViewClicked(v));
        wxItem.setOnClickListener(v -> onViewClicked(v));
        // Fills the views from cached data first; the photo helper is only needed once the user
        // taps the banner.
        refreshUserInfo();
        refreshProjectName();
        initPhotoSelect();
    }

    /**
     * The null check keeps a single helper across repeated calls. The outer callback fires after
     * an image has been picked. Its Uri is not used directly, because uploadPhotoList uploads the
     * helper's own selection and reports the resulting URLs.
     */
    private void initPhotoSelect() {
        if (photoSelectUtil == null) {
            photoSelectUtil = new PhotoSelectUtil(this, null, true, new VsCallback<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    try {
                        photoSelectUtil.uploadPhotoList(new VsCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> urlList) {
                                // Exactly one URL is expected for a single avatar. Zero or several
                                // URLs are treated as a selection error.
                                if (urlList != null && urlList.size() == 1) {
                                    updateAvatarUrl(urlList.get(0));
                                    // Shows the local image at once instead of waiting for the
                                    // server round trip started by updateAvatarUrl.
                                    ArrayList<Uri> uriList = photoSelectUtil.getSelectedPhotoList();
                                    if (uriList != null && !uriList.isEmpty()) {
                                        ImageLoaderProxy.getInstance().display(uriList.get(0).toString(), avatarImage);
                                    }
                                } else {
                                    // Posted through showToastOnUiThread so the toast is shown on
                                    // the main thread, whichever thread runs this callback.
                                    showToastOnUiThread("头像选择出错");
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                showToastOnUiThread("头像选择出错");
                            }
                        });
                    } catch (Exception e) {
                        showToastOnUiThread("头像选择出错");
                    }
                }

                @Override
                public void onFail(Exception e) {
                }
            });
        }
    }

    /**
     * Request codes pair each edit screen with a case in onActivityResult: 916 for full name, 917
     * for nickname, 902 for sex and 918 for email. 928 for the password screen has no case there.
     * The phone and account-cancel screens are started without a result.
     */
    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.user_banner_ll:
                photoSelectUtil.select(true);
                break;
            case R.id.fullname_cmi:
                startActivityForResult(new Intent(this, MineModifyFullName.class), 916);
                break;
            case R.id.nickname_cmi:
                startActivityForResult(new Intent(this, MineModifyNickName.class), 917);
                break;
            case R.id.sex_cmi:
                startActivityForResult(new Intent(this, MineModifySex.class), 902);
                break;
            case R.id.email_cmi:
                startActivityForResult(new Intent(this, MineModifyEmail.class), 918);
                break;
            case R.id.phone_cmi:
                startActivity(new Intent(this, PhoneModifyAct.class));
                break;
            case R.id.wx_cmi:
                // The GlobalStore flag decides the action: false opens the binding screen, and
                // true asks the user to confirm an unbind.
                boolean state = GlobalStore.INSTANCE.getLoginState().getValue();
                if (!state) {
                    readyGo(BindWxAccountActivity.class);
                } else {
                    // The first listener only closes the dialog. The second, on the button
                    // labelled with the unbind text, calls unbindWx before closing.
                    VkDialogHelper.showMessageDialog(this, getString(R.string.wx_unbind),
                            getString(R.string.wx_unbind_tips),
                            getString(R.string.cancel),
                            getString(R.string.wx_unbind), new VkDialogHelper.onActionClick() {
                                @Override
                                public void onAction(CustomDialog customDialog, int which) {
                                    customDialog.dismiss();
                                }
                            }, new VkDialogHelper.onActionClick() {
                                @Override
                                public void onAction(CustomDialog customDialog, int which) {
                                    unbindWx();
                                    customDialog.dismiss();
                                }
                            });
                }

                break;
            case R.id.cancel_count_cmi:
                //注销账户
                startActivity(new Intent(this, MineCancelCountActivity.class));
                break;
            case R.id.modify_password_cmi:
                //修改密码
                startActivityForResult(new Intent(this, MineModifyPasswordAct.class), 928);
                break;
            case R.id.quit_cmi:
                //退出登录
                showLogoutDialog();
                break;

        }
    }

    /**
     * Queries all account bindings and sets the shared flag to true when one has provider
     * "wechat". It only ever sets true, so a flag that is already false stays false after this
     * call. Request failures are ignored.
     */
    public final void loadWxBindState() {
        UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(userApiService.findAllBind(), new RxSubscriber<HttpResultNew<List<BindState>>>() {
            @Override
            public void onSuccess(HttpResultNew<List<BindState>> users) {
                if(users==null)return;
                List<BindState> states = users.getData();
                if(states!=null){
                    for(BindState state : states){
                        // Stops at the first WeChat binding, because later entries cannot change
                        // the result.
                        if("wechat".equals(state.getProvider())){
                            GlobalStore.INSTANCE.getLoginState().setValue(true); //如果已经绑定了微信，同步下微信绑定的状态
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Only the confirm button triggers logout3; cancel does nothing.
     */
    public final void showLogoutDialog() {
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(String btnText) {
                logout3();
            }

        });
        param.withMessage(getString(R.string.logout_hint));
        param.withConfirmText(getString(R.string.logout));
        param.withCancelText(getString(R.string.cancel));
        DialogUtil.showParamDialog(param);
    }

    /**
     * Sends the current access token to the server's logout endpoint. Clearing the local session,
     * opening the login screen and finishing happen only after the server call succeeds. On
     * failure the user stays on this screen, still logged in.
     */
    public final void logout3() {
        final String accessToken = ZZEContext.getInstance().getAccessToken();
        UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(userApiService.logout(accessToken), new RxSubscriber<HttpResult>() {

            @Override
            public void onSuccess(HttpResult mineResponse) {
                AppModel.getInstance().logout();
                // Starts login with the application context, since this activity finishes right
                // after.
                ActUtil.startLogin(App.getInstance());
                finish();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            try {
                Uri imageOutUri = (Uri) VkSPUtils.getInstance().get("temp.jpg", "");
                if (imageOutUri == null) return;
                Bitmap bitmap = BitmapFactory.decodeFile(imageOutUri.getPath());
                if (bitmap == null) return;
                Intent intent1 = new Intent();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) { //适配android 7.0
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                }
                intent1.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageOutUri);
                this.startActivityForResult(intent1, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        switch (requestCode) {
            case 916:
                if (data != null) {
                    final String temp = data.getStringExtra("fullName");
                    fullnameItem.setRightTextName(temp == null ? "未填写" : temp);
                }
                break;
            case 917:
                if (data != null) {
                    String temp = data.getStringExtra("nickName");
                    nicknameItem.setRightTextName(temp == null ? "未填写" : temp);
                }
                break;
            case 902:
                if (data != null) {
                    String temp = data.getStringExtra("sex");
                    // Sex is mapped to a display label by the shared Gender helper rather than
                    // shown raw.
                    sexItem.setRightTextName(ConstantValue.Gender.getSexLabel(this, temp));
                }
                break;
            case 918:
                if (data != null) {
                    String temp = data.getStringExtra("email");
                    emailItem.setRightTextName(temp == null ? "未填写" : temp);
                }
                break;
            // 选图相关的结果交给 PhotoSelectUtil 处理
            case 1:
            // Codes 1 to 3 belong to the photo picker flow, including the capture started above
            // with code 2.
            case 2:
            case 3:
                photoSelectUtil.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    /**
     * Saves one uploaded avatar URL as avatar_url; an empty URL returns without sending a request.
     * On success the user info is reloaded, and refreshUserInfo redraws the header. The server
     * copy then replaces the local preview shown after upload.
     */
    public final void updateAvatarUrl(final String urlList) {
        if (StrUtil.isEmpty(urlList)) return;
        Map<String, Object> para = new HashMap<>(1);
        para.put("avatar_url", urlList);
        UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(apiService.putModifyUserIcon(para), new RxSubscriber<HttpResult<PutMineModifyInfoResponse>>() {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult<PutMineModifyInfoResponse> httpResult) {
                // The reload is needed because refreshUserInfo reads only the cached UserInfo from
                // ZZEContext, not the response of this call.
                UserModel.getInstance().loadUserInfo(MineInfoAct.this, mRxManager, 1, new VsCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        refreshUserInfo();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * Redraws the profile when another screen posts a profile-update event. Delivery runs on the
     * main thread, as the views require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnMeDetailUpdateEvent event) {
        refreshUserInfo();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The project name comes from the main house in ZZEContext. With no main house, the text stays
     * as the layout set it.
     */
    public final void refreshProjectName() {
        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        if(userHouse!=null){
            projectTv.setText(userHouse.projectName);
        }
    }

    /**
     * Returns early when no user info is cached, leaving every view unchanged, including the
     * WeChat row, and skipping the bind-state request.
     */
    public final void refreshUserInfo() {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();

        if (null == userInfo) {
            return;
        }
        // Null text fields show a fixed placeholder string instead of an empty label.
        nameTv.setText(userInfo.nickname == null ? "未填写" : userInfo.nickname);
        int identity = ZZEContext.getInstance().getIdentity();
        identityTv.setText(Identity.getIdentityLabel(this, identity));
        identityTv.setBackgroundResource(Identity.getIdentityBackground(getApplicationContext(), identity));

        // A null avatar URL is passed as an empty string, with a default image resource picked
        // from the nickname as the placeholder.
        ImageLoaderProxy.getInstance()
                .loadPlaceholder(userInfo.avatarUrl == null ? "" : userInfo.avatarUrl, avatarImage,
                        DefaultImageUtil.getDefaultImageRes(userInfo.nickname));
        fullnameItem.setRightTextName(userInfo.fullname == null ? "未填写" : userInfo.fullname);
        nicknameItem.setRightTextName(userInfo.nickname == null ? "未填写" : userInfo.nickname);
        sexItem.setRightTextName(ConstantValue.Gender.getSexLabel(this, userInfo.sex));
        emailItem.setRightTextName(userInfo.email == null ? "未填写" : userInfo.email);
        phoneItem.setRightTextName(userInfo.mobile == null ? "未填写" : userInfo.mobile);

        // The observer rewrites the WeChat row whenever the shared flag changes, for example after
        // loadWxBindState or unbindWx sets it. It is tied to this activity's lifecycle.
        GlobalStore.INSTANCE.getLoginState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                setWxBindText(state);
            }
        });

        // Sets the row right away from the current value, before the server check below finishes.
        boolean loginState = GlobalStore.INSTANCE.getLoginState().getValue();
        wxItem.setRightTextName(getString(loginState?R.string.wx_bound : R.string.wx_unbound));

        // Each refresh also asks the server for the binding list, which can only change the flag
        // to true.
        loadWxBindState();
    }

    public final void setWxBindText(boolean state) {
        wxItem.setRightTextName(getString(state?R.string.wx_bound : R.string.wx_unbound));
    }

    /**
     * On success, clears the shared flag, which the observer turns into the unbound text, and
     * shows a success toast. On failure, only a network-error toast is shown and the flag is kept.
     */
    public final void unbindWx() {
        UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(userApiService.unBindWx(), new RxSubscriber<HttpResultNew>() {
            @Override
            public void onSuccess(HttpResultNew hrn) {
                GlobalStore.INSTANCE.getLoginState().setValue(false);
                ToastUtils.getInstance().showTextWithIcon("解绑成功", R.mipmap.toast_right);

            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.getInstance().showTextWithIcon("解绑失败～网络错误～～", R.mipmap.toast_wrong);
            }
        });
    }

    /**
     * runOnUiThread runs the toast directly when already on the main thread and posts it
     * otherwise, so callers on any thread can use this.
     */
    public final void showToastOnUiThread(final String text){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(text);
            }
        });
    }

    /**
     * Real-name status is checked on every resume, so returning from the auth web page or the
     * identity screen updates the row.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserModel.getInstance().checkRealName(this, false, new UserModel.RealIdentifyCallBack() {
            @Override
            public void onIdentifyResult(boolean hasIdentify, boolean isSuccess) {
                // The click target depends on the result: verified users open the identity details
                // screen, and others are routed to the real-name auth page on the FgWebHost host.
                // Each result sets a new listener in place of the previous one.
                if (hasIdentify) {
                    identifyItem.setRightTextName("已认证");
                    identifyItem.setRightTextColor(R.color.V4_F2);
                    identifyItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MineInfoAct.this.startActivity(new Intent(MineInfoAct.this, IdentityInfoActivity.class));
                        }
                    });
                } else {
                    identifyItem.setRightTextName("未认证");
                    identifyItem.setRightTextColor(R.color.V4_Z1);
                    identifyItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouteManager.routeTo(MineInfoAct.this, HttpApiConfig.getHost2(FgWebHost.class) + "app_support/realname_auth");
                        }
                    });
                }

            }
        });
    }
}
