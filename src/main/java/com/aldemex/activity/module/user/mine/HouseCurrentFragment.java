/*
 * Shows the people registered to the logged-in user's main house, and lets a user with identity 0
 * approve or refuse pending applications. initView waits for UserStore's old data and then calls
 * refreshHouseState, which either builds the list through initAdapter (with a header card for the
 * user) or, for identities outside 0, 1, 2 and 6, swaps the list for a block with a tip and an
 * action button. loadHousePeoples fetches the list by main-house code and hands it to updateData,
 * which drops the user's own row before display. It runs on visibility, pull-to-refresh, house and
 * people change events, and a successful verify result. The houseStatus field carries the last
 * identity read, and getButtonText and getHintText depend on it.
 */
package com.aldemex.activity.module.user.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.extension.ViewExtensionsKt;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.event.HousePeopleChangeEvent;
import com.aldemex.activity.model.oldResponse.GetMeHouseCustomersResponse;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.newHome.model.AddressData;
import com.aldemex.activity.module.newHome.project.MixProjectActivity;
import com.aldemex.activity.module.plus.config.UserContext;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.ApplicationInfoActivity;
import com.aldemex.activity.module.user.register.IntegrateRegisterActivity;
import com.aldemex.activity.six.bean.UserData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseCurrentFragment extends BaseCommonFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Reassigned with a new Bundle by every newInstance call, so it holds the arguments of the
     * most recently created instance.
     */
    public static Bundle args;
    /**
     * Null until initAdapter first runs. addHeaderCard and the child click listener dereference
     * it, so they need initAdapter to have run first.
     */
    public QuickAdapter<GetMeHouseCustomersResponse.Result> peopleAdapter;
    public RecyclerView peopleRecycler;
    /**
     * After updateData, this holds the filtered list without the user's own row, not the raw
     * server list.
     */
    public List<GetMeHouseCustomersResponse.Result> customers = new ArrayList<>();
    public FrameLayout contentContainer;
    /**
     * The currently shown apply-option sheet, or null. dismissBottomSheet clears it only when it
     * is showing.
     */
    public Dialog bottomDialog;
    /**
     * Written by filterOtherCustomers each time a list is filtered.
     */
    public int myUserId;
    /**
     * Starts at 10099, which matches no case in getButtonText or getHintText. refreshHouseState,
     * updateData and showNonOwnerView overwrite it with getMainIdentity before it is used for
     * display.
     */
    public int houseStatus = 10099;
    public TextView virtualAddressText;
    /**
     * Shown instead of peopleRecycler when the identity is outside 0, 1, 2 and 6.
     */
    public View otherRoleBlock;

    /**
     * Puts the string under "info" and the flag under "need_update_user_infor", then sets the
     * bundle as this fragment's arguments.
     */
    public static HouseCurrentFragment newInstance(String s, boolean needUpdateUserInformation) {
        args = new Bundle();
        HouseCurrentFragment fragment = new HouseCurrentFragment();
        args.putString("info", s);
        args.putBoolean("need_update_user_infor", needUpdateUserInformation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses a generic one-button dialog layout and overwrites its message and button text. The
     * button opens the feedback page and then dismisses the dialog.
     */
    private void showPhoneWrongDialog() {
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_one_key_right);
        if (dialog.getWindow() != null) {
            // Stretches the window to fill the screen. The null check guards against a dialog with
            // no window.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        TextView messageTv = dialog.findViewById(R.id.message_tv);
        TextView positiveTv = dialog.findViewById(R.id.positive_tv);
        messageTv.setText("手机号码不正确怎么办");
        positiveTv.setText(getString(R.string.title_activity_mine_feedback));
        dialog.findViewById(R.id.positive_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFeedbackPage();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A thin wrapper around restore(). updateData calls it after the list has been filled.
     */
    private void resetView() {
        restore();
    }

    /**
     * Reads the houseStatus field instead of a fresh identity. Before any refresh it is still
     * 10099, so this path takes showNonOwnerView, which then reads the identity itself.
     */
    private void showNoHouseEmpty() {
        if (houseStatus != 0 && houseStatus != 1 && houseStatus != 2
                && houseStatus != 6) {
            showNonOwnerView();
            return;
        }
        showEmpty("暂时没有住户", R.mipmap.icon_empty_contentx, null, null);
    }
    /**
     * Reads the identity fresh and stores it. For 0, 1, 2 or 6 it shows the list and calls
     * initAdapter, which also rebuilds the header card. Otherwise it shows the non-owner block.
     */
    private void refreshHouseState() {
        houseStatus = getMainIdentity();
        if (houseStatus != 0 && houseStatus != 1 && houseStatus != 2
                && houseStatus != 6) {
            showNonOwnerView();
        } else {
            otherRoleBlock.setVisibility(View.GONE);
            peopleRecycler.setVisibility(View.VISIBLE);
            initAdapter();
        }
    }

    /**
     * The card replaces the old one in place, so repeated initAdapter calls never stack more than one
     * header card (removing the old card and adding a new one made the list animate the old card away
     * while the new one took its holder's view: "Called attach on a child which is not detached").
     */
    private void addHeaderCard() {
        // When logged out, any header left from an earlier session is removed, so no stale user
        // card stays above the list.
        if (!ZZEContext.getInstance().isLoggedIn()) {
            if (peopleAdapter.hasHeaderLayout()) {
                peopleAdapter.removeAllHeaderView();
            }
            return;
        }
        // Inflated without a parent. The adapter attaches it as the header further down.
        View topHouseHeader = LayoutInflater.from(getContext()).inflate(R.layout.block_mine_currnet_house_top, null);
        TextView buildingNameTv = topHouseHeader.findViewById(R.id.tvBuildingName);
        TextView houseNameTv = topHouseHeader.findViewById(R.id.tvHouseName);
        View verticalLine = topHouseHeader.findViewById(R.id.verticalLine);
        LinearLayout virtualAddressAllLl = topHouseHeader.findViewById(R.id.virtualAddressAllLl);
        TextView virtualAddressTv = topHouseHeader.findViewById(R.id.virtualAddressTv);
        TextView tvQuestion = topHouseHeader.findViewById(R.id.tvQuestion);
        LinearLayout llUserInfor = topHouseHeader.findViewById(R.id.llUserInfor);
        ImageView avatarImageView = topHouseHeader.findViewById(R.id.avatarImageView);
        TextView nameTv = topHouseHeader.findViewById(R.id.name_tv);
        TextView tvQuestionIfPhoneNumWrong = topHouseHeader.findViewById(R.id.tvQuestionIfPhoneNumWrong);
        tvQuestionIfPhoneNumWrong.setVisibility(View.GONE);
        TextView tvAndImgArrow = topHouseHeader.findViewById(R.id.tvAndImgArrow);
        TextView identityTv = topHouseHeader.findViewById(R.id.identity_tv);
        Button managePeoplesBtn = topHouseHeader.findViewById(R.id.managePeoplesBtn);
        // Read once here for the button. Only identity 0 keeps the button visible, and tapping it
        // opens PeoplesNewAct with the main house under "data".
        int houseIdentity = getMainIdentity();
        if (houseIdentity != 0) {
            managePeoplesBtn.setVisibility(View.GONE);
        } else {
            managePeoplesBtn.setVisibility(View.VISIBLE);
            if (houseIdentity == 0) {
                managePeoplesBtn.setText("管理住户");
                managePeoplesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PeoplesNewAct.class);
                        intent.putExtra("data", ZZEContext.getInstance().getMainHouse());
                        startActivity(intent);
                    }
                });
            }
            if (houseIdentity == 6 || houseIdentity == 1
                    || houseIdentity == 2) {
                managePeoplesBtn.setText("入住邀请");
                managePeoplesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openInviteRegister();
                    }
                });
            }
        }
        // Both branches hide the arrow and disable the user-info row, so whatever the identity,
        // that row does not react to taps.
        if (houseIdentity == 0 || houseIdentity == 2 || houseIdentity == 1) {
            tvAndImgArrow.setVisibility(View.GONE);
            llUserInfor.setEnabled(false);
        } else {
            tvAndImgArrow.setVisibility(View.GONE);
            llUserInfor.setEnabled(false);
        }
        tvQuestionIfPhoneNumWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneWrongDialog();
            }
        });
        //设置Adapter Header
        peopleAdapter.setHeaderView(topHouseHeader);
        // A thrown exception is only logged, and the partly filled header stays in place.
        try {
            // The header is already set on the adapter at this point, so each early return below
            // leaves a card whose remaining views keep their layout defaults.
            UserHouse mainHouseDetailsBean = ZZEContext.getInstance().getMainHouse();
            if (mainHouseDetailsBean == null) {
                return;
            }
            buildingNameTv.setText(mainHouseDetailsBean.projectName);
            houseNameTv.setText(mainHouseDetailsBean.name);

            // Uses the live data's current value without observing it. A null value hides both the
            // divider and the address row. Otherwise, tapping the address routes to
            // /user/virtual_address and logs event "110".
            AddressData addressData = UserContext.instance.getAddressDataLiveData().getValue();
            if (addressData == null) {
                verticalLine.setVisibility(View.GONE);
                virtualAddressAllLl.setVisibility(View.GONE);
            } else {
                verticalLine.setVisibility(View.VISIBLE);
                virtualAddressAllLl.setVisibility(View.VISIBLE);
                virtualAddressTv.setText(addressData.getVirtualAddress());
                virtualAddressAllLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteManager.route(getContext(), RouteUtil.buildRouteFromPath("/user/virtual_address"));
                        UmengManager.logEventByName(requireContext(), "110");
                    }
                });
            }

            // Opens an FAQ page through RouteDispatch's legacy route handling.
            tvQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteDispatch.getInstance().openRouteLegacy(getActivity(),
                            "https://faq.example/fg_events/faq/house_code");
                }
            });

            // Without user info, the avatar, name and identity line stay unfilled.
            UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
            if (userInfo == null) {
                return;
            }
            String avatarUrl = userInfo.avatarUrl;
            String nickName = userInfo.nickname;
            // The identity line is the label plus a phone suffix. For mobile "12345678" (length
            // 8), only "5678" goes into the tail-number form. A number of 4 characters or fewer is
            // shown whole in the other form. A null mobile throws at length(), which the catch
            // below only logs.
            int houseIdentityToShow = getMainIdentity();
            String houseIdentityShow = Identity.getIdentityLabel(getActivity(), houseIdentityToShow);
            String phoneNum = userInfo.mobile;
            int length = phoneNum.length();
            String phoneNumContent = "（手机号：" + phoneNum + "）";
            if (length > 4) {
                String pNum = phoneNum.substring(length - 4, length);
                phoneNumContent = "（手机尾号：" + pNum + "）";
            }
            String joinContent = houseIdentityShow + phoneNumContent;
            // region 头像加载图片
            ImageLoaderProxy.getInstance().displayImage(avatarUrl, avatarImageView,
                    DefaultImageUtil.getDefaultImageRes(userInfo.nickname));
            // endregion
            nameTv.setText(nickName);
            identityTv.setText(joinContent);
            LinearLayout verifyLayout = topHouseHeader.findViewById(R.id.verify_layout);
            // The verify row shows only while isWaitAudit is true, and tapping it shows
            // AuthWarnManager's warning.
            verifyLayout.setVisibility(userInfo.isWaitAudit ? View.VISIBLE : View.GONE);
            verifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthWarnManager.showAuthWarn(getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the identity, so a role change since the request was sent still selects the right
     * view. A null or empty list shows the empty state and returns before the adapter is touched.
     * Otherwise the user's own row is filtered out. If nothing remains, for example a list holding
     * only the user, the small empty view appears under the header.
     */
    private void updateData(List<GetMeHouseCustomersResponse.Result> customers) {
        houseStatus = getMainIdentity();
        if (houseStatus != 0 && houseStatus != 1 && houseStatus != 2
                && houseStatus != 6) {
            showNonOwnerView();
        } else {
            otherRoleBlock.setVisibility(View.GONE);
            peopleRecycler.setVisibility(View.VISIBLE);

            if (customers == null || customers.size() == 0) {
                showEmpty("暂时没有住户", R.mipmap.icon_empty_contentx, null, null);
                return;
            }
            // Filtering happens before initAdapter so that the adapter only ever receives other
            // residents.
            List<GetMeHouseCustomersResponse.Result> others = filterOtherCustomers(customers);
            initAdapter();
            peopleAdapter.setList(others);
            this.customers = others;
            if (others.size() == 0) {
                // This shows together with the header because initAdapter enables
                // setHeaderWithEmptyEnable.
                peopleAdapter.setEmptyView(R.layout.block_empty_view_small);
            }
            peopleAdapter.notifyDataSetChanged();

            resetView();
        }
    }

    /**
     * Every identity check in this class goes through here. It prefers the loaded user info's
     * mainHouseIdentity and falls back to ZZEContext's identity when no user info is loaded yet.
     */
    private int getMainIdentity() {
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        if (userInfo != null) {
            return userInfo.mainHouseIdentity;
        }
        return ZZEContext.getInstance().getIdentity();
    }

    public final void openFeedbackPage() {
        Intent intent =new Intent(getContext(), MineFeedbackAct.class);
        startActivity(intent);
    }

    /**
     * Passes the main house under "invite_people_house_infor" so the invite screen knows which
     * house the code is for.
     */
    public final void openInviteRegister() {
        Intent intent = new Intent(getContext(), InviteRegisterCodeCreateAct.class);
        intent.putExtra("invite_people_house_infor", ZZEContext.getInstance().getMainHouse());
        startActivity(intent);
    }

    /**
     * The adapter, layout manager, recycler binding and click listener are created only on the
     * first call, because of the null check. Every call, including later ones from
     * refreshHouseState and updateData, rebuilds the header card.
     */
    public final void initAdapter() {
        //初始化并给Adapter填充数据
        if (peopleAdapter == null) {
            peopleAdapter = new QuickAdapter<GetMeHouseCustomersResponse.Result>(R.layout.item_f_slider_delete_new) {

                @Override
                public void convert(BaseViewHolder holder, GetMeHouseCustomersResponse.Result item) {
                    String avatar = item.getAvatar();
                    String nickname = item.getNickname();
                    String identity = item.getIdentity();
                    // The identity arrives as a string. An empty or null identity is treated as 3.
                    String s = Identity.getIdentityLabel(getContext(), getIdentityCode(item));
                    // The label and mobile are joined with no separator, for example a label
                    // followed directly by the raw number.
                    String s1 = s + item.getMobile();
                    ImageView avatarImageView = holder.getView(R.id.avatarImageView);
                    // region 头像加载图片
                    ImageLoaderProxy.getInstance().displayImage(avatar, avatarImageView,
                            DefaultImageUtil.getDefaultImageRes(item.nickname));
                    // endregion
                    holder.setText(R.id.name_tv, nickname);
                    holder.setText(R.id.tvIdentfy, s);
                    holder.setText(R.id.identity_tv, s1);
                    TextView questionTv = holder.getView(R.id.tvQuestion);
                    // Read for every bound row. It assumes user info is loaded, which holds on the
                    // list path because updateData's filtering also reads it.
                    int userId = ZZEContext.getInstance().getUserInfo().id;
                    // The phone-question link appears only on a row whose identity is "0" and
                    // whose user_id equals the logged-in user's id.
                    if (identity != null && identity.equals("0")) {
                        if (item.user_id == userId) {
                            questionTv.setVisibility(View.VISIBLE);
                        } else {
                            questionTv.setVisibility(View.GONE);
                        }
                    } else {
                        questionTv.setVisibility(View.GONE);
                    }

                    // The apply button shows only when the viewer's identity is 0 and the row is a
                    // pending application.
                    int houseIdentity = getMainIdentity();

                    if (houseIdentity != 0) {
                        holder.setVisible(R.id.btnApply, false);
                    } else {
                        if (item.getIsApplication()) {
                            holder.setVisible(R.id.btnApply, true);
                        } else {
                            holder.setVisible(R.id.btnApply, false);
                        }
                    }

                }
            };
            // Only these three child ids are delivered to onItemChildClick.
            peopleAdapter.addChildClickViewIds(R.id.btnApply, R.id.tvQuestion, R.id.avatarImageView);
            // Keeps the header card visible while the empty view is shown.
            peopleAdapter.setHeaderWithEmptyEnable(true);
            peopleRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            peopleRecycler.setAdapter(peopleAdapter);
            peopleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    int id = view.getId();
                    if (id == R.id.btnApply) {
                        // The identity is checked again at tap time. A non-0 viewer gets a toast
                        // instead of the sheet.
                        int houseIdentity = getMainIdentity();
                        if (houseIdentity == 0) {
                            GetMeHouseCustomersResponse.Result item = peopleAdapter.getItem(position);
                            showApplyOptionDialog(item);
                        } else {
                            ToastUtils.getInstance().showToast("抱歉，只有业主能审核");
                        }
                    } else if (id == R.id.tvQuestion) {
                        showPhoneWrongDialog();
                    } else if (id == R.id.avatarImageView) {
                        GetMeHouseCustomersResponse.Result item = peopleAdapter.getItem(position);

                        if (item == null) {
                            return;
                        }


                        // Rows with user_id 0 are skipped, so no profile card is opened for them.
                        if (item.user_id == 0) {
                            return;
                        }
                        String level = item.level_no;
                        String nickName = item.getNickname();
                        String avatar = item.avatar;
                        int identityInt = Integer.parseInt(item.getIdentity());
                        // The User passed to AvatarHelper takes its level from level_no through
                        // StrUtil.toInt with a default of 1, and its project name from ZZEContext.
                        // After the click is handled, event 7/8/0 is logged.
                        AvatarHelper.onAvatarClick(view,
                                User.obtain(item.user_id, "", avatar, nickName, StrUtil.toInt(level, 1),
                                        identityInt, "", "user", "", ZZEContext.getInstance().getProjectName()));
                        UmengManager.logEventWithFullCode(getContext(), 7, 8, 0);
                    }
                }
            });
        }
        addHeaderCard();
    }

    /**
     * Any earlier sheet is dismissed first, so at most one bottomDialog is tracked. Approve sends
     * status 1 at once. Refuse closes the sheet and asks for confirmation through
     * showRefuseConfirm first.
     */
    public final void showApplyOptionDialog(GetMeHouseCustomersResponse.Result result) {

        dismissBottomSheet();
        bottomDialog = new Dialog(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.mine_all_people_in_this_house_bottom, null);
        inflate.findViewById(R.id.ll_approve_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomSheet();
                reviewApply(result.getId(), 1); // 1 同意 2 拒绝
            }
        });
        inflate.findViewById(R.id.ll_refuse_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomSheet();
                showRefuseConfirm(result);
            }
        });
        bottomDialog.setContentView(inflate);
        Window window = bottomDialog.getWindow();
        // Bottom gravity with full width and wrapped height gives the dialog a bottom-sheet look.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        bottomDialog.show();
    }

    public final void dismissBottomSheet() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    /**
     * The tapped view is not used. Only the label and the project flag pick the action.
     */
    public final void onBottomButtonClick(String buttonText, boolean isAldemexProject, View view) {
        handleButtonAction(buttonText, isAldemexProject);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.frag_mine_house_current;
    }

    @Override
    public View getLoadingTargetView() {
        // The same container is handed to the RxSubscriber in loadHousePeoples.
        return contentContainer;
    }

    @Override
    public void initViewsAndEvents() {

        // getView() is used because the root view is not passed in. initView returns early if it
        // is null.
        View rootView = getView();
        initView(rootView);

    }

    /**
     * Finds the views, then defers refreshHouseState until UserStore's old data has loaded, so the
     * identity is read after that data is available. The list itself is not requested here.
     */
    public final void initView(View rootView) {
        if (rootView == null) {
            return;
        }
        otherRoleBlock = rootView.findViewById(R.id.blockOtherRole);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.flContent);
        peopleRecycler = (RecyclerView) rootView.findViewById(R.id.rcMainHousePeoples);
        virtualAddressText = (TextView)rootView.findViewById(R.id.virtualAddressTv);
        UserStore.instance.loadOldDataWithCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                refreshHouseState();
                return null;
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        // Opts in to event bus delivery for the two @Subscribe handlers below.
        return true;
    }

    /**
     * Request code 1 matches the verify button in showNonOwnerView. On RESULT_OK, the user info
     * reload (refresh on success, nothing on failure) and the list reload start together, and the
     * list request does not wait for the new identity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            UserModel.getInstance().loadUserInfo(null, mRxManager, 1, new VsCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo info) {
                    refreshHouseState();
                }

                @Override
                public void onFail(Exception error) {

                }
            });
            loadHousePeoples(0);
        }
    }

    /**
     * reviewApply posts this event on success, so an approve or refuse reloads the list here on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHousePeopleChange(HousePeopleChangeEvent event) {
        loadHousePeoples(0);
    }
    /**
     * Reloads only when the user has houses, the event reports a real change, and a main house is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainHouseChange(Event.OnMainHouseChangedEvent event) {
        if (UserModel.getInstance().hasHouses() && event.isMainHouseChanged()) {
            UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
            if (mainHouse == null) {
                return;
            }
            loadHousePeoples(0);
        }
    }

    @Override
    public void onRefresh() {
        loadHousePeoples(0);
    }

    @Override
    public void onUserInvisible(boolean b) {

    }

    /**
     * Reloads each time the fragment becomes visible with b true. A false b does nothing.
     */
    @Override
    public void onUserVisible(boolean b) {
        if (!b) {
            return;
        }
        loadHousePeoples(0);
    }

    /**
     * Refreshes the view state before the list request, so the correct block is showing while the
     * request runs.
     */
    public void reloadHouseData() {
        refreshHouseState();
        loadHousePeoples(0);
    }


    /**
     * When logged out, no request is made and showNoHouseEmpty picks the view. Success with a
     * non-null data list goes to updateData. A null data list goes to showNoHouseEmpty.
     */
    public final void loadHousePeoples(int pageIndex) {

        if (!ZZEContext.getInstance().isLoggedIn()) {
            showNoHouseEmpty();
            return;
        }
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        String houseCode = "";
        try {
            // With no main house, the exception is only logged and the request is still sent with
            // an empty house code.
            houseCode = ZZEContext.getInstance().getMainHouse().code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRxManager.add(service.getAllPeopleInThisHouse(houseCode),
                new RxSubscriber<HttpResult<List<GetMeHouseCustomersResponse.Result>>>(this, this.contentContainer) {
                    @Override
                    public boolean isHandleError(Throwable t) {
                        return false;
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public int getLoadType() {
                        return 2;
                    }

                    @Override
                    public void onSuccess(HttpResult<List<GetMeHouseCustomersResponse.Result>> getMeHouseCustomersResponse) {
                        if (getMeHouseCustomersResponse.getData() != null) {
                            Logger.log("FCurrentHouseFragment"
                                    , "resultHttpResult.getData():" + getMeHouseCustomersResponse.getData());
                            updateData(getMeHouseCustomersResponse.getData());
                        } else {
                            showNoHouseEmpty();
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                });
    }

    /**
     * Sends JSON {id, status, house_code}, where status is 1 from the approve button or 2 from the
     * refuse confirmation. A null house code sends nothing. Success toasts by status and posts
     * HousePeopleChangeEvent, which reloads the list. Failure logs and toasts.
     */
    public void reviewApply(int userHouseId, int applyStatus) {
        String houseCode2 = ZZEContext.getInstance().getMainHouse().code;

        if (houseCode2 == null) {
            return;
        }

        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        String requestBodyStr = JSONCreateHelper.create().putInt("id", userHouseId)
                .putInt("status", applyStatus)
                .putString("house_code", houseCode2)
                .build();


        RequestBody body = HttpUtil.stringToJsonBody(requestBodyStr);

        mRxManager.add(service.postReviewApply(body), new RxSubscriber<HttpResult>(this) {

            @Override
            public void onFail(Throwable e) {
                Logger.log("FHouseCurrentFragment", "审核失败");
                HouseCurrentFragment.this.showToast("审核失败");
            }

            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onSuccess(HttpResult result) {
                Logger.log("FHouseCurrentFragment", "通过审核" + result.getData());
                if (applyStatus == 1) {
                    HouseCurrentFragment.this.showToast("通过审核成功");
                } else {
                    HouseCurrentFragment.this.showToast("拒绝审核成功");
                }
                EventBus.getDefault().post(new HousePeopleChangeEvent());
            }

        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Refreshes houseStatus before getButtonText and getHintText read it. With no root view
     * nothing changes. With no main house, the block is shown but its texts and buttons are left
     * as they were.
     */
    public final void showNonOwnerView() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        peopleRecycler.setVisibility(View.GONE);
        otherRoleBlock.setVisibility(View.VISIBLE);
        houseStatus = getMainIdentity();
        TextView projectNameTv = rootView.findViewById(R.id.tvProjectName);
        TextView buildingAndHouseNameTv = rootView.findViewById(R.id.tvBuildingAndHouseName);
        TextView nameTv = rootView.findViewById(R.id.name_tv);
        TextView tvTips = rootView.findViewById(R.id.tvTips);
        Button btnSubmit = rootView.findViewById(R.id.button);
        Button qvVerifyButton = rootView.findViewById(R.id.verify_button);
        Button statusBtn = rootView.findViewById(R.id.statusBtn);
        UserHouse house = ZZEContext.getInstance().getMainHouse();
        if (house == null) {
            return;
        }
        projectNameTv.setText(house.projectName);
        String houseName = house.name;
        // The exact name " | " hides the building-and-house line.
        if (houseName.equals(" | ")) {
            buildingAndHouseNameTv.setVisibility(View.GONE);
        } else {
            buildingAndHouseNameTv.setText(houseName);
        }
        // The status button shows only for house identities 94 and 90, the same two codes that get
        // fixed titles in getStatusTitle.
        boolean showStatusBtn = house.identity == 94
                || house.identity == 90;
        statusBtn.setVisibility(showStatusBtn ? View.VISIBLE : View.GONE);
        boolean aldemexProject = house.isAldemexProject();
        // These calls set visibility from the project flag alone, replacing the choice made above
        // for the " | " name.
        ViewExtensionsKt.setVisible(buildingAndHouseNameTv, aldemexProject);
        ViewExtensionsKt.setVisible(nameTv, aldemexProject);

        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
        String title = getStatusTitle(userInfo);
        nameTv.setText(title);
        String result = getHintText(aldemexProject);
        String buttonText = getButtonText(aldemexProject);
        tvTips.setText(result);
        // An empty label hides the submit button. For example, an Aldemex project with status 92
        // gets a tip but no button.
        if (TextUtils.isEmpty(buttonText)) {
            btnSubmit.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText(buttonText);
        }
        btnSubmit.setOnClickListener(view -> onBottomButtonClick(buttonText, aldemexProject, view));

        // The quick-verify button needs both loaded user info and isQuickEnable. It starts
        // HouseVerifyActivity with request code 1, which onActivityResult answers.
        boolean quickEnable = userInfo != null && userInfo.isQuickEnable;
        qvVerifyButton.setVisibility(quickEnable ? View.VISIBLE : View.GONE);
        qvVerifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HouseVerifyActivity.class);
                startActivityForResult(intent, 1);
                UmengManager.logEventByName(getContext(), "198");
            }
        });

    }

    /**
     * Non-Aldemex projects always get the add-house label, which handleButtonAction then ignores
     * in favour of the project picker. Aldemex codes -1, 91, 99, 93, 90 and 94 map to labels. Any
     * other code, such as 92, gives "". Each label must match a case string in handleButtonAction
     * exactly.
     */
    public final String getButtonText(boolean aldemexProject) {
        if (!aldemexProject) {
            return "添加房屋";
        }

        String buttonText = "";
        switch (houseStatus) {
            case -1:
                buttonText = "去登录";
                break;
            case 91:
            case 99:
                buttonText = "添加房屋";
                break;
            case 93:
                buttonText = "去认证";
                break;
            case 90:
                buttonText = "去微信通知";
                break;
            case 94:
                buttonText = "查看申请信息";
                break;
        }
        return buttonText;
    }

    /**
     * Non-Aldemex projects always get the same tip. For the others, an unlisted code gives an empty
     * tip.
     */
    public final String getHintText(boolean aldemexProject) {
        if (!aldemexProject) {
            return "本小区暂不支持绑定房屋\n可点击“添加房屋”绑定其他小区房屋";
        }

        String tips = "";
        switch (houseStatus) {
            case -1:
                tips = "登录后开启更多功能：找管家帮忙、和邻居沟通…";
                break;
            case 91:
            case 99:
                tips = "添加一个房屋成为住户，开启更多功能：找管家帮忙、和邻居沟通…";
                break;
            case 93:
                tips = "认证成为住户，开启更多功能：找管家帮忙、和邻居沟通…";
                break;
            case 92:
                tips = "认证审核中，请等待。\n认证成为住户，开启更多功能：找管家帮忙、和邻居沟通…";
                break;
            case 90:
                tips = "资料已提交，业主正在核实。审核通过后，你将可使用对应房屋服务。";
                break;
            case 94:
                tips = "资料已提交，物业正在核实。审核通过后，你将可使用对应房屋服务。";
                break;
        }
        return tips;
    }

    /**
     * A null or empty identity becomes "3" before parsing. For example, "" gives 3 and "2" gives
     * 2. A non-numeric string throws NumberFormatException.
     */
    public int getIdentityCode(GetMeHouseCustomersResponse.Result result) {
        String data = result.getIdentity();
        if (TextUtils.isEmpty(data)) {
            data = "3";
        }
        return Integer.parseInt(data);
    }

    /**
     * Uses the passed user info's identity, or getMainIdentity when it is null. Codes 90 and 94
     * get fixed titles. Any other code shows the nickname from UserStore's live data, and if that
     * lookup throws (for example on a null value) the title stays "".
     */
    public final String getStatusTitle(UserInfo userInfo) {
        int status = userInfo != null ? userInfo.mainHouseIdentity : getMainIdentity();
        String title = "";
        switch (status) {
            case 90:
                title = "业主审核中";
                break;
            case 94:
                title = "物业审核中";
                break;
            default:
                try {
                    UserData userData = UserStore.instance.getViewModel().getUserLiveData().getValue();
                    title = userData.getNickname();
                } catch (Exception e) {

                }
                break;
        }
        return title;
    }

    /**
     * Drops every entry whose user_id equals the logged-in user's id and keeps the rest in order. It
     * also records that id in myUserId.
     */
    public final List<GetMeHouseCustomersResponse.Result> filterOtherCustomers(List<GetMeHouseCustomersResponse.Result>
                                                                                  customers) {
        List<GetMeHouseCustomersResponse.Result> others = new ArrayList<>();
        Logger.log("处理前的长度", customers.size() + "");
        // Example: with user ids [5, 7, 5] and the user's own id 5, the result is [7]. The logs
        // record 3 before and 1 after.
        myUserId = ZZEContext.getInstance().getUserInfo().id;
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).user_id == myUserId) {

            } else {
                others.add(customers.get(i));
            }
        }
        Logger.log("处理后的长度", others.size() + "");
        return others;
    }

    /**
     * The message embeds "nickname(label)" into a string resource. Only confirm sends the refusal,
     * as status 2. Cancel does nothing.
     */
    public final void showRefuseConfirm(GetMeHouseCustomersResponse.Result result) {
        int identityCode = getIdentityCode(result);
        String identity = Identity.getIdentityLabel(getContext(), identityCode);
        String applyInfo = result.getNickname() + "(" + identity + ")";
        DialogUtil.Param param = new DialogUtil.Param(getContext(), new DialogUtil.Callback() {
            @Override
            public void onConfirm(String value) {
                reviewApply(result.getId(), 2);
            }

            @Override
            public void onCancel() {

            }
        });
        param.withMessage(getString(R.string.str_user_refused_apply_info, applyInfo))
                .withConfirmText(getString(R.string.ensure))
                .withCancelText(getString(R.string.cancel));
        DialogUtil.showParamDialog(param);
    }

    /**
     * Does nothing without a main house. An empty project code or name shows a toast instead of
     * opening the selector. Otherwise the selector opens with the house's city, project name and
     * project code.
     */
    public final void openBuildingSelect() {
        UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
        if (mainHouse != null) {
            if (StrUtil.isEmpty(mainHouse.projectCode) || StrUtil.isEmpty(mainHouse.projectName)) {
                ToastUtils.getInstance().showToast("当前项目信息有空值");
                return;
            }
            BuildingSelectAct.launch(mContext, mainHouse.cityName, mainHouse.projectName,
                    mainHouse.projectCode);
        }
    }

    /**
     * Non-Aldemex projects always open the project picker, whatever the label. Otherwise the label
     * from getButtonText selects the action, and an unknown label does nothing.
     */
    public final void handleButtonAction(String buttonText, boolean aldemexProject) {
        if (!aldemexProject) {
            readyGo(MixProjectActivity.class);
            return;
        }

        switch (buttonText) {
            case "去登录":
                ActUtil.startLoginWithFlag(getActivity(), true);
                break;
            case "添加房屋":
                openBuildingSelect();
                break;
            case "去认证":
                readyGo(IntegrateRegisterActivity.class);
                break;
            case "去微信通知":
                AuthWarnManager.showAuthWarn(getActivity());
                break;
            case "查看申请信息":
                // Opens the application details for the current main house's code.
                ApplicationInfoActivity.startAct(mContext, ZZEContext.getInstance().getMainHouse().code);
                break;
            default:
                break;
        }
    } 
}
