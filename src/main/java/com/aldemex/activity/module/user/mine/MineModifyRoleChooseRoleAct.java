/*
 * Lets the user change their identity on a house: owner, relative or renter, kept as 0, 1 and 2,
 * with 3 meaning nothing is chosen. The screen takes the current role and profile from intent
 * extras and checks the matching radio button, so the radio listener tracks the choice in
 * selectedRole. Confirm either verifies the main house before becoming owner or sends the new role
 * to the server. A successful role change refreshes the user's houses, and the event-bus handler
 * then finishes the screen or sends the user on to set a main house or pick a project.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse;
import com.aldemex.activity.model.oldResponse.PostVerifyHouseResponse;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.register.GettingWrongActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineModifyRoleChooseRoleAct extends BaseCoordinatorLayoutActivity implements RadioGroup.OnCheckedChangeListener {
  /**
   * Role read from the intent. It stays 0 if neither extra is present or the identity cannot be
   * parsed.
   */
  public int currentRole;
  /**
   * Last role picked on the radio group. The initial 3 makes Confirm refuse until a button is
   * checked.
   */
  public int selectedRole = 3;
  public ImageView avatarView;
  public TextView nameView;
  public RadioButton ownerRadio, relativesRadio, renterRadio;
  public GetMeHouseCustomersResponse.Result customerInfo;

  @Override
  public CharSequence getTopTitle() {
    return "修改身份";
  }

  @Override
  public int getChildContentViewLayoutId() {
    return R.layout.act_mine_modify_user_role;
  }

  @Override
  public void initViewsAndEvents(Bundle savedInstanceState) {
    initView();
    loadUserInfo();
    // Must run after loadUserInfo so currentRole is known. If no button ends up checked,
    // selectedRole keeps its initial 3.
    checkCurrentRoleButton();
  }

  @Override
  public boolean isBindEventBusHere() {
    return true;
  }

  private void initView() {
    setRefreshLayoutEnable(false);
    setRightTextViewButton(R.string.confirm, R.color.V4_F1, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checks run in this order: nothing chosen, no change, then becoming owner, which always
        // goes through house verification. A current owner can't switch to relative or renter
        // here.
        if (selectedRole == 3) {
          showToast("请选择身份");
        } else if (currentRole == selectedRole) {
          showToast("身份没有变化");
        } else {
          // switching to owner requires the main house to be verified first
          if (selectedRole == 0) {
            verifyOwnerHouse();
          } else {
            if (currentRole == 0) {
              showToast("您无需修改身份");
            } else {
              modifyRole();
            }
          }
        }
      }
    });
    avatarView = findViewById(R.id.avatarImageView);
    nameView = findViewById(R.id.name_tv);
    RadioGroup roleRadioGroup = findViewById(R.id.rgUserRole);
    roleRadioGroup.setOnCheckedChangeListener(this);
    ownerRadio = findViewById(R.id.rbOwner);
    relativesRadio = findViewById(R.id.rbRelatives);
    renterRadio = findViewById(R.id.rbRenter);
  }

  public final void loadUserInfo() {
    // Both extras may be present. The second block then overrides currentRole and the avatar and
    // name shown.
    if (getIntent().hasExtra("UserInfor_Me")) {
      currentRole = getIntent().getIntExtra("UserInfor_Me", 3);
      UserInfo info = ZZEContext.getInstance().getUserInfo();
      // This return leaves the whole method, so a missing user info also skips the "UserInfor"
      // block below.
      if (info == null) return;
      String avatarUrl = info.avatarUrl;
      ImageLoaderProxy.getInstance()
          .loadImage(avatarUrl, avatarView, DefaultImageUtil.getDefaultImageRes(info.nickname));
      String name = info.nickname;
      nameView.setText(name);
    }
    if (getIntent().hasExtra("UserInfor")) {
      customerInfo = (GetMeHouseCustomersResponse.Result) getIntent().getSerializableExtra("UserInfor");
      if (customerInfo == null) return;
      try {
        // A null identity counts as 3. A non-numeric one is only logged and leaves currentRole as
        // it was.
        currentRole = Integer.parseInt(customerInfo.getIdentity() == null ? "3" : customerInfo.getIdentity());
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
      String avatarUrl = customerInfo.getAvatar();
      ImageLoaderProxy.getInstance()
          .loadImage(avatarUrl, avatarView, DefaultImageUtil.getDefaultImageRes(customerInfo.nickname));
      String name = customerInfo.getNickname();
      nameView.setText(name);
    }
  }

  /**
   * Checking a button fires onCheckedChanged, so selectedRole becomes currentRole. Confirming
   * right away then reports no change. A role outside 0 to 2 checks nothing.
   */
  private void checkCurrentRoleButton() {
    if (currentRole == 0) ownerRadio.setChecked(true);
    if (currentRole == 1) relativesRadio.setChecked(true);
    if (currentRole == 2) renterRadio.setChecked(true);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // An id that matches none of the three buttons leaves selectedRole unchanged, but still logs
    // and vibrates.
    if (checkedId == R.id.rbOwner) {
      selectedRole = 0;
    }
    if (checkedId == R.id.rbRelatives) {
      selectedRole = 1;
    }
    if (checkedId == R.id.rbRenter) {
      selectedRole = 2;
    }
    Logger.logWithTagFormat("选择的身份", selectedRole + "");
    Shaker.Companion.vibrate(this, 0);
  }

  private void modifyRole() {
    UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
    Map map = new HashMap<>();
    // The role goes to the server as a decimal string, for example "1" for a relative.
    map.put("user_identity_type", selectedRole + "");
    mRxManager.subscribe(service.putModifyRole(map),
        new RxSubscriber<HttpResult<String>>(this) {
          @Override
          public void onSuccess(HttpResult<String> result) {
            MineModifyRoleChooseRoleAct.this.showToast("修改身份成功");
            // The role is stored on the server. Refreshing the houses lets the house-list event
            // handler decide where to go next.
            bindHouse();
          }

          @Override
          public void onFail(Throwable e) {
            MineModifyRoleChooseRoleAct.this.showToast("修改身份失败");
          }

          @Override
          public void onEnd() {
          }
        });
  }

  /**
   * Runs on the main thread because isBindEventBusHere returns true. With houses and a main house
   * it just closes. With houses but no main house it opens MainHouseSetAct. With no houses it
   * opens ProjectSelectAct. The last finish closes this screen in every case.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Event.OnHouseListUpdateEvent event) {
    if (UserModel.getInstance().hasHouses()) {
      if (ZZEContext.getInstance().getMainHouse() != null) {
        finish();
      } else {
        startActivity(new Intent(this, MainHouseSetAct.class));
      }
    } else {
      startActivity(new Intent(this, ProjectSelectAct.class));
    }
    finish();
  }

  public final void bindHouse() {
    UserModel.getInstance().refreshHouses(this, mRxManager, true);
  }

  private void verifyOwnerHouse() {
    final UserApiService service = HttpManager.getInstance().createService(UserApiService.class);
    final Map<String, Object> map = new HashMap<>();
    UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
    // Becoming owner is tied to the main house code, so without a main house nothing is sent.
    if (userHouse == null) {
      showToast("当前没有主房屋");
      return;
    }
    final String houseCode = userHouse.code;
    map.put("house_code", houseCode);
    mRxManager.subscribe(service.verifyHouse(map),
        new RxSubscriber<HttpResult<PostVerifyHouseResponse.Result>>(this) {
          @Override
          public void onSuccess(HttpResult<PostVerifyHouseResponse.Result> result) {
            // Verification passed, so a house-route flow is started through RouteCenter, with this
            // screen as its progress view.
            RouteCenter.Builder.create(MineModifyRoleChooseRoleAct.this, mRxManager)
                    .withFlowType(1)
                    .withIdentityType(2)
                    .withProgressView(MineModifyRoleChooseRoleAct.this)
                    .withRoute(RouteDispatch.resolveRoute("house"))
                    .build()
                    .start();
          }

          @Override
          public int getLoadType() {
            return 1;
          }

          @Override
          public boolean isShowToast() {
            return false;
          }

          @Override
          public void onFail(Throwable e) {
            // selectedRole is read again here, because the user may have picked another button
            // while the request was running. The owner list is taken from the error payload when
            // the error is an ApiException, and is otherwise null.
            if (selectedRole == 0) {
              List<PostVerifyHouseResponse.Result.OwnerInfo> ownerList = null;
              if (e instanceof ApiException) {
                PostVerifyHouseResponse response = JsonUtil.fromJson(((ApiException) e).getData(),
                    PostVerifyHouseResponse.class);
                if (response != null) {
                  PostVerifyHouseResponse.Result result = response.result;
                  if (result != null) {
                    ownerList = result.ownerList;
                  }
                }
              }
              openOwnerList(houseCode, ownerList);
            } else {
              ToastUtils.getInstance().showText("验证房屋失败");
            }
          }
        });
  }

  /**
   * ownerList may be null. GettingWrongActivity then gets a null "OwnerList" extra along with the
   * house code.
   */
  public final void openOwnerList(String houseID, List<PostVerifyHouseResponse.Result.OwnerInfo> ownerList) {
    Intent intent = new Intent(MineModifyRoleChooseRoleAct.this, GettingWrongActivity.class);
    Bundle extras = new Bundle();
    extras.putSerializable("OwnerList", (Serializable) ownerList);
    intent.putExtras(extras);
    intent.putExtra("house_code", houseID);
    startActivity(intent);
  }

}
