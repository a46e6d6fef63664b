/*
 * Shows the signed-in user's profile and routes each row to its editor, to logout or to WeChat
 * binding. initViewsAndEvents binds the views first, then observes UserStore's user LiveData so
 * refreshUserData redraws the rows whenever the data changes. Each editor is opened with its own
 * request code, and onActivityResult writes the value it returns into the matching row. A new
 * avatar is picked, uploaded, sent to updateAvatar and then reloaded through UserStore, which
 * fires the observer again. A true boolean extra "data" makes the screen read-only.
 */
package com.aldemex.activity.module.user.mine.info;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.dataManager.GlobalStore;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseTopBarActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.PhotoSelectUtil;
import com.aldemex.activity.common.utils.PictureSelectUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.activity.common.utils.component.ImageUploadEnum;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.plus.changeAuth.AuthActivity;
import com.aldemex.activity.module.user.mine.BindWxAccountActivity;
import com.aldemex.activity.module.user.mine.MineCancelCountActivity;
import com.aldemex.activity.module.user.mine.MineModifyEmail;
import com.aldemex.activity.module.user.mine.MineModifyFullName;
import com.aldemex.activity.module.user.mine.MineModifyNickName;
import com.aldemex.activity.module.user.mine.MineModifyPasswordAct;
import com.aldemex.activity.module.user.mine.MineModifySex;
import com.aldemex.activity.six.bean.UserData;
import com.aldemex.activity.six.net.NewUserApiService;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers open this screen through this router path; passing the boolean extra "data" as true
 * switches it to read-only mode in applyReadOnlyMode.
 */
@Route(path = "/app/MineInfoActNew")
public class MineInfoActNew extends BaseTopBarActivity {

  public LinearLayout avatarLayout;
  public ImageView avatarImage;
  public TextView rightText;
  public CommonMenuItem fullNameItem;
  public CommonMenuItem nickNameItem;
  public CommonMenuItem sexItem;
  public CommonMenuItem emailItem;
  public CommonMenuItem phoneItem;
  public CommonMenuItem cancelCountItem;
  public CommonMenuItem identifyItem;
  public TextView locationTipText;
  public CommonMenuItem wxItem;
  /**
   * Created lazily in initPhotoSelect; onActivityResult hands request codes 1 to 3 to it, so it
   * must exist before such a result arrives.
   */
  public PhotoSelectUtil photoSelectUtil;

  @Override
  public int getChildContentViewLayoutID() {
    return R.layout.mine_info_act_new;
  }

  @Override
  public CharSequence getTopTitle() {
    return getString(R.string.title_activity_mine_info);
  }

  @Override
  public boolean hasSenseDigit() {
    return true;
  }

  @Override
  public boolean isBindEventBusHere() {
    return true;
  }

  /**
   * Views must be bound before observeUserData and applyReadOnlyMode run, since both dereference
   * these fields.
   */
  @Override
  public void initViewsAndEvents(Bundle savedInstanceState) {
    avatarLayout = (LinearLayout) findViewById(R.id.avatar_ll);
    avatarImage = (ImageView) findViewById(R.id.avatar_riv);
    rightText = (TextView) findViewById(R.id.right_tv);
    fullNameItem = (CommonMenuItem) findViewById(R.id.fullname_cmi);
    nickNameItem = (CommonMenuItem) findViewById(R.id.nickname_cmi);
    sexItem = (CommonMenuItem) findViewById(R.id.sex_cmi);
    emailItem = (CommonMenuItem) findViewById(R.id.email_cmi);
    phoneItem = (CommonMenuItem) findViewById(R.id.phone_cmi);
    cancelCountItem = (CommonMenuItem) findViewById(R.id.cancel_count_cmi);
    identifyItem = (CommonMenuItem) findViewById(R.id.identify_item);
    locationTipText = (TextView) findViewById(R.id.currentLocationTipTv);
    wxItem = (CommonMenuItem) findViewById(R.id.wx_cmi);

    fullNameItem.setOnClickListener(this::onViewClicked);
    nickNameItem.setOnClickListener(this::onViewClicked);
    sexItem.setOnClickListener(this::onViewClicked);
    emailItem.setOnClickListener(this::onViewClicked);
    phoneItem.setOnClickListener(this::onViewClicked);
    cancelCountItem.setOnClickListener(this::onViewClicked);
    // The password and logout rows are looked up only to attach the click handler, so they are not
    // kept in fields.
    findViewById(R.id.modify_password_cmi).setOnClickListener(this::onViewClicked);
    findViewById(R.id.quit_cmi).setOnClickListener(this::onViewClicked);
    wxItem.setOnClickListener(this::onViewClicked);
    topBarHelper.setDividerVisible(false);
    observeUserData();
    initPhotoSelect();
    applyReadOnlyMode();
  }

  private void initPhotoSelect() {
    if (photoSelectUtil == null) {
      // The picked Uri itself is not used: the callback asks photoSelectUtil to upload its current
      // selection, and only a result of exactly one URL becomes the avatar; any other count shows
      // the error toast.
      photoSelectUtil = new PhotoSelectUtil(this, null, true, new VsCallback<Uri>() {
        @Override
        public void onSuccess(Uri s) {
          try {
            photoSelectUtil.uploadPhotoList(new VsCallback<List<String>>() {

              @Override
              public void onFail(Exception e) {
                // Routed through showToastOnUi so the toast is posted to the main thread whichever
                // thread runs the upload callback.
                showToastOnUi("头像选择出错");
              }

              @Override
              public void onSuccess(List<String> urls) {
                if (null != urls && urls.size() == 1) {
                  updateAvatar(urls.get(0));
                } else {
                  showToastOnUi("头像选择出错");
                }
              }
            });
          } catch (Exception e) {
            showToastOnUi("头像选择出错");
          }
        }

        @Override
        public void onFail(Exception e) {

        }
      });
    }
  }

  private void showLogoutDialog() {
    // Cancel only closes the dialog; confirm starts the server logout in logout4.
    DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onConfirm(String ignored) {
        logout4();
      }
    });
    param.withMessage(getString(R.string.logout_hint));
    param.withConfirmText(getString(R.string.logout));
    param.withCancelText(getString(R.string.cancel));
    DialogUtil.showParamDialog(param);
  }

  /**
   * Sends the current access token to the logout endpoint. Only on success does it clear the local
   * session through AppModel, open login with the application context and finish this screen; on
   * failure nothing changes and the user stays signed in here.
   */
  private void logout4() {
    final String token = ZZEContext.getInstance().getAccessToken();
    UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
    mRxManager.add(apiService.logout(token),
        new RxSubscriber<HttpResult>() {
          @Override
          public void onSuccess(HttpResult result) {
            AppModel.getInstance().logout();
            ActUtil.startLogin(App.getInstance());
            finish();
          }

          @Override
          public void onFail(Throwable e) {

          }
        }
    );
  }

  /**
   * Wraps runOnUiThread so that callbacks not running on the main thread can still show a toast.
   */
  private void showToastOnUi(String text) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        showToast(text);
      }
    });
  }

  /**
   * On success sets GlobalStore's login-state LiveData to false, the flag the WeChat row reads as
   * "bound", so the next tap opens the bind screen instead of the unbind dialog. On failure it
   * shows a network-error toast and leaves the flag as it was.
   */
  private void unbindWx() {
    UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);

    mRxManager.add(apiService.unBindWx(), new RxSubscriber<HttpResultNew>() {
      @Override
      public void onFail(Throwable e) {
        ToastUtils.getInstance().showTextWithIcon("解绑失败～网络错误～～",
            R.mipmap.toast_wrong);
      }

      @Override
      public void onSuccess(HttpResultNew hrn) {

        GlobalStore.INSTANCE.getLoginState().setValue(false);
        ToastUtils.getInstance().showTextWithIcon("解绑成功",
            R.mipmap.toast_right);
      }
    });

  }

  /**
   * A null or empty URL returns without a request. The avatar image is not set directly: after the
   * server accepts the new URL, UserStore reloads the user info and the LiveData observer redraws
   * the avatar.
   */
  private void updateAvatar(String url) {
    if (StrUtil.isEmpty(url)) {
      return;
    }
    // Sized for the single avatarUrl key, because only the avatar field is updated.
    Map<String, Object> mapParam = new HashMap<>(1);
    mapParam.put("avatarUrl", url);
    NewUserApiService apiService = HttpManager.getInstance().createService(NewUserApiService.class);

    mRxManager.add(apiService.updateUserInfo(mapParam), new RxSubscriber<HttpResultNew<Void>>() {
      @Override
      public void onSuccess(HttpResultNew<Void> voidHttpResultNew) {
        UserStore.instance.loadUserInfo(null);
      }

      @Override
      public void onFail(Throwable e) {

      }

      @Override
      public int getLoadType() {
        return 1;
      }
    });

  }

  /**
   * Observation is tied to this activity's lifecycle, so refreshUserData receives each new
   * UserData while the screen is started and stops when it is destroyed. onEvent calls this method
   * again.
   */
  private void observeUserData() {
    avatarLayout.setOnClickListener(this::onAvatarClicked);

    //属性都变了，就会回调
    UserStore.instance.getViewModel().getUserLiveData()
        .observe(this, new Observer<UserData>() {
          @Override
          public void onChanged(UserData data) {
            refreshUserData(data);
          }
        });

  }

  /**
   * 传入的 data 为 true 时，禁用所有编辑入口，部分排版需要调整
   */
  public final void applyReadOnlyMode() {
    // The default of false leaves every row editable when the extra is absent.
    boolean block = getIntent().getBooleanExtra("data", false);
    if (!block) {
      return;
    }

    // Only the avatar, nickname, sex, phone and WeChat rows are disabled; full name, e-mail,
    // password, account cancellation and logout stay clickable.
    avatarLayout.setEnabled(false);
    nickNameItem.setEnabled(false);
    sexItem.setEnabled(false);
    phoneItem.setEnabled(false);
    wxItem.setEnabled(false);

    rightText.setVisibility(View.GONE);

    // The cast requires the avatar's parent to supply MarginLayoutParams. Setting the right margin
    // to 0 lets the avatar take the space of the right-hand text, which is hidden just above.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) avatarImage
        .getLayoutParams();
    layoutParams.rightMargin = 0;

    nickNameItem.setRightImageVisibility(false);
    sexItem.setRightImageVisibility(false);

    phoneItem.setRightImageVisibility(false);
    // The phone row's divider is shown because the location tip below it is hidden.
    phoneItem.setLineVisible(true);
    locationTipText.setVisibility(View.GONE);
    wxItem.setRightImageVisibility(false);
  }

  /**
   * Two steps: the source dialog returns the chosen images, which are uploaded under the AVATAR
   * type. Only a result of exactly one URL reaches updateAvatar; failures in either step are
   * silent.
   */
  public final void onAvatarClicked(View view) {
    PictureSelectUtil
        .showPhotoSourceDialog(this, new VsCallback<List<String>>() {
          @Override
          public void onSuccess(List<String> list) {
            PictureSelectUtil
                .uploadImages(MineInfoActNew.this, list, ImageUploadEnum.AVATAR,
                    new VsCallback<List<String>>() {
                      @Override
                      public void onSuccess(List<String> urls) {
                        if (null != urls && urls.size() == 1) {
                          updateAvatar(urls.get(0));
                        } else {
                          showToastOnUi("头像选择出错");
                        }
                      }

                      @Override
                      public void onFail(Exception e) {

                      }
                    });
          }

          @Override
          public void onFail(Exception e) {

          }
        });

  }

  /**
   * A null update is ignored. A null avatar is passed to the loader as "", while the placeholder
   * resource is still chosen from the raw value. A null nickname shows the "not filled in" text,
   * and sex is shown through Gender.getSexLabel.
   */
  public final void refreshUserData(UserData userData) {
    if (null == userData) {
      return;
    }
    ImageLoaderProxy.getInstance().loadPlaceholder(userData.getAvatar() == null ? "" : userData.getAvatar(), avatarImage, DefaultImageUtil.getDefaultImageRes(userData.getAvatar()));
    // full name and e-mail are kept in the older user info, which their editors reload
    UserInfo info = ZZEContext.getInstance().getUserInfo();
    // If the older user info is absent or a field in it is null, the row shows the "not filled in"
    // text.
    fullNameItem.setRightTextName(info == null || info.fullname == null ? "未填写" : info.fullname);
    emailItem.setRightTextName(info == null || info.email == null ? "未填写" : info.email);
    nickNameItem.setRightTextName(userData.getNickname() != null ? userData.getNickname() : "未填写");
    sexItem.setRightTextName(ConstantValue.Gender.getSexLabel(this,userData.getSex()));

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result with no Intent reads a Uri saved under "temp.jpg". If that Uri is null or its file
    // does not decode as a bitmap, the method returns before the switch, so the photo helper gets
    // no result. Otherwise the camera is relaunched with request code 2. A stored value that is
    // not a Uri makes the cast throw; the exception is printed and the switch still runs.
    if (data == null) {
      // 没有返回数据时，若临时拍照文件可用则重新打开相机
      try {
        Uri imageUri = (Uri) VkSPUtils.getInstance().get("temp.jpg", "");
        if(imageUri==null){
          return;
        }
        if (BitmapFactory.decodeFile(imageUri.getPath()) == null) {
          return;
        }
        Intent intent = new Intent();
        // From Android N on, the camera app is granted read access to the output Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 2);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Codes 1 to 3 go to the photo helper. Codes 902, 916, 917 and 918 are the ones onViewClicked
    // uses for the sex, full name, nickname and e-mail editors, and each writes its returned extra
    // into its row. Any other code, such as 928 from the password editor, is ignored.
    switch (requestCode) {
      case 1:
      case 2:
      case 3:
        photoSelectUtil.onActivityResult(requestCode, resultCode, data);
        break;
      case 902:
        if (data != null) {
          String sex = data.getStringExtra("sex");
          sexItem.setRightTextName( ConstantValue.Gender.getSexLabel(this,sex));
        }
        break;
      //更新姓名
      case 916:
        if (data != null) {
          String fullname = data.getStringExtra("fullName");
          fullNameItem.setRightTextName(fullname != null ? fullname : "未填写");
        }
        break;
      case 917:
        if (data != null) {
          String nickname = data.getStringExtra("nickName");
          nickNameItem.setRightTextName(nickname != null ? nickname : "未填写");
        }
        break;
      case 918:
        if (data != null) {
          String email = data.getStringExtra("email");
          emailItem.setRightTextName(email != null ? email : "未填写");
        }
        break;
      default:
        break;
    }
  }

  /**
   * EventBus delivers this event on the main thread, because isBindEventBusHere returns true and
   * the subscription uses ThreadMode.MAIN; it re-runs observeUserData.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Event.OnMeDetailUpdateEvent event) {
    observeUserData();
  }

  /**
   * Editors started for a result use the request codes that onActivityResult handles. Account
   * cancellation and the phone row use plain startActivity, so nothing comes back from them.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel_count_cmi:
        startActivity(new Intent(MineInfoActNew.this, MineCancelCountActivity.class));
        break;
      case R.id.email_cmi:
        startActivityForResult(new Intent(MineInfoActNew.this, MineModifyEmail.class),
            918);
        break;
      case R.id.fullname_cmi:
        startActivityForResult(new Intent(MineInfoActNew.this, MineModifyFullName.class),
            916);
        break;
      case R.id.modify_password_cmi:
        startActivityForResult(new Intent(MineInfoActNew.this, MineModifyPasswordAct.class),
            928);
        break;
      case R.id.nickname_cmi:
        startActivityForResult(new Intent(MineInfoActNew.this, MineModifyNickName.class),
            917);
        break;
      case R.id.phone_cmi:
          startActivity(new Intent(MineInfoActNew.this, AuthActivity.class));
        break;
      case R.id.quit_cmi:
        showLogoutDialog();
        break;
      case R.id.sex_cmi:
        startActivityForResult(new Intent(MineInfoActNew.this, MineModifySex.class),
           902);
        break;

      case R.id.wx_cmi:
        // The login-state LiveData is read here as the WeChat-bound flag. WxBindStateSubscriber
        // sets it true and unbindWx sets it false.
        boolean isBindWx = GlobalStore.INSTANCE.getLoginState().getValue();
        if (!isBindWx) {
          readyGo(BindWxAccountActivity.class);
        } else {
          // Cancel only dismisses. Confirm starts unbindWx and closes the dialog at once, without
          // waiting for the server reply.
          VkDialogHelper.showMessageDialog(this, getString(R.string.wx_unbind),
              getString(R.string.wx_unbind_tips), getString(R.string.cancel),
              getString(R.string.wx_unbind), (customDialog, which) -> customDialog.dismiss(),
              (customDialog, which) -> {
                unbindWx();
                customDialog.dismiss();
              });
        }

      default:
        break;
    }

  }
}
