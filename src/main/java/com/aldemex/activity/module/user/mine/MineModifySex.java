/*
 * Lets the user change their sex between two fixed values and submit it to the user-info API. The
 * start values come from the UserStore live data, and the matching radio button is checked, which
 * sets selectedSex through the radio listener. Submit stays disabled until the agreement checkbox
 * in secretView is ticked. On success the store reloads the user and the new value goes back to
 * the caller as the activity result.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aldemex.activity.R;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;
import com.aldemex.activity.six.bean.UserData;
import com.aldemex.activity.six.net.NewUserApiService;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class MineModifySex extends BaseToolbarActivity implements RadioGroup.OnCheckedChangeListener {
  public RadioGroup sexGroup;
  public RadioButton maleRadio, femaleRadio;
  /**
   * originalSex is the stored value. selectedSex is null until a radio button is checked, and is
   * then "USER_SEX_MALE" or "USER_SEX_FEMALE".
   */
  public String originalSex, selectedSex;
  public SecretCheckBoxView secretView;

  @Override
  public CharSequence getTopTitle() {
    return getString(R.string.mine_infor_sex);
  }

  @Override
  public int getChildContentViewLayoutID() {
    return R.layout.act_mine_modify_sex;
  }

  @Override
  public void initViewsAndEvents(Bundle savedInstanceState) {
    initView();
    showRightTvMenu(getString(R.string.submit), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        checkAndUpdateSex();
      }
    });
    // Submit becomes enabled only through the secretView check listener set up in initView.
    setMenuEnable(false);
  }

  private void checkAndUpdateSex() {
    // A null choice means no button is checked, which happens when the stored sex matches neither
    // value.
    if (selectedSex == null || selectedSex.equals(originalSex)) {
      showToast("性别没有做修改");
    } else {
      updateSex(selectedSex);
    }
  }

  private void updateSex(final String sex) {
    if (StrUtil.isEmpty(sex)) return;
    Map<String, Object> map = new HashMap<>();
    map.put("sex", sex);
    NewUserApiService service = HttpManager.getInstance().createService(NewUserApiService.class);
    mRxManager.subscribe(service.updateUserInfo(map), new RxSubscriber<HttpResultNew<Void>>() {
      @Override
      public void onSuccess(HttpResultNew<Void> result) {
        MineModifySex.this.showToast("修改成功");
        // The store reloads the user so other screens see the new sex. The caller also gets it
        // directly under the "sex" extra.
        UserStore.instance.loadUserInfo(null);
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        setResult(RESULT_OK, intent);
        finish();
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

  private void initView() {
    UserData userData = UserStore.instance.getViewModel().getUserLiveData().getValue();
    // Without loaded user data there is nothing to edit, so the screen closes before any view is
    // set up.
    if (userData == null) {
      finish();
      return;
    }
    originalSex = userData.getSex();
    sexGroup = findViewById(R.id.rgSex);
    sexGroup.setOnCheckedChangeListener(this);
    maleRadio = findViewById(R.id.rbMale);
    femaleRadio = findViewById(R.id.rbFemale);
    secretView = findViewById(R.id.secret_view);
    secretView.setOnCheckListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The submit menu follows the checkbox both ways, so unticking disables it again.
        setMenuEnable(isChecked);
      }
    });
    final String phoneProtocol = "https://app.example/gandhi/appSupport/PhoneProtocol";
    SecretCheckBoxView.Companion.bindOtherProtocol(this, secretView, phoneProtocol);
    // Checking the button here fires onCheckedChanged, so selectedSex starts equal to originalSex
    // and an unchanged submit is refused.
    if ("USER_SEX_MALE".equals(originalSex)) {
      maleRadio.setChecked(true);
    } else if ("USER_SEX_FEMALE".equals(originalSex)) {
      femaleRadio.setChecked(true);
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == R.id.rbMale) {
      selectedSex = "USER_SEX_MALE";
    }
    if (checkedId == R.id.rbFemale) {
      selectedSex = "USER_SEX_FEMALE";
    }
    Logger.logWithTagFormat("选择性别", selectedSex);
  }
}
