/*
 * A developer test screen: each button tries out one app feature in isolation, such as route
 * dispatch, popups, dialogs, notifications, payment, sharing, badges, keeper switching and API
 * environment switching. ButterKnife binds the views and click handlers, so the bind call in
 * initViewsAndEvents must run before any handler or bound field is used. A few inputs are kept in
 * VkSPUtils so they survive restarts: the last web URL, the sandbox switch state and a custom
 * host. The fields wxPayAppId, hostDialog, selfDefineUrlEdit and testRole carry state between the
 * setup code and later clicks.
 */
package com.aldemex.activity.common.ui;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.readystatesoftware.chuck.Chuck;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.sylanor.mipusher.MiPushReceiver;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.common.widget.popup.BottomPopup;
import com.aldemex.activity.common.widget.popup.CommonPopup;
import com.aldemex.activity.common.widget.popup.ContextPopup;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;
import com.aldemex.activity.common.widget.view.LoadingButton;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.activity.model.oldResponse.NoticeSetting;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.activity.model.response.SensitiveWordResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.community.CommunityReportActivity;
import com.aldemex.activity.module.community.communityHeader.CommunityHeaderView;
import com.aldemex.activity.module.community.communityHeader.NeighborSocialHelper;
import com.aldemex.activity.common.utils.VKUnreadCountManager;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.im.ui.SensitiveWordManager;
import com.aldemex.activity.module.keeper.KeeperManager;
import com.aldemex.activity.module.keeper.model.KeeperModel;
import com.aldemex.activity.act.pay.WechatPay;
import com.aldemex.activity.module.property.servicemember.RewardSuccessActivity;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;
import com.aldemex.activity.module.property.task.TaskCreateAct;
import com.aldemex.activity.module.user.account.AvatarDialogActivity;
import com.aldemex.activity.module.user.account.UserIdentityDialogAct;
import com.aldemex.activity.module.user.account.UserInfoCompleteAct;
import com.aldemex.activity.module.user.mine.CarParkingFeePaidSuccessAct;
import com.aldemex.activity.module.user.register.IntegrateRegisterFinishDialogActivity;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.baseui.widget.dialog.DialogAction;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.view.popup.MenuItem;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Route path under which ARouter-based dispatch can open this screen.
 */
@Route(path = "/app/TestActivity")
public class TestActivity extends BaseActivity {

    @BindView(R.id.add_url_btn)
    Button mAddURLBtn;
    @BindView(R.id.loading_btn)
    LoadingButton mLoadingButton;
    @BindView(R.id.images_view_group)
    ImagesViewGroup mImagesViewGroup;
    @BindView(R.id.alipay_switch)
    Switch mAliPaySwitch;

    /**
     * App id handed to WechatPay.startPay; initWxPaySpinner sets it to the first account and the
     * spinner listener updates it.
     */
    private String wxPayAppId;

    @BindView(R.id.title_layout)
    TitleLayout mTitleLayout;
    @BindView(R.id.img)
    ImageView mImageView;
    @BindView(R.id.web_edit)
    EditText mWebEdit;
    @BindView(R.id.community_header_view)
    CommunityHeaderView mCommunityHeaderView;
    @BindView(R.id.bottom_pop_btn)
    Button mBottomPopBtn;
    @BindView(R.id.context_pop_btn)
    Button mContextPopBtn;
    @BindView(R.id.notification_test_btn)
    Button mNotificationTest;
    @BindView(R.id.dialog_test_btn2)
    Button mDialogTest;

    @BindView(R.id.routeEditText)
    EditText routeEditText;

    /**
     * Environment picker from the latest onSwitchEvnBtn call; the host click listener reads this
     * field to dismiss whichever dialog is current.
     */
    private Dialog hostDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_test;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding must come first: every @BindView field below is null, and every @OnClick handler
        // is inactive, until this call.
        ButterKnife.bind(this);
        mTitleLayout.setTitle("Test");
        // Restores the URL that onWebBtnClick last saved under "testUrl"; the built-in default is
        // used only when nothing was stored or the stored value is empty.
        String testUrl = (String) VkSPUtils.getInstance().get("testUrl", "");
        if (TextUtils.isEmpty(testUrl)) {
            mWebEdit.append("https://share-test.example/interfaces/share/show/c98f7eb49dd049b299ea4b31490572b1");
        } else {
            mWebEdit.append(testUrl);
        }

        // Prefills the route box with a private-conversation route, so the route button works
        // without typing.
        routeEditText.setText(RouteUtil.buildConversationRoute("im_test-0a1b2c3d4e5f6a7b", Conversation.ConversationType.PRIVATE.getValue(), null));

        mLoadingButton.setLabelText("切换小区并查看");
        // The button is put into its loading state at once, so its spinner look can be checked.
        mLoadingButton.showLoading();

        // These two inputs are looked up by hand rather than bound; setURLPermission reads both
        // later, so they must be set here first.
        urlEdit = (EditText) findViewById(R.id.url_edit);
        urlEdit.append("http://203.0.113.9");
        permissionEdit = (EditText) findViewById(R.id.permission_edit);


        // The stored value is applied before the listener is attached, so restoring the state does
        // not write the same value straight back.
        mAliPaySwitch.setChecked(VkSPUtils.getInstance().getBooleanWithDefault("sp_alipay_sandbox", false));
        mAliPaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VkSPUtils.getInstance().putBoolean("sp_alipay_sandbox", isChecked);
            }
        });
        initWxPaySpinner();

        mCommunityHeaderView.setData(NeighborSocialHelper.getInstance().getHeaders());

        initImagesView();

        initKeeperViews();
    }

    /**
     * Picks the id to switch to: if the current id is a keeper, the user's own IM id is returned;
     * otherwise the current keeper's IM id is returned.
     */
    private String resolveKeeperImId(String currentImId) {
        if (KeeperModel.isKeeper(currentImId)) return ImModel.getInstance().getUserImId();
        return KeeperModel.getInstance().getCurrentKeeperImId();
    }


    /**
     * The keeper id and the current IM id are captured once, when the screen opens, and the click
     * handler reuses those captured values even after a switch.
     */
    private void initKeeperViews() {
        final TextView keeperImIdView = (TextView) findViewById(R.id.keeper_current_im_id_tv);
        final Button keeperSwitchBtn = (Button) findViewById(R.id.keeper_switch_btn);
        final String keeperImId = KeeperModel.getInstance().getCurrentKeeperImId();
        final String currentImId = ImModel.getInstance().getImId();

        keeperImIdView.setText(currentImId);
        keeperSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from the captured keeper to the resolved target, then opens the main
                // route with tab argument 2 so the result can be seen there.
                KeeperManager.getInstance().switchKeeper(keeperImId, resolveKeeperImId(currentImId));
                RouteManager.open(TestActivity.this, RouteUtil.buildMainRoute(2, null, false));
            }
        });
    }

    private void initImagesView() {
        // One list, shared by the setup code and the click handler; it starts empty, so the view
        // group first shows no images.
        final List images = new ArrayList<>();

        mAddURLBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends the same URL again, so after three taps the list holds three
                // duplicate entries, and the group is rebuilt from the whole list.
                images.add("http://i.imgur.com/DvpvklR.png");

                mImagesViewGroup.setImagesData(new ImagesViewGroup.ImagesData(images));
                mImagesViewGroup.setViewGroupGapWidth(5);
            }
        });

        mImagesViewGroup.setImagesData(new ImagesViewGroup.ImagesData(images));
        mImagesViewGroup.setViewGroupGapWidth(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inputs for setURLPermission: the host URL and a binary permission mask.
     */
    EditText urlEdit, permissionEdit;

    @OnClick(R.id.notification_test_btn)
    public void click() {

        // Builds a high-priority notification with expanded text; the empty vibration array asks
        // for no vibration pattern.
        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle("特斯拉召回两千余辆 ModelX")
                .setContentText("本次召回范围仅限部分车辆")
                .setSmallIcon(R.drawable.notification_small_icon)
                .setPriority(Notification.PRIORITY_MAX).setVibrate(new long[0])
                .setStyle(new Notification.BigTextStyle().bigText("据上周美联社信息报道，特斯拉已宣布计划在全球范围内召回大约1.1万辆ModelXSUV，原因是后座可能无法锁定。"));
        // From Android O on, a notification must name a channel, so the same id "001" is set here
        // and used for the channel created below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("001");
        }
        Notification notification = builder.build();
        Intent intent = new Intent(this, MiPushReceiver.class);
        intent.setAction("io.rong.push.intent.MI_MESSAGE_CLICKED");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel has to exist before notify on O and later, or the notification is not shown;
        // creating it again with the same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("001", "my_channel",
                    NotificationManager.IMPORTANCE_MAX);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 1 makes each tap replace the previous test notification instead of stacking
        // new ones.
        notificationManager.notify(1, notification);
    }

    @OnClick(R.id.secondary_btn)
    void onSecondaryBtn() {
        readyGo(UIActivity.class);
    }

    @OnClick(R.id.neighbor_social_list_btn)
    void onNeighborSocialListBtn() {
        RouteDispatch.getInstance().dispatch(this, "zze://aldemex.com/community/neighbor_social/list");
    }

    @OnClick(R.id.communit_im_msg_btn)
    void onCommunityImMsgBtn() {
        RouteDispatch.getInstance().dispatch(this, "zze://aldemex.com/community/say_hi/to_new_list?id=1383");
    }

    @OnClick(R.id.say_hi_list_btn)
    void onSayHiListBtn() {
        RouteDispatch.getInstance().dispatch(this, "zze://aldemex.com/community/say_hi/neighbor_to_me_list?id=1383");
    }

    @OnClick(R.id.say_hi_history_list_btn)
    void onSayHiHistoryListBtn() {
        RouteDispatch.getInstance().dispatch(this, "zze://aldemex.com/community/say_hi/history_list");
    }

    @OnClick(R.id.home_pop_btn)
    void onHomePopBtn() {
        // Full-width tip popup shown below its anchor; the close icon dismisses it, while tapping
        // the body only shows a toast and leaves it open.
        final CommonPopup popup = CommonPopup.Builder.create(this, R.layout.page_tip_in_context_layout)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setDirection(CommonPopup.Direction.below)
                .setBackgroundColor(R.color.bg_page_tip)
                .build();

        popup.setViewClickListener(R.id.close_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        }).setViewClickListener(R.id.ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance().showToast("去看看");
            }
        });

        popup.show(findViewById(R.id.home_pop_btn));
    }

    @OnClick(R.id.community_msg_notice_pop_btn)
    void onCommunityMsgNoticeBtn() {
        final int imUnreadCount = VKUnreadCountManager.getImUnreadCount();
        final int communityUnreadCount = VKUnreadCountManager.getCommunityUnreadCount();
        // With both counts zero there is nothing to show, so no popup is built.
        if (imUnreadCount == 0 && communityUnreadCount == 0) return;

        final CommonPopup popup = CommonPopup.Builder.create(this, R.layout.popup_community_notice)
                .build();
        // Each row is shown only when its count is non-zero, and the divider only when both are.
        // Example: im 3, community 0 shows just the IM row with "3" and no divider.
        popup.setVisible(R.id.community_ll, communityUnreadCount != 0)
                .setVisible(R.id.im_ll, imUnreadCount != 0)
                .setVisible(R.id.divide_view, communityUnreadCount != 0 && imUnreadCount != 0)
                .setText(R.id.im_unread_count_tv, String.valueOf(imUnreadCount))
                .setText(R.id.community_unread_count_tv, String.valueOf(communityUnreadCount))
                .setViewClickListener(R.id.community_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes first and then dismisses, so the popup closes once navigation has
                        // been requested.
                        RouteDispatch.getInstance().dispatch(TestActivity.this, "zze://aldemex.com/community/message/list");
                        popup.dismiss();
                    }
                })
                .setViewClickListener(R.id.im_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteDispatch.getInstance().dispatch(TestActivity.this, "zze://aldemex.com/community/neighbor_social/list");
                        popup.dismiss();
                    }
                });
        popup.showAtView(findViewById(R.id.community_msg_notice_pop_btn), 5);
    }

    @OnClick(R.id.community_msg_btn)
    void onCommunityMsgBtnClick() {
        RouteDispatch.getInstance().dispatch(this, "zze://aldemex.com/community/message/list");
    }

    @OnClick(R.id.context_pop_btn)
    void onContextPopBtn() {
        List<MenuItem> menuItems = new ArrayList<>(1);
        menuItems.add(new MenuItem.Builder().setIcon(R.mipmap.share_wx).setTitle(R.string.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance().showToast(R.string.share_wx);
            }
        }).build());

        menuItems.add(new MenuItem.Builder().setIcon(R.mipmap.share_wx_circle).setTitle(R.string.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance().showToast(R.string.share_wx_circle);
            }
        }).build());

        // Vertical context menu with two entries, anchored to its button; each entry only shows a
        // toast.
        ContextPopup.create(this, ContextPopup.Orientation.VERTICAL, menuItems).setAnimationStyle(R.style.RightBottomPopAnim).apply().show(mContextPopBtn);
    }

    @OnClick(R.id.bottom_pop_btn)
    void onBottomPopBtn() {
        List<MenuItem> menuItems = new ArrayList<>(1);
        menuItems.add(new MenuItem.Builder().setIcon(R.mipmap.share_wx).setTitle(R.string.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance().showToast(R.string.share_wx);
            }
        }).build());

        menuItems.add(new MenuItem.Builder().setIcon(R.mipmap.share_wx_circle).setTitle(R.string.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance().showToast(R.string.share_wx_circle);
            }
        }).build());

        // Same two entries as the context menu, but shown as a titled sheet pinned to the bottom
        // of the window.
        BottomPopup.create(this, menuItems, getString(R.string.share_dialog_title)).setAnimationStyle(R.style.BottomPopAnim).apply().showAtLocation(mBottomPopBtn, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.open_mini_pro_test)
    void onOpenMiniProTest() {
        // Opens a mini program by the placeholder original id with an empty path.
        ShareUtils.getInstance().openMiniProgram("YOUR_MINI_PROGRAM_ORIGINAL_ID", "");
    }

    @OnClick(R.id.share_mini_pro_test)
    void onShareMiniProTest() {
        // Only the mini-program original id is filled in, so sharing goes through ShareUtils with
        // every other ShareInfo field left at its default.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.miniProgramOriginalId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        ShareUtils.getInstance().share(this, shareInfo);
    }


    @OnClick(R.id.dialog_test_btn2)
    void onDialogTest() {

        // On confirm, a copy of the current notice setting is obtained, its bot flag is set to
        // true and the copy is uploaded, tied to this screen's mRxManager.
        DialogUtil.showActionDialog(this, getString(R.string.dialog_bot_enable_title), getString(R.string.dialog_bot_enable_message),
                getString(R.string.dialog_bot_enable_button_positive), getString(R.string.dialog_bot_enable_button_negative), new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String secondInput) {
                        NoticeSetting imNotice = NoticeSetting.obtain(AppModel.getInstance().getNoticeSetting());
                        imNotice.bot = true;
                        AppModel.getInstance().uploadNoticeSetting(mRxManager, TestActivity.this, imNotice);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        // 也可以使用这种方式
        List<DialogAction> actions = new ArrayList<>();

        // The confirm action only shows a toast and leaves the dialog open; the cancel action
        // below also dismisses it.
        DialogAction firstAction = new DialogAction(this, "确认", new DialogAction.ActionListener() {
            @Override
            public void onAction(CustomDialog dialog, int post) {
                Toast.makeText(TestActivity.this, "点击了确认", Toast.LENGTH_SHORT).show();
            }
        }, 0, false);

        DialogAction secondAction = new DialogAction(this, "取消", new DialogAction.ActionListener() {
            @Override
            public void onAction(CustomDialog dialog, int post) {
                Toast.makeText(TestActivity.this, "点击了取消", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }, 0, true);
        actions.add(firstAction);
        actions.add(secondAction);
        // The same action list is passed to two helpers in a row, so one tap opens both an
        // item-list dialog and a list dialog with an input hint.
        VkDialogHelper.showItemListDialog(this, "提醒消息", "认证变更", actions);

        VkDialogHelper.showListDialog(this, "提醒消息", "认证变更", "请输入", "", actions, true);
    }

    @OnClick(R.id.dialog_test_btn)
    void onDialogBtn() {
        // Opens four dialogs at once to compare styles; in each one, confirm only shows a toast,
        // while cancel shows a toast and dismisses.
        VkDialogHelper.showConfirmDialog(this, "", "认证变更", "请输入手机号", "", "确认", "取消", new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                Toast.makeText(TestActivity.this, "点击了确认", Toast.LENGTH_SHORT).show();
            }
        }, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                Toast.makeText(TestActivity.this, "点击了取消", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }, false);

        VkDialogHelper.showPlainMessageDialog(this, "", "认证变更", "确认", "取消", new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                Toast.makeText(TestActivity.this, "点击了确认", Toast.LENGTH_SHORT).show();
            }
        }, new VkDialogHelper.onActionClick() {
            @Override
            public void onAction(CustomDialog dialog, int which) {
                Toast.makeText(TestActivity.this, "点击了取消", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        // Variant with an avatar: the keeper's current avatar is passed with a default drawable.
        VkDialogHelper.showDialogWithActions(this, "", "认证变更", "请输入手机号", "", "确认", "取消",
                R.mipmap.default_avatar_24, KeeperModel.getInstance()
                        .getCurrentKeeperAvatar(), new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int which) {
                        Toast.makeText(TestActivity.this, "点击了确认", Toast.LENGTH_SHORT).show();
                    }
                }, new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int which) {
                        Toast.makeText(TestActivity.this, "点击了取消", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }, true);

        // Param-based dialog whose image path is the current keeper avatar.
        DialogUtil.Param avatarParam = new DialogUtil.Param(this).withTitle("aaa").withMessage("adasdsadsad");
        avatarParam.imagePath = KeeperModel.getInstance().getCurrentKeeperAvatar();
        DialogUtil.showParamDialog(avatarParam);
    }

    @OnClick(R.id.button_style_test_btn)
    void onButtonStyleTest() {
        readyGo(UIActivity.class);
    }

    @OnClick(R.id.jsbridge)
    void onJsBridgeBtn() {
        // Opens the Chuck HTTP inspector screen to view recorded network traffic.
        startActivity(Chuck.getLaunchIntent(this));
    }

    @OnClick(R.id.web_btn)
    public void onWebBtnClick() {
        // A non-empty URL is saved before dispatch, so initViewsAndEvents restores it next time;
        // empty input only shows a toast.
        String url = mWebEdit.getText().toString();
        if (!TextUtils.isEmpty(url)) {
            VkSPUtils.getInstance().put("testUrl", url);
            RouteDispatch.getInstance().dispatch(this, url);
        } else {
            showToast("请输入地址");
        }
    }

    @OnClick(R.id.residence_btn)
    public void onRouteButtonClick() {
        // Dispatches whatever route text is entered, such as the prefilled conversation route;
        // empty input only shows a toast.
        String routeUrl = routeEditText.getText().toString();
        if (!TextUtils.isEmpty(routeUrl)) {
            RouteDispatch.getInstance().dispatch(this, routeUrl);
        } else {
            showToast("请输入路由信息");
        }
    }

    /**
     * Value sent as the "testRole" extra; it starts at 1 and goes up after each launch, so
     * successive taps send 1, 2, 3 and so on.
     */
    int testRole = 1;
    @OnClick(R.id.transaction_submit_btn)
    public void onTaskBtnClick() {
        // checkWord returns a match or null; a match is logged as JSON, and the identity dialog
        // opens either way.
        SensitiveWordResponse.SensitiveWord sensitiveWord = SensitiveWordManager
                .getInstance().checkWord("小刀和相册哈哈哈哈傻逼");
        if (sensitiveWord != null) {
            Logger.log(JsonUtil.toJson(sensitiveWord));
        }
        readyGo(UserIdentityDialogAct.class);
    }

    @OnClick(R.id.start_neo_id_btn)
    public void onStartAppBtn() {
        // Opens the report screen with type 3 for a sample user id.
        CommunityReportActivity.startReport(this, 3, "app_user-1b2c3d4e5f6a7b8c");
    }

    @OnClick(R.id.fwj_lb_task_btn)
    public void onFwjLbTaskButtonClick() {
        // Two sample image URLs are passed as the initial task content, together with type 2 and a
        // title.
        List<String> list = new ArrayList<>();
        list.add("http://cdn.example/2018/01/26/19/26/50/" +
                "4b6770aa-bd0d-4f9f-9e0c-5c1175f24944-1516966009838694.jpg");
        list.add("http://cdn.example/2018/01/26/19/26/50/" +
                "c8920de7-2684-43b6-b5e1-7fde41058b44-1516966009522152.jpg");
        startActivity(TaskCreateAct.newTaskIntentWithContent(this, 2, "测试", list, null));

        // Logs a test analytics event after the task screen is launched.
        UmengManager.logUmengEvent(this, "test_event", null);
    }

    @OnClick(R.id.movie_play_btn)
    public void onGifButton() {
    }

    @OnClick(R.id.scan_qr_btn)
    public void onScanQrBtn() {
        // Builds a full route from the bare path and sends it through the same dispatcher as the
        // other route buttons.
        RouteDispatch.getInstance().dispatch(this, RouteUtil.buildRouteFromPath("/common/scan_qr"));
    }

    @OnClick(R.id.pay_success_btn)
    public void onToPaySuccessPage() {
        startActivity(new Intent(this, UserInfoCompleteAct.class));
    }

    @OnClick(R.id.submit_success_btn)
    public void onToSubmitSuccessDialog() {
        // Starts four result screens back to back from one tap, so each can be reached by going
        // back.
        startActivity(new Intent(this, IntegrateRegisterFinishDialogActivity.class));
        startActivity(new Intent(this, ServicePaySuccessAct.class));
        startActivity(new Intent(this, CarParkingFeePaidSuccessAct.class));
        startActivity(new Intent(this, RewardSuccessActivity.class));
    }

    @OnClick(R.id.change_phone_success_btn)
    public void onToChangePhoneSuccess() {
        Intent intent = new Intent(this, AvatarDialogActivity.class);
        // The current value is sent before the increment, so the first launch carries 1.
        intent.putExtra("testRole",testRole);
        startActivity(intent);
        testRole++;
    }

    @OnClick(R.id.switch_env_btn)
    public void onSwitchEvnBtn() {

        // One listener serves every host button; the button's id decides the target environment,
        // and the value is only read when a click happens.
        final View.OnClickListener hostClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedHostType = HttpApiConfig.getEnv();
                // The button's tag is read as an int, with 2 used when it is not numeric; if that
                // differs from the current environment, cached data is cleared before switching.
                if (selectedHostType != StrUtil.toInt(v.getTag().toString(), 2)) {
                    AppModel.getInstance().clearCache();
                }
                // The custom-URL field is read for every choice, and this text is passed to
                // setApiEnv whichever button was pressed.
                String url = TestActivity.this.selfDefineUrlEdit.getText().toString();
                switch (v.getId()) {
                    // Each button id maps to a fixed environment code; an unknown id keeps the
                    // current environment, so nothing changes.
                    case R.id.to_prd_btn:
                        selectedHostType = 2;
                        break;
                    case R.id.to_stage_btn:
                        selectedHostType = 3;
                        break;
                    case R.id.to_test_btn:
                        selectedHostType = 1;
                        break;
                    case R.id.to_dev1_btn:
                        selectedHostType = 6;
                        break;
                    case R.id.to_dev2_btn:
                        selectedHostType = 7;
                        break;
                    case R.id.to_self_define_url_btn:
                        // The custom choice also stores the entered text under "myUrl".
                        selectedHostType = 4;
                        String myUrl = TestActivity.this.selfDefineUrlEdit.getText().toString();
                        VkSPUtils.getInstance().putString("myUrl", myUrl);
                        break;
                    default:
                        break;
                }

                // Compared against the live environment before setApiEnv runs. Example: current 1,
                // tap the production button, target 2 ≠ 1, so the user is logged out.
                if (HttpApiConfig.getEnv() != selectedHostType) {
                    // 只有切换了环境才需要退出登录
                    AppModel.getInstance().logout();
                }
                HttpApiConfig.setApiEnv(selectedHostType, url);

                // A progress dialog covers the 5000 ms wait, after which the app restarts through
                // its scheme so the new host takes effect.
                showProgressDialog();
                com.aldemex.libvanke.util.AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        AppUtils.restartAppViaScheme((Context) TestActivity.this);
                    }
                }, 5000L);
                // The picker closes right away; the progress dialog stays up until the delayed
                // restart runs.
                hostDialog.dismiss();
            }
        };

        // A new dialog is made on every tap and replaces the field, so the listener always
        // dismisses the one that was just shown.
        hostDialog = new Dialog(this, R.style.dialog);
        hostDialog.setContentView(R.layout.dialog_choose_host);
        hostDialog.show();

        hostDialog.findViewById(R.id.to_prd_btn).setOnClickListener(hostClickListener);
        hostDialog.findViewById(R.id.to_stage_btn).setOnClickListener(hostClickListener);
        hostDialog.findViewById(R.id.to_test_btn).setOnClickListener(hostClickListener);
        hostDialog.findViewById(R.id.to_self_define_url_btn).setOnClickListener(hostClickListener);
        // Assigned after the listener was created but before any click can happen, which the
        // listener relies on because it reads this field when clicked.
        selfDefineUrlEdit = (EditText) hostDialog.findViewById(R.id.self_define_url_et);
        // Prefilled with the current FD host, so editing starts from the active value.
        selfDefineUrlEdit.setText(HttpApiConfig.getFdHost());

        // Touching outside does not close the picker; cancelling it by other means, such as the
        // back key, finishes this whole screen.
        hostDialog.setCanceledOnTouchOutside(false);
        hostDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }


    /**
     * Custom host input inside the latest host dialog; the host click listener reads it.
     */
    private EditText selfDefineUrlEdit;

    private void initWxPaySpinner() {
        Spinner spinner = (Spinner) findViewById(R.id.wx_pay_account_spinner);
        // Index 0 is the app id from the manifest meta-data and index 1 is a placeholder id; this
        // order matches the spinner positions.
        final String[] wxPayAccounts = new String[]{AppUtils.getMetaDataString(this, "WX_APP_ID"), "YOUR_WX_APP_ID"};

        // Defaults to the manifest id, so paying works before any spinner selection.
        wxPayAppId = wxPayAccounts[0];
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check ignores any position outside the two known accounts, leaving
                // the previous id in place.
                if (position >= 0 && position < (wxPayAccounts.length)) {
                    wxPayAppId = wxPayAccounts[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.wx_pay_btn)
    public void onWxPayBtn() {
        EditText orderStringEdit = (EditText) findViewById(R.id.wx_pay_string_et);
        // The raw order string from the input is passed unchanged, together with the selected app
        // id.
        WechatPay.startPay(this, orderStringEdit.getText()
                .toString(), wxPayAppId);
    }

    @OnClick(R.id.badge_btn)
    public void onBadgeBtn() {
        EditText  badgeCountEdit = (EditText) findViewById(R.id.badge_et);
        // Text that is not a number becomes 0, and the result is applied as the launcher badge
        // count.
        int count = StrUtil.toInt(badgeCountEdit.getText().toString(), 0);
        ShortcutBadger.applyCount(this, count);
    }


    /**
     * Takes a host URL and a permission mask typed in binary, converts the mask to an int and
     * registers it for that host.
     */
    public void setURLPermission(View view) {
        String url = urlEdit.getText().toString().trim();
        String permissions = permissionEdit.getText().toString().trim();
        try {
            // 将用户输入的数据看做二进制
            int newPermissions = Integer.valueOf("" + permissions, 2);
            Logger.log("数字转换", "转换前" + permissions + ",转换后:" + newPermissions);
            AppModel.getInstance().addHostPermission(url, newPermissions);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.getInstance().showToast("目前只能输入二进制数，且不超过21位");
        }
    }
}
