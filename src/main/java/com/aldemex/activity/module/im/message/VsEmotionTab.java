/*
 * Supplies one emoticon tab for the Rong IM extension panel, built from a single emotion package.
 * When the panel asks for the tab's pager, initView works out page sizes from the package's
 * emotion count. It then inflates a ViewPager with one GridView page per slice of emotions, plus a
 * row of dot indicators whose highlight follows the selected page. Each grid cell loads its image
 * through the shared image loader. On tap, the cell wraps its emotion in an EmotionMessage and
 * passes it, with the target id, to the listener set through setOnItemClickListener. The counts
 * and the inflater field are filled in by initView, so both adapters depend on it having run
 * first.
 */
package com.aldemex.activity.module.im.message;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.EmotionResponse;

import io.rong.imkit.RongExtensionUtil;
import io.rong.imkit.emoticon.IEmoticonTab;

public class VsEmotionTab implements IEmoticonTab {

    /**
     * May stay null, in which case taps do nothing. It is read at tap time, so setting it after
     * the grid is built still takes effect.
     */
    private IEmotionItemClickListener mOnItemClickListener;

    private LayoutInflater mLayoutInflater;

    private LinearLayout mIndicatorLl;

    /**
     * Page whose dot is currently highlighted; onPageSelected passes it as the previous index so
     * that dot can be reset.
     */
    private int mCurrentPage = 0;

    private int mEmotionCount;

    private int mEmotionCountPerPage;

    /**
     * Number of pager pages, the ceiling of mEmotionCount divided by mEmotionCountPerPage.
     */
    private int mPageCount;

    private EmotionResponse.EmotionPackage mEmotionPackage;

    ViewPager mViewPager;

    public interface IEmotionItemClickListener {
        void onItemClick(String id, EmotionMessage emoji);
    }

    public void setOnItemClickListener(IEmotionItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public VsEmotionTab(EmotionResponse.EmotionPackage emotionPackage) {
        this.mEmotionPackage = emotionPackage;
    }

    @Override
    public String getTabIconUrl() {
        String emotionPackageUrl = mEmotionPackage.packageUrl;
        // Without a package URL, the drawable resource id is returned as a decimal string instead
        // of a URL.
        return TextUtils.isEmpty(emotionPackageUrl) ? String.valueOf(R.drawable.rc_tab_emoji) : emotionPackageUrl;
    }

    @Override
    public View obtainTabPager(Context context, ResizeCallback resizeCallback, String targetId) {
        return initView(context, resizeCallback, targetId);
    }

    private View initView(Context context, ResizeCallback resizeCallback, String targetId) {
        // init params
        mEmotionCount = mEmotionPackage.emotionList.size();
        mEmotionCountPerPage = RongExtensionUtil.getEmotionCountPerPage();
        // Ceiling division without floating point: 23 emotions at 8 per page gives (23 + 7) / 8 =
        // 3 pages. An empty package gives 0 pages.
        mPageCount = (mEmotionCount + mEmotionCountPerPage - 1) / mEmotionCountPerPage;

        // init views
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.rc_extension_pager, null);

        mViewPager = (ViewPager) convertView.findViewById(R.id.rc_view_pager);
        mIndicatorLl = (LinearLayout) convertView.findViewById(R.id.rc_indicator_ll);

        // Kept in a field because initIndicator and both adapters inflate through it. It must be
        // assigned before the adapter is set and the dots are created.
        mLayoutInflater = LayoutInflater.from(context);

        mViewPager.setAdapter(new VsEmotionPagerAdapter(resizeCallback, targetId));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onIndicatorChanged(mCurrentPage, position);
                mCurrentPage = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Keeps one page on each side of the visible page attached; pages beyond that go through
        // destroyItem.
        mViewPager.setOffscreenPageLimit(1);

        // init indicator
        initIndicator(mPageCount, mIndicatorLl);
        // Passing -1 as previous skips the reset branch and only highlights the first dot. With
        // zero pages, the count guard returns without touching anything.
        onIndicatorChanged(-1, 0);
        mCurrentPage = 0;
        return convertView;
    }

    private void initIndicator(int pageCount, LinearLayout indicator) {
        for (int i = 0; i < pageCount; i++) {
            // One dot per page, all starting in the normal state; onIndicatorChanged later swaps
            // the drawable of the selected one.
            ImageView view = (ImageView) mLayoutInflater.inflate(R.layout.rc_ext_indicator, null);
            view.setImageResource(R.drawable.rc_ext_indicator);
            indicator.addView(view);
        }
    }

    private void onIndicatorChanged(int previous, int current) {
        int count = mIndicatorLl.getChildCount();
        // Bails out when there are no dots or an index points past the last dot, so getChildAt
        // never returns null here.
        if (count <= 0 || previous >= count || current >= count) {
            return;
        }

        if (previous >= 0) {
            ImageView previousView = (ImageView) mIndicatorLl.getChildAt(previous);
            previousView.setImageResource(R.drawable.rc_ext_indicator);
        }

        if (current >= 0) {
            ImageView currentView = (ImageView) mIndicatorLl.getChildAt(current);
            currentView.setImageResource(R.drawable.rc_ext_indicator_hover);
        }
    }

    private class VsEmotionPagerAdapter extends PagerAdapter {

        private ResizeCallback resizeCallback;
        private String targetId;

        VsEmotionPagerAdapter(ResizeCallback resizeCallback, String targetId) {
            this.resizeCallback = resizeCallback;
            this.targetId = targetId;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View view = mLayoutInflater.inflate(R.layout.vk_rc_extension_emotion_gv, container, false);
            final Context context = view.getContext();

            final GridView mGridView = (GridView) view.findViewById(R.id.gv);
            mGridView.setPadding(RongExtensionUtil.getEmotionGridViewPaddingLeftInPx(context), 0,
                    RongExtensionUtil.getEmotionGridViewPaddingRightInPx(context), 0);
            mGridView.setVerticalSpacing(RongExtensionUtil.getEmotionGridViewVerticalSpacingInPx(context));
            mGridView.setNumColumns(RongExtensionUtil.getEmotionColCount());

            // Each page starts at position * mEmotionCountPerPage in the shared list, e.g. page 2
            // at 8 per page starts at index 16.
            mGridView.setAdapter(new VsEmotionPagerItemAdapter(position * mEmotionCountPerPage, mEmotionCount, targetId));
            container.addView(view);
            if (resizeCallback != null) {
                // Posted so it runs after a layout pass, when both measured heights are known. The
                // callback receives how much taller the grid is than the pager container, which is
                // negative when it is shorter.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        resizeCallback.resize(mGridView.getMeasuredHeight() - container.getMeasuredHeight());
                    }
                });
            }

            return view;
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE for every page makes ViewPager drop and re-create all pages
            // whenever the adapter is notified of a change.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private class VsEmotionPagerItemAdapter extends BaseAdapter {

        int count;
        int index;
        String targetId;

        VsEmotionPagerItemAdapter(int index, int total, String targetId) {
            // The last page gets only the remainder: index 16 with 23 emotions total and 8 per
            // page gives min(8, 7) = 7 cells.
            count = Math.min(mEmotionCountPerPage, total - index);
            this.index = index;
            this.targetId = targetId;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // No item objects are exposed; getView reads emotions straight from the package by
            // index.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final Context context = parent.getContext();
            // Freshly inflated cells get fixed image dimensions and a ViewHolder stored in the
            // tag; recycled cells reuse that holder instead of looking the views up again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.vk_rc_extension_emotion_item, null);
                holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.emotion_ll);
                int emotionImageWidth = RongExtensionUtil.getEmotionImageWidth(context);
                int emotionImageHeight = RongExtensionUtil.getEmotionImageHeight(context);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(emotionImageWidth, emotionImageHeight);
                holder.linearLayout.setLayoutParams(params);
                holder.imageView = (ImageView) convertView.findViewById(R.id.emotion_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Maps the cell to its place in the whole package: the page's start index plus the
            // cell position.
            final EmotionResponse.Emotion emotion = mEmotionPackage.emotionList.get(index + position);
            String uri = EmotionManager.getInstance().getUri(emotion);
            ImageLoaderProxy.getInstance().displayImage(uri, holder.imageView);

            // Replaced on every bind so a recycled cell reports the emotion it now shows, not the
            // one it was first created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (VsEmotionTab.this.mOnItemClickListener != null) {
                        // The message is built only when a listener exists, from the tapped
                        // emotion's fields plus the package id.
                        EmotionMessage emotionMessage = EmotionMessage.obtain(emotion.emotionId,
                                mEmotionPackage.packageId, emotion.emotionType, emotion.emotionTitle, emotion.emotionUrl);
                        VsEmotionTab.this.mOnItemClickListener.onItemClick(targetId, emotionMessage);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            LinearLayout linearLayout;
            ImageView imageView;
        }
    }

    /**
     * Tab selection is ignored; page and indicator state are driven only by the ViewPager
     * listener.
     */
    @Override
    public void onTableSelected(int position) {

    }
}
