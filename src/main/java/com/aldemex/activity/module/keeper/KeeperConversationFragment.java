/*
 * Replaces the conversation screen's bottom input extension with a tool area of plugin buttons
 * above a resizable fill view. The behaviour is driven by a small state machine of
 * IConversationStatus objects: bottom-with-adjust, bottom, hover and extension. toStatus exits the
 * current state and enters the new one, and entry is delayed by 100 ms when the state being left
 * is the extension state. Message add/delete hooks from the superclass and RecyclerView
 * scroll-state changes are forwarded to the current state. The state then resizes the fill view,
 * shows a floating copy of the input bar, or switches state. The hooks expect
 * mCurrentConversationStatus to have been set, which first happens in onViewReady.
 */
package com.aldemex.activity.module.keeper;

import android.Manifest;
import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.module.home.MainActivity;
import com.aldemex.activity.module.im.ui.PluginManager;
import com.aldemex.libvanke.permission.PermissionBooleanAction;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;

import io.rong.imkit.fragment.RecyclerConversationFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 在原本 ConversationFragment 之上，修改底部从输入扩展变为工具区域
 */
@Keep
public class KeeperConversationFragment extends RecyclerConversationFragment {

    private static final String TAG = "KeeperConversationFragment";

    /**
     * Durations passed to ViewUtils.fadeIn and fadeOut for the hover view; the fade-out is much
     * shorter than the fade-in.
     */
    private static final int HOVER_VIEW_FADE_IN_DURATION = 500;
    private static final int HOVER_VIEW_FADE_OUT_DURATION = 100;

    /**
     * 保存 listViewParentRl 高度用的 key，用于计算 FillView 高度
     */
    private static final String KEY_LIST_VIEW_PARENT_VIEW_HEIGHT = TAG + "key_max_fill_view_height";
    private static final String KEY_PLUGIN_RIGHT_MARGIN = TAG + "key_plugin_right_margin";

    private static final int PLUGIN_ITEM_VIEW_WIDTH_IN_DP = 52;
    private static final int MAX_PLUGIN_MAX_RIGHT_MARGIN_IN_DP = 10;

    private static final int MIN_MESSAGE_COUNT_FOR_NO_FILL = 10;

    /**
     * 最小单条消息高度，用于计算默认情况下首次进入 listView 时至少显示多少条消息
     */
    private static final int MIN_ONE_MESSAGE_VIEW_HEIGHT_IN_DP = 48;
    /**
     * {@link #mToolAreaLl} 的高度
     */
    private static final int BOTTOM_TOOL_AREA_VIEW_HEIGHT_IN_DP = 206;

    /**
     * {@link #mToolAreaLl} 上边 y 坐标与 {@link #mToolAreaScrollView} 下边 y 坐标的差
     */
    private static final int BOTTOM_TOOL_AREA_VIEW_DIFF_IN_DP = 163;

    /**
     * {@link #mHoverView} 上边到 {@link #mListView} 下边的高度，该高度用于计算进入悬浮状态时，至少要滑动多少位移才算达到悬浮条件
     */
    private static final int HOVER_TOOL_AREA_TOP_TO_LIST_VIEW_BOTTOM_HEIGHT_IN_DP = 68;

    /**
     * 计算默认底部工具区域至少要显示多少消息，该方法用以判断发生增删消息时是否要重置 {@link #mFillView} 高度
     */
    private int getMinMessageCountForNoFill() {
        // 0 means adjustFillView has never stored a parent height, so the default of 10 is used.
        int height = VkSPUtils.getInstance().getIntWithDefault(KEY_LIST_VIEW_PARENT_VIEW_HEIGHT, 0);
        int minCount = 10;
        if (height != 0) {
            // Counts how many 48 dp messages fit above the 206 dp tool area, plus one. For
            // example, at a density where dp2px is the identity, a stored height of 1200 gives
            // (1200 - 206) / 48 = 20 by integer division, so the result is 21.
            minCount = (height - DisplayUtil.dp2px(BOTTOM_TOOL_AREA_VIEW_HEIGHT_IN_DP)) / DisplayUtil.dp2px(MIN_ONE_MESSAGE_VIEW_HEIGHT_IN_DP) + 1;
        }
        Logger.log(TAG, "min message count for fill:" + minCount);
        return minCount;
    }

    private AtomicInteger mAtomicIntegerTagForLayoutListener = new AtomicInteger(0);

    /**
     * The active state. It stays null until the first toStatus call in onViewReady, and the
     * message and scroll hooks dereference it.
     */
    private IConversationStatus mCurrentConversationStatus;
    /**
     * The tool area sits at the list bottom and the fill view is not re-measured; no layout
     * listeners are registered in this state.
     */
    private IConversationStatus mBottomStatus = new IConversationStatus() {
        @Override
        public void onEnter() {
            Logger.log(TAG, "mBottomStatus enter");
            scrollToBottom();
        }

        @Override
        public void onBeforeMessageAdd(int position) {

        }

        @Override
        public void onAfterMessageAdd(int position) {

        }

        @Override
        public void onBeforeMessageDelete(int position) {

        }

        @Override
        public void onAfterMessageDelete(int lastPosition) {
            // TO makes the adjust state's onEnter zero the fill view before re-measuring. For
            // example, with a minimum of 21 and a lastPosition of 15, control returns to
            // mBottomWithAdjustStatus.
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_TO;
            if (lastPosition < getMinMessageCountForNoFill()) {
                mInitConversationStatus = mBottomWithAdjustStatus;
                toStatus(mInitConversationStatus);
            }
        }

        @Override
        public void onScrollTouch() {

        }

        @Override
        public void onScrollIdle() {
            // After 100 ms, switches to the hover state if the tool area is no longer within view
            // of the list bottom.
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isToolAreaVisible()) {
                        toStatus(mHoverStatus);
                    }
                }
            }, 100);
        }

        @Override
        public void onExit() {
            Logger.log(TAG, "mBottomStatus exit");
        }
    };

    /**
     * TO sets the fill view to the measured gap; BY adds the gap to the current fill height. The
     * field starts at 0, which is neither type: resetAdjust treats 0 like TO, while
     * applyFillHeightDelta treats it like BY.
     */
    private static final int FILL_VIEW_ADJUST_TYPE_TO = 1;
    private static final int FILL_VIEW_ADJUST_TYPE_BY = 2;
    private int mFillViewAdjustType;

    // 增减消息时，会导致 listview 高度变化，这里通过 contentRl 与 listView 作比较判断是否需要重新设置 fillView height
    // 这里需要考虑贯穿 BOTTOM 状态与 HOVER 状态，在 HOVER 状态时也有可能进行增减消息。
    private ViewTreeObserver.OnGlobalLayoutListener mListViewParentLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener mListViewLayoutListener;
    /**
     * -1 marks a height not yet measured since the last resetAdjust; adjustFillView acts only when
     * both list heights are set.
     */
    private int mListViewHeight = -1;
    private int mListViewParentViewHeight = -1;
    /**
     * Mirrors the last value written by setFillViewHeight; adjustFillView checks it for 0.
     */
    private int mFillViewHeight = -1;
    private int mPluginRightMargin = -1;

    /**
     * Measures the list and its parent through global layout listeners and sizes the fill view to
     * the gap between them.
     */
    private IConversationStatus mBottomWithAdjustStatus = new IConversationStatus() {
        @Override
        public void onEnter() {
            // Listeners are registered before resetAdjust changes the fill height, so the layout
            // pass caused by setLayoutParams is observed.
            addGlobalLayoutListeners();
            resetAdjust();

            scrollToBottom();
        }

        @Override
        public void onBeforeMessageAdd(int position) {
            // Registers before the insert so that the layout produced by the new message reaches
            // adjustFillView.
            addGlobalLayoutListeners();
        }

        @Override
        public void onAfterMessageAdd(int position) {
            // TO with resetAdjust zeroes the fill view, so the gap is measured again from scratch
            // rather than added on.
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_TO;
            resetAdjust();
        }

        @Override
        public void onBeforeMessageDelete(int position) {
            addGlobalLayoutListeners();
        }

        @Override
        public void onAfterMessageDelete(int lastPosition) {
            // BY keeps the current fill height in resetAdjust; the next measured gap is added to
            // it, and a negative gap shrinks it.
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_BY;
            resetAdjust();
        }

        @Override
        public void onScrollTouch() {

        }

        @Override
        public void onScrollIdle() {
            // Same delayed check as the bottom state: after 100 ms, switches to hover if the tool
            // area has left view.
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isToolAreaVisible()) {
                        toStatus(mHoverStatus);
                    }
                }
            }, 100);
        }

        @Override
        public void onExit() {
            // Leaving with BY means a later resetAdjust keeps the fill height, unless another
            // state has set TO after a message change.
            removeGlobalLayoutListeners();
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_BY;
        }

        private void resetAdjust() {
            Log.e("adjust", "start " + mFillView.getMeasuredHeight());
            // Clearing both measurements makes adjustFillView wait until both listeners have
            // reported again.
            mListViewHeight = -1;
            mListViewParentViewHeight = -1;
            // Any type other than BY, including the initial 0, zeroes the fill view and switches
            // to TO, so the next gap becomes an absolute height.
            if (mFillViewAdjustType != FILL_VIEW_ADJUST_TYPE_BY) {
                setFillViewHeight(0);
                mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_TO;
            }
        }

        // TO applies the value as an absolute height; any other type adds it to the current
        // height.
        private void applyFillHeightDelta(int delta) {
            if (mFillViewAdjustType == FILL_VIEW_ADJUST_TYPE_TO) {
                setFillViewHeight(delta);
            } else {
                setFillViewHeightBy(delta);
            }
        }

        // Writing the layout params requests a new layout, which fires the registered listeners
        // again.
        private void setFillViewHeight(int pixels) {
            Logger.log(TAG, "set fill view height to: " + pixels);
            mFillViewHeight = pixels;
            ViewGroup.LayoutParams layoutParams = mFillView.getLayoutParams();
            layoutParams.height = pixels;
            mFillView.setLayoutParams(layoutParams);
        }

        // Reads the base from the layout params rather than mFillViewHeight. For example, a height
        // of 300 and a delta of -120 give 180.
        private void setFillViewHeightBy(int deltaPixels) {
            Logger.log(TAG, "set fill view height by: " + deltaPixels);
            setFillViewHeight(getFillViewHeight() + deltaPixels);
        }

        private void addGlobalLayoutListeners() {
            Logger.log(TAG, "addGlobalLayoutListener");
            // Listener objects are created lazily and set to null on removal. This way a remove
            // followed by an add registers fresh instances. Repeated adds without a remove
            // keep a single registration of the same instance.
            if (mListViewLayoutListener == null) {
                mListViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The list listener posts adjustFillView to the fill view's queue, whereas
                        // the parent listener calls it directly. Each listener removes both
                        // listeners once the current state is no longer the adjust state.
                        Logger.log(TAG, String.format("ListView width=%d, height=%d", mRefreshRecyclerView.getWidth(), mRefreshRecyclerView.getHeight()));
                        mListViewHeight = mRefreshRecyclerView.getHeight();
                        if (mCurrentConversationStatus.equals(mBottomWithAdjustStatus)) {
                            mFillView.post(new Runnable() {
                                @Override
                                public void run() {
                                    adjustFillView();
                                }
                            });
                        } else {
                            removeGlobalLayoutListeners();
                        }
                    }
                };
            }

            if (mListViewParentLayoutListener == null) {
                mListViewParentLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Logger.log(TAG, String.format("ListViewParentRl width=%d, height=%d", mListViewParentRl.getWidth(), mListViewParentRl.getHeight()));
                        mListViewParentViewHeight = mListViewParentRl.getHeight();
                        if (mCurrentConversationStatus.equals(mBottomWithAdjustStatus)) {
                            adjustFillView();
                        } else {
                            removeGlobalLayoutListeners();
                        }
                    }
                };
            }

            mRefreshRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(mListViewLayoutListener);
            mListViewParentRl.getViewTreeObserver().removeOnGlobalLayoutListener(mListViewParentLayoutListener);
            mRefreshRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mListViewLayoutListener);
            mListViewParentRl.getViewTreeObserver().addOnGlobalLayoutListener(mListViewParentLayoutListener);
        }

        // The fill height is the gap between listViewParentRl and mRefreshRecyclerView. It is applied once,
        // then both listeners are removed. For example, a parent of 1200 px and a list of 900 px
        // give a delta of 300. With TO the fill becomes 300; with BY it grows by 300 on top of its
        // current height.
        private void adjustFillView() {
            // Stores each known parent height through VkSPUtils, which is where
            // getMinMessageCountForNoFill reads it from.
            if (mListViewParentViewHeight != -1) {
                VkSPUtils.getInstance().put(KEY_LIST_VIEW_PARENT_VIEW_HEIGHT, mListViewParentViewHeight);
            }

            if (mListViewHeight != -1 && mListViewParentViewHeight != -1) {
                // Unequal heights apply the gap once and stop listening; equal heights keep the
                // listeners in place.
                if (mListViewParentViewHeight != mListViewHeight) {
                    applyFillHeightDelta(mListViewParentViewHeight - mListViewHeight);
                    removeGlobalLayoutListeners();
                }

                // The list already fills the parent with no fill, so switch to the plain bottom
                // state; the adjust state's onExit then removes the listeners.
                if (mListViewParentViewHeight == mListViewHeight && mFillViewHeight == 0) {
                    mInitConversationStatus = mBottomStatus;
                    toStatus(mInitConversationStatus);
                }
            }
        }

        private void removeGlobalLayoutListeners() {
            // Called from inside the listener callbacks as well as from adjustFillView and onExit.
            Logger.log(TAG, "removeGlobalLayoutListener");
            mRefreshRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(mListViewLayoutListener);
            mListViewParentRl.getViewTreeObserver().removeOnGlobalLayoutListener(mListViewParentLayoutListener);
            mListViewLayoutListener = null;
            mListViewParentLayoutListener = null;
        }

        private int getFillViewHeight() {
            // Falls back to 0 when the fill view has no layout params yet.
            int height = 0;
            ViewGroup.LayoutParams layoutParams = mFillView.getLayoutParams();
            if (layoutParams != null) {
                height = layoutParams.height;
            }
            return height;
        }
    };

    /**
     * Inflated on the first hover entry and then reused; onExit only hides it.
     */
    private View mHoverView;

    /**
     * Active while the user has scrolled away from the tool area. A floating input bar is shown at
     * the bottom of mListViewParentRl.
     */
    private IConversationStatus mHoverStatus = new IConversationStatus() {

        @Override
        public void onEnter() {
            Logger.log(TAG, "mHoverStatus enter");
            if (mHoverView == null) {
                mHoverView = LayoutInflater.from(getContext()).inflate(R.layout.keeper_hover_tool_area, null);
                RelativeLayout.LayoutParams hoverParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                hoverParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                // Aligned to the parent bottom, so the bar overlays the list instead of scrolling
                // with it.
                mListViewParentRl.addView(mHoverView, hoverParams);

                // Gives the hover bar the same input, voice, emoticon and plugin handlers as the
                // bottom view, with plugin_ll left visible.
                initVirtualExtensionView(mHoverView, View.VISIBLE);
            }
            // Fades in on every entry, including reuse after onExit set the view to GONE.
            fadeInHoverView();
        }

        @Override
        public void onExit() {
            if (mHoverView != null) {
                // Hidden immediately with GONE, without a fade.
                mHoverView.setVisibility(View.GONE);
            }
            Logger.log(TAG, "mHoverStatus exit");
        }

        @Override
        public void onBeforeMessageAdd(int position) {

        }

        @Override
        public void onAfterMessageAdd(int position) {
            // TO ensures that, after a message is added, a later entry into the adjust state
            // zeroes and re-measures the fill view.
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_TO;
        }

        @Override
        public void onBeforeMessageDelete(int position) {

        }

        @Override
        public void onAfterMessageDelete(final int lastPosition) {
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_TO;
            // After 100 ms, returns to the home state only if the tool area is back in view. With
            // a minimum of 21 and a lastPosition of 5, the home state first becomes the adjust
            // state.
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isToolAreaVisible()) {
                        if (lastPosition < getMinMessageCountForNoFill()) {
                            mInitConversationStatus = mBottomWithAdjustStatus;
                        }
                        toStatus(mInitConversationStatus);
                    }
                }
            }, 100);
        }

        @Override
        public void onScrollTouch() {
            // Hides the bar quickly when a drag starts; onScrollIdle either leaves hover or fades
            // the bar back in.
            fadeOutHoverView();
        }

        @Override
        public void onScrollIdle() {
            if (isToolAreaVisible()) {
                toStatus(mInitConversationStatus);
            } else {
                fadeInHoverView();
            }
        }

        private void fadeInHoverView() {
            ViewUtils.fadeIn(mHoverView, HOVER_VIEW_FADE_IN_DURATION);
        }

        private void fadeOutHoverView() {
            ViewUtils.fadeOut(mHoverView, HOVER_VIEW_FADE_OUT_DURATION);
        }
    };

    private LinearLayout mToolAreaLl;
    private View mFillView;
    private LinearLayout mToolAreaPluginLl;
    private HorizontalScrollView mToolAreaScrollView;

    /**
     * Hides the tool area, fill view and plugin scroll view, shows the library extension expanded
     * with mInitExtensionInputStatus, and hides the main tab through a broadcast. onExit reverses
     * each step.
     */
    private IConversationStatus mExtensionStatus = new IConversationStatus() {
        @Override
        public void onEnter() {
            Logger.log(TAG, "mExtensionStatus enter");
            mToolAreaLl.setVisibility(View.GONE);
            mFillView.setVisibility(View.GONE);
            mToolAreaScrollView.setVisibility(View.GONE);

            mRongExtension.setVisibility(View.VISIBLE);
            // Receives the code stored by toExtensionStatus: 2, 3, 4 or 5 from the click handlers,
            // or 0 during the first call in onViewReady.
            baseExpandExtension(mInitExtensionInputStatus);
            scrollToBottom();

            if (callback != null) {
                callback.onExtensionShown();
            }
            MainActivity.setMainTabVisibleByBroadcast(getContext(), false, 2);
        }

        @Override
        public void onExit() {
            mToolAreaLl.setVisibility(View.VISIBLE);
            mFillView.setVisibility(View.VISIBLE);
            mToolAreaScrollView.setVisibility(View.VISIBLE);

            baseCollapseExtension();
            mRongExtension.setVisibility(View.GONE);
            if (callback != null) {
                callback.onExtensionHidden();
            }
            MainActivity.setMainTabVisibleByBroadcast(getContext(), true, 2);
            Logger.log(TAG, "mExtensionStatus exit");
        }

        @Override
        public void onBeforeMessageAdd(int position) {

        }

        @Override
        public void onAfterMessageAdd(int position) {
            // TO here, and on delete below, makes the next adjust entry rebuild the fill height
            // from zero.
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_TO;
        }

        @Override
        public void onBeforeMessageDelete(int position) {

        }

        @Override
        public void onAfterMessageDelete(int position) {
            mFillViewAdjustType = FILL_VIEW_ADJUST_TYPE_TO;
        }

        @Override
        public void onScrollTouch() {

        }

        @Override
        public void onScrollIdle() {
            // do nothing
        }
    };

    /**
     * Written by toExtensionStatus just before the extension state is entered.
     */
    private int mInitExtensionInputStatus;
    /**
     * Each state receives lifecycle, message-change and scroll events from the fragment; only one
     * state is current at a time.
     */
    private interface IConversationStatus {
        /**
         * 进入该状态
         */
        void onEnter();

        /**
         * 退出该状态
         */
        void onExit();

        // 增减消息
        void onBeforeMessageAdd(int position);
        void onAfterMessageAdd(int position);
        void onBeforeMessageDelete(int position);
        void onAfterMessageDelete(int position);

        /**
         * 开始滑动列表
         */
        void onScrollTouch();

        /**
         * 列表滑动结束
         */
        void onScrollIdle();
    }

    /**
     * The state to return to from hover, from extension, from the exit-full-screen button and from
     * collapseExtension. It switches between the adjust state and the plain bottom state.
     */
    private IConversationStatus mInitConversationStatus;

    private View mBottomToolAreaView;

    public void onUserVisible(boolean isFirstVisible) {
        mVisible = true;
    }

    public void onUserInvisible(boolean isFirstInvisible) {
        mVisible = false;
    }

    private boolean mVisible = false;
    @Override
    protected void beforeMessageAdd(int position) {
        super.beforeMessageAdd(position);

        // Forwarded after the superclass handles the change; the same pattern applies to the other
        // three message hooks.
        mCurrentConversationStatus.onBeforeMessageAdd(position);
    }

    @Override
    protected void afterMessageAdd(int position) {
        super.afterMessageAdd(position);

        mCurrentConversationStatus.onAfterMessageAdd(position);
    }

    @Override
    protected void beforeMessageDelete(int position) {
        super.beforeMessageDelete(position);

        mCurrentConversationStatus.onBeforeMessageDelete(position);
    }

    @Override
    protected void afterMessageDelete(int position) {
        super.afterMessageDelete(position);

        mCurrentConversationStatus.onAfterMessageDelete(position);
    }

    @Override
    protected boolean guideEnabled() {
        return true;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Entering and leaving the extension state runs its onExit, which restores the tool area
        // and collapses the extension. The adjust state's onEnter then runs 100 ms later, not
        // immediately.
        toStatus(mExtensionStatus);
        mInitConversationStatus = mBottomWithAdjustStatus;
        toStatus(mInitConversationStatus);
        mRefreshRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                KeeperConversationFragment.this.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The extension's exit-full-screen button returns to the home state rather than collapsing
        // through the superclass.
        mRongExtension.getExitFullScreenButton().setVisibility(View.VISIBLE);
        mRongExtension.getExitFullScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toStatus(mInitConversationStatus);
            }
        });

        if (callback != null) {
            // Notified only after the states and the scroll listener are in place.
            callback.onViewReady2();
        }
    }

    @Override
    public void collapseExtension() {
        Logger.log(TAG, "collapseExtension");
        // Routes collapse requests through the state machine, so onExit of the extension state
        // restores the tool area.
        toStatus(mInitConversationStatus);
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        // Dragging maps to onScrollTouch and idle maps to onScrollIdle; settling is only logged.
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            Logger.log(TAG, "SCROLL_STATE_TOUCH_SCROLL");
            mCurrentConversationStatus.onScrollTouch();
        } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            Logger.log(TAG, "SCROLL_STATE_IDLE");
            mCurrentConversationStatus.onScrollIdle();
        } else {
            Logger.log(TAG, "SCROLL_STATE_FLING");
        }
    }

    /**
     * True only when the last item is the last visible position and the last child extends less
     * than 163 dp below the list height. At a density where dp2px is the identity, a list height
     * of 900 and a child bottom of 1000 give 100, so the result is visible; a child bottom of 1100
     * gives 200, so it is not.
     */
    private boolean isToolAreaVisible() {
        boolean isVisible = false;
        boolean isToBottom = mRefreshRecyclerView.getLastVisiblePosition() == mRefreshRecyclerView.getCount() - 1;
        if (isToBottom) {
            int listViewLastChildIndex = mRefreshRecyclerView.getRecyclerView().getChildCount() - 1;
            View view = mRefreshRecyclerView.getRecyclerView().getChildAt(listViewLastChildIndex);
            if (view == null) {
                // With no child laid out, the tool area counts as visible.
                isVisible = true;
            } else {
                int listViewBottom = mRefreshRecyclerView.getHeight();
                int beginY = view.getBottom() - listViewBottom;
                int inByDP = DisplayUtil.dp2px(BOTTOM_TOOL_AREA_VIEW_DIFF_IN_DP);
                isVisible = beginY < inByDP;
            }
        }

        return isVisible;
    }

    /**
     * Optional; every use below is null-checked.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Invoked when a plugin's icon is tapped.
     */
    public interface ClickCallback {
        void onClicked();
    }

    public interface Callback {

        /**
         * 展示拓展
         */
        void onExtensionShown();

        /**
         * 隐藏拓展
         */
        void onExtensionHidden();

        void onViewReady2();
    }

    @Override
    protected View getBottomView() {
        // Inflated once and cached. initBottomView assigns mToolAreaLl, mFillView and the scroll
        // view, which the extension and adjust states use.
        if (mBottomToolAreaView == null) {
            mBottomToolAreaView = LayoutInflater.from(getContext()).inflate(R.layout.keeper_bottom_tool_area, null);
            initBottomView(mBottomToolAreaView);
        }
        return mBottomToolAreaView;
    }

    private void initBottomView(View view) {
        mToolAreaLl = (LinearLayout) view.findViewById(R.id.tool_area_ll);
        mFillView = view.findViewById(R.id.fill_view);
        mToolAreaPluginLl = (LinearLayout) view.findViewById(R.id.tool_area_plugin_ll);
        mToolAreaScrollView = (HorizontalScrollView) view.findViewById(R.id.tool_area_plugin_scroll_view);

        // GONE hides plugin_ll in the bottom view; the hover bar passes VISIBLE instead.
        initVirtualExtensionView(view, View.GONE);

        initToolAreaPlugin();
    }

    /**
     * The second argument is the visibility applied to plugin_ll. Each click stores a different
     * code for the extension: input 2, plugin 3, emoticon 4, and voice 5 once RECORD_AUDIO is
     * granted.
     */
    private void initVirtualExtensionView(View rootView, int gone) {
        rootView.findViewById(R.id.message_input_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toExtensionStatus(2);
            }
        });

        rootView.findViewById(R.id.voice_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the fragment is not attached to an activity.
                if (getActivity() == null) {
                    return;
                }
                com.aldemex.activity.common.utils.AppUtils.checkPermission(KeeperConversationFragment.this, new PermissionBooleanAction.PermissionResultListener() {
                    @Override
                    public void onResult(boolean hasPermission) {
                        if (hasPermission) {
                            toExtensionStatus(5);
                        } else {
                            ToastUtils.getInstance().show(R.string.permission_tips_record_audio);
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);

            }
        });

        rootView.findViewById(R.id.emoticon_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toExtensionStatus(4);
            }
        });

        rootView.findViewById(R.id.plugin_ll).setVisibility(gone);
        rootView.findViewById(R.id.plugin_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toExtensionStatus(3);
            }
        });

    }

    private void initToolAreaPlugin() {
        // Adds one item per plugin in list order; the index only affects the left margin.
        List<PluginManager.ButlerPlugin> plugins = PluginManager.getPluginList(this);
        for (int i = 0; i < plugins.size(); i++) {
            final PluginManager.ButlerPlugin plugin = plugins.get(i);
            addPluginItem(mToolAreaPluginLl, i, plugin);
        }
    }

    private void addPluginItem(LinearLayout layout, final int index, final PluginManager.ButlerPlugin plugin) {
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.keeper_bottom_tool_area_gridview_item, null);

        ImageView iv = ActUtil.findViewInView(v, R.id.tool_iv);
        TextView tv = ActUtil.findViewInView(v, R.id.tool_tv);

        tv.setText(plugin.title);

        tv.setTextColor(ContextCompat.getColor(getContext(), plugin.colorRes));
        iv.setBackgroundResource(plugin.iconRes);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plugin.clickCallback.onClicked();

            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first item gets a 30 dp left margin and the rest get -10 dp, so they overlap their
        // neighbour; the right margin comes from getPluginMarginRight.
        params.setMargins(DisplayUtil.dp2px(index == 0 ? 30 : -10), 0, getPluginMarginRight(), 0);
        layout.addView(v, params);
    }

    /**
     * If the extension state is already current, toStatus does nothing, so the new code is stored
     * but the extension is not expanded again.
     */
    private void toExtensionStatus(int initExtensionInputStatus) {
        mInitExtensionInputStatus = initExtensionInputStatus;
        toStatus(mExtensionStatus);
    }

    private boolean shouldUpdateView(IConversationStatus toStatus) {
        // The states are anonymous classes without their own equals, so this compares identity;
        // switching to the current state is a no-op.
        return mCurrentConversationStatus == null || !mCurrentConversationStatus.equals(toStatus);
    }

    private void toStatus(IConversationStatus toStatus) {
        if (shouldUpdateView(toStatus)) {
            IConversationStatus source = mCurrentConversationStatus;
            // The new state is set before the old onExit runs, so layout listeners that fire
            // during the exit already see the new state.
            mCurrentConversationStatus = toStatus;

            if (source != null) {
                source.onExit();
            }

            if (mExtensionStatus.equals(source)) {
                // When leaving the extension state, entry runs after 100 ms and calls onEnter of
                // whichever state is current at that moment.
                AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentConversationStatus != null) {
                            mCurrentConversationStatus.onEnter();
                        }
                    }
                }, 100);
            } else if (mCurrentConversationStatus != null) {
                mCurrentConversationStatus.onEnter();
            }
        }
    }

    private int getPluginMarginRight() {
        // Always 0, so plugin items get no right margin.
        return 0;
    }
}
