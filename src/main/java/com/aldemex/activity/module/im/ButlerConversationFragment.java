/*
 * Drives a chat screen's bottom area with four interchangeable status objects: a plain bottom
 * view, a bottom view with a height-adjusting fill view, a hover tool bar over the list, and the
 * expanded input extension. List events (messages added or deleted, scroll touch and idle) are
 * forwarded to whichever status is current. switchStatus is the only path that moves between
 * statuses, always running the old status's onExit before the new one's onEnter. The statuses
 * share the fill bookkeeping fields and the layout listeners, and the fill status stores the
 * parent height in preferences so later deletions can estimate how many messages fill the screen.
 */
package com.aldemex.activity.module.im;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import io.rong.imkit.fragment.ConversationFragment;

import java.util.List;

public class ButlerConversationFragment extends ConversationFragment{
    private static final String TAG = ButlerConversationFragment.class.getSimpleName();
    /**
     * Preference key under which the fill status saves the last measured parent height;
     * getMinFillMessageCount reads it back.
     */
    private static final String FILL_HEIGHT_KEY = TAG + "key_max_fill_view_height";
    private static final String PLUGIN_MARGIN_KEY = TAG + "key_plugin_right_margin";

    private Callback mCallback;

    @Override
    protected void onMessageAdded(int i) {
        // The base class updates the list first, then the current status reacts to the change.
        super.onMessageAdded(i);
        mCurrentStatus.onMessageAdded2(i);
    }

    @Override
    protected void onMessageDeleted(int i) {
        super.onMessageDeleted(i);
        mCurrentStatus.onMessageDeleted2(i);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Assigning the extension status directly, without its onEnter, makes the following switch
        // run the extension's onExit. That onExit shows the tool area, collapses and hides the
        // extension and restores the tabs, and it also delays entering the adjust status by 100
        // ms.
        mCurrentStatus = mExtensionStatus;
        switchStatus(mBottomAdjustStatus);
        mRongExtension.getExitFullScreenButton().setVisibility(View.VISIBLE);
        mRongExtension.getExitFullScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving the extension goes through the status machine rather than collapsing
                // directly, so its onExit does the collapsing.
                switchToBottomAdjust();
            }
        });

        if (mCallback != null) {
            mCallback.onViewReady2();
        }
    }

    @Override
    public void collapseExtension(){
        Logger.log(TAG, "collapseExtension");
        // Collapsing is delegated to the status switch; the extension status's onExit calls
        // baseCollapseExtension.
        switchToBottomAdjust();
    }

    @Override
    public void onDestroyView() {
        // The flag keeps the listeners from being removed twice when the adjust status has already
        // removed them on exit.
        if (layoutListenersAdded) {
            layoutListenersAdded = false;
            mListView.getViewTreeObserver().removeOnGlobalLayoutListener(listViewLayoutListener);
            mListViewParentRl.getViewTreeObserver().removeOnGlobalLayoutListener(parentLayoutListener);
        }
        super.onDestroyView();
    }

    /**
     * Receives extension show and hide events from the extension status and a notice once the view
     * is ready.
     */
    public interface Callback {
        void onExtensionShown();

        void onExtensionHidden();

        void onViewReady2();
    }

    /**
     * True while both global layout listeners are attached; set and cleared only together with the
     * attach and detach calls.
     */
    private boolean layoutListenersAdded = false;
    /**
     * -1 means the height has not been measured since the last resetFillView, and updateFillView
     * waits until both heights are set.
     */
    private int listViewHeight = -1;
    private int parentViewHeight = -1;
    /**
     * Mirrors the last height given to the fill view; the adjust status switches to the plain
     * bottom status only when this is 0.
     */
    private int fillViewHeight = -1;
    /**
     * Value 1 makes the next adjustment replace the fill height, any other value adds to it;
     * resetFillView zeroes the fill only when the value is not 2.
     */
    private int bottomMode;
    private int pendingHeight = -1;
    /**
     * Gates both layout listeners; while false they only log and record nothing.
     */
    private boolean layoutListenersEnabled = false;

    public void enableLayoutListening(boolean enabled) {
        layoutListenersEnabled = true;
    }

    public void disableLayoutListening(boolean enabled) {
        layoutListenersEnabled = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        super.onScrollStateChanged(absListView, scrollState);

        // Only touch-scroll and idle are passed to the status; fling is logged and ignored.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            Logger.log(TAG, "SCROLL_STATE_TOUCH_SCROLL");
            mCurrentStatus.onScrollTouch();
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            Logger.log(TAG, "SCROLL_STATE_IDLE");
            mCurrentStatus.onScrollIdle();
        } else {
            Logger.log(TAG, "SCROLL_STATE_FLING");
        }
    }

    private boolean isNearBottom() {
        // Near the bottom means the last adapter item is visible and its bottom sticks out below
        // the list by less than the dp threshold. For example, with a list height of 1000 px, a
        // last child bottom of 1200 px and a threshold converting to 326 px, 200 < 326 gives true.
        boolean matchEnd = mListView.getLastVisiblePosition() == mListView.getCount() - 1;
        if (matchEnd) {
            View bottom = mListView.getChildAt(mListView.getChildCount() - 1);
            int threshold = DisplayUtil.dpToPx(getContext(), 163 );

            // an empty list has no child and counts as being at the bottom
            if (bottom != null) {
                matchEnd = (bottom.getBottom() - mListView.getHeight()) < threshold;
            }
        }

        return matchEnd;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private View mBottomView;

    @Override
    protected View getBottomView() {
        if (mBottomView == null) {
            // Inflated once and cached, so repeated calls return the same view and the plugin
            // views are not added twice.
            mBottomView = LayoutInflater.from(getContext()).inflate(R.layout.butler_bottom_tool_area, null);
            initBottomViews(mBottomView);
        }

        return mBottomView;
    }

    @Override
    protected boolean guideEnabled() {
        return true;
    }

    private LinearLayout mToolAreaLl;
    private View mFillView;
    private LinearLayout pluginLl;
    private HorizontalScrollView mPluginScrollView;

    private void initBottomViews(View bottomView) {
        mToolAreaLl = (LinearLayout) bottomView.findViewById(R.id.tool_area_ll);
        mFillView = bottomView.findViewById(R.id.fill_view);
        pluginLl = (LinearLayout) bottomView.findViewById(R.id.tool_area_plugin_ll);
        mPluginScrollView = (HorizontalScrollView) bottomView.findViewById(R.id.tool_area_plugin_scroll_view);
        // The bottom area hides its own plugin row; the hover tool area passes VISIBLE instead.
        initInputClicks(bottomView, View.GONE);
        initPlugins();
    }

    /**
     * Shared by the bottom view and the hover tool area, so both open the same extension types.
     * The second argument sets the visibility of plugin_ll.
     */
    private void initInputClicks(View bottomView, int pluginGone) {
        bottomView.findViewById(R.id.message_input_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap stores its type number in extensionType and switches to the extension
                // status, whose onEnter passes the number to baseExpandExtension.
                expandExtension(2);
            }
        });
        bottomView.findViewById(R.id.voice_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandExtension(5);
            }
        });

        bottomView.findViewById(R.id.emoticon_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandExtension(4);
            }
        });

        bottomView.findViewById(R.id.plugin_ll).setVisibility(pluginGone);
        bottomView.findViewById(R.id.plugin_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandExtension(3);
            }
        });
    }


    private int getPluginRightMargin(){
        return 0;
    }

    private void initPlugins() {
        List<PluginManager.ButlerPlugin> plugins = PluginManager.buildButlerPlugins(this);

        for (int i = 0; i < plugins.size(); i++) {
            PluginManager.ButlerPlugin plugin = plugins.get(i);
            addPluginView(pluginLl, i, plugin);
        }
    }

    /**
     * Each plugin gets its own inflated item with title, color and icon, and a tap on the icon
     * runs that plugin's callback.
     */
    private void addPluginView(LinearLayout pluginLl, int i, final PluginManager.ButlerPlugin plugin) {
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.butler_bottom_tool_area_gridview_item, null);

        ImageView toolIv = (ImageView) ActUtil.findViewInView(itemView, R.id.tool_iv);
        TextView toolTv = (TextView) ActUtil.findViewInView(itemView, R.id.tool_tv);

        toolTv.setText(plugin.title);
        toolTv.setTextColor(ContextCompat.getColor(getContext(), plugin.colorRes));
        toolIv.setBackgroundResource(plugin.iconRes);
        toolIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plugin.callback.onClick2();
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first item gets a 30 dp left margin and each later item a -10 dp one; the right
        // margin comes from getPluginRightMargin.
        layoutParams.setMargins(DisplayUtil.dpToPx(i == 0 ? pluginLl.getContext() : pluginLl.getContext(), i == 0 ? 30 : -10), 0,
                getPluginRightMargin(), 0);
        pluginLl.addView(itemView, layoutParams);
    }

    /**
     * Each status reacts to the same six events; switchStatus calls onExit on the old status and
     * onEnter on the new one.
     */
    private interface IConversationStatus {
        void onEnter();
        void onExit();
        void onMessageAdded2(int position);
        void onMessageDeleted2(int position);
        void onScrollTouch();
        void onScrollIdle();
    }

    private IConversationStatus mCurrentStatus;
    private int extensionType;

    /**
     * The adjust status is the usual way back to the bottom, rather than the plain bottom status.
     */
    private void switchToBottomAdjust() {
        switchStatus(mBottomAdjustStatus);
    }

    private void expandExtension(int type) {
        extensionType = type;
        switchStatus(mExtensionStatus);
    }

    /**
     * Plain bottom status with the fill view left as it is; it is entered from the adjust status
     * once the list fills the parent.
     */
    private IConversationStatus mBottomStatus = new IConversationStatus() {
        @Override
        public void onEnter() {
            Logger.log(TAG, "mBottomStatus enter");
            scrollToBottom();
        }

        @Override
        public void onExit() {
            Logger.log(TAG, "mBottomStatus exit");
        }

        @Override
        public void onMessageAdded2(int position) {

        }

        @Override
        public void onMessageDeleted2(int position) {
            // Deleting a message early in the list may leave too few messages to fill the screen,
            // so the adjust status takes over again. For example, with a minimum count of 7, a
            // deletion at position 3 switches and one at position 12 does not.
            bottomMode = 1;

            if (position < getMinFillMessageCount()){
                switchStatus(mBottomAdjustStatus);
            }
        }

        @Override
        public void onScrollTouch() {
        }

        @Override
        public void onScrollIdle() {
            // Leaving the bottom by scrolling shows the hover tool bar.
            if (!isNearBottom()) {
                switchStatus(mHoverStatus);
            }
        }
    };

    /**
     * Bottom status that keeps resizing the fill view from global layout passes until the list and
     * its parent have equal height.
     */
    private IConversationStatus mBottomAdjustStatus = new IConversationStatus() {
        @Override
        public void onEnter() {
            Logger.log(TAG, "mBottomWithAdjustStatus enter");
            // Listeners are attached on entry and detached on exit, so layouts are tracked only
            // while this status is active.
            addLayoutListeners();
            resetFillView();
            scrollToBottom();
        }

        @Override
        public void onExit() {
            removeLayoutListeners();
            // Mode 2 makes the next entry keep the existing fill height rather than zeroing it.
            bottomMode = 2;
            Logger.log(TAG, "mBottomWithAdjustStatus exit");
        }

        private void updateFillView() {
            Logger.log(TAG, "mBottomWithAdjustStatus updateView");

            if (parentViewHeight != -1) {
                // Stored even before the list height is known, for getMinFillMessageCount.
                VkSPUtils.getInstance().putInt(FILL_HEIGHT_KEY, parentViewHeight);
            }

            if (listViewHeight != -1 && parentViewHeight != -1) {
                if (parentViewHeight != listViewHeight) {
                    // The difference is applied per bottomMode. With parent 1200 and list 900 the
                    // delta is 300: mode 1 sets the fill to 300, and mode 2 with a fill of 100
                    // makes it 400.
                    adjustFillView(parentViewHeight - listViewHeight);
                }

                if (parentViewHeight == listViewHeight) {
                    // Equal heights with no fill means the list fills the area alone, so the plain
                    // bottom status takes over.
                    if (fillViewHeight == 0) {
                        switchStatus(mBottomStatus);
                    }
                }
            }
        }

        @Override
        public void onMessageAdded2(int position) {
            bottomMode = 1;
            // An added message restarts the fill from zero; a deleted one (mode 2) keeps the
            // current fill and adds to it.
            resetFillView();
        }

        @Override
        public void onMessageDeleted2(int position) {
            bottomMode = 2;
            resetFillView();
        }

        @Override
        public void onScrollTouch(){

        }

        @Override
        public void onScrollIdle() {

            // The bottom check runs 100 ms after the scroll stops rather than at once.
            AppUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isNearBottom()) {
                        switchStatus(mHoverStatus);
                    }
                }
            }, 100);
        }

        private void resetFillView() {
            // Forces updateFillView to wait for both listeners to report fresh heights before
            // adjusting.
            listViewHeight = -1;
            parentViewHeight = -1;

            if (bottomMode != 2) {
                setFillViewHeight(0);
                bottomMode = 1;
            }
        }

        private void adjustFillView(int delta) {
            if (bottomMode == 1) {
                setFillViewHeight(delta);
            } else {
                addFillViewHeight(delta);
            }
        }

        private void setFillViewHeight(int targetHeight) {
            Logger.log(TAG, "set fill view height to: " + targetHeight);

            fillViewHeight = targetHeight;
            ViewGroup.LayoutParams params = mFillView.getLayoutParams();
            params.height = targetHeight;
            mFillView.setLayoutParams(params);
        }

        private void addFillViewHeight(int targetHeightDelta) {
            Logger.log(TAG, "set fill view height by: " + targetHeightDelta);
            // Adds to the height held in the layout params, which getFillViewHeight reads as 0
            // when there are none.
            setFillViewHeight(getFillViewHeight() + targetHeightDelta);
        }

        private void addLayoutListeners() {
            // Listeners are created once and reused, so the same instances can be removed later.
            if (listViewLayoutListener == null) {
                listViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Logger.log(TAG, String.format("ListView width=%d, height=%d", mListView.getWidth(), mListView.getHeight()));

                        if (!layoutListenersEnabled) {
                            return;
                        }

                        listViewHeight = mListView.getHeight();
                        // Layouts can still arrive after another status is current; only the
                        // adjust status acts on them.
                        if (mCurrentStatus.equals(mBottomAdjustStatus)) {
                            updateFillView();
                        }
                    }
                };
            }

            if (parentLayoutListener == null) {
                parentLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Logger.log(TAG, String.format("RelativeLayout width=%d, height=%d", mListViewParentRl.getWidth(), mListViewParentRl.getHeight()));

                        if (!layoutListenersEnabled) {
                            return;
                        }

                        parentViewHeight = mListViewParentRl.getHeight();
                        if (mCurrentStatus.equals(mBottomAdjustStatus)) {
                            updateFillView();
                        }
                    }
                };
            }

            // Guarded by the flag so entering twice does not register duplicate listeners.
            if (!layoutListenersAdded) {
                Logger.log(TAG, "addGlobalLayoutListener");
                layoutListenersAdded = true;
                mListView.getViewTreeObserver().addOnGlobalLayoutListener(listViewLayoutListener);
                mListViewParentRl.getViewTreeObserver().addOnGlobalLayoutListener(parentLayoutListener);
            }
        }

        private void removeLayoutListeners() {
            Logger.log(TAG, "removeGlobalLayoutListener");
            layoutListenersAdded = false;
            mListView.getViewTreeObserver().removeOnGlobalLayoutListener(listViewLayoutListener);
            mListViewParentRl.getViewTreeObserver().removeOnGlobalLayoutListener(parentLayoutListener);
        }

        private int getFillViewHeight() {
            ViewGroup.LayoutParams params = mFillView.getLayoutParams();

            if (params != null) {
                return params.height;
            } else {
                return 0;
            }
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener listViewLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener parentLayoutListener;

    private View mHoverToolArea;

    /**
     * Floating tool bar over the list, shown while the user is scrolled away from the bottom.
     */
    private IConversationStatus mHoverStatus = new IConversationStatus() {
        @Override
        public void onEnter() {
            Logger.log(TAG, "mHoverStatus enter");

            if (mHoverToolArea == null) {
                // Inflated and attached once, aligned to the bottom of the list's parent, then
                // reused on later entries.
                mHoverToolArea = LayoutInflater.from(getContext()).
                        inflate(R.layout.butler_hover_tool_area, null);

                RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                mListViewParentRl.addView(mHoverToolArea, layoutParams);

                initInputClicks(mHoverToolArea, View.VISIBLE);
            }

            ViewUtils.showAnimated(mHoverToolArea, 500);
        }

        @Override
        public void onExit() {
            if (mHoverToolArea != null) {
                mHoverToolArea.setVisibility(View.GONE);
            }

            Logger.log(TAG, "mHoverStatus exit");
        }

        @Override
        public void onMessageAdded2(int position) {
            // Added messages do not change the hover state; mode 1 makes the next adjust entry
            // zero the fill.
            bottomMode = 1;
        }

        @Override
        public void onMessageDeleted2(int position) {
            bottomMode = 1;
            // A deletion can bring the end of the list into view, which returns to the adjust
            // status.
            if (isNearBottom())
                switchToBottomAdjust();
        }

        @Override
        public void onScrollTouch() {
            // Hidden while the finger drags the list and shown again, or replaced, when scrolling
            // stops.
            ViewUtils.hideAnimated(mHoverToolArea, 100);
        }

        @Override
        public void onScrollIdle() {
            if (isNearBottom()) {
                switchToBottomAdjust();
            } else {
                ViewUtils.showAnimated(mHoverToolArea, 500);
            }
        }
    };

    private void switchStatus(IConversationStatus newStatus) {
        // A null current status counts as a change, so the first switch always runs.
        if (isStatusChanged(newStatus)) {
            IConversationStatus oldStatus = mCurrentStatus;
            // The current status is replaced before onExit runs, so events and checks made during
            // the exit already see the new status.
            mCurrentStatus = newStatus;

            if (oldStatus != null) {
                oldStatus.onExit();
            }

            // leaving the extension needs a short delay before the new status is entered
            if (mExtensionStatus.equals(oldStatus)) {
                // The runnable enters whatever status is current when it runs, which may differ
                // from newStatus if another switch happened in the 100 ms.
                AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentStatus != null)
                            mCurrentStatus.onEnter();
                    }
                }, 100);
            } else {
                if (mCurrentStatus != null)
                    mCurrentStatus.onEnter();
            }
        }
    }

    private boolean isStatusChanged(IConversationStatus newStatus) {
        return mCurrentStatus == null || !mCurrentStatus.equals(newStatus);
    }

    /**
     * Expanded input extension, entered from the input, voice, emoticon and plugin taps with
     * extensionType set beforehand.
     */
    private IConversationStatus mExtensionStatus = new IConversationStatus() {
        @Override
        public void onEnter() {
            Logger.log(TAG, "mExtensionStatus enter");
            // Hides the whole custom bottom area so only the extension is visible, and onExit
            // restores it.
            mToolAreaLl.setVisibility(View.GONE);
            mFillView.setVisibility(View.GONE);
            mPluginScrollView.setVisibility(View.GONE);
            mRongExtension.setVisibility(View.VISIBLE);

            baseExpandExtension(extensionType);
            scrollToBottom();

            if (mCallback != null) {
                mCallback.onExtensionShown();
            }

            // Tells the main activity to hide its tabs while the extension is open; onExit shows
            // them again.
            MainActivity.sendTabVisibility(getContext(), false,2);
        }

        @Override
        public void onExit() {
            mToolAreaLl.setVisibility(View.VISIBLE);
            mFillView.setVisibility(View.VISIBLE);
            mPluginScrollView.setVisibility(View.VISIBLE);

            baseCollapseExtension();
            mRongExtension.setVisibility(View.GONE);
            if (mCallback != null) {
                mCallback.onExtensionHidden();
            }

            MainActivity.sendTabVisibility(getContext(), true, 2);
            Logger.log(TAG, "mExtensionStatus exit");
        }

        @Override
        public void onMessageAdded2(int position) {
            // Mode 1 makes the adjust status zero the fill view on its next entry, after the
            // extension closes.
            bottomMode = 1;
        }

        @Override
        public void onMessageDeleted2(int position) {
            bottomMode = 1;
        }

        @Override
        public void onScrollTouch() {

        }

        @Override
        public void onScrollIdle() {

        }
    };

    // estimates how many messages fit into the last stored area height
    private int getMinFillMessageCount(){
        // The stored height comes from updateFillView, and when nothing is stored the count is 10.
        // For example, 1000 px with the conversions giving 412 and 96 yields (1000 - 412) / 96 + 1
        // = 6 + 1 = 7.
        int fillHeight = VkSPUtils.getInstance().getInt(FILL_HEIGHT_KEY, 0);
        int count = fillHeight != 0 ?
                (fillHeight - DisplayUtil.dpToPx(getContext(), 206)) / DisplayUtil.dpToPx(getContext(), 48) + 1
                : 10;
        Logger.log(TAG, "min message count for fill:" + count);
        return count;
    }

    public interface ClickCallback{
        void onClick2();
    }

}
