/*
 * Shows the chat with the user's butler, or an error panel with an action button when the chat
 * cannot be shown. Account-state, IM-connection and house-change events all lead into updateState,
 * which picks a panel from the user's identity, the IM connection, the butler data and a result
 * code. When the chat is possible, showConversation swaps a ConversationFragment into the content
 * frame and records its target id and type. tryLoadConversation then waits until that fragment
 * exists and the page is visible, shows the bot prompt and sends one enter command, gated by flags
 * that initData resets.
 */
package cn.rongcloud.im.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.rongcloud.im.ConversationManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.aldemex.activity.AuthHelper;
import com.aldemex.activity.R;
import com.aldemex.activity.act.butler.TaskListAct;
import com.aldemex.activity.act.mineNew.BuildingSelectAct;
import com.aldemex.activity.common.apiservice.ButlerApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.constant.ResponseCodes;
import com.aldemex.activity.event.Events.HouseListChangedEvent;
import com.aldemex.activity.event.Events.ImConnectEvent;
import com.aldemex.activity.event.Events.StateChangedEvent;
import com.aldemex.activity.http.response.BotPref;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.model.AppModel;
import com.aldemex.activity.model.ButlerModel;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.activity.utils.StringUtils;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.activity.widget.view.ConfirmDialog;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.base.BaseFragment;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ButlerFragment extends BaseFragment {
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.contentFrameLayout)
    FrameLayout contentFrameLayout;
    @BindView(R.id.titleView)
    LinearLayout titleView;
    @BindView(R.id.butlerNameTextView)
    TextView butlerNameTextView;
    @BindView(R.id.projectTextView)
    TextView projectTextView;
    @BindView(R.id.titleRightImageView)
    ImageView titleRightImageView;
    @BindView(R.id.errorDetailTextView)
    TextView errorDetailTextView;
    @BindView(R.id.errorButtonTextView)
    TextView errorButtonTextView;
    @BindView(R.id.errorLinearLayout)
    LinearLayout errorLinearLayout;

    /**
     * Null until showConversation gets both user records. Its presence is the first condition in
     * tryLoadConversation and decides whether an IM connection event re-runs updateState.
     */
    ConversationFragment conversationFragment;

    /**
     * Target id and type of the chat currently shown, written by showConversation and updateState
     * and read by onVisible and sendEnterMessage; both stay null until a chat is first built.
     */
    private String butlerImId;
    private Conversation.ConversationType conversationType;
    /**
     * Set once the enter command has been sent, so it goes out at most once per initData.
     */
    private boolean noticeSent;
    private boolean visible;
    /**
     * Set true on the first pass through tryLoadConversation and cleared only in initData, so the
     * prompt and enter command run at most once between resets.
     */
    private boolean dataLoading;

    /**
     * Stores the conversation type's name in lower case under "type" and the id under "targetId"
     * in the fragment arguments; a null conversationType throws on getName.
     */
    public static ButlerFragment newInstance(String butlerImId, Conversation.ConversationType conversationType) {
        ButlerFragment fragment = new ButlerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", conversationType.getName().toLowerCase());
        bundle.putString("targetId", butlerImId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The three flags are reset before updateState, so a chat built during that call finds
        // them cleared; tryLoadConversation still waits for visible.
        noticeSent = false;
        visible = false;
        dataLoading = false;
        // Runs updateState with code 0 and an empty message so the panel matches the current
        // identity and connection before any state event arrives.
        updateState(0, "");
        if (UserModel.getInstance().isLogin()) {
            // Only loads for a logged-in user; the house-change handler below makes the same call
            // with this fragment and true instead of null and false.
            ButlerModel.getInstance().loadButler(null, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is resumed but is not the page the user sees; the
        // hint check keeps hidden pages from opening the conversation.
        if (getUserVisibleHint()) {
            onVisible();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.butler_im;
    }

    @Override
    protected void refresh() {
        // A refresh re-opens the conversation and retries tryLoadConversation just as becoming
        // visible does.
        onVisible();
    }

    @Override
    protected void onVisible() {
        visible = true;
        // butlerImId is still null if no chat has been built yet, and is passed as it stands.
        ConversationManager.getInstance().openConversation(butlerImId, 0);
        tryLoadConversation();
    }

    private void tryLoadConversation() {
        // All three must hold: a chat fragment, a visible page, and no earlier pass since
        // initData. So whichever of showConversation and onVisible happens last triggers the work.
        if (conversationFragment != null && visible && !dataLoading) {
            dataLoading = true;
            checkBotNotice();
            if (!noticeSent) {
                sendEnterMessage();
                noticeSent = true;
            }
        }
    }

    private void checkBotNotice() {
        showBotEnableDialog();
    }

    private void showBotEnableDialog() {
        // The pref defaults to true, so the prompt stays a candidate until it has been handled
        // once; null is treated like true.
        Boolean showNotice = (Boolean) PrefUtils.get("key_show_bot_notice", true);

        // Nothing happens until the app reports the bot as ready, and the pref is left untouched
        // until then, so a pass after the next initData checks again.
        if ((showNotice == null || showNotice) && AppModel.getInstance().isBotReady()) {
            BotPref botPref = UserModel.getInstance().getBotPref();
            // The dialog appears only when the user has no bot preference or has the bot disabled.
            if (botPref == null || !botPref.bot_enabled) {
                ConfirmDialog.show(getContext(), getString(R.string.dialog_bot_enable_title),
                        getString(R.string.dialog_bot_enable_message),
                        8,
                        getString(R.string.dialog_bot_enable_button_positive),
                        getString(R.string.dialog_bot_enable_button_negative),
                        new ConfirmDialog.InputCallback() {
                            @Override
                            public void onConfirm(String text) {
                                // Confirming asks UserModel to switch the bot on through this
                                // fragment's requestHelper; cancelling does nothing.
                                UserModel.getInstance().updateBotPref(ButlerFragment.this, requestHelper, true);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
            // The pref is turned off whether or not the dialog appeared, so a user whose bot was
            // already on is not asked later either.
            PrefUtils.put("key_show_bot_notice", false);
        }
    }

    @Override
    protected void onInvisible() {
        // Only clears the flag; a chat already shown stays as it is.
        visible = false;
    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    private void updateHeader() {
        String butlerName = ButlerModel.getInstance().getNickname();
        // With no nickname the header shows just the butler label. Otherwise it shows the label,
        // the dot string and the nickname joined with no spaces.
        if (StringUtils.isEmpty(butlerName)) {
            butlerNameTextView.setText(R.string.butler);
        } else {
            butlerNameTextView.setText(getString(R.string.butler) + getString(R.string.dot) + butlerName);
        }
        GetMeHouseResponse.Result mainHouse = UserModel.getInstance().getMainHouse();
        // The project line is hidden unless a main house with a non-empty whole name exists.
        if (mainHouse != null && !StringUtils.isEmpty(mainHouse.getWholeName())) {
            projectTextView.setVisibility(View.VISIBLE);
            projectTextView.setText(mainHouse.getWholeName());
        } else {
            projectTextView.setVisibility(View.GONE);
        }

        // Each header refresh replaces the listener with a new one that opens the task list.
        titleRightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ViewUtils.startActivity(getContext(), TaskListAct.class);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Subscribe
    public void onEvent(HouseListChangedEvent event) {
        if (event.isChanged() && UserModel.getInstance().isLogin()) {
            ButlerModel.getInstance().loadButler(this, true);
        }
    }

    @Subscribe
    public void onEvent(StateChangedEvent event) {
        // Invalid events are dropped; valid ones pass their code and message straight to
        // updateState.
        if (event.isValid()) {
            updateState(event.getCode(), event.getMessage());
        }
    }

    /**
     * Received on the main thread, so updateState can change views from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImConnectEvent event) {
        Logger.info("im", "connection status: " + event.getStatus());
        // Once a chat fragment exists, a connection change does not rebuild the panel. Before
        // that, it re-runs updateState with code 0 to pick the connected or disconnected panel.
        if (conversationFragment == null) {
            updateState(0, "");
        }
    }

    private void updateState(int code, String message) {
        // The current conversation state is kept, so an open chat is rebuilt only when the id or
        // type changes.

        int identity = UserModel.getInstance().getIdentity();
        // Identity is checked before anything else, so these four identity cases show their panel
        // whatever the code or connection.
        if (identity == -1) {
            // not registered
            titleView.setVisibility(View.GONE);
            contentFrameLayout.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.VISIBLE);
            errorButtonTextView.setVisibility(View.VISIBLE);
            errorButtonTextView.setText(R.string.auth_warn_no_register_buterl_button);
            errorDetailTextView.setText(R.string.auth_warn_no_register_butler_info);
            errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    ViewUtils.startRegister(getContext());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (identity == 99) {
            // visitor
            titleView.setVisibility(View.GONE);
            contentFrameLayout.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.VISIBLE);
            errorButtonTextView.setVisibility(View.VISIBLE);
            errorButtonTextView.setText(R.string.auth_warn_visitor_register_butler_button);
            errorDetailTextView.setText(R.string.auth_warn_visitor_register_butler_info);
            // The button opens building selection for the main house's city, project and project
            // code, or shows an unknown-error toast when there is no main house.
            errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    GetMeHouseResponse.Result result = UserModel.getInstance().getMainHouse();
                    if (result != null) {
                        BuildingSelectAct.start(getActivity(), result.city_name, result.project_name, result.project_code);
                    } else {
                        ToastUtils.getInstance().show(R.string.unknown_error);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (identity == 91) {
            // follower
            titleView.setVisibility(View.GONE);
            contentFrameLayout.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.VISIBLE);
            errorButtonTextView.setVisibility(View.VISIBLE);
            errorButtonTextView.setText(R.string.auth_warn_follower_register_butler_button);
            errorDetailTextView.setText(R.string.auth_warn_follower_register_butler_info);
            errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    GetMeHouseResponse.Result result = UserModel.getInstance().getMainHouse();
                    if (result != null) {
                        BuildingSelectAct.start(getActivity(), result.city_name, result.project_name, result.project_code);
                    } else {
                        ToastUtils.getInstance().show(R.string.unknown_error);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (identity == 90) {
            // authentication in progress
            titleView.setVisibility(View.GONE);
            contentFrameLayout.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.VISIBLE);
            errorButtonTextView.setVisibility(View.VISIBLE);
            errorButtonTextView.setText(R.string.auth_warn_authing_register_button);
            errorDetailTextView.setText(R.string.auth_warn_authing_register_info);
            errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    AuthHelper.startAuth(getActivity());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (ResponseCodes.ok(code) && ImModel.getInstance().isConnected() &&
                ButlerModel.getInstance().hasButler() &&
                !StringUtils.isEmpty(ImModel.getInstance().getButlerImId())) {
            titleView.setVisibility(View.VISIBLE);
            contentFrameLayout.setVisibility(View.VISIBLE);
            errorLinearLayout.setVisibility(View.GONE);

            updateHeader();
            Conversation.ConversationType type = ButlerModel.getInstance().getButlerConversationType();
            String imId = ImModel.getInstance().getButlerImId();
            // Rebuilds when no chat exists, when a non-empty new id differs, or when a non-null
            // new type differs. For example, stored id "a" and new id "b" rebuilds, while an empty
            // new id keeps the chat for "a".
            if (conversationFragment == null ||
                    (!StringUtils.isEmpty(imId) && !imId.equals(butlerImId)) ||
                    (type != null && !type.equals(conversationType))) {
                showConversation(type, imId);
            }
            // showConversation returns without a fragment when either user record is missing; the
            // stored id and type then stay unchanged and the next updateState tries again.
            if (conversationFragment != null) {
                butlerImId = imId;
                conversationType = type;
            }
        } else {
            titleView.setVisibility(View.GONE);
            contentFrameLayout.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.VISIBLE);

            // A lost connection takes precedence over every code here and offers the reconnect
            // button.
            if (!ImModel.getInstance().isConnected()) {
                errorButtonTextView.setVisibility(View.VISIBLE);
                errorButtonTextView.setText(R.string.warn_im_connect_error_button);
                errorDetailTextView.setText(R.string.warn_im_connect_error_info);
                errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        ImModel.getInstance().connect2Rc(ButlerFragment.this);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else if (code == 285) {
                errorButtonTextView.setVisibility(View.GONE);
                errorDetailTextView.setText(message);
            } else if (code == 281) {
                // no butler assigned yet, offer to apply for one
                errorButtonTextView.setVisibility(View.VISIBLE);
                errorButtonTextView.setText(R.string.auth_warn_no_butler_to_apply);
                errorDetailTextView.setText(message);
                errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        applyForButler();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else if (code == 286) {
                errorButtonTextView.setVisibility(View.GONE);
                errorDetailTextView.setText(message);
            } else if (StringUtils.isEmpty(ImModel.getInstance().getButlerImId())) {
                errorButtonTextView.setVisibility(View.GONE);
                errorDetailTextView.setText(R.string.butler_no_butler_im);
            } else {
                errorButtonTextView.setVisibility(View.GONE);
                errorDetailTextView.setText(R.string.butler_no_butler);
            }
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Needs both the butler's and the current user's records for imId. Without either, it shows an
     * error toast and leaves the fragment, id and type as they were.
     */
    private void showConversation(Conversation.ConversationType type, String imId) {
        UserInfo butler = ImModel.getInstance().getRealUser(imId);
        UserInfo current = ImModel.getInstance().getCurrentUser(imId);

        if (butler == null || current == null) {
            ToastUtils.getInstance().show("与管家聊天发生错误，请关闭app重试");
            return;
        }

        conversationFragment = new ConversationFragment();
        // When the chat header collapses, the project line is hidden and the name shrinks to 18.
        // On expanding, the size returns to 28 and the project line reappears only if a main house
        // name exists.
        conversationFragment.setStateListener(new ConversationFragment.StateListener() {
            @Override
            public void onCollapsed() {
                projectTextView.setVisibility(View.GONE);
                butlerNameTextView.setTextSize(18);
            }

            @Override
            public void onExpanded() {
                GetMeHouseResponse.Result mainHouse = UserModel.getInstance().getMainHouse();
                projectTextView.setVisibility(mainHouse != null && !StringUtils.isEmpty(mainHouse.getWholeName()) ? View.VISIBLE : View.GONE);
                butlerNameTextView.setTextSize(28);
            }
        });

        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", imId).build();
        conversationFragment.setUri(uri);
        FragmentTransaction ts = getActivity().getSupportFragmentManager().beginTransaction();
        // replace swaps out any earlier chat in contentFrameLayout; commit schedules the change
        // rather than running it at once.
        ts.replace(R.id.contentFrameLayout, conversationFragment);
        ts.commit();
        butlerImId = imId;
        conversationType = type;
        tryLoadConversation();
    }

    private void sendEnterMessage() {
        // Uses the stored butlerImId, which showConversation stores before it calls
        // tryLoadConversation.
        UserInfo butler = ImModel.getInstance().getRealUser(butlerImId);
        UserInfo current = ImModel.getInstance().getCurrentUser(butlerImId);
        // The command URL carries the current IM user id as from_user_id and the butler's id as
        // to_user_id.
        String url = String.format("zze://aldemex.com/notice?id=enter_conversation&from_user_id=%s&to_user_id=%s",
                RongIMClient.getInstance().getCurrentUserId(), butler.getUserId());
        CommandMessage enterMessage = CommandMessage.obtain(url, "");

        // The message is addressed with the current user record's id and the stored conversation
        // type, and sent with no push text, push data or callback.
        Message message = Message.obtain(current.getUserId(), conversationType, enterMessage);
        RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback)null);

    }

    private void applyForButler() {
        // The apply request goes through requestHelper. On success a dialog confirms the
        // submission and says the butler will be in touch; a failure shows nothing from this
        // callback.
        final ButlerApiService service = ApiClient.getInstance().create(ButlerApiService.class);
        requestHelper.request(service.applyButler(),
                new ApiCallback() {
                    @Override
                    protected void onSuccess(Object obj) {
                        showSuccess((ApiResponse) obj);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                    }

                    protected void showSuccess(ApiResponse response) {
                        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(ButlerFragment.this.getContext(), new ConfirmDialog.DefaultStyle());
                        builder.setTitle("提交成功");
                        builder.setMessage("管家会尽快与你取得联系");
                        builder.setButton("知道了");
                        ConfirmDialog.show(builder);
                    }
                });
    }

}
