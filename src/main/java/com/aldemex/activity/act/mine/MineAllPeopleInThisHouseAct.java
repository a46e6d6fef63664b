/*
 * Shows the residents of one house, named by the intent extras, and lets the user invite
 * residents, make the house the main one and, when the role string is "0", switch between removing
 * active residents and restoring removed ones. Each request carries a request id, and onHttpSuc
 * and onHttpFail route replies by that id: 972 and 897 fill the active and removed lists, which
 * showCustomers turns into rows whose child index matches the list index. A removal (971), a
 * restore (896) or a main-house change (969) reloads the house list (983), whose reply fires four
 * loads that each set one of four flags, on success or failure. When all four are set,
 * checkAllLoaded closes the loading view and finishes the activity unless refreshingAfterDelete is
 * set.
 */
package com.aldemex.activity.act.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.LoadingDialog;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.DensityUtils;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ButlerParams;
import com.aldemex.activity.http.params.CustomerDetailParams;
import com.aldemex.activity.http.params.DeleteCustomerParams;
import com.aldemex.activity.http.params.GetMeHouseParams;
import com.aldemex.activity.http.params.GetServiceFunctionsRequest;
import com.aldemex.activity.http.params.GetServiceScoreRequest;
import com.aldemex.activity.http.params.GetServiceTeamRequest;
import com.aldemex.activity.http.params.HouseCustomersParams;
import com.aldemex.activity.http.params.MainHouseParams;
import com.aldemex.activity.http.response.BaseResponse;
import com.aldemex.activity.http.response.CustomerDetailResponse;
import com.aldemex.activity.http.response.GetButlerMyKeeperResponse;
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServiceFunctionsResponse;
import com.aldemex.activity.http.response.GetServiceScoreResponse;
import com.aldemex.activity.http.response.GetServiceTeamResponse;

import java.util.ArrayList;
import java.util.List;

public class MineAllPeopleInThisHouseAct extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Holds one row per shown person, in list order; onRightBtnClick finds a person's row by the
     * same index.
     */
    private LinearLayout customerContainer;
    private TextView inviteResidentButton;
    private TextView setMainHouseButton;
    /**
     * House code and name come from the intent extras in initData and are passed on unchanged to
     * the invite screen; houseCode also fills every house-scoped request.
     */
    private String houseCode;

    private String houseName;
    /**
     * Compared with "yes" in updateMainHouseView; when equal, the set-main button is hidden.
     */
    private String mainHouseOrNot;
    /**
     * Active residents in display order, replaced as a whole by sortCustomers on each 972 reply;
     * DeleteConfirmListener reads it by row position.
     */
    private ArrayList<GetMeHouseCustomersResponse.Result> customers;
    /**
     * Removed residents from the 897 reply; the restore path reads it by row position.
     */
    private ArrayList<GetMeHouseCustomersResponse.Result> recoveredCustomers;
    /**
     * Never null after initData; only "0" unlocks the remove and restore switch and the invite
     * button.
     */
    private String userRole;
    private LoadingDialog loadingDialog;
    private TextView houseNameView;
    /**
     * While true, finishIfNotRefreshing keeps the screen open at the end of a reload chain.
     */
    private boolean refreshingAfterDelete;
    private CustomerDetailParams customerDetailRequest;
    /**
     * Switches between the active list (radio) and the removed list (radio1); shown only for role
     * "0".
     */
    private RadioGroup roleRadioGroup;
    private RadioButton deleteRadio;
    private RadioButton recoverRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_all_people_in_this_house);
        setTitle(getString(R.string.mine_all_people_in_the_house));
        // initData must run before loadHouse, which reads the extras, and initViews must run
        // before it because loadHouse writes to the views.
        initData();
        initViews();
        loadHouse();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A chain started after the user returns to this screen can finish it again unless that
        // chain sets the flag itself.
        refreshingAfterDelete = false;
    }

    private ScrollView scrollView;

    private void initData() {
        houseCode = getIntent().getStringExtra("house_code_select");
        houseName = getIntent().getStringExtra("house_name_select");
        mainHouseOrNot = getIntent().getStringExtra("MAIN_HOUSE_OR_NOT");
        // A missing role becomes an empty string, so the equals checks in updateRoleView and
        // layoutByRole need no null test; an empty role is treated like any role other than "0".
        userRole = (getIntent().getStringExtra("USER_ROLE") == null ? "" : getIntent().getStringExtra("USER_ROLE"));
        // Fresh empty lists let the clear calls in onHttpSuc and the size loops in onRightBtnClick
        // run before any reply has arrived.
        customers = new ArrayList<GetMeHouseCustomersResponse.Result>();
        recoveredCustomers = new ArrayList<GetMeHouseCustomersResponse.Result>();
    }

    private void initViews() {
        // Shown while a list loads or a removal runs; loadingView is a separate indicator used by
        // the main-house, restore and four-flag paths.
        loadingDialog = LoadingDialog.create(this, R.style.LoadingDialog);
        customerContainer = (LinearLayout) findViewById(R.id.llAllPeopleInMainHouse);
        houseNameView = (TextView) findViewById(R.id.tvHouseName);

        inviteResidentButton = (TextView) findViewById(R.id.tvInviteResident);
        setMainHouseButton = (TextView) findViewById(R.id.tvSetHouseMain);
        inviteResidentButton.setOnClickListener(this);
        setMainHouseButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        roleRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // The listener fires only when the checked button changes; the first list load comes from
        // loadHouse instead.
        roleRadioGroup.setOnCheckedChangeListener(this);
        deleteRadio = (RadioButton) findViewById(R.id.radio);
        recoverRadio = (RadioButton) findViewById(R.id.radio1);
    }

    private void loadHouse() {
        // The name is set even when empty, so the header shows whatever was passed.
        houseNameView.setText(houseName);
        // With no code or no name only a toast is shown; no request is sent and the controls keep
        // their layout defaults.
        if (TextUtils.isEmpty(houseCode) || TextUtils.isEmpty(houseName)) {
            ToastUtils.show(this, "房屋为空");
        } else {
            updateRoleView();
            updateMainHouseView();
            // false selects the active list, answered under request id 972.
            loadHouseCustomers(houseCode, false);
        }
    }

    private void updateRoleView() {
        // Only the exact string "0" shows the switch and sets the right button to the remove
        // label; any other role clears the right button text.
        if (userRole.equals("0")) {
            roleRadioGroup.setVisibility(View.VISIBLE);
            setRightBtnText(getString(R.string.delete_people));
        } else {
            setRightBtnText("");
            roleRadioGroup.setVisibility(View.GONE);
        }
    }

    private void showCustomers(ArrayList<GetMeHouseCustomersResponse.Result> customers) {
        // Rows are only appended; callers clear customerContainer first so that row i lines up
        // with element i of the list.
        ArrayList<View> children = new ArrayList<View>();
        children.clear();
        if (customers.size() > 0) {
            for (int i = 0; i < customers.size(); i++) {
                // Inflated without a parent, so each row takes the container's default layout
                // parameters when added.
                View view = LayoutInflater.from(MineAllPeopleInThisHouseAct.this).inflate(R.layout.list_item_slider_delete_new, null);
                ImageLoader.getInstance().displayImage(customers.get(i).getAvatar(), (CircleImageView) view.findViewById(R.id.ivAvatar), ImageOptions.getInstance().getDefaultOptions());
                ((TextView) view.findViewById(R.id.tvName)).setText(customers.get(i).getNickname());
                // A null mobile adds nothing after the role name, and a null identity is passed to
                // IdentityUtils as "3"; the role text is the identity name followed by the mobile
                // with no separator.
                String mobile = (customers.get(i).getMobile() == null ? "" : customers.get(i).getMobile());
                String identity = IdentityUtils.getIdentityName(customers.get(i).getIdentity() == null ? "3" : customers.get(i).getIdentity());
                ((TextView) view.findViewById(R.id.tvRole)).setText(identity + mobile);
                // Both listeners capture the index i, not the person, so a confirmed dialog acts
                // on whatever element sits at i in the list it reads at that time.
                view.findViewById(R.id.ivBtnDelete).setOnClickListener(new DeleteClickListener(this, customers, i));
                view.findViewById(R.id.btnRecover).setOnClickListener(new RecoverClickListener(this, customers, i));
                customerContainer.addView(view);
            }
        } else {
            // An empty list only shows a toast; the container stays as the caller left it.
            ToastUtils.show(this, "数据加载错误");
        }
    }

    /**
     * recovered picks the message and is passed to DeleteConfirmListener, which then restores from
     * recoveredCustomers or removes from customers.
     */
    private void showConfirmDialog(final int position, boolean recovered) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_two_key_only_message);
        String message;
        if (recovered) {
            message = getString(R.string.sure_to_recover_this_people);
        } else {
            message = getString(R.string.sure_to_delete_this_people);
        }
        TextView dialogMessageView = (TextView) dialog.findViewById(R.id.dialog_message);
        dialogMessageView.setText(message);
        ((TextView) dialog.findViewById(R.id.ok)).setText(getString(R.string.ensure));
        ((TextView) dialog.findViewById(R.id.cancle)).setText(getString(R.string.back));
        // OK carries the position and mode to DeleteConfirmListener, which dismisses the dialog
        // after starting the request.
        dialog.findViewById(R.id.ok).setOnClickListener(new DeleteConfirmListener(this, recovered, position, dialog));
        dialog.findViewById(R.id.cancle).setOnClickListener(new CancelDialogListener(this, dialog));
        dialog.show();
    }

    private void loadCustomerDetail(int customerId) {
        loadingView.show();
        customerDetailRequest = new CustomerDetailParams();
        // The two placeholders are filled by setPathParamValue, user id first and house code
        // second; for id 12 and code H1 the path ends in houses/H1/customers/12.
        String path = "api/fenvotra/users/me/houses/<house_code>/customers/<user_id>";
        path = CustomerDetailParams.setPathParamValue(path, "<user_id>", "" + customerId);
        path = CustomerDetailParams.setPathParamValue(path, "<house_code>", houseCode);
        customerDetailRequest.addHeader("Authorization", getHeaderToken());
        // The 896 reply sets refreshingAfterDelete, reloads the removed list and reloads the house
        // list.
        customerDetailRequest.setRequestId(896);
        LogUtils.info("MineAllPeopleInThisHouseAct", customerDetailRequest.toString());
        HttpCallback<CustomerDetailResponse> callback = new HttpCallback<CustomerDetailResponse>(this, CustomerDetailResponse.class);
        HttpManager.getInstance().put(this, path, customerDetailRequest, callback);
    }

    @Override
    public void onRightBtnClick(View view) {
        // The button's visible text decides the mode, so the setRightBtnText calls elsewhere
        // choose what this click does.
        CharSequence btnText = ((TextView) view).getText();
        // Any text other than this literal, including both labels set in the restore branch, takes
        // the restore branch.
        if (btnText.equals("移除")) {
            // deleteMode is reset to false whenever a 972 reply redraws the list.
            deleteMode = !deleteMode;
            for (int i = 0; i < customers.size(); i++) {
                // The current user's row never gets a visible delete button.
                if (!isCurrentUser(customers.get(i).getId())) {
                    // getChildAt(i) relies on the rows having been built from customers in the
                    // same order, with nothing else in the container.
                    customerContainer.getChildAt(i).findViewById(R.id.ivBtnDelete).setVisibility(deleteMode ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            //恢复
            recoverMode = !recoverMode;
            // The label flips between two literals, and both lead back into this branch on the
            // next click.
            if (recoverMode) {
                setRightBtnText("完成");
            } else {
                setRightBtnText("恢复");
            }

            // Walks recoveredCustomers, so the indexes match the rows only while the container
            // shows the removed list.
            for (int i = 0; i < recoveredCustomers.size(); i++) {
                if (!isCurrentUser(recoveredCustomers.get(i).getId())) {
                    customerContainer.getChildAt(i).findViewById(R.id.btnRecover).setVisibility(recoverMode ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvInviteResident: {
                openInviteResident();
            }
            break;
            case R.id.tvSetHouseMain: {
                setMainHouse();
            }
            break;
            default:
                break;
        }
    }

    private MainHouseParams setMainHouseRequest;

    /**
     * The 969 reply reloads the house list and marks the other screens for refresh; the screen
     * finishes once the four follow-up loads have all answered.
     */
    private void setMainHouse() {
        loadingView.show();
        setMainHouseRequest = new MainHouseParams();
        setMainHouseRequest.putHouseCode(houseCode);
        LogUtils.info("MineAllPeopleInThisHouseAct" + "house_code:", houseCode);
        setMainHouseRequest.addHeader("Authorization", getHeaderToken());
        setMainHouseRequest.setRequestId(969);
        LogUtils.info("MineAllPeopleInThisHouseAct", setMainHouseRequest.toString());
        HttpCallback<BaseResponse> callback = new HttpCallback<BaseResponse>(this, BaseResponse.class);
        HttpManager.getInstance().put(this, "api/fenvotra/users/me/houses/main", setMainHouseRequest, callback);
    }

    private void openInviteResident() {
        // Uses the same extra keys this screen reads in initData.
        Intent intent = new Intent(this, MineInviteResidentAct.class);
        intent.putExtra("house_name_select", houseName);
        intent.putExtra("house_code_select", houseCode);
        startActivity(intent);
    }

    private void updateMainHouseView() {
        // Both branches end in layoutByRole; only the main-house case also hides the set-main
        // button.
        if (mainHouseOrNot.equals("yes")) {
            setMainHouseButton.setVisibility(View.GONE);
            layoutByRole();
        } else {
            layoutByRole();
        }
    }

    private void layoutByRole() {
        // For roles other than "0" the invite button goes away and the scroll view is re-laid
        // below the top layout at full width with no bottom margin.
        if (!userRole.equals("0")) {
            inviteResidentButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 0;
            params.addRule(RelativeLayout.BELOW, R.id.MinelayoutTop);
            // The new params object replaces the old one, so only the BELOW rule and the sizes set
            // here remain.
            scrollView.setLayoutParams(params);
            setRightBtnText("");
        } else {
            inviteResidentButton.setVisibility(View.VISIBLE);
            inviteResidentButton.setOnClickListener(this);
        }
    }

    /**
     * isRecovering asks for status 4 and tags the request 897 for the removed list; otherwise no
     * status is set and the tag is 972 for the active list.
     */
    private void loadHouseCustomers(String strHouseCode, boolean isRecovering) {
        // Cancelled by the 897 and 972 replies and by every failure reply.
        loadingDialog.show();
        LogUtils.debug("strHouseCode", strHouseCode);
        HouseCustomersParams customersRequest = new HouseCustomersParams();
        customersRequest.setHouseCode(strHouseCode);
        customersRequest.addHeader("Authorization", getHeaderToken());
        if (isRecovering) {
            customersRequest.setStatus(4);
            customersRequest.setRequestId(897);
        } else {
            customersRequest.setRequestId(972);
        }
        HttpCallback<GetMeHouseCustomersResponse> callback = new HttpCallback<GetMeHouseCustomersResponse>(this, GetMeHouseCustomersResponse.class);
        HttpManager.getInstance().get(this, customersRequest, callback);
    }

    private boolean isCurrentUser(int id) {
        // Compares with the id stored in sharedPreferenceDao's user info.
        return id == sharedPreferenceDao.getUserInfo().getId();
    }


    /**
     * 删除住户
     */
    final void deleteCustomer(int id) {
        loadingDialog.show();
        // Set before sending so the reload chain started by the 971 reply ends without finishing
        // the screen.
        refreshingAfterDelete = true;
        DeleteCustomerParams request = new DeleteCustomerParams();
        request.setHouseCode(houseCode);
        request.setUserId(id);
        request.addHeader("Authorization", getHeaderToken());
        request.setRequestId(971);
        LogUtils.info("MineAllPeopleInThisHouseAct", request.toString());
        HttpCallback<BaseResponse> callback = new HttpCallback<BaseResponse>(this, BaseResponse.class);
        // Sent as a DELETE to the customers path, carrying the house code and user id in the
        // params.
        HttpManager.getInstance().delete(this, "api/fenvotra/users/me/customers", request, callback);
    }

    /**
     * Part of the reload chain: its 946 reply is stored by saveButlerInfo and sets butlerLoaded.
     */
    public void loadButler() {
        ButlerParams butlerRequest = new ButlerParams();
        butlerRequest.addHeader("Authorization", getHeaderToken());
        butlerRequest.setRequestId(946);
        HttpCallback<GetButlerMyKeeperResponse> callback = new HttpCallback<GetButlerMyKeeperResponse>(this, GetButlerMyKeeperResponse.class);
        HttpManager.getInstance().get(this, butlerRequest, callback);
    }

    @Override
    public void onHttpSuc(int method, int requestId, Object result) {
        super.onHttpSuc(method, requestId, result);
        switch (requestId) {
            // A restore succeeded: keep the screen open, show the refreshed removed list and
            // reload the house list.
            case 896:
                refreshingAfterDelete = true;
                loadHouseCustomers(houseCode, true);
                loadHouseList();
                break;
            case 897:
                loadingDialog.cancel();
                recoveredCustomers.clear();
                customerContainer.removeAllViews();
                recoverMode = false;
                GetMeHouseCustomersResponse response = (GetMeHouseCustomersResponse) result;
                // A missing or empty list shows a placeholder row and clears the right button,
                // leaving nothing to restore.
                if (TextUtils.isEmpty(result.toString()) || response == null || response.getResult() == null || response.getResult().size() == 0) {
                    showEmptyView();
                    setRightBtnText("");
                    LogUtils.info("All People in this house wrong", result.toString());
                } else {
                    //成功
                    setRightBtnText("恢复");
                    // The reply's list becomes recoveredCustomers, which DeleteConfirmListener
                    // indexes by row position.
                    recoveredCustomers = (ArrayList<GetMeHouseCustomersResponse.Result>) response.getResult();
                    showCustomers(recoveredCustomers);
                }

                break;
            // Each of the four loads fired from the 983 reply saves its result and sets its flag;
            // checkAllLoaded runs after each, so only the last reply to arrive can pass it.
            case 946:
                butlerResponse = (GetButlerMyKeeperResponse) result;
                saveButlerInfo();
                butlerLoaded = true;
                checkAllLoaded();
                break;
            case 954:
                GetServiceTeamResponse teamResponse = (GetServiceTeamResponse) result;
                sharedPreferenceDao.saveServiceTeam(teamResponse);
                serviceTeamLoaded = true;
                checkAllLoaded();
                break;
            case 960:
                GetServiceScoreResponse serviceScoreResponse = (GetServiceScoreResponse) result;
                sharedPreferenceDao.saveServiceScore(serviceScoreResponse);
                serviceScoreLoaded = true;
                checkAllLoaded();
                break;
            case 961:
                GetServiceFunctionsResponse functionsResponse = (GetServiceFunctionsResponse) result;
                sharedPreferenceDao.saveServiceFunctions(functionsResponse);
                serviceFunctionsLoaded = true;
                checkAllLoaded();
                break;
            case 969:
                ToastUtils.show(this, "设置成功\n以后登录将以此为当前房屋");
                // Cleared so this chain ends by finishing the screen.
                refreshingAfterDelete = false;
                loadHouseList();
                markHomeRefreshFlags();
                // Runs at once as well. loadHouseList has cleared the four flags, so this call
                // does not finish the screen before the new loads answer.
                checkAllLoaded();
                break;
            // Removal done: redraw the active list and reload the house list, while the flag set
            // in deleteCustomer keeps that chain from finishing the screen.
            case 971:
                loadingDialog.cancel();
                ToastUtils.show(this, "删除用户成功");
                loadHouseCustomers(houseCode, false);
                loadHouseList();
                break;
            case 972:
                loadingDialog.cancel();
                customers.clear();
                customerContainer.removeAllViews();
                deleteMode = false;
                GetMeHouseCustomersResponse customersResponse = (GetMeHouseCustomersResponse) result;
                if (TextUtils.isEmpty(result.toString()) || customersResponse == null || customersResponse.getResult() == null || customersResponse.getResult().size() == 0) {
                    ToastUtils.show(this, "房屋人员数据错误");
                    LogUtils.info("All People in this house wrong", result.toString());
                } else {
                    // With a single resident the right button label is cleared; the list is still
                    // drawn.
                    if (customersResponse.getResult().size() == 1) {
                        setRightBtnText("");
                    }
                    // sortCustomers replaces the customers field, so showCustomers must be given
                    // the field after that call, not the reply list.
                    sortCustomers(customersResponse.getResult());
                    showCustomers(customers);
                }
                break;
            // The stored house list is replaced, then the four loads start together; each reply
            // sets one flag read by checkAllLoaded.
            case 983:
                houseList.clear();
                GetMeHouseResponse meHouseResponse = (GetMeHouseResponse) result;
                LogUtils.info("MineAllPeopleInThisHouseAct", "查询到,登录者的所有房屋:" + meHouseResponse.toString());
                houseList.addAll(meHouseResponse.getResult());
                sharedPreferenceDao.saveHouseList(meHouseResponse.getResult());
                loadButler();
                loadServiceFunctions();
                loadServiceScore();
                loadServiceTeam();
                break;
            default:
                break;
        }
    }

    private void showEmptyView() {
        TextView textView = new TextView(this);
        // 16 dp is converted to pixels for the current screen density.
        int padding = DensityUtils.dip2px(this, 16.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize(24.0F);
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无已移除人员");
        customerContainer.addView(textView);
    }

    /**
     * Stays true until a 972 reply contains the current user; after that sortCustomers keeps the
     * server order.
     */
    boolean firstLoad = true;

    private void markHomeRefreshFlags() {
        // Writes five true flags under fixed keys in mCache; nothing in this class reads them
        // back.
        mCache.put("KEY_IS_HOME_NEED_REFRESH", true);
        mCache.put("KEY_IS_SERVICE_NEED_REFRESH", true);
        mCache.put("KEY_IS_BUTLER_NEED_REFRESH", true);
        mCache.put("KEY_IS_COMMUNITY_NEED_REFRESH", true);
        mCache.put("KEY_IS_ME_NEED_REFRESH", true);
    }


    /**
     * Both are reset to false when their list is redrawn, so each fresh list starts with its
     * action buttons in the state the row layout gives them.
     */
    private boolean deleteMode = false;
    private boolean recoverMode = false;

    /**
     * All four flags must be true before the loading view closes and the screen may finish. They
     * are cleared whenever the house list is reloaded, so each reload chain must answer in full
     * before a call here passes.
     */
    private void checkAllLoaded() {
        if (serviceFunctionsLoaded && serviceScoreLoaded && serviceTeamLoaded && butlerLoaded) {
            loadingView.cancel();
            finishIfNotRefreshing();
        }
    }


    /**
     * Set by the 946 reply just before saveButlerInfo reads it.
     */
    private GetButlerMyKeeperResponse butlerResponse;

    private void saveButlerInfo() {
        // A reply with no result is stored as no butler: the flag string "false" and a null
        // butler.
        if (butlerResponse.getResult() == null) {
            sharedPreferenceDao.putString("haveButlerOrNot", "false");
            sharedPreferenceDao.saveButler((GetButlerMyKeeperResponse) null);
        } else {
            sharedPreferenceDao.putString("haveButlerOrNot", "true");
            sharedPreferenceDao.saveButler(this.butlerResponse);
        }
    }

    /**
     * Cleared together in loadHouseList and set one at a time by success or failure replies.
     */
    private boolean serviceTeamLoaded = false;
    private boolean serviceScoreLoaded = false;
    private boolean serviceFunctionsLoaded = false;
    private boolean butlerLoaded = false;

    // On the first load the current user is moved to the front of the list.
    private void sortCustomers(List<GetMeHouseCustomersResponse.Result> customersList) {
        ArrayList<GetMeHouseCustomersResponse.Result> tempCustomers = new ArrayList<GetMeHouseCustomersResponse.Result>(customersList.size());
        // The first entry matching the current user is removed from the caller's list and put
        // first; the loop stops at that match, and firstLoad stays true if none matches.
        if (firstLoad) {
            for (int i = 0; i < customersList.size(); i++) {
                if (customersList.get(i).getId() == sharedPreferenceDao.getUserInfo().getId()) {
                    tempCustomers.add(customersList.get(i));
                    firstLoad = false;
                    customersList.remove(i);
                    break;
                }
            }
        }
        if (customersList.size() > 0) {
            // i runs from 1 to size and reads i - 1, so every remaining entry is copied in order;
            // for [A, B, C] with B as the current user on the first load the result is [B, A, C].
            for (int i = 1; i < customersList.size() + 1; i++) {
                tempCustomers.add(customersList.get(i - 1));
            }
        }
        // Empties the old list object before the field points at the new one.
        customers.clear();
        customers = tempCustomers;
    }

    private void loadServiceTeam() {
        GetServiceTeamRequest request = new GetServiceTeamRequest();
        request.addHeader("Authorization", getHeaderToken());
        // Its reply, 954, saves the service team and sets serviceTeamLoaded.
        request.setRequestId(954);
        LogUtils.info("MineAllPeopleInThisHouseAct", request.toString());
        HttpCallback<GetServiceTeamResponse> callback = new HttpCallback<GetServiceTeamResponse>(this, GetServiceTeamResponse.class);
        HttpManager.getInstance().get(this, request, callback);
    }

    public void loadServiceScore() {
        GetServiceScoreRequest serviceScoreRequest = new GetServiceScoreRequest();
        // Its reply, 960, saves the service score and sets serviceScoreLoaded.
        serviceScoreRequest.setRequestId(960);
        serviceScoreRequest.addHeader("Authorization", getHeaderToken());
        HttpCallback<GetServiceScoreResponse> callback = new HttpCallback<GetServiceScoreResponse>(this, GetServiceScoreResponse.class);
        HttpManager.getInstance().get(this, serviceScoreRequest, callback);
    }

    private void loadServiceFunctions() {
        GetServiceFunctionsRequest functionsRequest = new GetServiceFunctionsRequest();
        // Its reply, 961, saves the service functions and sets serviceFunctionsLoaded.
        functionsRequest.setRequestId(961);
        functionsRequest.addHeader("Authorization", getHeaderToken());
        HttpCallback<GetServiceFunctionsResponse> callback = new HttpCallback<GetServiceFunctionsResponse>(this, GetServiceFunctionsResponse.class);
        HttpManager.getInstance().get(this, functionsRequest, callback);
    }

    /**
     * After a delete or a recovery, refreshingAfterDelete keeps the reload chain from closing the
     * screen. It is set in deleteCustomer and on the recovery reply, and cleared again in onResume
     * and when the main house is set.
     */
    private void finishIfNotRefreshing() {
        if (!refreshingAfterDelete) {
            finish();
        }
    }

    private void loadHouseList() {
        // The four flags are cleared before the request goes out, so checkAllLoaded cannot pass
        // until the 983 reply has started all four loads and each has answered; a failed 983
        // leaves them false.
        serviceTeamLoaded = false;
        serviceScoreLoaded = false;
        serviceFunctionsLoaded = false;
        butlerLoaded = false;
        GetMeHouseParams houseListRequest = new GetMeHouseParams();
        houseListRequest.addHeader("Authorization", getHeaderToken());
        houseListRequest.setRequestId(983);
        HttpCallback<GetMeHouseResponse> callback = new HttpCallback<GetMeHouseResponse>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, houseListRequest, callback);
    }

    @Override
    public void onHttpFail(int method, int requestId, String msg) {
        super.onHttpFail(method, requestId, msg);
        // The loading dialog is cancelled for any failed request, including ones that never showed
        // it.
        loadingDialog.cancel();
        switch (requestId) {
            // A failed load stores an empty value and still sets its flag, so one failure does not
            // hold the chain open.
            case 946:
                sharedPreferenceDao.putString("haveButlerOrNot", "false");
                sharedPreferenceDao.saveButler((GetButlerMyKeeperResponse) null);
                butlerLoaded = true;
                checkAllLoaded();
                break;
            case 954:
                sharedPreferenceDao.saveServiceTeam((GetServiceTeamResponse) null);
                serviceTeamLoaded = true;
                checkAllLoaded();
                break;
            case 960:
                sharedPreferenceDao.saveServiceScore((GetServiceScoreResponse) null);
                serviceScoreLoaded = true;
                checkAllLoaded();
                break;
            case 961:
                sharedPreferenceDao.saveServiceFunctions((GetServiceFunctionsResponse) null);
                serviceFunctionsLoaded = true;
                checkAllLoaded();
                break;
            case 971:
                ToastUtils.show(this, "删除用户失败");
                break;
            case 972:
                LogUtils.info("获取用户失败", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The container is emptied at once so the old rows vanish before the reply; radio loads
        // the active list with the remove label, radio1 loads the removed list with the restore
        // label.
        if (checkedId == R.id.radio) {
            customerContainer.removeAllViews();
            loadHouseCustomers(houseCode, false);
            setRightBtnText(getString(R.string.delete_people));
        }

        if (checkedId == R.id.radio1) {
            customerContainer.removeAllViews();
            loadHouseCustomers(houseCode, true);
            setRightBtnText(getString(R.string.recover_delete_people));
        }
    }

    /** A row's remove button: asks before removing that person. */
    static class DeleteClickListener implements View.OnClickListener {
        private final MineAllPeopleInThisHouseAct activity;
        private final int position;

        DeleteClickListener(MineAllPeopleInThisHouseAct activity, List<GetMeHouseCustomersResponse.Result> customers, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            activity.showConfirmDialog(position, false);
        }
    }

    /** A removed person's recover button: asks before taking that person back. */
    static class RecoverClickListener implements View.OnClickListener {
        private final MineAllPeopleInThisHouseAct activity;
        private final int position;

        RecoverClickListener(MineAllPeopleInThisHouseAct activity, List<GetMeHouseCustomersResponse.Result> customers, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            activity.showConfirmDialog(position, true);
        }
    }

    /** The dialog's OK: recovers or removes the person at the position, then closes the dialog. */
    static class DeleteConfirmListener implements View.OnClickListener {
        private final MineAllPeopleInThisHouseAct activity;
        private final boolean recovered;
        private final int position;
        private final Dialog dialog;

        DeleteConfirmListener(MineAllPeopleInThisHouseAct activity, boolean recovered, int position, Dialog dialog) {
            this.activity = activity;
            this.recovered = recovered;
            this.position = position;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (recovered) {
                // A restore reads the person from recoveredCustomers and a removal from customers,
                // both by the row position captured when the rows were drawn.
                activity.loadCustomerDetail(activity.recoveredCustomers.get(position).getId());
            } else {
                activity.deleteCustomer(activity.customers.get(position).getId());
            }
            dialog.dismiss();
        }
    }

    /** The dialog's back button: closes it. */
    static class CancelDialogListener implements View.OnClickListener {
        private final Dialog dialog;

        CancelDialogListener(MineAllPeopleInThisHouseAct activity, Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
}
