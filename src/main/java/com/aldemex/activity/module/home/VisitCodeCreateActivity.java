/*
 * Builds and submits a visitor invitation for the user's main house. A form collects the visitor's
 * name, sex, head count, expiry time, visit reason, an optional car plate and a protocol consent,
 * then posts them and opens VisitCodeDetailActivity with the result. initViewsAndEvents stops
 * early when there is no main house; otherwise initView wires the widgets and creates formAction,
 * and loadRegionShort then fetches a region short name and plate prefix that decide how the plate
 * keyboard starts. Every input listener calls formAction.subscribe(), which re-checks the form so
 * the toolbar's 完成 button follows its state. Tapping 完成 runs validateInput, which also fixes
 * carNumber and visitReason, and then requestVisitCode builds the request from the shared fields.
 */
package com.aldemex.activity.module.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.dataManager.ConfigDataManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.CarNumKeyboardUtil;
import com.aldemex.activity.common.utils.PickerViewUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.SecretCheckBoxView;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.VisitorsResponse;
import com.aldemex.activity.model.response.RegionShortResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.widget.timepicker.AldemexTimePickerDialog;
import com.aldemex.baseui.helper.ToolbarHelper;
import com.aldemex.baseui.widget.toolbar.OneTextToolbar;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.RxAction;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through the router path below. It implements OnDateSetListener so that the time picker
 * built in initTimePicker reports each chosen time back to onDateSet.
 */
@Route(path = "/property/invite/create")
public class VisitCodeCreateActivity extends BaseCoordinatorLayoutActivity
    implements OnDateSetListener {

  public TagGroup sexTagGroup;
  public TextView visitReasonText;
  public LinearLayout driverCarLayout;
  public TextView tipText;
  public SecretCheckBoxView secretView;

  public String visitorName;
  public String carNumber;
  /**
   * Empty until initSexTags stores "female"; after that it holds "male" or "female", the values
   * sent as visitor_sex.
   */
  public String visitorSex = "";
  /**
   * Expiry in the server format yyyy-MM-dd HH:mm:ss, or "" after a past time was picked.
   * validateInput refuses "", and the form check also refuses the 请选择 placeholder.
   */
  public String endTime;
  public String visitReason;
  /**
   * Holds 1 to 3 for the matching picker choices, or 100 for the 3以上 choice; it is sent as
   * visitors_count.
   */
  public int visitorCount = 1;
  public LinearLayout visitorCountLayout;
  public TextView visitorCountText;
  public boolean secretChecked = false;    // 协议勾选状态

  public EditText visitorNameInput;
  public LinearLayout timeLayout;
  public TextView timeText;
  public AldemexTimePickerDialog timePickerDialog;

  public boolean nameFilled = false;
  public boolean extraFlag = false;
  public boolean defaultFlag = true;

  public Switch driveSwitch;
  public View carNumberLine;
  public LinearLayout licenseBoxesLayout;
  public EditText carLicenseBox1;
  public EditText carLicenseBox2;
  public EditText carLicenseBox3;
  public EditText carLicenseBox4;
  public EditText carLicenseBox5;
  public EditText carLicenseBox6;
  public EditText carLicenseBox7;
  public EditText carLicenseBox8;
  /**
   * The eight plate boxes in order. readCarNumber, the keyboard and the click loop in
   * setupKeyboard all index them from 0 to 7.
   */
  public EditText[] carLicenseBoxes;
  public RelativeLayout keyboardView;
  public CarNumKeyboardUtil carNumKeyboard;
  /**
   * Starts true but is reset to false in initView, so plate entry is off until the switch is
   * turned on. It decides whether the plate is checked, read and forwarded.
   */
  public boolean driveMode = true;

  public OneTextToolbar toolbar;
  public LinearLayout visitReasonLayout;
  public NestedScrollView scrollView;
  public TextView houseNameText;

  /**
   * 当前选择的房间信息
   */
  public UserHouse house;
  /**
   * Created in initFormValidation. Every listener that calls subscribe() on it relies on initView
   * having already reached that call.
   */
  public RxAction formAction;

  @Override
  public int getChildContentViewLayoutId() {
    return R.layout.activity_create_visit_code;
  }

  @Override
  public CharSequence getTopTitle() {
    return "新邀请";
  }

  @Override
  public boolean hasSenseDigit() {
    return true;
  }

  @Override
  public void initViewsAndEvents(Bundle savedInstanceState) {
    sexTagGroup = findViewById(R.id.sex_tag_group);
    visitReasonLayout = findViewById(R.id.visit_reason_ll);
    visitReasonText = findViewById(R.id.tvSelectReason);
    driverCarLayout = findViewById(R.id.driver_car_ll);
    tipText = findViewById(R.id.tip_tv);
    secretView = findViewById(R.id.secret_view);
    // Without a main house nothing is wired. The form stays inert, and loadRegionShort, which
    // dereferences the main house, is never reached.
    house = ZZEContext.getInstance().getMainHouse();
    if (house == null) {
      return;
    }
    setRightMenuTvEnable(false);
    setRightTextViewButtonInvisible();
    // initView must run before loadRegionShort, because that request's callbacks call
    // setupKeyboard, which needs the plate boxes and formAction that initView sets up.
    initView();
    loadRegionShort();
  }

  private OneTextToolbar getToolbar() {
    return toolbar;
  }

  private NestedScrollView getScrollView() {
    return scrollView;
  }

  private void initView() {
    toolbar = ToolbarHelper.createOneTextToolbar(mToolbar, mCollapsingToolbarLayout);
    toolbar.setRightButton("完成", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The button is only enabled when the form checks pass, but validateInput still runs here
        // because it fills carNumber and visitReason before the request is built.
        if (validateInput()) {
          submitVisitCode();
        }
      }
    });

    /* =========  协议栏 ========= */
    secretView.setOnCheckListener((buttonView, isChecked) -> {
      secretChecked = isChecked;       // 保存用户勾选状态
      formAction.subscribe();              // 刷新表单按钮
    });
    SecretCheckBoxView.Companion.bindOtherProtocol(
        this, secretView, "https://pms.visitorservice.example/authorize-visitor.html");
    /* =========  协议栏 ========= */

    mRefreshLayout.setEnableRefresh(false);
    scrollView = (NestedScrollView) this.findViewById(R.id.nestedScrollView);
    houseNameText = this.findViewById(R.id.tvMineInviteHouseName);

    // The header shows the project name and house name joined by one space.
    String houseName = house.projectName + " " + house.name;
    houseNameText.setText(houseName);
    visitorNameInput = this.findViewById(R.id.etVisitorName);
    visitorNameInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        Message msg = new Message();
        msg.what = 1;
        if (!StrUtil.isEmpty(s.toString())) {
          msg.arg1 = 1;
          nameFilled = true;
        } else {
          msg.arg1 = 2;
          nameFilled = false;
        }
        formAction.subscribe();
      }
    });

    initSexTags();
    initVisitorCount();
    initTimePicker();
    driveSwitch = (Switch) this.findViewById(R.id.switchIsDrive);
    carNumberLine = findViewById(R.id.line_car_number_input);
    // Plate entry starts off here; the license box row and its divider line are only made visible
    // from the switch listener below.
    driveMode = false;
    // A config flag can hide the whole drive section and its tip. driveMode then stays false, so
    // no plate is ever required.
    if(ConfigDataManager.getInstance().isCarHidden()){
      driverCarLayout.setVisibility(View.GONE);
      tipText.setVisibility(View.GONE);
    }else{
      driverCarLayout.setVisibility(View.VISIBLE);
      tipText.setVisibility(View.VISIBLE);
    }
    driveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        driveMode = isChecked;
        int isVisibility = isChecked ? View.VISIBLE : View.GONE;
        getLicenseBoxesLayout().setVisibility(isVisibility);
        getCarNumberLine().setVisibility(isVisibility);
        formAction.subscribe();
      }
    });
    // Order matters here: the plate boxes and the reason picker are set up before formAction is
    // created, and the 完成 button starts disabled until a subscribe() call reports a passing form.
    initCarNumberInputs();
    initVisitReason();
    initFormValidation();
    toolbar.setButtonEnabled(0, false);
  }

  /**
   * Registers seven checks that a complete form must pass and binds a subscriber that turns
   * toolbar button 0 on or off from the Boolean it receives. subscribe() is called from each input
   * listener to run the checks again.
   */
  public final void initFormValidation() {
    formAction = new RxAction();
    formAction.addReaction(new RxAction.Reaction() {
      @Override
      public boolean check() {
        return getVisitorNameInput() != null && !TextUtils.isEmpty(getVisitorNameInput().getText());
      }
    }).addReaction(new RxAction.Reaction() {
      @Override
      public boolean check() {
        return !TextUtils.isEmpty(getVisitorSex());
      }
    }).addReaction(new RxAction.Reaction() {
      @Override public boolean check() {
        return getVisitorCountText() != null && !TextUtils.isEmpty(getVisitorCountText().getText());
      }
    }).addReaction(new RxAction.Reaction() {
      @Override public boolean check() {
        // endTime is "" after a rejected pick; the 请选择 test covers the placeholder label text.
        return !TextUtils.isEmpty(getEndTime()) && !"请选择".equals(getEndTime());
      }
    }).addReaction(new RxAction.Reaction() {
      @Override public boolean check() {
        return visitReasonText != null && !TextUtils.isEmpty(visitReasonText.getText())
            && !"请选择".equals(visitReasonText.getText());
      }
    }).addReaction(new RxAction.Reaction() {
      @Override public boolean check() {
        // When not driving, this check passes. When driving, the current box contents must form a
        // valid plate, and they are read fresh through readCarNumber each time.
        if (!driveMode) return true;
        return StrUtil.isCarNumber(getCarNumberValue());
      }
    }).addReaction(new RxAction.Reaction() {
      @Override public boolean check() {
        return isSecretChecked();      // 必须勾选协议
      }
    }).bindSubscriber(new RxSubscriber<Boolean>() {
      @Override
      public void onSuccess(Boolean isPass) {
        if (isPass) {
          getToolbar().setButtonEnabled(0, true);
        } else {
          getToolbar().setButtonEnabled(0, false);
        }
      }

      @Override
      public void onFail(Throwable e) {
      }
    });
  }

  /**
   * Checks the name, sex, time and, when driving, the plate, and shows a toast for the first
   * failure. The side effects matter: it stores the trimmed name, sets carNumber to the read plate
   * or "", and copies the reason text into visitReason. requestVisitCode sends all of these.
   */
  public final boolean validateInput() {
    visitorName = visitorNameInput.getText().toString().trim();
    if (!TextUtils.isEmpty(visitorName) && !visitorName.equals("")) {
      if (!TextUtils.isEmpty(visitorSex) && !visitorSex.equals("")) {
        // endTime can only be "" here after onDateSet rejected a past time, because initTimePicker
        // seeds it with the current minute.
        if (endTime.equals("")) {
          showToast("请选择有效时间");
          return false;
        }
        if (driveMode) {
          // carNumber is only filled here when driving. Otherwise it is reset to "" and is still
          // sent as car_number, since only null is skipped.
          carNumber = readCarNumber();
          if (!StrUtil.isCarNumber(carNumber)) {
            showToast("请检查输入车牌是否正确");
            return false;
          } else {
            visitReason = visitReasonText.getText().toString().trim();
            return true;
          }
        } else {
          carNumber = "";
          visitReason = visitReasonText.getText().toString().trim();
          return true;
        }
      } else {
        showToast("请选择访客性别");
        return false;
      }
    } else {
      showToast("请输入访客姓名");
      return false;
    }
  }

  public void submitVisitCode() {
    // Reads the trimmed name from the input again rather than using the visitorName field; both
    // come from the same EditText.
    requestVisitCode(visitorNameInput.getText().toString().trim(), visitorSex);
  }

  /**
   * 向服务器请求生成访客邀请码
   */
  public final void requestVisitCode(String visitorName, String visitorSex) {
    UserApiService apiService = HttpManager.getInstance()
        .create(UserApiService.class);
    // The main house is read again at submit time, so house_code comes from the current main house
    // and not from the house field captured at start.
    UserHouse house = ZZEContext.getInstance()
        .getMainHouse();
    if (house == null) {
      ToastUtils.getInstance()
          .show("生成访客邀请码失败，请检查是否关联房屋信息");
      return;
    }

    Map<String, Object> map = new HashMap<>();
    map.put("house_code", house.code);
    map.put("visitor_name", visitorName);
    map.put("visitor_sex", visitorSex);
    // For example, choosing 3以上 sends 100 here, while choosing 2 sends 2.
    map.put("visitors_count", visitorCount);
    map.put("expires", endTime);
    if (carNumber != null) {
      map.put("car_number", carNumber);
    }
    map.put("reason", visitReason);
    // On success, a non-null result opens the detail screen; a null result only shows a toast.
    mRxManager.add(apiService.postFetchVisitCode(map),
        new RxSubscriber<HttpResult<VisitorsResponse.Visitor>>(this) {
          @Override
          public void onSuccess(HttpResult<VisitorsResponse.Visitor> result) {
            if (result == null) {
              VisitCodeCreateActivity.this.showToast("访客邀请码为空");
            } else {
              Intent intent = new Intent(VisitCodeCreateActivity.this,
                  VisitCodeDetailActivity.class);
              //区分跳转来源
              intent.putExtra("from",
                  VisitCodeCreateActivity.this.getClass().getName());
              // The detail screen receives the form values as they are displayed, plus the
              // server's visitor data; backToList is always true from this screen.
              intent.putExtra("name", getVisitorNameInput().getText().toString()
                  .trim());
              intent.putExtra("sex", getVisitorSex());
              intent.putExtra("backToList", true);
              intent.putExtra("visitCount", getVisitCount());
              intent.putExtra("endTime", getEndTime());
              intent.putExtra("visitor", result.getData());
              if(driveMode){
                // The plate is forwarded only when driving and non-empty, and then only when it
                // has at least three characters or is a valid plate; an empty plate is dropped.
                if(!getCarNumber().equals("") && (getCarNumber().length() >= 3 || StrUtil.isCarNumber(getCarNumber()))){
                  intent.putExtra("carNumber", getCarNumber());
                }
              }

              intent.putExtra("visitCourse", visitReasonText.getText().toString().trim());
              startActivity(intent);
            }
          }

          @Override
          public void onFail(Throwable e) {

          }

          /**
           * 返回 403 且错误码为 1 时提示错误信息
           */
          @Override
          public boolean isHandleError(Throwable e) {
            if (e instanceof ApiException) {
              ApiException ex = (ApiException) e;
              if (ex.getType() == 403 && ex.getCode() == 1) {
                VisitCodeCreateActivity.this.showToast(ex.getMessage());
                return false;
              }
            }
            return true;
          }

          @Override
          public int getLoadType() {
            return 1;
          }
        });
  }

  @Override
  public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
    long currentTime = System.currentTimeMillis();
    long timeDiff = currentTime - millseconds;
    Message msg = new Message();
    msg.what = 2;
    if (timeDiff < 0) {
      // 默认为格式化后的时间
      endTime = formatDateTime(millseconds);
      // endTime gets the server format, while the label gets the 年月日 display format from
      // updateSelectedTime.
      updateSelectedTime(millseconds);
      msg.arg1 = 1;
    } else {
      showToast("请选择晚于当前的时间");
      endTime = "";
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          getTimeText().setText("请选择");
        }
      });
      msg.arg1 = 2;
    }
    // Runs in both branches, so the button is disabled again when endTime was cleared.
    formAction.subscribe();
    Logger.debug("选中时间", "");
  }

  /**
   * 车牌键盘显示时先收起键盘
   */
  @Override
  public void onBackPressed() {
    // carNumKeyboard stays null until a loadRegionShort callback calls setupKeyboard, so pressing
    // back before then falls through to the default handling.
    CarNumKeyboardUtil keyboard = carNumKeyboard;
    if (keyboard != null && keyboard.isShowing()) {
      carNumKeyboard.hideKeyboard();
      keyboardView.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  /////////////////////////车牌号-start//////////////////////////

  /**
   * 显示选中的时间
   */
  public final void updateSelectedTime(long time) {
    // Display-only format; the value sent to the server is built separately by formatDateTime.
    String timeStr = TimeUtil.formatMillis(time, "yyyy年MM月dd日 HH:mm");
    getTimeText().setText(timeStr);
  }

  /**
   * 格式化时间
   */
  public String formatDateTime(long time) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return sdf.format(new Date(time));
  }

  /**
   * 初始化车牌键盘，selectFlag 决定初始选中的输入框
   */
  public final void setupKeyboard(int selectFlag) {
    //初始时键盘
    //车牌输入
    if (selectFlag == 0) {
      // selectFlag 0 highlights box 1, for a plate typed from the start. Any other value
      // highlights box 3, which is used after fillRegionInfo has already filled boxes 1 and 2. The
      // same flag is passed on to CarNumKeyboardUtil.
      getCarLicenseBox1().setBackgroundResource(R.drawable.et_underline_selected);
    } else {
      getCarLicenseBox3().setBackgroundResource(R.drawable.et_underline_selected);
    }

    // Each key typed on the plate keyboard runs the form checks again, so the button tracks
    // whether the plate is valid.
    carNumKeyboard =
        new CarNumKeyboardUtil(this, carLicenseBoxes, getScrollView(), mAppBarLayout, selectFlag,
            new CarNumKeyboardUtil.CarNumKeyListener() {
              @Override
              public void onKeyInput(int number) {
                formAction.subscribe();
              }
            });

    // Clicking the overlay that holds the keyboard hides both the keyboard and the overlay.
    keyboardView = (RelativeLayout) this.findViewById(R.id.llKeyboardView);
    keyboardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getCarNumKeyboard().hideKeyboard();
        getKeyboardView().setVisibility(View.GONE);
      }
    });

    getLicenseBoxesLayout().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getKeyboardView().setVisibility(View.VISIBLE);
        getCarNumKeyboard().showKeyboard();
      }
    });
    //任何一个框框被点击，都切换键盘的显示
    for (int i = 0; i < 8; i++) {
      // Each box toggles the keyboard: a click while it is showing hides it and its overlay, and a
      // click otherwise shows both.
      carLicenseBoxes[i].setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          if (getCarNumKeyboard().isShowing()) {
            getKeyboardView().setVisibility(View.GONE);
            getCarNumKeyboard().hideKeyboard();
          } else {
            getKeyboardView().setVisibility(View.VISIBLE);
            getCarNumKeyboard().showKeyboard();
          }
        }
      });
    }

    // If isKeyboardVisible reports a shortened visible frame at setup time, the plate keyboard and
    // its overlay start hidden.
    if (isKeyboardVisible()) {
      getKeyboardView().setVisibility(View.GONE);
      getCarNumKeyboard().hideKeyboard();
    }
  }

  private CarNumKeyboardUtil getCarNumKeyboard() {
    return carNumKeyboard;
  }

  private RelativeLayout getKeyboardView() {
    return keyboardView;
  }

  /**
   * 检测键盘是不是显示了
   */
  public final boolean isKeyboardVisible() {
    // Compares the decor view's full height with the bottom of the visible display frame; any
    // difference, such as a 2000 px decor with a visible bottom at 1200, counts as visible.
    int statusBarHeight = getWindow().getDecorView().getHeight();
    Rect r = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
    int visibleBottom = r.bottom;
    if (statusBarHeight - visibleBottom != 0) {
      return true;
    } else {
      return false;
    }
  }

  public final void initCarNumberInputs() {
    carNumber = "";
    licenseBoxesLayout =
        (LinearLayout) this.findViewById(R.id.ll_license_input_boxes_content);
    carLicenseBox1 = (EditText) this.findViewById(R.id.et_car_license_inputbox1);
    carLicenseBox2 = (EditText) this.findViewById(R.id.et_car_license_inputbox2);
    carLicenseBox3 = (EditText) this.findViewById(R.id.et_car_license_inputbox3);
    carLicenseBox4 = (EditText) this.findViewById(R.id.et_car_license_inputbox4);
    carLicenseBox5 = (EditText) this.findViewById(R.id.et_car_license_inputbox5);
    carLicenseBox6 = (EditText) this.findViewById(R.id.et_car_license_inputbox6);
    carLicenseBox7 = (EditText) this.findViewById(R.id.et_car_license_inputbox7);
    carLicenseBox8 = (EditText) this.findViewById(R.id.et_car_license_inputbox8);
    // The order of this array fixes the order in which readCarNumber joins the boxes into a plate.
    carLicenseBoxes = new EditText[] {
        carLicenseBox1, carLicenseBox2, carLicenseBox3, carLicenseBox4, carLicenseBox5,
        carLicenseBox6, carLicenseBox7, carLicenseBox8
    };
  }

  private LinearLayout getLicenseBoxesLayout() {
    return licenseBoxesLayout;
  }

  private View getCarNumberLine() {
    return carNumberLine;
  }

  private EditText getCarLicenseBox1() {
    return carLicenseBox1;
  }

  private EditText getCarLicenseBox3() {
    return carLicenseBox3;
  }

  /**
   * 读取车牌
   */
  public final String readCarNumber() {
    // Returns null when the array holds fewer than eight boxes, and StrUtil.isCarNumber then
    // receives null.
    if (carLicenseBoxes.length < 8) {
      return null;
    }

    // Joins all eight box texts in order, so empty boxes add nothing: boxes A, B, 1, 2, 3, 4, 5
    // and an empty eighth box give "AB12345".
    String num = "";
    for (int i = 0; i < 8; i++) {
      num += carLicenseBoxes[i].getText().toString();
    }
    Logger.debug("输入的车牌", "getInputNum: " + num);

    return num;
  }

  private AldemexTimePickerDialog getTimePickerDialog() {
    return timePickerDialog;
  }

  private TextView getTimeText() {
    return timeText;
  }

  private EditText getVisitorNameInput() {
    return visitorNameInput;
  }

  private void setVisitCount(int count) {
    this.visitorCount = count;
  }

  private int getVisitCount() {
    return visitorCount;
  }

  private TextView getVisitorCountText() {
    return visitorCountText;
  }

  private String getCarNumber() {
    return carNumber;
  }

  /**
   * Unlike getCarNumber, this reads the boxes directly instead of returning the value stored by
   * validateInput.
   */
  private String getCarNumberValue() {
    return readCarNumber();
  }

  private String getEndTime() {
    return endTime;
  }

  private boolean isSecretChecked() {
    return secretChecked;
  }

  private void setVisitorSex(String visitorSex) {
    this.visitorSex = visitorSex;
  }

  private String getVisitorSex() {
    return visitorSex;
  }

  /////////////////////////车牌号-end//////////////////////////

  public final void initSexTags() {
    // Tag 0 is 女士 and tag 1 is 先生. A click maps 先生 to "male" and any other tag to "female".
    List<String> tags = new ArrayList<>();
    tags.add("女士");
    tags.add("先生");
    sexTagGroup.setTags(tags);
    sexTagGroup.setClickable(true);
    sexTagGroup.setClickChangeable(true);
    sexTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
      @Override
      public boolean onTagClick(View parentView, boolean isChecked, String content) {
        setVisitorSex("先生".equals(content) ? "male" : "female");
        formAction.subscribe();
        return true;
      }
    });
    // Tag 0 starts checked with "female" stored, so the sex check passes before any tap.
    sexTagGroup.setTagChecked(0, true);
    setVisitorSex("female");
  }

  public final void initTimePicker() {
    // Cleared first, then seeded below from the current minute.
    endTime = "";
    timeLayout = (LinearLayout) this.findViewById(R.id.llSelectTime);
    timeText = (TextView) this.findViewById(R.id.tvSelectTime);

    String time = TimeUtil.formatNow("yyyy年MM月dd日 HH:mm");
    timeText.setText(time);
    // endTime is built from the display text in the server format, e.g. "2024年05月01日 10:00"
    // becomes "2024-05-01 10:00:00". This only holds if TimeUtil.formatNow("yyyy年MM月dd日 HH:mm") returns that
    // exact 年/月/日 pattern.
    endTime = time.replace("年", "-").replace("月", "-").replace("日", "") + ":00";

    // The picker's results reach onDateSet through setOnDateSetListener(this).
    timePickerDialog = new AldemexTimePickerDialog.Builder()
        .setType(Type.YEAR_MONTH_DAY_HOUR)
        .setTitle("")
        .setToolbarColor(getResources().getColor(R.color.V4_F6))
        .setSelectedTextColor(getResources().getColor(R.color.V4_Z1))
        .setTextColor(getResources().getColor(R.color.V4_F3))
        .setOnDateSetListener(this)
        .build();
    timeLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The isAdded test keeps the same dialog fragment from being shown a second time while it
        // is already added.
        if (!getTimePickerDialog().isAdded()) {
          getTimePickerDialog().show(getSupportFragmentManager(), "year_month_day_hour");
        }
      }
    });
  }

  public final void initVisitorCount() {
    visitorCountLayout = (LinearLayout) this.findViewById(R.id.llVisitorCount);
    visitorCountText = (TextView) this.findViewById(R.id.tvVisitorCount);
    final List<String> counts = new ArrayList<>();

    // Builds the choices "1", "2", "3" and "3以上"; showOptionsPicker maps picker indexes 0 to 3
    // onto visitor counts.
    for (int i = 1; i < 4; i++) {
      counts.add(String.valueOf(i));
    }
    counts.add("3以上");
    visitorCountLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showOptionsPicker(counts, 2);
      }
    });
    // Shows the default count of 1 as "1人".
    visitorCountText.setText(visitorCount + "人");
  }

  public final void showOptionsPicker(List<String> options, final int type) {
    // Before the picker opens, the plate keyboard, its overlay and the system soft input are all
    // hidden if either keyboard is up. The null checks cover the time before setupKeyboard has
    // run.
    if (getKeyboardView() != null && getCarNumKeyboard() != null
        && (isKeyboardVisible() || getCarNumKeyboard().isShowing())) {
      getKeyboardView().setVisibility(View.GONE);
      getCarNumKeyboard().hideKeyboard();
      AppUtils.hideSoftInput(this);
    }
    PickerViewUtil.showOptionsPicker(this, "", options,
        new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // type 1 means the reason list; any other type means the visitor count list.
            if (type == 1) {
              visitReasonText.setText(options.get(options1));
            } else {
              // Indexes 0 to 2 give counts 1 to 3, so index 1 stores 2 and shows "2人". Index 3,
              // the 3以上 entry, stores 100 and shows 3人以上.
              if (options1 < 3) {
                setVisitCount(options1 + 1);
                getVisitorCountText().setText(options.get(options1) + "人");
              } else {
                setVisitCount(100);
                getVisitorCountText().setText("3人以上");
              }
            }
            formAction.subscribe();
          }
        });
  }

  public final void initVisitReason() {
    final ArrayList<String> reasons = new ArrayList<>();
    reasons.add("访友");
    reasons.add("送货");
    reasons.add("家政");
    reasons.add("装修");
    reasons.add("看房");
    reasons.add("其他");
    // 访友 is preset, so the reason check passes before the picker is used; validateInput later
    // copies this text into visitReason.
    visitReasonText.setText("访友");
    visitReasonLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showOptionsPicker(reasons, 1);
      }
    });
  }

  /**
   * 获取区域简称
   */
  public final void loadRegionShort() {
    // The result decides how the keyboard starts: a failed call or null data leads to
    // setupKeyboard(0), and data goes through fillRegionInfo. Every path reaches setupKeyboard, so
    // the plate keyboard exists only once this call has returned.
    UserApiService apiService = HttpManager.getInstance()
        .create(UserApiService.class);

    String projectCode = ZZEContext.getInstance()
        .getMainHouse().projectCode;
    mRxManager.add(apiService.getRegionShort(projectCode),
        new RxSubscriber<HttpResultNew<RegionShortResponse>>(this) {
          @Override
          public void onFail(Throwable e) {
            setupKeyboard(0);
          }

          @Override
          public void onSuccess(HttpResultNew<RegionShortResponse> RegionShortResponseHttpResultNew) {
            if (RegionShortResponseHttpResultNew.getData() == null) {
              setupKeyboard(0);
            } else {
              fillRegionInfo(RegionShortResponseHttpResultNew.getData());
            }
          }
        });
  }

  public final void fillRegionInfo(RegionShortResponse RegionShortResponse) {
    String projectCode = RegionShortResponse.project_code;
    String shortName = RegionShortResponse.short_name;
    String preCode = RegionShortResponse.pre_code;

    // Both short_name and pre_code are needed; if either is empty, the boxes stay blank and typing
    // starts at box 1.
    if (TextUtils.isEmpty(shortName) || TextUtils.isEmpty(preCode)) {
      setupKeyboard(0);
      return;
    }

    // With both values present, boxes 1 and 2 are prefilled and setupKeyboard(2) places the
    // highlight on box 3.
    getCarLicenseBox1().setText(shortName);
    getCarLicenseBox2().setText(preCode);
    setupKeyboard(2);
  }

  private EditText getCarLicenseBox2() {
    return carLicenseBox2;
  }
}
