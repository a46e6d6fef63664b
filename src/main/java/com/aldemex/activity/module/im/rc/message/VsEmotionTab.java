/*
 * Builds an emoticon tab for the Rong IM extension panel from one server-supplied emotion package,
 * shown as a ViewPager of grid pages with a row of indicator dots below. obtainTabPager works out
 * the page count, inflates the pager, attaches the page adapter and creates one dot per page. Each
 * page builds a GridView whose item adapter covers one slice of the package's emotion list.
 * Tapping a cell builds an EmotionMessage from that emotion and the package id and hands it to the
 * registered click listener. The page-change listener keeps the highlighted dot in step with the
 * selected page.
 */
package com.aldemex.activity.module.im.rc.message;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.aldemex.activity.common.http.response.EmotionResponse;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;

import io.rong.imkit.RongExtensionUtil;
import io.rong.imkit.emoticon.IEmoticonTab;

public class VsEmotionTab implements IEmoticonTab {

    /**
     * Remembers the last selected page so that onPageSelected can switch that page's dot back to
     * normal before highlighting the new one.
     */
    private int mCurrentPage = 0;
    private int mEmotionCountPerPage;
    private int mEmotionCount;
    /**
     * Set in initView; the page adapter reports this value as its count, so it must be computed
     * before the pager asks for pages.
     */
    private int mPageCount;
    private IEmotionItemClickListener mOnItemClickListener;
    private LayoutInflater mLayoutInflater;
    private LinearLayout mIndicatorLl;

    private EmotionResponse.EmotionPackage mEmotionPackage;


    public VsEmotionTab(EmotionResponse.EmotionPackage emotionPackage) {
        this.mEmotionPackage = emotionPackage;
    }

    public void setOnItemClickListener(IEmotionItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public String getTabIconUrl() {
        String packageUrl = mEmotionPackage.packageUrl;

        // With no package icon URL, the built-in emoji drawable's resource id is returned as a
        // string instead.
        return TextUtils.isEmpty(packageUrl) ? String.valueOf(R.drawable.rc_tab_emoji) : packageUrl;
    }

    @Override
    public View obtainTabPager(Context context) {
        return initView(context);
    }

    private View initView(Context context) {
        mEmotionCount = mEmotionPackage.emotionList.size();
        mEmotionCountPerPage = RongExtensionUtil.getEmotionCountPerPage();
        // Ceiling division: 25 emotions at 20 per page gives (25 + 19) / 20 = 2 pages; an empty
        // list gives 0 pages and no dots.
        mPageCount = (mEmotionCount + mEmotionCountPerPage - 1) / mEmotionCountPerPage;
        View view = LayoutInflater.from(context).inflate(R.layout.rc_extension_pager, null);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.rc_view_pager);
        mIndicatorLl = (LinearLayout) view.findViewById(R.id.rc_indicator_ll);
        // Shared by initIndicator and both adapters, which read it later when they inflate dots,
        // pages and cells.
        mLayoutInflater = LayoutInflater.from(context);

        viewPager.setAdapter(new VsEmotionPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onIndicatorChanged(mCurrentPage, position);
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps one page on each side of the current page alive so that neighbouring grids are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);

        initIndicator(mPageCount, mIndicatorLl);
        // A previous index of -1 means there is no dot to reset, so only the first dot is
        // highlighted; with zero pages the guard in onIndicatorChanged makes this do nothing.
        onIndicatorChanged(-1, 0);
        mCurrentPage = 0;

        return view;
    }

    private void initIndicator(int pageCount, LinearLayout indicatorLl) {
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = (ImageView) mLayoutInflater.inflate(R.layout.rc_ext_indicator, null);
            imageView.setImageResource(R.drawable.rc_ext_indicator);
            indicatorLl.addView(imageView);
        }
    }

    private void onIndicatorChanged(int preIndex, int curIndex) {
        int childCount = mIndicatorLl.getChildCount();
        // Both indices must fall inside the current dot count, otherwise neither dot is touched;
        // negative indices pass this check and are filtered below.
        if (childCount > 0 && preIndex < childCount && curIndex < childCount) {
            if (preIndex >= 0) {
                ImageView preImageView = (ImageView) mIndicatorLl.getChildAt(preIndex);
                preImageView.setImageResource(R.drawable.rc_ext_indicator);
            }

            if (curIndex >= 0) {
                ImageView curImageView = (ImageView) mIndicatorLl.getChildAt(curIndex);
                curImageView.setImageResource(R.drawable.rc_ext_indicator_hover);
            }
        }
    }

    @Override
    public void onTableSelected(int i) {

    }

    /**
     * Receives the message built when a cell is tapped; the listener is read at click time, so it
     * may be set after the pager has been built.
     */
    public interface IEmotionItemClickListener {
        void onItemClick(EmotionMessage message);
    }

    private class VsEmotionPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mLayoutInflater.inflate(R.layout.vk_rc_extension_emotion_gv, null);
            Context context = view.getContext();
            GridView gv = (GridView) view.findViewById(R.id.gv);
            gv.setPadding(RongExtensionUtil.getEmotionGridViewPaddingLeftInPx(context),
                    RongExtensionUtil.getEmotionGridViewPaddingTopInPx(context),
                    RongExtensionUtil.getEmotionGridViewPaddingRightInPx(context),
                    0);
            gv.setVerticalSpacing(RongExtensionUtil.getEmotionGridViewVerticalSpacingInPx(context));
            gv.setNumColumns(RongExtensionUtil.getEmotionColCount());
            // Each page starts at position times the page size, so with 20 per page, page 1 shows
            // emotions 20 onward.
            gv.setAdapter(new VsEmotionPagerItemAdapter(position * mEmotionCountPerPage, mEmotionCount));
            container.addView(gv);
            // The grid itself is the page's key object, which is why isViewFromObject compares by
            // identity and destroyItem can remove it directly.
            return gv;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages rather
            // than reuse them.
            return POSITION_NONE;
        }
    }

    private class VsEmotionPagerItemAdapter extends BaseAdapter {

        int count;
        int index;

        VsEmotionPagerItemAdapter(int startIndex, int total) {
            // The last page holds only the remainder: with 25 emotions, start 20 and 20 per page,
            // this gives min(20, 5) = 5 cells.
            this.count = Math.min(mEmotionCountPerPage, total - startIndex);
            this.index = startIndex;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            Context mContext = viewGroup.getContext();
            // New cells are inflated and sized once, and the holder is stored in the tag so that
            // recycled cells skip the lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = mLayoutInflater.inflate(R.layout.vk_rc_extension_emotion_item, null);

                holder.linearLayout = (LinearLayout) view.findViewById(R.id.emotion_ll);
                int w = RongExtensionUtil.getEmotionImageWidth(mContext);
                int h = RongExtensionUtil.getEmotionImageHeight(mContext);
                // Gives each cell a fixed size taken from the Rong extension settings, so the grid
                // lays out evenly no matter how big the loaded image is.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(w, h);
                holder.linearLayout.setLayoutParams(layoutParams);

                holder.imageView = (ImageView) view.findViewById(R.id.emotion_iv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The list index is the page's start plus the cell position, so page 1, cell 3 at 20
            // per page reads emotion 23.
            final EmotionResponse.Emotion emotion = mEmotionPackage.emotionList.get(index + position);
            //加载服务器表情图片
            String url = EmotionManager.getInstance().getUri(emotion);
            ImageLoaderProxy.getInstance().displayImage(url, holder.imageView);
            // The click listener is set again on every bind so that a recycled cell sends the
            // emotion it now shows, not the one it first held.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        EmotionMessage message = EmotionMessage.obtain(emotion.emotionId, mEmotionPackage.packageId, emotion.emotionType, emotion.emotionTitle, emotion.emotionUrl);
                        mOnItemClickListener.onItemClick(message);
                    }
                }
            });


            return view;
        }

        class ViewHolder {
            LinearLayout linearLayout;
            ImageView imageView;
        }
    }
}
