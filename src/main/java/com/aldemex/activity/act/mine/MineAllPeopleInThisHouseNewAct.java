/*
 * Shows the members of one house given by the launching Intent, and lets the user delete other
 * members, invite residents or make this house the main one. Replies arrive in onHttpSuc or
 * onHttpFail, routed by the id each request method passes to setRequestId. The member list (972)
 * is sorted and drawn one row per member. A delete (971) reloads it and the house list (983),
 * which sends four follow-up requests (946, 961, 960, 954). Their loaded flags gate
 * checkAllDataLoaded, which closes the page unless a delete is pending; setting the main house
 * (969) resets the flags and reruns that chain.
 */
package com.aldemex.activity.act.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ButlerParams;
import com.aldemex.activity.http.params.DeleteCustomerParams;
import com.aldemex.activity.http.params.GetMeHouseParams;
import com.aldemex.activity.http.params.GetServiceFunctionsRequest;
import com.aldemex.activity.http.params.GetServiceScoreRequest;
import com.aldemex.activity.http.params.GetServiceTeamRequest;
import com.aldemex.activity.http.params.HouseCustomersParams;
import com.aldemex.activity.http.params.MainHouseParams;
import com.aldemex.activity.http.response.BaseResponse;
import com.aldemex.activity.http.response.GetButlerMyKeeperResponse;
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse;
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse.Result;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServiceFunctionsResponse;
import com.aldemex.activity.http.response.GetServiceScoreResponse;
import com.aldemex.activity.http.response.GetServiceTeamResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 房子住户列表
 */
@Deprecated
public class MineAllPeopleInThisHouseNewAct extends BaseActivity implements View.OnClickListener {
    
    /** 服务团队请求成功 */
    private boolean teamLoaded = false;
    
    /** 获取服务评价请求成功 */
    private boolean scoreLoaded = false;
    
    /**
     * Set by the functions request (961) on success or failure; one of the four flags
     * checkAllDataLoaded waits for.
     */
    private boolean functionsLoaded = false;
    
    /**
     * Same role as functionsLoaded for the butler request (946); a reply with no butler and a
     * failed request both set it.
     */
    private boolean butlerLoaded = false;
    
    /**
     * Holds one inflated row per member, in the same order as customers, so onRightBtnClick can
     * reach the row for customers index i as child i.
     */
    private LinearLayout customerContainer;
    
    /** 邀请成员 */
    private TextView inviteButton;
    
    /** 当房子是二级的房子在底部出现,设为主要的 */
    private TextView setMainButton;
    
    /** 房屋成员列表 */
    private ArrayList<Result> customers;
    
    /**
     * Whether delete buttons are shown; toggled by the title bar's right button and reset to false
     * whenever the member list reloads, because the rows are rebuilt then.
     */
    private boolean inDeleteMode;
    
    /** 该房子是否是主房子 */
    private String mainHouseFlag;
    
    /** 房子的名称 */
    private String houseName;
    
    /** 房子编码 */
    private String houseCode;
    
    /** 房子在首页的入住身份代码 */
    private String userRole;
    
    /**
     * Body of the set-main request, carrying the house code and the Authorization header.
     */
    private MainHouseParams setMainRequest;
    
    /**
     * True from the moment a delete is sent until it fails, the main house is set or the page
     * resumes; while true, finishIfNotDeleting keeps the page open.
     */
    private boolean deleting;
    
    /**
     * Last butler reply; stored here so saveButlerInfo can read it right after.
     */
    private GetButlerMyKeeperResponse butlerResponse;
    
    /**
     * Shown while the member list loads or a delete runs, and canceled in their success and
     * failure branches; the set-main request uses the inherited loadingView instead.
     */
    private LoadingDialog loadingDialog;
    
    /** 提示删除主人还是用户 */
    private String tipMessage;
    
    /**
     * Its layout params are replaced in updateInviteVisibility when the invite button is hidden.
     */
    private ScrollView scrollView;
    
    private TextView houseNameView;
    
    /**
     * readIntentExtras and initViews must both run before initData, which reads the house code,
     * name, flag and role and writes them into the bound views before sending the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_all_people_in_this_house_new);
        // 顶部标题栏设置
        setTitle(getString(R.string.mine_all_people_in_the_house));
        // This label is later set to an empty string when the role is not "0" or the house has
        // only one member.
        setRightBtnText(getString(R.string.delete_people));
        this.readIntentExtras();
        this.initViews();
        this.initData();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to the foreground, so a delete sent earlier no longer stops
        // checkAllDataLoaded from closing the page.
        this.deleting = false;
    }
    
    /**
     * 读取传入的房屋参数
     */
    private void readIntentExtras() {
        this.houseCode = this.getIntent().getStringExtra("house_code_select");
        this.houseName = this.getIntent().getStringExtra("house_name_select");
        this.mainHouseFlag = this.getIntent().getStringExtra("MAIN_HOUSE_OR_NOT");
        // A missing role becomes an empty string, so updateInviteVisibility can call equals safely
        // and treats it like any role other than "0".
        this.userRole = this.getIntent().getStringExtra("USER_ROLE") == null ? "" : this.getIntent().getStringExtra("USER_ROLE");
        // Starts empty so onRightBtnClick can loop over it before the first reply arrives.
        this.customers = new ArrayList<Result>();
    }
    
    /**
     * 绑定setClick事件
     */
    private void initViews() {
        this.loadingDialog = LoadingDialog.create(this, R.style.LoadingDialog);
        this.customerContainer = (LinearLayout) this.findViewById(R.id.llAllPeopleInMainHouse);
        this.houseNameView = (TextView) this.findViewById(R.id.tvHouseName);
        this.inviteButton = (TextView) this.findViewById(R.id.tvInviteResident);
        this.setMainButton = (TextView) this.findViewById(R.id.tvSetHouseMain);
        // Both buttons go to onClick, which switches on the view id.
        this.inviteButton.setOnClickListener(this);
        this.setMainButton.setOnClickListener(this);
        this.scrollView = (ScrollView) this.findViewById(R.id.scrollView);
    }
    
    private void initData() {
        // The name is shown even when empty; the buttons are set up and members requested only
        // when both code and name are non-empty, otherwise a toast appears and the list stays
        // empty.
        this.houseNameView.setText(this.houseName);
        if (!TextUtils.isEmpty(this.houseCode) && !TextUtils.isEmpty(this.houseName)) {
            this.updateMainHouseButton();
            this.requestHouseCustomers(this.houseCode);
            
        } else {
            ToastUtils.show(this, "房屋为空");
        }
    }
    
    /**
     * 为每个房屋成员添加一行视图
     * 
     * @param result
     */
    private void showCustomers(final ArrayList<Result> result) {
        
        // An empty list only produces a toast; rows are appended to customerContainer, which the
        // 972 branch empties first so a reload does not stack rows.
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.list_item_slider_delete_new, null);
                ImageLoader.getInstance().displayImage(result.get(i).getAvatar(), ((CircleImageView) itemView.findViewById(R.id.ivAvatar)), ImageOptions.getInstance().getDisplayOptions());
                // A null mobile becomes an empty string, so the role text does not end in the word
                // null.
                String phone = result.get(i).getMobile() == null ? "" : result.get(i).getMobile();
                
                ((TextView) itemView.findViewById(R.id.tvName)).setText(result.get(i).getNickname());
                // A null identity defaults to code "3" before IdentityUtils maps it to a display
                // name; the name and phone are joined with no separator.
                String identity = result.get(i).getIdentity() == null ? "3" : result.get(i).getIdentity();
                String role = IdentityUtils.getIdentityName(identity);
                ((TextView) itemView.findViewById(R.id.tvRole)).setText(role + phone);
                
                // Copied into a final local so the anonymous listener can capture this row's
                // index; the member id is looked up from the passed list when the button is
                // clicked.
                final int position = i;
                itemView.findViewById(R.id.ivBtnDelete).setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View arg0) {
                        MineAllPeopleInThisHouseNewAct.this.showDeleteDialog(result.get(position).getId());
                    }
                    
                });
                
                // Rows are added in the order of result, which onRightBtnClick relies on when it
                // pairs child i with customers index i.
                this.customerContainer.addView(itemView);
            }
            
        } else {
            ToastUtils.show(this, "数据加载错误");
        }
        
    }
    
    /**
     * 删除确认框,删除自己时只提示,不能确认
     */
    private void showDeleteDialog(final int userId) {
        // Deleting oneself gets only the self tip and a Cancel button, since no positive button is
        // added; any other member gets the ordinary tip and a Confirm button that sends the
        // delete.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(this.getString(R.string.tips));
        this.tipMessage = this.getString(R.string.delete_ordinary_user_tips);
        if (this.isSelf(userId)) {
            this.tipMessage = this.getString(R.string.delete_user_self_tips);
        } else {
            dialog.setPositiveButton(this.getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // positive listener
                    MineAllPeopleInThisHouseNewAct.this.requestDeleteUser(userId);
                }
            });
        }
        // Set after the branch so the message is whichever tip was chosen above.
        dialog.setMessage(this.tipMessage);
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    
    /**
     * 切换删除模式,显示或隐藏其他成员的删除按钮
     */
    @Override
    public void onRightBtnClick(View v) {
        // Only rows of other members change, so the current user's delete button is never turned
        // on here. The loop assumes child i of customerContainer is the row for customers.get(i).
        this.inDeleteMode = !this.inDeleteMode;
        for (int i = 0; i < this.customers.size(); i++) {
            
            if (!this.isSelf(this.customers.get(i).getId())) {
                this.customerContainer.getChildAt(i).findViewById(R.id.ivBtnDelete).setVisibility(this.inDeleteMode ? View.VISIBLE : View.GONE);
            }
        }
        
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvInviteResident:
                this.openInviteResident();
                break;
            case R.id.tvSetHouseMain:
                // 设置房屋主房,访问网络
                this.requestSetMainHouse();
                break;
            default:
                break;
        }
    }
    
    private void requestSetMainHouse() {
        // Sends a PUT with the house code; the inherited loadingView shown here is canceled only
        // in checkAllDataLoaded, after the 969 reply has run the house list chain and all four
        // follow-up replies have come back.
        this.loadingView.show();
        this.setMainRequest = new MainHouseParams();
        this.setMainRequest.putHouseCode(this.houseCode);
        LogUtils.info("MineAllPeopleInThisHouseAct" + "house_code:", this.houseCode);
        this.setMainRequest.addHeader("Authorization", this.getHeaderToken());
        this.setMainRequest.setRequestId(969);
        LogUtils.info("MineAllPeopleInThisHouseAct", this.setMainRequest.toString());
        HttpCallback callback = new HttpCallback<BaseResponse>(this, BaseResponse.class);
        HttpManager.getInstance().put(this, "api/fenvotra/users/me/houses/main", this.setMainRequest, callback);
    }
    
    /**
     * 启动邀请住户页面
     */
    private void openInviteResident() {
        // Uses the same extra keys this page reads, so the invite page receives this house's name
        // and code.
        Intent intent = new Intent(this, MineInviteResidentAct.class);
        intent.putExtra("house_name_select", this.houseName);
        intent.putExtra("house_code_select", this.houseCode);
        this.startActivity(intent);
    }
    
    /**
     * 更新部分设置主房屋操作和邀请住户操作的显隐
     */
    private void updateMainHouseButton() {
        // Only the exact string "yes" hides the set-main button; both branches then run
        // updateInviteVisibility.
        if (this.mainHouseFlag.equals("yes")) {
            this.setMainButton.setVisibility(View.GONE);
            this.updateInviteVisibility();
        } else {
            this.updateInviteVisibility();
        }
    }
    
    /**
     * 用户角色不为"0"时隐藏邀请住户按钮并调整滚动区域
     */
    private void updateInviteVisibility() {
        // Any role other than "0", including the empty default for a missing extra, hides the
        // invite button and clears the right button text, so only role "0" keeps both.
        if (!this.userRole.equals("0")) {
            this.inviteButton.setVisibility(View.GONE);
            
            // The scroll view gets new params: full width, wrapped height, placed below
            // MinelayoutTop and with no bottom margin, replacing the margins the layout set.
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // marginBottom
            params.bottomMargin = 0;
            params.addRule(RelativeLayout.BELOW, R.id.MinelayoutTop);
            this.scrollView.setLayoutParams(params);
            // 隐藏右上角删除按钮
            this.setRightBtnText("");
        } else {
            this.inviteButton.setVisibility(View.VISIBLE);
            this.inviteButton.setOnClickListener(this);
        }
    }
    
    private void requestHouseCustomers(String strHouseCode) {
        // The dialog shown here is canceled in both the 972 success and failure branches.
        this.loadingDialog.show();
        LogUtils.debug("strHouseCode", strHouseCode);
        HouseCustomersParams params = new HouseCustomersParams();
        params.setHouseCode(strHouseCode);
        params.addHeader("Authorization", this.getHeaderToken());
        params.setRequestId(972);
        HttpCallback callback = new HttpCallback<GetMeHouseCustomersResponse>(this, GetMeHouseCustomersResponse.class);
        HttpManager.getInstance().get(this, params, callback);
    }
    
    /**
     * 是不是当前登录用户
     */
    private boolean isSelf(int userId) {
        // Compares against the id of the user stored in sharedPreferenceDao; called per member by
        // onRightBtnClick and per dialog by showDeleteDialog.
        return userId == this.sharedPreferenceDao.getUser().getId();
        
    }
    
    /**
     * 删除请求
     */
    final void requestDeleteUser(int iDeleteUserID) {
        this.loadingDialog.show();
        // Set before the request so the refresh chain that the 971 reply starts cannot finish the
        // page.
        this.deleting = true;
        DeleteCustomerParams params = new DeleteCustomerParams();
        params.setHouseCode(this.houseCode);
        params.setUserId(iDeleteUserID);
        params.addHeader("Authorization", this.getHeaderToken());
        params.setRequestId(971);
        LogUtils.info("MineAllPeopleInThisHouseAct", params.toString());
        HttpCallback callback = new HttpCallback<BaseResponse>(this, BaseResponse.class);
        // DELETE with the house code and member id; 971 success reloads the members and houses,
        // 971 failure clears deleting and shows a toast.
        HttpManager.getInstance().delete(this, "api/fenvotra/users/me/customers", params, callback);
        
    }
    
    /**
     * 获取管家信息
     */
    public void requestButlerKeeper() {
        // Unlike the member and delete requests, this one shows no dialog; it is sent only from
        // the 983 branch and answers as flag 946.
        ButlerParams params = new ButlerParams();
        params.addHeader("Authorization", this.getHeaderToken());
        params.setRequestId(946);
        HttpCallback callback = new HttpCallback<GetButlerMyKeeperResponse>(this, GetButlerMyKeeperResponse.class);
        HttpManager.getInstance().get(this, params, callback);
    }
    
    @Override
    public void onHttpSuc(int responseId, int flag, Object result) {
        super.onHttpSuc(responseId, flag, result);
        switch (flag) {
        // 获取管家数据成功
            case 946:
                // Stored before saveButlerInfo runs, because that method reads the field rather
                // than taking a parameter.
                this.butlerResponse = (GetButlerMyKeeperResponse) result;
                this.saveButlerInfo();
                this.butlerLoaded = true;
                this.checkAllDataLoaded();
                break;
            
        // 获取房屋下面的用户数据成功
            case 972:
                this.loadingDialog.cancel();
                // Everything from the previous load is discarded first, including rows and delete
                // mode, so the reload after a delete starts from a clean list.
                this.customers.clear();
                this.customerContainer.removeAllViews();
                this.inDeleteMode = false;
                GetMeHouseCustomersResponse response = (GetMeHouseCustomersResponse) result;
                // A null or empty result list leads to the error toast and leaves the container
                // empty, since it was cleared above.
                if (!TextUtils.isEmpty(result.toString()) && (response != null) && (response.getResult() != null) && (response.getResult().size() != 0)) {
                    if (response.getResult().size() == 1) {
                        // 当前房屋用户只有二级用户自己的话不能多选删除
                        this.setRightBtnText("");
                    }
                    // 先排序再显示,使成员列表与视图顺序一致
                    this.sortCustomers(response.getResult());
                    // customers now holds the sorted list, so the row order matches the list
                    // indices onRightBtnClick uses.
                    this.showCustomers(this.customers);
                } else {
                    ToastUtils.show(this, "房屋人员数据错误");
                    LogUtils.info("All People in this house wrong", result.toString());
                }
                
                break;
            
        // 删除用户成功
            case 971:
                this.loadingDialog.cancel();
                ToastUtils.show(this, "删除用户成功");
                // 重新获取当前房屋的成员
                this.requestHouseCustomers(this.houseCode);
                // 获取房屋列表
                this.requestHouseList();
                break;
            
        // 获取房屋列表
            case 983:
                // houseList is inherited; it is replaced with the new list, and the same list is
                // persisted before the four follow-up requests are sent.
                this.houseList.clear();
                GetMeHouseResponse getMeHouseResponse = (GetMeHouseResponse) result;
                LogUtils.info("MineAllPeopleInThisHouseAct", "查询到,登录者的所有房屋:" + getMeHouseResponse.toString());
                
                this.houseList.addAll(getMeHouseResponse.getResult());
                this.sharedPreferenceDao.saveHouseList(getMeHouseResponse.getResult());
                
                // 刷新管家和服务相关数据
                this.requestButlerKeeper();
                this.requestServiceFunctions();
                this.requestServiceScore();
                this.requestServiceTeam();
                
                break;
            
        // 设置主要房屋
            case 969:
                ToastUtils.show(this, "设置成功\n以后登录将以此为当前房屋");
                // Cleared so the chain that follows can finish the page even if an earlier delete
                // left it set.
                this.deleting = false;
                this.teamLoaded = false;
                this.scoreLoaded = false;
                this.functionsLoaded = false;
                this.butlerLoaded = false;
                this.requestHouseList();// 获取房间列表
                this.markDataRefreshNeeded();
                // The flags were reset above, so this call does not finish the page before the
                // new requests return.
                this.checkAllDataLoaded();
                break;
            
        // 服务团队数据请求成功
            case 954:
                GetServiceTeamResponse serviceTeamResponse = (GetServiceTeamResponse) result;
                // Each follow-up reply is persisted through sharedPreferenceDao before its flag is
                // set, so the stored data is in place before the page may finish.
                this.sharedPreferenceDao.saveServiceTeam(serviceTeamResponse);
                this.teamLoaded = true;
                this.checkAllDataLoaded();
                
                break;
            
        // 获取服务评价请求成功
            case 960:
                GetServiceScoreResponse scoreResponse = (GetServiceScoreResponse) result;
                this.sharedPreferenceDao.saveServiceScore(scoreResponse);
                this.scoreLoaded = true;
                this.checkAllDataLoaded();
                break;
            
        // 获取用户服务项目请求成功
            case 961:
                GetServiceFunctionsResponse functionsResponse = (GetServiceFunctionsResponse) result;
                this.sharedPreferenceDao.saveServiceFunctions(functionsResponse);
                this.functionsLoaded = true;
                this.checkAllDataLoaded();
                break;
            
            default:
                break;
        }
    }
    
    private void markDataRefreshNeeded() {
        // Sets five refresh keys in mCache to true after the main house changes; this page never
        // reads them back.
        this.mCache.put("KEY_IS_HOME_NEED_REFRESH", true);
        this.mCache.put("KEY_IS_SERVICE_NEED_REFRESH", true);
        this.mCache.put("KEY_IS_BUTLER_NEED_REFRESH", true);
        this.mCache.put("KEY_IS_COMMUNITY_NEED_REFRESH", true);
        this.mCache.put("KEY_IS_ME_NEED_REFRESH", true);
    }
    
    /**
     * 请求的数据是否都加载完整
     */
    private void checkAllDataLoaded() {
        // The page finishes only after all four follow-up requests (946, 954, 960, 961) have
        // answered, whether they succeeded or failed, since onHttpFail also sets each flag. The
        // flags are reset only when the main house is set, so otherwise once all four are true,
        // every later call reaches the finish step again.
        if (this.functionsLoaded && this.scoreLoaded && this.teamLoaded && this.butlerLoaded) {
            this.loadingView.cancel();
            this.finishIfNotDeleting();
        }
    }
    
    /**
     * 保存管家信息,没有管家时清空
     */
    private void saveButlerInfo() {
        // A reply whose result is null is treated like a failed request: the flag string becomes
        // "false" and the stored butler is cleared, matching the 946 failure branch.
        if (this.butlerResponse.getResult() == null) {
            this.sharedPreferenceDao.putString("haveButlerOrNot", "false");
            this.sharedPreferenceDao.saveButler((GetButlerMyKeeperResponse) null);
        } else {
            this.sharedPreferenceDao.putString("haveButlerOrNot", "true");
            this.sharedPreferenceDao.saveButler(this.butlerResponse);
        }
    }
    
    /**
     * 初次加载
     */
    boolean firstLoad = true;
    
    /**
     * 排序排在前的是登录用户,其他的稳定没反序
     */
    private void sortCustomers(List<Result> result) {
        // Example on the first load with current user id 7: [3, 7, 5] gives [7] after the scan and
        // leaves [3, 5] in result, and the loop then appends them for [7, 3, 5]. On later loads,
        // or when the user is not in the list, the server order is kept.
        ArrayList<Result> newResult = new ArrayList<Result>(result.size());
        // 仅在首次加载时把当前用户放在首位
        if (this.firstLoad) {
            for (int i = 0; i < result.size(); i++) {
                Result res = result.get(i);
                if (res.getId() == this.sharedPreferenceDao.getUser().getId()) {
                    // 添加自己第一个
                    newResult.add(res);
                    this.firstLoad = false;
                    // Removing from the passed list changes the reply's own list, so the append
                    // loop below does not add the user twice; break is needed because indices
                    // shift after the remove.
                    result.remove(i);
                    break;
                }
            }
        }
        // add others
        if (result.size() > 0) {
            // Runs i from 1 to size and reads i - 1, which appends every remaining member in its
            // original order.
            for (int i = 1; i < (result.size() + 1); i++) {
                newResult.add(result.get(i - 1));
            }
        }
        
        // The old list is emptied and the field then points to the new one, which the 972 branch
        // passes to showCustomers.
        this.customers.clear();
        this.customers = newResult;
    }
    
    /**
     * 请求服务团队
     */
    private void requestServiceTeam() {
        // Like the score and functions requests, this sends only the Authorization header; its
        // reply comes back as flag 954.
        GetServiceTeamRequest params = new GetServiceTeamRequest();
        params.addHeader("Authorization", BaseActivity.getHeaderToken());
        params.setRequestId(954);
        LogUtils.info("MineAllPeopleInThisHouseAct", params.toString());
        HttpCallback callback = new HttpCallback<GetServiceTeamResponse>(this, GetServiceTeamResponse.class);
        HttpManager.getInstance().get(this, params, callback);
    }
    
    /**
     * 获取用户评价项目
     */
    public void requestServiceScore() {
        GetServiceScoreRequest params = new GetServiceScoreRequest();
        params.setRequestId(960);
        params.addHeader("Authorization", this.getHeaderToken());
        HttpCallback callback = new HttpCallback<GetServiceScoreResponse>(this, GetServiceScoreResponse.class);
        HttpManager.getInstance().get(this, params, callback);
    }
    
    /**
     * 获取用户服务项目
     */
    private void requestServiceFunctions() {
        GetServiceFunctionsRequest params = new GetServiceFunctionsRequest();
        params.setRequestId(961);
        params.addHeader("Authorization", this.getHeaderToken());
        HttpCallback callback = new HttpCallback<GetServiceFunctionsResponse>(this, GetServiceFunctionsResponse.class);
        HttpManager.getInstance().get(this, params, callback);
    }
    
    /**
     * 当有删除操作正在进行的时候不能finish
     */
    private void finishIfNotDeleting() {
        // deleting is set by requestDeleteUser and cleared in onResume, when the delete fails or
        // when the main house is set. Because of this, the refresh chain started by a delete (971,
        // then 983, then the four service requests) reloads shared data without closing this page.
        if (!this.deleting) {
            this.finish();
        }
    }
    
    /**
     * 获取房屋列表
     */
    private void requestHouseList() {
        // Sent after a successful delete and after setting the main house; its 983 reply starts
        // the four follow-up requests. A failure falls to the default branch of onHttpFail, so the
        // follow-ups are not sent then.
        GetMeHouseParams meHouseRequest = new GetMeHouseParams();
        meHouseRequest.addHeader("Authorization", this.getHeaderToken());
        meHouseRequest.setRequestId(983);
        HttpCallback callback = new HttpCallback<GetMeHouseResponse>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, meHouseRequest, callback);
    }
    
    @Override
    public void onHttpFail(int responseId, int flag, String msg) {
        super.onHttpFail(responseId, flag, msg);
        // Each failed follow-up clears its stored data and still sets its flag, so one failure
        // does not stop the page from finishing.
        switch (flag) {
        
            case 946:
                // Leaves the same stored state as a successful reply that has no butler.
                this.sharedPreferenceDao.putString("haveButlerOrNot", "false");
                this.sharedPreferenceDao.saveButler((GetButlerMyKeeperResponse) null);
                this.butlerLoaded = true;
                this.checkAllDataLoaded();
                break;
            case 961:
                this.sharedPreferenceDao.saveServiceFunctions((GetServiceFunctionsResponse) null);
                this.functionsLoaded = true;
                this.checkAllDataLoaded();
                break;
            
            // Only this failure branch clears deleting; after a successful delete it stays true
            // until onResume or a set-main reply.
            case 971:
                this.loadingDialog.cancel();
                this.deleting = false;
                ToastUtils.show(this, "删除用户失败"); break;
            // A failed member load cancels the loading dialog shown in requestHouseCustomers and
            // shows a toast.
            case 972:
                this.loadingDialog.cancel();
                ToastUtils.show(this, "获取用户失败");
                LogUtils.info("获取用户失败", "");
                break;
            
            case 960:
                this.sharedPreferenceDao.saveServiceScore((GetServiceScoreResponse) null);
                this.scoreLoaded = true;
                this.checkAllDataLoaded();
                break;
            case 954:
                this.sharedPreferenceDao.saveServiceTeam((GetServiceTeamResponse) null);
                this.teamLoaded = true;
                this.checkAllDataLoaded();
                break;
            
            default:
                break;
        }
    }
}
