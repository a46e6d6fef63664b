/*
 * Shows a profile popup for a tapped avatar and offers actions that depend on who the avatar
 * belongs to: the logged-in user, another resident, a butler, other staff or the property service.
 * Callers open it through start, which passes the User under the key "userData". getBundleExtras
 * reads that user, and initViewsAndEvents decides whether it is already complete enough to draw or
 * must be fetched first through loadAvatarUserInfo. Every click handler reads the shared user
 * field and tests the identity predicates in the same order as refreshViews, so the menu labels
 * and the actions stay matched. Most actions open another screen and then close this dialog.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.widget.commonview.ZZEAvatarView;
import com.aldemex.activity.common.widget.view.LoadingButton;
import com.aldemex.activity.model.oldResponse.GetUserEvaluateStaffStatusBean;
import com.aldemex.activity.model.oldResponse.IMAvatarInfor;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.CommunityUserPostActivity;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.servicemember.EvaluateMemberActivity;
import com.aldemex.activity.module.property.servicemember.EvaluateMemberOnceTipActivity;
import com.aldemex.activity.module.property.servicemember.NeighborEvaluationListActivity;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.activity.module.user.mine.MineInfoAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AvatarDialogActivity extends BaseCommonActivity implements View.OnClickListener {
    public ZZEAvatarView avatarView;
    public TextView nameTv, roleProjectTv;

    public LinearLayout menuItem1Layout;
    public ImageView menuItem1Icon;
    public TextView menuItem1Text;

    public LinearLayout menuItem2Layout;
    public ImageView menuItem2Icon;
    public TextView menuItem2Text;

    public TextView sayHiTv;
    public LottieAnimationView sayHiAnimationView;

    public LinearLayout thumbsUpChatEditLayout;
    public LoadingButton chatEditButton;

    public ImageButton closeButton;

    public static final String TAG = "AvatarDialogActivity";

    //数据存储
    public User user;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads the key that start writes. The value may be replaced later, either by the login
        // user, the current butler or a server response.
        user = (User) extras.getSerializable("userData");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_avatar_popuwin;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        avatarView = findViewById(R.id.avatar_zav);
        nameTv = findViewById(R.id.name_tv);
        roleProjectTv = findViewById(R.id.role_project_tv);
        menuItem1Layout = findViewById(R.id.menu_item_1_ll);
        menuItem1Icon = findViewById(R.id.menu_item_1_iv);
        menuItem1Text = findViewById(R.id.menu_item_1_tv);
        menuItem2Layout = findViewById(R.id.menu_item_2_ll);
        menuItem2Icon = findViewById(R.id.menu_item_2_iv);
        menuItem2Text = findViewById(R.id.menu_item_2_tv);
        sayHiTv = findViewById(R.id.say_hi_tv);
        sayHiAnimationView = findViewById(R.id.say_hi_lottie_animation_view);
        thumbsUpChatEditLayout = findViewById(R.id.thumbs_up_chat_edit_ll);
        chatEditButton = findViewById(R.id.chat_edit_loading_btn);
        closeButton = findViewById(R.id.close_image_btn);
        // Listeners are attached before the null and deregistered checks, so the close button
        // still works when the dialog returns early with empty views.
        initView();
        if (user == null) {
            return;
        }

        //已注销账号
        if (isDeregistered(user)) {
            ToastUtils.getInstance().showToast("此账号已注销");
            return;
        }

        //辨明头像用户身份
        if (isCurrentUser(user)) { //当前登录用户
            user = User.obtainLoginUser();
        } else if (isButler(user)) { //当前管家
            user = User.obtainCurrentButler();
        }

        //拉取详细信息
        if (hasCompleteInfo(user)) {
            refreshViews();
        } else {
            loadAvatarUserInfo(user.imId, user.id);
        }
    }

    private void initView() {
        menuItem1Layout.setOnClickListener(this);
        menuItem1Icon.setOnClickListener(this);
        menuItem1Text.setOnClickListener(this);
        menuItem2Layout.setOnClickListener(this);
        menuItem2Icon.setOnClickListener(this);
        menuItem2Text.setOnClickListener(this);
        sayHiTv.setOnClickListener(this);
        chatEditButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }


    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    //初始化Avatar界面
    private void refreshViews() {
        if (isCurrentUser(user)) {
            showCurrentUserViews();
        } else if (isUser(user)) {
            showUserViews();
        } else if (isButler(user)) {
            showButlerViews();
        } else if (isStaff(user)) {
            showStaffViews();
        } else if (isProperty(user)) {
            showPropertyViews();
        }
        avatarView.setUser(user);
        nameTv.setText(user.name);
        roleProjectTv.setText(getRoleProjectText());
    }

    private void goToUserPosts() {
        // Passes the id as a string and closes the dialog so it does not stay behind the posts
        // screen.
        CommunityUserPostActivity.launch(this, "" + user.id);
        finish();
    }


    /**
     * The static accessors let the anonymous subscribers in loadAvatarUserInfo and
     * checkEvaluateStatus read and replace the dialog's user.
     */
    public static User userOf(AvatarDialogActivity activity) {
        return activity.user;
    }

    public static void setUserOf(AvatarDialogActivity activity, User data) {
        activity.user = data;
    }

    public static void refreshViewsOf(AvatarDialogActivity activity) {
        activity.refreshViews();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * While the request runs, the chat button shows a spinner, and onEnd restores the "聊天" label.
     * The dialog closes only when the response carries data; a failure is logged and the dialog
     * stays open.
     */
    public final void loadImInfo(int userId) {
        UserApiService UserApiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(UserApiService.getImInfoByUserId(String.valueOf(userId)), new RxSubscriber<HttpResultNew<IMAvatarInfor>>(this) {
            @Override
            public void onStart() {
                super.onStart();
                chatEditButton.showLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                chatEditButton.showLabel();
                chatEditButton.setLabelText("聊天");
            }

            @Override
            public void onFail(Throwable e) {
                Logger.error(e.getMessage());
            }

            @Override
            public void onSuccess(HttpResultNew<IMAvatarInfor> data) {
                if (data != null && data.getData() != null) {
                    AvatarDialogActivity.this.finish();
                }
            }
        });
    }

    /**
     * type is 0 from giveGoodReview and 1 from giveSuggestion and is passed on to whichever
     * evaluation screen is opened. onEnd closes the dialog, so it never stays under the launched
     * screen.
     */
    public final void checkEvaluateStatus(String userId, int type) {
        PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);
        mRxManager.add(apiService.getUserEvaluateStaffOrNot(userId, type), new RxSubscriber<HttpResultNew<GetUserEvaluateStaffStatusBean>>(this) {
            @Override
            public void onFail(Throwable e) {
                Logger.debug(AvatarDialogActivity.getTag(), e.getMessage());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                AvatarDialogActivity.this.finish();
            }

            @Override
            public void onSuccess(HttpResultNew<GetUserEvaluateStaffStatusBean> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                Logger.log(AvatarDialogActivity.getTag(), "评价与否 %s", data.getData().isThumbed());
                // If the user has not yet rated this person, the rating form opens with their id,
                // avatar and name. Otherwise a one-time tip screen opens instead.
                if (!data.getData().isThumbed()) {
                    EvaluateMemberActivity.launch(AvatarDialogActivity.this, "" + userOf(AvatarDialogActivity.this).id, type, userOf(AvatarDialogActivity.this).avatar, userOf(AvatarDialogActivity.this).name);
                } else {
                    EvaluateMemberOnceTipActivity.launch(AvatarDialogActivity.this, type);
                }
            }
        });
    }

    public final void onButlerChatClick() {
    }

    /**
     * An IM lookup is needed only when the imId is empty and there is a real id. For example, imId
     * "" with id 42 calls loadImInfo(42). Any other case simply closes the dialog.
     */
    public final void chatWithUser() {
        if (StrUtil.isEmpty(user.imId) && user.id != 0) {
            loadImInfo(user.id);
        } else {
            finish();
        }
    }


    //ServiceTeamAndCommentBean评论Bean
    public final ServiceTeamAndCommentBean toServiceTeamBean(User data) {
        ServiceTeamAndCommentBean staff = new ServiceTeamAndCommentBean();
        staff.setAvatar_url(data.avatar);
        staff.setFullname(data.name);
        staff.setId(data.id);
        staff.setNickname(data.name);
        List<String> jobs = new ArrayList<>();
        jobs.add(data.roleName);
        staff.setJobs(jobs);
        staff.setNickname(data.name);
        return staff;
    }

    /**
     * The property identity has no branch here, so pressing the button does nothing for it.
     * showPropertyViews hides thumbsUpChatEditLayout.
     */
    public final void onChatEditButtonClick() {
        if (isCurrentUser(user)) {
            readyGoThenKill(MineInfoAct.class);
        } else if (isUser(user)) {
            chatWithUser();
        } else if (isStaff(user)) {
            goToNeighborEvaluations();
        } else if (isButler(user)) {
            onButlerChatClick();
        }
    }

    //角色与楼盘的展示文字
    public final String getRoleProjectText() {
        String role = "";
        String project = "";
        if (isCurrentUser(user) || isUser(user)) {
            project = user.projectName;
        } else if (isButler(user)) {
            role = user.roleName;
            project = user.projectName;
        } else if (isStaff(user)) {
            role = user.roleName;
            project = user.projectName;
        } else if (isProperty(user)) {
            project = "为社区公共权益而生";
            role = "";
        }


        // Joins the non-empty parts with the dot string resource. For example, role "管家" and
        // project "A" become "管家" + dot + "A", and if only one part is set, that part is shown
        // alone.
        if (!StrUtil.isEmpty(role) && !StrUtil.isEmpty(project)) {
            return role + getResources().getString(R.string.dot) + project;
        } else if (!StrUtil.isEmpty(role)) {
            return role;
        } else if (!StrUtil.isEmpty(project)) {
            return project;
        } else {
            return "";
        }
    }

    //去二手发布列表
    public final void goToFleaMarketProducts() {
        if (user != null) {
            // The product list is a web route built from the front-end host plus a userId query
            // parameter.
            String url = HttpApiConfig.getFdHost() + "flea_market/user/products?userId=" + user.id;
            RouteDispatch.getInstance().openRouteLegacy(this, url);
            finish();
        }
    }

    //跳转邻居评价
    public final void goToNeighborEvaluations() {
        // The "type" flag tells the list screen to load the evaluation status itself.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", toServiceTeamBean(user));
        bundle.putString("type", "need_load_evaluate_staff_status");
        readyGoThenKill(NeighborEvaluationListActivity.class, bundle);
    }


    //管家 - 隐藏打招呼动画
    public final void showButlerViews() {
        // The butler reuses the evaluation menu, and the say-hi text becomes a link to reviews
        // that onClick handles only for butlers.
        showEvaluateMenu();
        sayHiAnimationView.setVisibility(View.GONE);
        sayHiTv.setText("查看评价");
        chatEditButton.setLabelText("聊天");
    }

    public final void showEvaluateMenu() {
        // Menu item 1 is the like action and item 2 the suggestion action, matching
        // onMenuItem1Click and onMenuItem2Click for butler and staff.
        menuItem1Icon.setImageResource(R.mipmap.st_like_normal);
        menuItem2Icon.setImageResource(R.mipmap.st_hate_normal);
        menuItem1Text.setText("给个好评");
        menuItem2Text.setText("提点意见");
    }

    //用户头像 - 显示打招呼
    public final void showUserViews() {
        // Does not touch thumbsUpChatEditLayout, so residents keep that layout's visibility as set
        // in the XML.
        sayHiTv.setVisibility(View.VISIBLE);
        sayHiAnimationView.setVisibility(View.VISIBLE);
        chatEditButton.setLabelText("聊天");
    }

    //当前登录用户本人
    public final void showCurrentUserViews() {
        sayHiTv.setVisibility(View.GONE);
        sayHiAnimationView.setVisibility(View.GONE);
        chatEditButton.setLabelText("编辑个人信息");
    }

    //员工 - 显示查看评价
    public final void showStaffViews() {
        showEvaluateMenu();
        // Staff get the same button, labelled "查看评价", which onChatEditButtonClick routes to the
        // neighbour evaluations.
        thumbsUpChatEditLayout.setVisibility(View.VISIBLE);
        sayHiTv.setVisibility(View.GONE);
        chatEditButton.setLabelText("查看评价");
    }

    //物业
    public final void showPropertyViews() {
        showEvaluateMenu();
        thumbsUpChatEditLayout.setVisibility(View.GONE);
    }


    public final boolean isButler(User data) {
        // An empty userType or a "staff" keeper (role code "LB10010", as obtainCurrentButler builds
        // it) counts as butler. Every branch chain below tests isButler before isStaff and
        // isProperty, so the order of those checks decides which view and menu a staff record gets.
        return StrUtil.isEmpty(data.userType) || ("staff".equals(data.userType) && "LB10010".equals(data.roleCode));
    }



    public final boolean isStaff(User data) {
        // Any other "staff" record falls here, so every "staff" userType matches exactly one of
        // isButler, isStaff or isProperty.
        return "staff".equals(data.userType) && !isButler(data) && !isProperty(data);
    }

    public final boolean isUser(User data) {
        return "user".equals(data.userType);
    }

    //是否已有im账号
    public static boolean hasImAccount(User data) {
        // Unlike the instance predicates, this check tolerates a null user and returns false for
        // it.
        return data != null && !StrUtil.isEmpty(data.imId);
    }

    /**
     * For residents, a zero id, an empty name, an empty project or an identity of -10 means the
     * record must be fetched. For all other types, the answer is whether the record matches one of
     * the three staff-side predicates.
     */
    public final boolean hasCompleteInfo(User data) {
        if (data == null) {
            return false;
        }
        boolean idLegal = true;

        if (isCurrentUser(data) || isUser(data)) {
            //无效id,无效姓名,无效楼盘,无效身份
            if (data.id == 0 || StrUtil.isEmpty(data.name) || StrUtil.isEmpty(data.projectName) || data.identity == -10) {
                idLegal = false;
            }
            return idLegal;
        } else {
            return isButler(data) || isStaff(data) || isProperty(data);
        }
    }

    /**
     * 是否为当前登录用户
     */
    public final boolean isCurrentUser(User data) {
        // Compares the logged-in id string with the record's id as text, so a record with id 0
        // matches only a login id of "0". data must not be null.
        return (StrUtil.isEmpty(data.userType) || "user".equals(data.userType)) && ZZEContext.getInstance().getUserId().equals(String.valueOf(data.id));
    }

    public static boolean isDeregistered(User data) {
        // A record with no id and no IM account counts as deregistered unless it carries the
        // property role code, which is exempt.
        return !"LB30001".equals(data.roleCode) && data.id == 0 && StrUtil.isEmpty(data.imId);
    }

    public final boolean isProperty(User data) {
        return "staff".equals(data.userType) && "LB30001".equals(data.roleCode);
    }

    public final void loadAvatarUserInfo(String imToken, int userId) {
        UserApiService UserApiService = HttpManager.getInstance().create(UserApiService.class);
        // This subscriber is created without the activity, unlike the ones in loadImInfo and
        // checkEvaluateStatus. A failure is ignored, which leaves the views unfilled.
        mRxManager.add(UserApiService.getAvatarUserInfo(imToken, userId), new RxSubscriber<HttpResultNew<User>>() {
            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResultNew<User> data) {
                // An empty userType in the response is treated as a deregistered account. The old
                // user is kept and the views are still redrawn from it.
                if (data == null || data.getData() == null || StrUtil.isEmpty(data.getData().userType)) {
                    ToastUtils.getInstance().showToast("此账号已注销");
                } else {
                    AvatarDialogActivity.setUserOf(AvatarDialogActivity.this, data.getData());
                }
                AvatarDialogActivity.refreshViewsOf(AvatarDialogActivity.this);
            }
        });
    }

    /**
     * Repeats the null and deregistered checks before launching, so such users never open the
     * dialog at all.
     */
    public static void start(Context context, User user) {
        if (user == null) {
            return;
        }
        if (isDeregistered(user)) {
            ToastUtils.getInstance().showToast("此账号已注销");
            return;
        }
        Intent intent = new Intent(context, AvatarDialogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userData", user);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public final void giveSuggestion() {
        checkEvaluateStatus("" + user.id, 1);
    }

    public final void openFeedback() {
        startActivity(MineFeedbackAct.getIntent(this, getString(R.string.mine_feedback)));
        finish();
    }

    public final void giveGoodReview() {
        checkEvaluateStatus("" + user.id, 0);
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The icon, the text and the surrounding layout of each menu item all lead to the same
        // handler, so a tap anywhere on the item behaves alike.
        switch (v.getId()) {
            case R.id.say_hi_tv:
                // The say-hi text is also visible for residents but does nothing for them.
                if (isButler(user)) {
                    goToNeighborEvaluations();
                }
                break;

            case R.id.menu_item_1_iv:
            case R.id.menu_item_1_ll:
            case R.id.menu_item_1_tv:
                onMenuItem1Click();
                break;

            case R.id.menu_item_2_iv:
            case R.id.menu_item_2_ll:
            case R.id.menu_item_2_tv:
                onMenuItem2Click();
                break;

            case R.id.chat_edit_loading_btn:
                onChatEditButtonClick();
                break;

            case R.id.close_image_btn:
                finish();
                break;
        }
    }

    public final void onMenuItem1Click() {
        // Each branch logs an analytics event with its own code before acting. The logged-in user
        // and other residents both open the avatar user's second-hand product list.
        if (isCurrentUser(user)) {
            UmengManager.logEventWithFullCode(this, 8, 1, 1);
            goToFleaMarketProducts();
        } else if (isUser(user)) {
            UmengManager.logEventWithFullCode(this, 8, 1, 2);
            goToFleaMarketProducts();
        } else if (isButler(user)) {
            UmengManager.logEventWithFullCode(this, 8, 3, 0);
            giveGoodReview();
        } else if (isStaff(user)) {
            UmengManager.logEventWithFullCode(this, 8, 7, 0);
            giveGoodReview();
        } else if (isProperty(user)) {
            UmengManager.logEventWithFullCode(this, 8, 5, 0);
            // The property service has no rating form of its own, so item 1 sends the user to an
            // app store page for this app instead.
            openMarketForRating();
        }
    }


    public final void onMenuItem2Click() {
        // For residents, item 2 opens the avatar user's community posts. For butlers and staff it
        // opens a suggestion, and for the property service it opens the feedback screen.
        if (isCurrentUser(user)) {
            UmengManager.logEventWithFullCode(this, 8, 2, 1);
            goToUserPosts();
        } else if (isUser(user)) {
            UmengManager.logEventWithFullCode(this, 8, 2, 2);
            goToUserPosts();
        } else if (isButler(user)) {
            UmengManager.logEventWithFullCode(this, 8, 4, 0);
            giveSuggestion();
        } else if (isStaff(user)) {
            UmengManager.logEventWithFullCode(this, 8, 8, 0);
            giveSuggestion();
        } else if (isProperty(user)) {
            UmengManager.logEventWithFullCode(this, 8, 6, 0);
            openFeedback();
        }
    }

    public final void openMarketForRating() {
        // If no app can handle the market URI, startActivity throws an exception, the toast
        // explains why, and the dialog stays open, because finish runs only after a successful
        // launch.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ToastUtils.getInstance().showToast("您的手机上没有安装安卓应用市场，无法进行评分");
            e.printStackTrace();
        }
    }
}
