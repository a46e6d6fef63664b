/*
 * Lets the user pick a role for a house given through intent extras, then routes them by that role
 * and by the server's answers. The radio group sets identityType to 0, 1 or 2. confirmIdentity
 * rejects the 9999 sentinel and calls checkOwner, which asks the server whether the house already
 * has an owner. With no owner, openSupplementInfo opens the owner-info form; otherwise
 * proceedToNext sends role 0 to verifyHouse and roles 1 and 2 to applyHouseMember. verifyHouse
 * opens MainActivity on success, or opens GettingWrongActivity with the returned owner list when
 * role 0 gets API error code 2.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.model.oldResponse.PostVerifyHouseResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.register.GettingWrongActivity;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.activity.six.bean.ChangeHomeIndexEvent;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户选择身份
 */

public class UserRoleSelectAct extends BaseCoordinatorLayoutActivity implements RadioGroup.OnCheckedChangeListener {

    public TextView hintTextView;
    public RadioGroup rgUserRole;
    public RadioButton rbOwner;
    public RadioButton rbRelatives;
    public RadioButton rbRenter;
    public TextView confirmBtn;
    /**
     * These five fields are filled from the extras that start() writes. houseCode keys every
     * server call below, and the names feed the address line and the screens opened later.
     */
    public String cityName;
    public String projectName;
    public String buildingName;
    public String houseName;
    public String houseCode;
    // 9999 表示尚未选择身份
    public int identityType = 9999;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_user_role_select;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.act_user_role_select_title);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        hintTextView = (TextView) findViewById(R.id.hintTextView);
        rbOwner = (RadioButton) findViewById(R.id.rbOwner);
        rbRelatives = (RadioButton) findViewById(R.id.rbRelatives);
        rbRenter = (RadioButton) findViewById(R.id.rbRenter);
        confirmBtn = (TextView) findViewById(R.id.confirmBtn);
        rgUserRole = (RadioGroup) findViewById(R.id.rgUserRole);
        cityName = getIntent().getStringExtra("city_name");
        projectName = getIntent().getStringExtra("project_name");
        buildingName = getIntent().getStringExtra("building_name");
        houseName = getIntent().getStringExtra("house_name");
        houseCode = getIntent().getStringExtra("house_code");
        // Runs after the fields above are read, because buildAddress uses them.
        initView();
    }

    private void initView() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        setRightTextViewButtonInvisible();
        hintTextView.setText(buildAddress());
        rgUserRole.setOnCheckedChangeListener(this);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmIdentity();
            }
        });
        addBottomFragment();
    }

    /**
     * Joins the names with '>': with city A, project B, building C and house D the text is
     * A>B>C>D, and with an empty city it is B>C>D.
     */
    private String buildAddress() {
        // 城市名为空时不拼接城市
        StringBuilder builder = new StringBuilder();
        if (StrUtil.isEmpty(cityName)) {
            String address = builder.append(projectName).append(">").append(buildingName).append(">").append(houseName).toString();
            return address;
        } else {
            String address = builder.append(cityName).append(">").append(projectName).append(">").append(buildingName).append(">").append(houseName).toString();
            return address;
        }
    }

    /**
     * Writes the five values under the same extra keys that initViewsAndEvents reads back, so the
     * key strings must match on both sides.
     */
    public static void start(
            Context context,
            String cityName,
            String projectName,
            String buildingName,
            String houseName,
            String houseCode
    ) {
        Intent intent = new Intent(context, UserRoleSelectAct.class);
        intent.putExtra("city_name", cityName);
        intent.putExtra("project_name", projectName);
        intent.putExtra("building_name", buildingName);
        intent.putExtra("house_name", houseName);
        intent.putExtra("house_code", houseCode);
        context.startActivity(intent);
    }

    /**
     * Maps the three radio buttons to 0, 1 and 2, and an id matching none of them leaves
     * identityType unchanged. The log entry and the vibration run on every change.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int changedId) {
        if (changedId == R.id.rbOwner) {
            identityType = 0;
        }
        if (changedId == R.id.rbRelatives) {
            identityType = 1;
        }
        if (changedId == R.id.rbRenter) {
            identityType = 2;
        }
        Logger.e("选择的身份", identityType + "");
        Shaker.Companion.vibrate(this, 0);
    }

    /**
     * Returns 0, 1 and 2 unchanged and maps anything else, 9999 included, to 0. openSupplementInfo
     * passes identityType through it before launching the form.
     */
    public final int toIdentityIndex(int position) {
        switch (position) {
            case 0:
                return 0; // 业主·产权登记人
            case 1:
                return 1; // 业主·家属
            case 2:
                return 2; // 租客
            default:
                return 0;
        }
    }

    /**
     * 身份对应的文字标签
     */
    public final String getIdentityLabel(int identifier) {
        // Any other value, 9999 included, gives an empty label.
        switch (identifier) {
            case 0:
                return "业主·产权登记人";
            case 1:
                return "业主·家属";
            case 2:
                return "租客";
            default:
                return "";
        }
    }

    /**
     * Reached only from checkOwner, when the server reports no owner for the house. The mobile
     * number falls back to an empty string when UserStore holds no user.
     */
    public final void openSupplementInfo() {
        String identityLabel = getIdentityLabel(identityType);
        String mobile = UserStore.instance.getViewModel().getUserLiveData().getValue() != null
                ? UserStore.instance.getViewModel().getUserLiveData().getValue().getMobile() : "";
        int identity = toIdentityIndex(identityType);

        OwnerInfoSupplementActivity.launch(
                this,
                cityName,
                projectName,
                buildingName,
                houseName,
                houseCode,
                identityLabel, // 选择的身份
                mobile, // 手机号
                identity // 0 1 2
        );
    }

    /**
     * The owner list goes into a Bundle as a Serializable under OwnerList, and it is null when
     * verifyHouse's error body carried none.
     */
    public final void openGettingWrongActivity(
            String houseCode,
            String houseName,
            List<PostVerifyHouseResponse.Result.OwnerInfo> owner
    ) {
        Intent intent = new Intent(this, GettingWrongActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("OwnerList", (Serializable) owner);
        intent.putExtras(bundle);
        intent.putExtra("house_code", houseCode);
        intent.putExtra("house_name", houseName);
        startActivity(intent);
    }

    /**
     * Reached from checkOwner whenever the server's answer is anything but an explicit false. Role
     * 0 verifies the house. Roles 1 and 2 apply to join it, and after success fetchUserAndOpenMain
     * is given the /user/house/list route.
     */
    public final void proceedToNext() {
        if (identityType == 0) {
            verifyHouse();
        } else {
            applyHouseMember(
                    UserRoleSelectAct.this,
                    UserRoleSelectAct.this,
                    mRxManager,
                    houseCode,
                    identityType,
                    RouteUtil.buildRoute("/user/house/list"));
        }
    }

    public final void checkOwner() {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(userApiService.hasOwner(houseCode), new RxSubscriber<HttpResultNew<Boolean>>(this) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable t) {
                // Falls back to a fixed message when the exception carries none.
                String msg = t.getMessage();
                if (StrUtil.isEmpty(msg)) msg = "查询业主信息失败";
                ToastUtils.getInstance().show(msg);
            }

            @Override
            public void onSuccess(HttpResultNew<Boolean> data) {
                // Only an explicit false counts as no owner; true or a null payload both go to
                // proceedToNext.
                boolean isNoOwner = Boolean.FALSE.equals(data.getData());
                if (isNoOwner) {
                    openSupplementInfo();
                } else {
                    proceedToNext();
                }
            }
        });
    }

    public final void confirmIdentity() {
        //没有选择
        if (identityType == 9999) {
            showToast("请选择您的身份");
        } else {
            checkOwner();
        }
    }

    /**
     * 验证房屋
     */
    public final void verifyHouse() {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("house_code", houseCode);
        mRxManager.add(apiService.verifyHouse(hashMap),
                new RxSubscriber<HttpResult<PostVerifyHouseResponse.Result>>(this) {

                    @Override
                    public boolean isShowToast() {
                        return false;
                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onSuccess(HttpResult<PostVerifyHouseResponse.Result> data) {
                        // On success the cached user data reloads, ChangeHomeIndexEvent is posted
                        // with index 2, and MainActivity starts with FLAG_ACTIVITY_NEW_TASK.
                        UserStore.instance.loadOldData();
                        LiveEventBus.get(ChangeHomeIndexEvent.class).post(new ChangeHomeIndexEvent(2));
                        Intent intent = new Intent(
                                UserRoleSelectAct.this
                                , MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // Only when the role is 0 and the API error code is 2 is the error body
                        // parsed as PostVerifyHouseResponse to get the owner list; every other
                        // failure ends in a toast.
                        if (identityType == 0 && RxHandleException.getApiErrorCode(t) == 2) {
                            PostVerifyHouseResponse userFormFiledInfo =
                                    RxHandleException.getApiErrorData(t, PostVerifyHouseResponse.class);
                            List<PostVerifyHouseResponse.Result.OwnerInfo> ownerList = null;

                            // Either level may be null, in which case GettingWrongActivity
                            // receives a null owner list.
                            if (userFormFiledInfo != null && userFormFiledInfo.result != null) {
                                ownerList = userFormFiledInfo.result.ownerList;
                            }

                            openGettingWrongActivity(houseCode, houseName, ownerList);
                        } else {
                            String msg = t.getMessage();
                            if (StrUtil.isEmpty(msg)) msg = "验证房屋失败";
                            ToastUtils.getInstance().show(msg);
                        }
                    }
                });
    }

    /**
     * 底部的HtmlText
     */
    private void addBottomFragment() {
        LayoutInflater inflater = LayoutInflater.from(UserRoleSelectAct.this);
        View view = inflater.inflate(R.layout.bottom_pass_house, null);
        TextView passHouseTipTv = (TextView) view.findViewById(R.id.passHouseTipTv);
        passHouseTipTv.setText(
                Html.fromHtml("<font style=\"color:#909090;font-size:20px;\">如果你已完成线下房产交易，可在此进行物业过户登记。</font><a href='https://" +
                        "' style=\"color:#FF0000;font-size:20px;\">在线过户</a>")
        );
        // The listener sits on the whole inflated view, so a tap anywhere on it, not only on the
        // link text, starts PassHouseLogic for this house.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassHouseLogic.getInstance().passHouse(UserRoleSelectAct.this, UserRoleSelectAct.this, mRxManager, houseCode);
            }
        });
        mContentLayout.addView(view);
    }

    /**
     * Static and given its context, progress view and RxManager as arguments, so it reads no field
     * of this activity. On success it has ZZEContext refresh the user and continue to flowUrl.
     */
    public static void applyHouseMember (
            Context context,
            IInteractorView interactorView,
            RxManager rxManager,
            String houseCode,
            int identity,
            String flowUrl
    ) {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> params = new HashMap<>(1);
        params.put("house_code", houseCode);
        // From proceedToNext, identity_type is sent as the int 1 or 2.
        params.put("identity_type", identity);
        rxManager.add(apiService.applyHouseMember(params), new RxSubscriber<HttpResult>(interactorView) {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResult data) {
                ZZEContext.getInstance().fetchUserAndOpenMain(context, interactorView, flowUrl);
            }

            @Override
            public void onFail(Throwable t) {
            }
        });
    }
}
