/*
 * Shows a filter panel with two single-choice tag rows, one for community type and one for
 * location, each starting on its first tag. Any tag change tells the registered listener, shows
 * the extra row only while the type at index 2 is chosen, and sends an analytics event. The arrow
 * animates the panel height between two stored heights and flips its icon, unless an outside
 * expand listener has been set. After the first layout pass, the panel's measured height is stored
 * as the expanded height, and the panel then collapses unless ready is true.
 */
package com.aldemex.activity.common.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.activity.module.property.bills.OnSelDataChangeListener;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 社区页面社区过滤区域
 */
public class CommunityFilterLayout extends RelativeLayout implements FlowTagLayout.OnTagSelectListener,View.OnClickListener {
    /**
     * Read only by the posted runnable in the constructor; while it is false, the panel collapses
     * as soon as its height has been measured.
     */
    public boolean ready;
    public RelativeLayout filterPanel;
    public FlowTagLayout typeTagLayout;
    public FlowTagLayout locateTagLayout;
    public ImageView arrowImage;
    public OnSelDataChangeListener dataChangeListener;
    public View.OnClickListener expandClickListener;
    /**
     * Full panel height in pixels, read from the measured panel after layout; it is the expanded
     * end of the height animation.
     */
    public int panelHeight;
    /**
     * Collapsed end of the height animation; the panel is animated down to this value.
     */
    public int collapsedHeight;
    /**
     * Set at the start of each toggle rather than when the animation ends, so a second arrow click
     * reverses toward the opposite end.
     */
    public boolean expanded;

    public CommunityFilterLayout(Context context) {
        this(context, null);
    }

    public CommunityFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_community_filter_panel, this);
        filterPanel = findViewById(R.id.filter_panel);
        typeTagLayout = findViewById(R.id.type_tag_layout);
        typeTagLayout.setIsCanChange(true);
        TagAdapter typeAdapter = new TagAdapter();
        typeAdapter.copyData(Arrays.asList(getResources().getStringArray(R.array.community_type_tag)));
        typeTagLayout.setAdapter(typeAdapter);
        // Starts with the first tag selected, matching TagAdapter.isInitSelected.
        typeTagLayout.selectItem(0);
        typeTagLayout.setOnTagSelectListener(CommunityFilterLayout.this);
        locateTagLayout = findViewById(R.id.locate_tag_layout);
        locateTagLayout.setIsCanChange(true);
        TagAdapter locateAdapter = new TagAdapter();
        locateAdapter.copyData(Arrays.asList(getResources().getStringArray(R.array.community_locate_tag)));
        locateTagLayout.setAdapter(locateAdapter);
        locateTagLayout.selectItem(0);
        locateTagLayout.setOnTagSelectListener(CommunityFilterLayout.this);
        arrowImage = findViewById(R.id.arrow_img);
        arrowImage.setOnClickListener(this);
        findViewById(R.id.extra_filter_tv).setOnClickListener(this);
        findViewById(R.id.extra_search_tv).setOnClickListener(this);

        // The panel has not been measured yet inside the constructor, so its height is read in a
        // runnable posted to run after layout.
        filterPanel.post(new Runnable() {
            @Override
            public void run() {
                panelHeight = filterPanel.getMeasuredHeight();
                if (!ready) {
                    toggleFilterPanel(filterPanel, false);
                }
            }
        });
    }

    @Override
    public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
        if (dataChangeListener != null) {
            dataChangeListener.onSelDataChanged();
        }
        // Rows without exactly one selected tag count as index 0, so the extra row appears only
        // when the type row has index 2 selected.
        int[] index = getSelectIndex();
        int type = index[0];
        setExtraLayoutVisibility(type == 2);
        if (selectedList != null && selectedList.size() == 1) {
            // The row that fired is reported as 0 for the type row and 1 for the location row.
            int tagId = parent.getId() == R.id.type_tag_layout ? 0 : 1;
            reportSelection(tagId, selectedList.get(0));
        }
    }

    /**
     * Animates the view's layout height between collapsedHeight and panelHeight over 250 ms,
     * rotates the arrow at the same time, and records the new state at once.
     */
    public final void toggleFilterPanel(final View view, boolean expand) {
        ValueAnimator animator;
        if (expand) {
            animator = ValueAnimator.ofFloat(collapsedHeight, panelHeight);
        } else {
            animator = ValueAnimator.ofFloat(panelHeight, collapsedHeight);
        }

        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = ((float) animation.getAnimatedValue());
                // Writes the height straight into the existing layout params; requestLayout then
                // makes each frame take effect.
                view.getLayoutParams().height = (int) height;
                view.requestLayout();
            }
        });
        animator.start();
        rotateArrow(arrowImage, expand);
        expanded = expand;
    }

    private void setExtraLayoutVisibility(boolean visible) {
        findViewById(R.id.extra_layout).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Joins the selected type and location labels with a middle dot; for index {1, 0} it returns
     * type label 1, "·", then location label 0. An index past either array's end throws.
     */
    public String formatSelection(int[] index) {
        String[] typeTags = getResources().getStringArray(R.array.community_type_tag);
        String[] locateTags = getResources().getStringArray(R.array.community_locate_tag);
        return typeTags[index[0]] + "·" + locateTags[index[1]];
    }

    /**
     * Rotates the arrow about its centre over 100 ms, from 0 to 180 degrees when collapsing and
     * from 180 to 0 when expanding. The icon resource is swapped only when the rotation ends.
     */
    public final void rotateArrow(ImageView arrow, boolean expand) {
        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 180f;

        if (expand) {
            fromDegrees = 180f;
            toDegrees = 0f;
        }
        Animation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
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

    public final void reportSelection(int tagId, int position) {
        // For example, location tag position 2 is sent as 2 + 5 = 7, and type tag position 0 is
        // sent as 1.
        int offset = tagId == 0 ? 1 : 5; // 类型标签上报序号从1开始，位置标签从5开始
        UmengManager.reportEvent(getContext(), 22, position + offset);
    }

    /**
     * Returns {type index, location index}; a row whose selection list is null or holds other than
     * exactly one entry yields 0.
     */
    public int[] getSelectIndex() {
        int[] ret = new int[2];
        List<Integer> selectTypeList = typeTagLayout.getSelect();
        if (selectTypeList != null && selectTypeList.size() == 1) {
            ret[0] = selectTypeList.get(0);
        }
        List<Integer> selectLocateList = locateTagLayout.getSelect();
        if (selectLocateList != null && selectLocateList.size() == 1) {
            ret[1] = selectLocateList.get(0);
        }
        return ret;
    }

    public String getSelectTitle() {
        int[] index = getSelectIndex();
        return formatSelection(index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_img:
                // An outside expand listener fully replaces the built-in toggle, so the panel is
                // not animated here in that case.
                if (expandClickListener == null){
                    toggleFilterPanel(filterPanel, !expanded);
                }else{
                    expandClickListener.onClick(v);
                }
                break;
            case R.id.extra_filter_tv:
                // Both extra actions open pages on the configured web host through the router.
                String filterUrl = HttpApiConfig.getWebHost() + "flea_market?directed_to=filter";
                RouteManager.routeTo(getContext(), filterUrl);
                break;
            case R.id.extra_search_tv:
                String searchUrl = HttpApiConfig.getWebHost() + "flea_market/search";
                RouteManager.routeTo(getContext(), searchUrl);
                break;
        }
    }

    public void setExpandClickListener(OnClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

    public void setOnDataChangeListener(OnSelDataChangeListener listener) {
        dataChangeListener = listener;
    }

    /**
     * Inner class so it can take the outer view's context; it serves both tag rows.
     */
    public class TagAdapter extends CommonAdapter<String> implements FlowTagLayout.OnInitSelectedPosition {

        protected TagAdapter() {
            super(CommunityFilterLayout.this.getContext(), R.layout.item_community_filter_tag);
        }

        @Override
        public boolean isInitSelected(int position) {
            // Only position 0 reports itself as initially selected, which matches the
            // selectItem(0) calls.
            return position == 0;
        }

        @Override
        public void convert(ViewHolder viewHolder, String data, int position) {
            TextView nameTv = (TextView) viewHolder.getView(R.id.name_tv);
            // A new rounded fill and state drawable are built on every bind, so views that get
            // reused do not share one drawable.
            GradientDrawable solidRoundedDrawable = DrawableUtil.createSolidRoundedDrawable(getContext(),
                    Color.argb(0xff, 0xf3, 0xf1, 0xf3), 18);
            StateListDrawable bgDrawable = DrawableUtil.createStateDrawable(null, solidRoundedDrawable);
            nameTv.setBackground(bgDrawable);
            nameTv.setText(data);
        }
    }
}
