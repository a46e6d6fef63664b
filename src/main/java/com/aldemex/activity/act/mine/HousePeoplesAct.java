/*
 * Shows everyone attached to one house and lets the user manage them. The house comes from the
 * "house_code" intent extra, and the screen then fetches either the active or the removed member
 * list into mainHouseLayout as one inflated row per person. From those rows and from dialogs, the
 * user can delete, recover, approve or refuse members, invite residents, or make this house the
 * main one. Every request carries a request id; onHttpSuc and onHttpFail switch on that id, so
 * each id ties a request method to its handling branch. Setting the main house chains 969 or 1033,
 * then 974, then 983.
 */
package com.aldemex.activity.act.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MessageListAct;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApplyMemberParams;
import com.aldemex.activity.http.params.CustomerDetailParams;
import com.aldemex.activity.http.params.DeleteCustomerParams;
import com.aldemex.activity.http.params.HouseCustomersParams;
import com.aldemex.activity.http.params.MainHouseParams;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.VirtualHouseParams;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.http.response.ApplyResponse;
import com.aldemex.activity.http.response.CustomerDetailResponse;
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PostSetVirtualHouseResponse;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.utils.ActivityUtils;
import com.aldemex.activity.utils.AppUtils;
import com.aldemex.activity.utils.DensityUtils;
import com.aldemex.activity.utils.HouseUtils;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 房屋下所有人员
 */
public class HousePeoplesAct extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Holds one row per displayed person, or the empty-list text; onRightBtnClick reaches row i
     * through getChildAt(i), so rows must be added in list order into a cleared layout.
     */
    private LinearLayout mainHouseLayout;

    private TextView houseNameView;

    private LinearLayout inviteLayout;
    private TextView inviteResidentView;
    private TextView setHouseMainView;

    private MainHouseParams mainHouseParams;

    /**
     * Resolved in initFromIntent and left null when the extra is missing or unknown; loadData then
     * does nothing, but most other methods dereference it without a check.
     */
    private GetMeHouseResponse.Result currentHouse;

    private ScrollView scrollView;

    /**
     * Replaced by reference in sortCustomers with the response list; index i here matches child i
     * of mainHouseLayout.
     */
    private List<GetMeHouseCustomersResponse.Result> customers;
    /**
     * 已删除客户
     */
    private List<GetMeHouseCustomersResponse.Result> removedCustomers;

    /**
     * Defaults to 1 and may be overwritten by the "status" extra. A value of 4 at start triggers
     * requestMineDetail. Tapping set-main sets it to 2, which makes the 974 and 983 handlers
     * navigate to the main screen or show the main-house failure toast.
     */
    private int status = 1;

    private CustomerDetailParams customerDetailParams;

    private RadioGroup radioGroup;

    private RadioButton radioActive;

    private RadioButton radioRemoved;

    private boolean isDeleting;

    /**
     * Both flags are toggled by the right title button and reset to false whenever a fresh active
     * (972) or removed (897) list arrives.
     */
    private boolean isRemoveMode = false;
    private boolean isRecoverMode = false;
    /**
     * At most one bottom sheet is tracked; showApplyOptions dismisses any previous one before
     * creating another.
     */
    private Dialog bottomDialog;


    /**
     * initFromIntent must resolve currentHouse before loadData reads it, and bindViews must run
     * before loadData, because loadData writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_all_people_in_this_house);

        setTitle(getString(R.string.mine_all_people_in_the_house));

        initFromIntent();

        bindViews();

        loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isDeleting is set by deleteCustomer and cleared each time the screen returns to the
        // foreground.
        isDeleting = false;
    }


    /**
     * Sent when a removed person's recovery is confirmed. It substitutes the user id and then the
     * house code into the path placeholders and issues a PUT under id 896. On success the removed
     * list is reloaded and the house list is refreshed; a failure only cancels the loading view.
     */
    private void loadCustomerDetail(int userId) {
        loadingView.show();
        customerDetailParams = new CustomerDetailParams();
        String path = CustomerDetailParams.setPathParamValue("api/fenvotra/users/me/houses/<house_code>/customers/<user_id>", "<user_id>",
                String.valueOf(userId));
        path = CustomerDetailParams.setPathParamValue(path, "<house_code>", currentHouse.getCode());
        customerDetailParams.addHeader("Authorization", getHeaderToken());
        customerDetailParams.setRequestId(896);
        LogUtils.debug("HousePeoplesAct", "HEADER_TOKEN_KEY : ***");
        LogUtils.debug("HousePeoplesAct", customerDetailParams.toString());
        HttpCallback<CustomerDetailResponse> request = new HttpCallback<>(HousePeoplesAct.this, CustomerDetailResponse.class);
        HttpManager.getInstance().put(this, path, customerDetailParams, request);
    }

    /**
     * Type 1 (approve, from the bottom sheet) is sent as request 200; any other type, such as 2
     * from the refuse dialog, is sent as 201. Both successes call reloadCustomers, and each
     * failure shows its own toast.
     */
    private void submitApplication(int userId, int type) {
        loadingView.show();
        ApplyMemberParams params = new ApplyMemberParams();
        params.setParam(userId, type, currentHouse.getCode());
        params.addHeader("Authorization", getHeaderToken());
        params.setRequestId(type == 1 ? 200 : 201);
        HttpCallback<ApplyResponse> request = new HttpCallback<>(this, ApplyResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users/member_application", params, request);
    }

    /**
     * isRecover picks both the message and the action: false deletes the person through
     * deleteCustomer, true recovers them through loadCustomerDetail. The dialog is dismissed right
     * after the request starts, and the cancel button only dismisses it.
     */
    private void showConfirmDialog(int userId, boolean isRecover) {
        //进行弹窗
        final Dialog dialog = new Dialog(HousePeoplesAct.this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_two_key_only_message);
        String message = isRecover ? getString(R.string.sure_to_recover_this_people)
                : getString(R.string.sure_to_delete_this_people);
        TextView tvContext = (TextView) dialog.findViewById(R.id.dialog_message);
        tvContext.setText(message);
        TextView mTvOk = (TextView) dialog.findViewById(R.id.ok);
        mTvOk.setText(getString(R.string.ensure));
        TextView mTvCancle = (TextView) dialog.findViewById(R.id.cancle);
        mTvCancle.setText(getString(R.string.back));
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecover) {
                    deleteCustomer(userId);
                } else {
                    loadCustomerDetail(userId);
                }
                dialog.dismiss();
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showRefuseDialog(final GetMeHouseCustomersResponse.Result customer) {
        //进行弹窗
        final Dialog dialog = new Dialog(HousePeoplesAct.this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_two_key_only_message);
        // An empty or null identity falls back to "3" before the display name is looked up, so the
        // message reads as nickname followed by the identity name in parentheses.
        String id = customer.getIdentity();
        id = TextUtils.isEmpty(id) ? "3" : id;
        String identity = IdentityUtils.getIdentityName(id);
        String name = customer.getNickname() + "(" + identity + ")";
        TextView tvContext = (TextView) dialog.findViewById(R.id.dialog_message);
        tvContext.setText(getString(R.string.str_user_refused_apply_info, name));
        TextView mTvOk = (TextView) dialog.findViewById(R.id.ok);
        mTvOk.setText(getString(R.string.ensure));
        TextView mTvCancle = (TextView) dialog.findViewById(R.id.cancle);
        mTvCancle.setText(getString(R.string.cancel));
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal is submitted as type 2, which maps to request id 201 in
                // submitApplication.
                submitApplication(customer.getId(), 2);
                dialog.dismiss();
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 获取当前房屋用户
     *
     * @param houseCode
     * @param isRemoved 是否获取已移除人员
     */
    private void loadHouseCustomers(String houseCode, boolean isRemoved) {
        loadingView.show();
        LogUtils.info("strHouseCode", houseCode);
        HouseCustomersParams params = new HouseCustomersParams();
        params.setHouseCode(houseCode);
        params.addHeader("Authorization", getHeaderToken());
        // The removed list adds status 4 to the query and uses id 897; the active list leaves
        // status unset and uses 972. onHttpSuc renders each one differently.
        if (isRemoved) {
            params.setStatus(4);
            params.setRequestId(897);
        } else {
            params.setRequestId(972);
        }
        HttpCallback<GetMeHouseCustomersResponse> request = new HttpCallback<>(this, GetMeHouseCustomersResponse.class);
        HttpManager.getInstance().get(this, params, request);
    }

    /**
     * 显示当前房屋的用户
     *
     * @param customers
     */
    private void displayCustomers(final List<GetMeHouseCustomersResponse.Result> customers) {
        // Appends rows without clearing mainHouseLayout, so callers remove old rows first. Rows
        // appear in the order of the given list.
        List<View> allDelView = new ArrayList<View>();
        allDelView.clear();
        if (customers.size() > 0) {
            for (int i = 0; i < customers.size(); i++) {
                View v = LayoutInflater.from(this).inflate(R.layout.list_item_slider_delete_new, null);
                ImageLoader.getInstance().displayImage(customers.get(i).getAvatar(),
                        (CircleImageView) v.findViewById(R.id.ivAvatar), ImageOptions.getInstance().getDisplayOptions());
                ((TextView) v.findViewById(R.id.tvName)).setText(customers.get(i).getNickname());
                // A null mobile shows as nothing, and a null identity (unlike the refuse dialog,
                // only null and not empty) falls back to "3". The role line is the identity name
                // followed directly by the phone.
                String phone = customers.get(i).getMobile() == null ? "" : customers.get(i).getMobile();
                String id = customers.get(i).getIdentity() == null ? "3" : customers.get(i).getIdentity();
                String identity = IdentityUtils.getIdentityName(id);
                ((TextView) v.findViewById(R.id.tvRole)).setText(identity + phone);
                // The listeners capture the row's position and the list passed in, so active rows
                // and removed rows each resolve ids from the list they were drawn from.
                final int index = i;
                v.findViewById(R.id.ivBtnDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(customers.get(index).getId(), false);
                    }
                });
                v.findViewById(R.id.btnRecover).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showConfirmDialog(customers.get(index).getId(), true);
                    }
                });

                Button btnApply = (Button) v.findViewById(R.id.btnApply);
                // The approve/refuse button depends on the logged-in user's identity in the stored
                // current house, not on currentHouse's own identity field.
                String userIdentity = sharedPreferenceDao.getCurrentHouse().getIdentity();
                // A missing identity for the logged-in user is treated as empty, so the row is still
                // added to the layout, without the approve/refuse button.
                if (userIdentity == null) {
                    userIdentity = "";
                }
                LogUtils.info("身份值", userIdentity);
                // The button shows only when three things hold: the person is an application, the
                // viewer's identity is "0" or "1", and currentHouse is main (is_main == 1). Its
                // tag carries the customer record, so onClick can pass it to showApplyOptions.
                if (customers.get(i).getIsApplication() && (userIdentity.equals("0") || userIdentity.equals("1"))) {
                    if (currentHouse.getIs_main() == 1) {
                        btnApply.setVisibility(View.VISIBLE);
                        btnApply.setTag(customers.get(i));
                        btnApply.setOnClickListener(HousePeoplesAct.this);
                    } else {
                        btnApply.setVisibility(View.GONE);
                    }
                } else {
                    btnApply.setVisibility(View.GONE);
                }

                mainHouseLayout.addView(v);
            }
        } else {
            ToastUtils.show(HousePeoplesAct.this, "数据加载错误");
        }
    }

    /**
     * Approve closes the sheet and submits type 1; refuse closes it and opens a second
     * confirmation dialog before anything is sent.
     */
    private void showApplyOptions(final GetMeHouseCustomersResponse.Result customer) {
        dismissBottomDialog();
        bottomDialog = new Dialog(HousePeoplesAct.this,
                R.style.MyBottomSheet_StyleDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.mine_all_people_in_this_house_bottom, null);
        view.findViewById(R.id.ll_approve_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
                submitApplication(customer.getId(), 1);
            }
        });
        view.findViewById(R.id.ll_refuse_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomDialog();
                showRefuseDialog(customer);
            }
        });
        bottomDialog.setContentView(view);
        // The dialog window is pinned to the bottom and stretched to full width with height
        // wrapping its content, which gives the bottom-sheet look.
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        bottomDialog.show();
    }

    /**
     * 对客户列表排序
     *
     * @param customers
     */
    private void sortCustomers(List<GetMeHouseCustomersResponse.Result> customers) {
        // Sorts the response list in place and keeps it as customers. The order is: the current
        // user first, then applications, then identity "0", then ascending id. Example: with myId
        // 5 and ids [9 application, 3 identity "0", 5, 2], the result is [5, 9, 3, 2].
        this.customers = customers;
        // The user id here comes from AppDataManager, while isSelf compares against the id in
        // sharedPreferenceDao.
        final int myId = (int) AppDataManager.getInstance().getCurrentUser().getId();
        Collections.sort(this.customers, new Comparator<GetMeHouseCustomersResponse.Result>() {
            @Override
            public int compare(GetMeHouseCustomersResponse.Result lhs, GetMeHouseCustomersResponse.Result rhs) {
                if (lhs.getId() == myId && rhs.getId() != myId) return -1;
                if (rhs.getId() == myId && lhs.getId() != myId) return 1;
                // When both sides are applications (or both identity "0"), the comparison falls
                // through to the next step, so their relative order is consistent between the two.
                if (lhs.getIsApplication() && !rhs.getIsApplication()) return -1;
                if (rhs.getIsApplication() && !lhs.getIsApplication()) return 1;
                if ("0".equals(lhs.getIdentity()) && !"0".equals(rhs.getIdentity())) return -1;
                if ("0".equals(rhs.getIdentity()) && !"0".equals(lhs.getIdentity())) return 1;
                return lhs.getId() - rhs.getId();
            }
        });
    }

    /**
     * 是否为当前登录用户
     *
     * @param userId 用户ID
     * @return true 是 ，false 不是
     */
    private boolean isSelf(int userId) {
        // Used by onRightBtnClick to keep the logged-in user's own row from getting the delete or
        // recover control.
        return userId == sharedPreferenceDao.getUserInfo().getId();
    }

    /**
     * 初始化数据
     */
    private void initFromIntent() {
        // On a missing code or an unknown house this shows a toast and returns early. currentHouse
        // and both lists stay null, so loadData skips all loading.
        String code = getIntent().getStringExtra("house_code");
        if (code == null) {
            ToastUtils.show(this, "请选择房屋");
            return;
        }
        currentHouse = AppDataManager.getInstance().getHouse(code);
        if (currentHouse == null) {
            ToastUtils.show(this, "该房屋不存在");
            return;
        }
        customers = new ArrayList<>();
        removedCustomers = new ArrayList<>();

        // The "status" extra defaults to 1; only 4 causes an immediate profile-detail request,
        // whose success chains into the house-list request.
        status = getIntent().getIntExtra("status", 1);
        if (status == 4) {
            requestMineDetail();
        }
    }

    /**
     * 删除客户
     *
     * @param customerId
     */
    private void deleteCustomer(int customerId) {
        //执行删除客户操作
        loadingView.show();
        // Issues a DELETE for the person in this house under id 971. On success it shows a toast,
        // reloads the active list and refreshes house info; on failure it shows a toast.
        isDeleting = true;
        DeleteCustomerParams deleteParams = new DeleteCustomerParams();
        deleteParams.setHouseCode(currentHouse.getCode());
        deleteParams.setUserId(customerId);
        deleteParams.addHeader("Authorization", getHeaderToken());
        deleteParams.setRequestId(971);
        LogUtils.debug("HousePeoplesAct", "HEADER_TOKEN_KEY : ***");
        LogUtils.debug("HousePeoplesAct", deleteParams.toString());
        HttpCallback<AddHouseResponse> httpCallback = new HttpCallback<>(this, AddHouseResponse.class);
        HttpManager.getInstance().delete(this, "api/fenvotra/users/me/customers", deleteParams, httpCallback);
    }

    /**
     * The radio ids radio and radio1 are the ones onCheckedChanged checks for the active and
     * removed lists.
     */
    private void bindViews() {
        mainHouseLayout = (LinearLayout) findViewById(R.id.llMainHouse);
        houseNameView = (TextView) findViewById(R.id.tvHouseName);
        inviteLayout = (LinearLayout) findViewById(R.id.llInviteResidentOrSetHouseMain);
        inviteResidentView = (TextView) findViewById(R.id.tvInviteResident);
        setHouseMainView = (TextView) findViewById(R.id.tvSetHouseMain);

        inviteResidentView.setOnClickListener(this);
        setHouseMainView.setOnClickListener(this);

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        radioActive = (RadioButton) findViewById(R.id.radio);
        radioRemoved = (RadioButton) findViewById(R.id.radio1);
    }

    /**
     * The name is shown and the identity-dependent UI is set first. Members are fetched only when
     * the house has both a non-empty code and a non-empty name; otherwise only a log line is
     * written.
     */
    private void loadData() {
        if (currentHouse != null) {
            houseNameView.setText(currentHouse.getWholeName());
            updateIdentityUi();
            // 更新 设为当前房屋可见性
            updateMainHouseVisibility();
            if (!TextUtils.isEmpty(currentHouse.getCode()) && !TextUtils.isEmpty(currentHouse.getName())) {
                loadHouseCustomers(currentHouse.getCode(), false);
            } else {
                LogUtils.info("房屋为空", "房屋为空");
            }
        }
    }

    /**
     * Only identity "0" can see the active/removed tabs, and even then only for the main house
     * (see updateRadioVisibility). Any other identity clears the right button and hides the tabs.
     */
    private void updateIdentityUi() {
        if (currentHouse.getIdentity().equals("0")) {
            updateRadioVisibility();
        } else {
            setRightBtnText("");
            radioGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 设为当前房屋
     */
    private void setAsMainHouse() {
        // House codes containing this digit run go to the virtual-house endpoint with the project
        // code (1033); all others use the main-house PUT (969). Both successes share one handler.
        if (currentHouse.getCode().contains("99999999999999999999")) {
            requestVirtualHouse();
        } else {
            requestMainHouse();
        }
    }

    private void requestMainHouse() {
        loadingView.show();
        mainHouseParams = new MainHouseParams();
        mainHouseParams.putHouseCode(currentHouse.getCode());
        mainHouseParams.addHeader("Authorization", getHeaderToken());
        mainHouseParams.setRequestId(969);
        HttpCallback<AddHouseResponse> request = new HttpCallback<>(this, AddHouseResponse.class);
        HttpManager.getInstance().put(this, "api/fenvotra/users/me/houses/main", mainHouseParams, request);
    }

    private void requestVirtualHouse() {
        loadingView.show();
        VirtualHouseParams params = new VirtualHouseParams();
        params.setRequestId(1033);
        params.setProject_code(currentHouse.getProject_code());
        params.addHeader("Authorization", getHeaderToken());
        HttpCallback<PostSetVirtualHouseResponse> callback = new HttpCallback<>(HousePeoplesAct.this, PostSetVirtualHouseResponse.class);
        HttpManager.getInstance().post(HousePeoplesAct.this,
                "api/fenvotra/users/virtual_house",
                params,
                callback);
    }

    /**
     * Request 983; on success the house list is saved and a refresh broadcast is sent, and when
     * status is 2 the app returns to the main screen and this screen finishes.
     */
    private void requestHouseList() {
        loadingView.show();
        MeHouseRequest mHouseRequest = new MeHouseRequest();
        mHouseRequest.addHeader("Authorization", getHeaderToken());
        mHouseRequest.setRequestId(983);
        HttpCallback<GetMeHouseResponse> mHouseHttpRequest = new HttpCallback<>(HousePeoplesAct.this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(HousePeoplesAct.this, mHouseRequest, mHouseHttpRequest);
    }

    /**
     * The invite screen receives this house's name and code as extras.
     */
    private void openInviteResident() {
        Intent intent = new Intent(HousePeoplesAct.this, MineInviteResidentAct.class);
        intent.putExtra("house_name_select", currentHouse.getName());
        intent.putExtra("house_code_select", currentHouse.getCode());
        startActivity(intent);
    }

    /**
     * updateLayoutMargins must run after the set-main text's visibility is settled, because it
     * hides the whole action bar only when both action texts are gone.
     */
    private void updateMainHouseVisibility() {
        if (currentHouse.getIs_main() == 1) {
            setHouseMainView.setVisibility(View.GONE);
            updateLayoutMargins();
        } else {
            updateLayoutMargins();
        }
    }

    /**
     * 更新底部间距
     */
    private void updateLayoutMargins() {
        // For any identity other than "0", the scroll area is re-anchored below MinelayoutTop with
        // no bottom margin, and the right button is cleared.
        if (!currentHouse.getIdentity().equals("0")) {
            inviteResidentView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 0;
            params.addRule(RelativeLayout.BELOW, R.id.MinelayoutTop);// 对齐哪个组件的下面
            scrollView.setLayoutParams(params);
            setRightBtnText("");
        } else {
            inviteResidentView.setVisibility(View.GONE);
            inviteResidentView.setOnClickListener(this);
        }
        // Both branches above hide the invite text, so this step runs whenever the set-main text
        // is gone. It hides the bar and anchors the scroll area below llTopArea instead, replacing
        // any params set above.
        if (inviteResidentView.getVisibility() == View.GONE && setHouseMainView.getVisibility() == View.GONE) {
            inviteLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 0;
            params.addRule(RelativeLayout.BELOW, R.id.llTopArea);// 对齐哪个组件的下面
            scrollView.setLayoutParams(params);
        }
    }

    /**
     * 显示已移除人员为空
     */
    private void showEmptyView() {
        // Called only after the 897 handler has cleared the layout, so the text is the sole child;
        // the padding is 16dp converted to pixels for the screen density.
        TextView tv = new TextView(this);
        int padding = DensityUtils.dip2px(this, 16f);
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTextSize(24f);
        tv.setGravity(Gravity.CENTER);
        tv.setText("暂无已移除人员");
        mainHouseLayout.addView(tv);
    }

    /**
     * 更新房屋信息
     */
    private void refreshHouseInfo() {
        // Chooses the request id from the caller. If the "from_which_activity" extra names the
        // message list screen, it uses 9831, whose success only stores the houses in preferences.
        // Without the extra it uses 983 for the full save-and-notify path. If the extra names any
        // other screen, setRequestId is not called here.
        MeHouseRequest mHouseRequest = new MeHouseRequest();
        mHouseRequest.addHeader("Authorization", getHeaderToken());
        String fromWhichActivity = "";
        if (getIntent().hasExtra("from_which_activity")) {
            fromWhichActivity = getIntent().getStringExtra("from_which_activity");
            if (fromWhichActivity.equals(MessageListAct.class.getName())) {
                mHouseRequest.setRequestId(9831);
            }
        } else {
            mHouseRequest.setRequestId(983);
        }
        HttpCallback<GetMeHouseResponse> mHouseHttpRequest = new HttpCallback<>(HousePeoplesAct.this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(HousePeoplesAct.this, mHouseRequest, mHouseHttpRequest);
    }

    /**
     * 重新加载用户
     */
    private void reloadCustomers() {
        // Called after approve/refuse succeeds and after request 912 returns OK; it always returns
        // to the active list and the delete label.
        mainHouseLayout.removeAllViews();
        loadHouseCustomers(currentHouse.getCode(), false);
        setRightBtnText(getString(R.string.delete_people));
    }

    private void dismissBottomDialog() {
        // The reference is cleared only when the dialog was showing, so a sheet closed another way
        // keeps its reference until the next call.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }


    /**
     * Only the main house shows the active/removed tabs and offers the delete label on the right
     * button.
     */
    public void updateRadioVisibility() {
        if (currentHouse.getIs_main() == 1) {
            radioGroup.setVisibility(View.VISIBLE);
            setRightBtnText(getString(R.string.delete_people));
        } else {
            setRightBtnText("");
            radioGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Request 974. Its success saves the profile and then calls requestHouseList, which is the
     * middle step of both the status-4 start-up and the set-main flow.
     */
    public void requestMineDetail() {
        loadingView.show();
        MineDetailParams mWorkDetailParams = new MineDetailParams();
        mWorkDetailParams.addHeader("Authorization", getHeaderToken());
        mWorkDetailParams.setRequestId(974);
        HttpCallback<GetMineMeDetailResponse> mJobRequest = new HttpCallback<>(HousePeoplesAct.this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().get(HousePeoplesAct.this, mWorkDetailParams, mJobRequest);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code OK for request 912 triggers a reload; other results leave the list as
        // it is.
        if (912 == requestCode && resultCode == Activity.RESULT_OK) {
            reloadCustomers();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab clears the current rows before fetching, and relabels the right button so
        // onRightBtnClick knows which mode to toggle.
        if (checkedId == R.id.radio) {
            mainHouseLayout.removeAllViews();
            loadHouseCustomers(currentHouse.getCode(), false);
            setRightBtnText(getString(R.string.delete_people));
        }
        if (checkedId == R.id.radio1) {
            mainHouseLayout.removeAllViews();
            loadHouseCustomers(currentHouse.getCode(), true);
            setRightBtnText(getString(R.string.recover_delete_people));
        }
    }

    @Override
    public void onClick(View v) {
        // The set-main case sets status to 2 before the request, so the later 974 and 983 handlers
        // take the navigate-to-main or failure-toast paths. The btnApply case reads the customer
        // stored in the row button's tag by displayCustomers.
        switch (v.getId()) {
            case R.id.tvInviteResident:
                openInviteResident();
                break;
            case R.id.tvSetHouseMain:
                //设置房屋为当前房屋
                status = 2;
                //进行当前房屋设置
                setAsMainHouse();
                break;
            case R.id.btnApply:
                showApplyOptions((GetMeHouseCustomersResponse.Result) v.getTag());
                break;
        }
    }

    @Override
    public void onHttpFail(int type, int requestId, String err) {
        // The loading view is cancelled for every id. Ids 896 and 897 have no case, so their
        // failures show nothing else, and 972 is only logged.
        loadingView.cancel();
        switch (requestId) {
            case 200:
                ToastUtils.show(this, "通过申请请求失败！");
                break;
            case 201:
                ToastUtils.show(this, "拒绝申请请求失败！");
                break;
            case 969:
                ToastUtils.show(HousePeoplesAct.this, "主房屋设置失败");
                break;
            case 971:
                ToastUtils.show(HousePeoplesAct.this, "删除用户失败");
                break;
            case 972:
                LogUtils.debug("获取用户失败", "");
                break;
            case 983:
            case 974:
                ToastUtils.show(HousePeoplesAct.this, "房屋信息更新失败");
                break;
            case 9831:
                ToastUtils.show(HousePeoplesAct.this, "房屋信息错误");
                break;
            case 1033:
                ToastUtils.show(this, "将虚拟房屋设置为主房屋失败");
                break;
        }
    }

    @Override
    public void onHttpSuc(int type, int requestId, Object obj) {
        // The loading view is cancelled before dispatch; chained steps such as 974 then 983 show
        // it again in the next request method.
        super.onHttpSuc(type, requestId, obj);
        loadingView.cancel();
        switch (requestId) {
            case 896:
                loadHouseCustomers(currentHouse.getCode(), true);
                refreshHouseInfo();
                break;
            case 971:
                ToastUtils.show(HousePeoplesAct.this, "删除用户成功");
                loadHouseCustomers(currentHouse.getCode(), false);
                refreshHouseInfo();
                break;
            case 969:
            case 1033:
                ToastUtils.show(HousePeoplesAct.this, "设置成功\n以后登录将以此为当前房屋");
                // The active project is set from this house's project code before the profile is
                // fetched again.
                AppDataManager.getInstance().setCurrentProject(HouseUtils.fromProjectCode(currentHouse.getProject_code(), -1));
                requestMineDetail();
                break;
            case 974:
                //返回详情数据
                GetMineMeDetailResponse response = (GetMineMeDetailResponse) obj;
                // A missing profile result stops the chain here; the failure toast appears only
                // during the set-main flow.
                if (response != null && response.getResult() != null) {
                    AppDataManager.getInstance().saveResponse(requestId, response);
                    requestHouseList();
                } else {
                    if (status == 2){
                        ToastUtils.show(this, "主房屋设置失败");
                    }
                }
                break;
            case 983:
                GetMeHouseResponse houseResponse = (GetMeHouseResponse) obj;
                if (houseResponse != null && houseResponse.getResult() != null) {
                    AppDataManager.getInstance().saveResponse(requestId, houseResponse);
                    // The saved house list is announced through AppUtils before the optional
                    // return to the main screen.
                    AppUtils.notifyRefresh(this, "com.aldemex.activity", 5061);
                    if (status == 2) {
                        AppUtils.notifyTarget(this, "main");
                        ActivityUtils.backToMain(HousePeoplesAct.this);
                        finish();
                    }
                } else {
                    if (status == 2){
                        ToastUtils.show(this, "主房屋设置失败");
                    }
                }
                break;
            case 9831:
                List<GetMeHouseResponse.Result> tempHousesList =
                        ((GetMeHouseResponse) obj).getResult();
                if (tempHousesList != null) {
                    sharedPreferenceDao.saveHouses(tempHousesList);
                }
                break;
            case 972:
                // Old rows and the list are cleared first. An empty or missing result leaves the
                // layout empty and is only logged. A one-person result clears the right-button
                // label, so no removal toggle is offered.
                customers.clear();
                mainHouseLayout.removeAllViews();
                isRemoveMode = false;
                GetMeHouseCustomersResponse houseCustomersResponse = (GetMeHouseCustomersResponse) obj;
                if (TextUtils.isEmpty(obj.toString()) || houseCustomersResponse == null
                        || houseCustomersResponse.getResult() == null
                        || houseCustomersResponse.getResult().size() == 0) {
                    LogUtils.debug("All People in this house wrong", obj.toString());
                } else {
                    if (houseCustomersResponse.getResult().size() == 1) {
                        setRightBtnText("");
                    }
                    LogUtils.debug("*********", obj.toString());
                    sortCustomers(houseCustomersResponse.getResult());
                    displayCustomers(customers);
                }
                break;
            case 897:
                // An empty removed list shows the placeholder text and clears the right button;
                // otherwise the button reads "恢复" and the response list becomes removedCustomers
                // by reference.
                removedCustomers.clear();
                mainHouseLayout.removeAllViews();
                isRecoverMode = false;
                GetMeHouseCustomersResponse houseRemovedCustomersResponse = (GetMeHouseCustomersResponse) obj;
                if (TextUtils.isEmpty(obj.toString()) || houseRemovedCustomersResponse == null
                        || houseRemovedCustomersResponse.getResult() == null
                        || houseRemovedCustomersResponse.getResult().size() == 0) {
                    showEmptyView();
                    setRightBtnText("");
                    LogUtils.debug("All People in this house wrong", obj.toString());
                } else {
                    setRightBtnText("恢复");
                    removedCustomers = (ArrayList<GetMeHouseCustomersResponse.Result>) houseRemovedCustomersResponse.getResult();
                    displayCustomers(removedCustomers);
                }
                break;
            // Approve (200) and refuse (201) both end by reloading the active list.
            case 200:
                reloadCustomers();
                break;
            case 201:
                reloadCustomers();
                break;
        }
    }

    @Override
    public void onRightBtnClick(View view) {
        // The label decides the mode. "移除" toggles the delete icon on active rows, skipping the
        // user's own row unless it is an application. Any other label toggles the recover buttons
        // on removed rows, skipping the user's own row, and swaps the label between "完成" and "恢复".
        if (((TextView) view).getText().equals("移除")) {
            isRemoveMode = !isRemoveMode;
            for (int i = 0; i < customers.size(); i++) {
                if (!isSelf(customers.get(i).getId()) || customers.get(i).getIsApplication()) {
                    mainHouseLayout.getChildAt(i).findViewById(R.id.ivBtnDelete)
                            .setVisibility(isRemoveMode ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            isRecoverMode = !isRecoverMode;
            setRightBtnText(isRecoverMode ? "完成" : "恢复");
            for (int i = 0; i < removedCustomers.size(); i++) {
                if (!isSelf(removedCustomers.get(i).getId())) {
                    mainHouseLayout.getChildAt(i).findViewById(R.id.btnRecover)
                            .setVisibility(isRecoverMode ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
