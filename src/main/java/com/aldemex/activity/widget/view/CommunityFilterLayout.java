/*
 * A collapsible filter panel with two single-choice tag rows: one for post type and one for
 * location. Each row is filled from a string-array resource and starts with its first tag
 * selected. Tapping the arrow animates the tag area between a fixed 56dp height and the height it
 * measured after its first layout, and rotates the arrow to match, unless an external expand
 * listener takes the click instead. Every tag change notifies an OnSelDataChangeListener and may
 * log a visit. The getters turn the selected indexes into string codes or a display title. The
 * expanded height is only known after the posted runnable has run.
 */
package com.aldemex.activity.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.data.VisitManager;
import com.aldemex.activity.module.property.bills.OnSelDataChangeListener;
import com.aldemex.activity.utils.DrawableUtil;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.activity.common.widget.view.FlowTagLayout;

import java.util.Arrays;
import java.util.List;

public class CommunityFilterLayout extends RelativeLayout implements View.OnClickListener, FlowTagLayout.OnTagSelectListener {

    FlowTagLayout typeTagLayout;
    FlowTagLayout locateTagLayout;
    RelativeLayout childLayout;
    ImageView arrowImg;
    OnSelDataChangeListener dataChangeListener;

    /**
     * Starts true because the panel is laid out at full height. The posted runnable collapses
     * non-highlighted panels, and animateExpand keeps this flag in step.
     */
    private boolean expanded = true;

    public void setExpandClickListener(OnClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

    /**
     * When set, arrow clicks are handed to this listener and the panel no longer toggles itself.
     */
    OnClickListener expandClickListener;

    /**
     * Picks the starting arrow icon and whether the panel stays open after the first layout. Only
     * the (Context, boolean) constructor sets it, so XML inflation leaves it false.
     */
    private boolean highlighted = false;

    public CommunityFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommunityFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * highlighted must be assigned before initView, because initView reads it both for the arrow
     * image and in the posted collapse.
     */
    public CommunityFilterLayout(Context context, boolean highlighted) {
        super(context);
        this.highlighted = highlighted;
        initView(context);
    }

    private void initView(Context context) {

        int topDp = DisplayUtil.dp2px(context, 10);
        setPadding(topDp, topDp, topDp, topDp);

        // Computed before inflation so it is ready by the time the posted runnable animates the
        // collapse.
        collapsedHeight = DisplayUtil.dp2px(context, 56);

        LayoutInflater.from(context).inflate(R.layout.community_filter_layout, this);

        arrowImg = (ImageView) findViewById(R.id.arrow_img);
        arrowImg.setOnClickListener(this);

        arrowImg.setImageResource(highlighted ? R.mipmap.st_triangle_highlight : R.mipmap.st_triangle_default);

        typeTagLayout = (FlowTagLayout) findViewById(R.id.type_tag_layout);
        locateTagLayout = (FlowTagLayout) findViewById(R.id.locate_tag_layout);
        childLayout = (RelativeLayout) findViewById(R.id.child_layout);

        setupTagLayout(typeTagLayout, R.array.community_type_tag);
        setupTagLayout(locateTagLayout, R.array.community_locate_tag);

        // The child's measured height exists only after a layout pass, so it is captured in a
        // posted runnable. Non-highlighted panels then collapse at once, which also flips the
        // arrow and clears expanded.
        post(new Runnable() {

            @Override
            public void run() {
                expandedHeight = childLayout.getMeasuredHeight();

                if (!highlighted) {
                    animateExpand(childLayout, false);
                }
            }
        });
    }

    private void setupTagLayout(FlowTagLayout tagLayout, int arrayId) {
        tagLayout.setTagCheckedMode(1);
        tagLayout.setHorizontalSpacing(DisplayUtil.dp2px(getContext(), 3));
        // Each row gets its own adapter over the array. getSelectTitle reads the same arrays, so
        // tag indexes and labels line up.
        TagAdapter typeTagAdapter = new TagAdapter(Arrays.asList(getResources().getStringArray(arrayId)));
        tagLayout.setAdapter(typeTagAdapter);
        typeTagAdapter.notifyDataSetChanged();
        // Both rows share this listener, and onTagSelect tells them apart by the parent's view id.
        tagLayout.setOnTagSelectListener(this);
    }

    /**
     * Stays 0 until the posted runnable measures childLayout. An expand before then animates
     * toward 0 px.
     */
    int expandedHeight = 0;
    int collapsedHeight = 0;

    /**
     * Drives the view's LayoutParams height from one stored height to the other over 250 ms,
     * requesting a layout on every frame. The arrow rotation and the expanded flag are updated
     * when the animation starts, not when it ends. Example: collapsing from a measured 300 px
     * animates 300 → dp2px(56).
     */
    private void animateExpand(final View view, final boolean expand) {
        ValueAnimator valueAnimator = null;
        if (expand) {
            valueAnimator = ValueAnimator.ofFloat(collapsedHeight, expandedHeight);
        } else {
            valueAnimator = ValueAnimator.ofFloat(expandedHeight, collapsedHeight);
        }
        valueAnimator.setDuration(250);// 动画时间
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofFloat, so the value is a boxed Float. The int cast
                // truncates it, for example 172.9 → 172.
                float height = (float) animation.getAnimatedValue();
                view.getLayoutParams().height = (int) height;
                view.requestLayout();
            }
        });
        valueAnimator.start();

        rotateArrow(arrowImg, expand);
        expanded = expand;
    }

    /**
     * Rotates the arrow about its centre: 0→180° when collapsing and 180→0° when expanding, over
     * 100 ms. No fill-after is set, so the image returns to its unrotated drawing at the end. The
     * end listener then shows the highlight icon if expanded, or the default icon if collapsed.
     */
    private void rotateArrow(final ImageView arrow, final boolean expand) {
        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 180f;
        if (expand) {
            fromDegrees = 180f;
            toDegrees = 0f;
        }
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                arrow.setImageResource(expand ? R.mipmap.st_triangle_highlight : R.mipmap.st_triangle_default);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        arrow.startAnimation(animation);
    }

    @Override
    public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
        if (dataChangeListener != null) {
            dataChangeListener.onSelDataChanged();
        }

        if (selectedList != null && selectedList.size() == 1) {
            // Any parent other than the type row is treated as the locate row.
            int tag = parent.getId() == R.id.type_tag_layout ? 0 : 1;
            trackTagSelect(tag, selectedList.get(0));
        }
    }

    @Override
    public void onClick(View v) {
        if (expandClickListener == null) {
            animateExpand(childLayout, !expanded);
        } else {
            expandClickListener.onClick(v);
        }
    }

    /**
     * Binds each string to the item layout's name_tv and gives it a pressed-state rounded
     * background in opaque (243, 241, 243).
     */
    private class TagAdapter extends CommonAdapter<String> implements FlowTagLayout.OnInitSelectedPosition {

        TagAdapter(List<String> data) {
            super(getContext(), R.layout.community_filter_item_layout, data);
        }

        @Override
        protected void convert(final ViewHolder holder, String s, int position) {
            TextView nameTv = holder.getView(R.id.name_tv);
            nameTv.setBackground(DrawableUtil.createPressedSelector(null, DrawableUtil.roundedSolidDrawable(getContext(), Color.argb(255, 243, 241, 243), 18)));
            nameTv.setText(s);

        }

        @Override
        public boolean isInitiallySelected(int position) {
            // The first tag of each row starts selected, which matches the index-0 fallback in
            // getSelectIndex.
            return position == 0;
        }
    }

    /**
     * Shifts the row index before logging. For example, type index 2 is logged as 3, and locate
     * index 1 is logged as 6.
     */
    private void trackTagSelect(int type, int pos) {
        // type tags and locate tags are reported in separate item ranges
        switch (type) {
            case 0:
                pos++;
                break;
            case 1:
                pos += 5;
                break;
        }

        VisitManager.logVisitSimple(getContext(), 22, pos);
    }

    public void setOnDataChangeListener(OnSelDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    /**
     * Example: type index 3 and locate index 1 give {"activity", "local"}.
     */
    public String[] getSelValue() {
        String[] values = new String[2];
        int[] indexs = getSelectIndex();
        values[0] = getTypeCode(indexs[0]);
        values[1] = getLocateCode(indexs[1]);
        return values;
    }

    /** The {type code, locate code} of the given {type, locate} indexes (the feed's filter). */
    public String[] getFilterParams(int[] indexs) {
        // Uses the same mapping as getSelValue, but on indexes the caller supplies. indexs must
        // hold at least two entries, in {type, locate} order.
        return new String[]{getTypeCode(indexs[0]), getLocateCode(indexs[1])};
    }

    /**
     * A row whose selection is null, empty or has more than one entry reads as index 0, the same
     * as its first tag.
     */
    public int[] getSelectIndex() {
        int[] indexs = new int[2];
        List<Integer> selects = typeTagLayout.getSelect();
        if (selects != null && selects.size() == 1) {
            indexs[0] = selects.get(0);
        }
        selects = locateTagLayout.getSelect();
        if (selects != null && selects.size() == 1) {
            indexs[1] = selects.get(0);
        }
        return indexs;
    }

    /**
     * Takes the {type, locate} order that getSelectIndex returns, so the two calls round-trip.
     */
    public void setSelectIndex(int[] indexs) {
        typeTagLayout.setSelect(indexs[0]);
        locateTagLayout.setSelect(indexs[1]);
    }

    /**
     * Joins the two selected labels with a middle dot, for example "label A·label B". Rows with no
     * single selection contribute their first label.
     */
    public String getSelectTitle() {
        int[] indexs = getSelectIndex();
        String[] types = getResources().getStringArray(R.array.community_type_tag);
        String[] locates = getResources().getStringArray(R.array.community_locate_tag);

        return types[indexs[0]] + "·" + locates[indexs[1]];
    }

    /**
     * Resets both rows, then notifies the data listener directly. No visit is logged on this path.
     */
    public void clearSelection() {
        typeTagLayout.reset();
        locateTagLayout.reset();

        if (dataChangeListener != null) {
            dataChangeListener.onSelDataChanged();
        }
    }

    /**
     * Indexes 1–4 map to fixed codes. Index 0 and any unknown index both yield an empty code.
     */
    private String getTypeCode(int pos) {
        switch (pos) {
            case 0:
                return "";
            case 1:
                return "post";
            case 2:
                return "sino";
            case 3:
                return "activity";
            case 4:
                return "vote";
        }
        return "";
    }

    /**
     * Only indexes 0–2 have codes. Any other index yields an empty string.
     */
    private String getLocateCode(int pos) {
        switch (pos) {
            case 0:
                return "nearly";
            case 1:
                return "local";
            case 2:
                return "private";

        }
        return "";
    }

}
