/*
 * Lays out tag views from a ListAdapter in rows that wrap to the available width, and tracks which
 * tags are selected. Each change notification from the adapter runs rebuildTags, which recreates
 * one child per adapter position and wires its click handling according to checkMode. onMeasure
 * and onLayout walk the children in the same order with the same wrap test, so the measured size
 * matches where tags are placed. selectedTags is shared by the click handlers, setSelect,
 * getSelect and reset, and child j is taken to be the tag for adapter position j.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.aldemex.libvanke.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlowTagLayout extends ViewGroup{
    private static final String TAG="FlowTagLayout";
    /**
     * Gap in pixels after every tag in a row (horizontal) and between rows (vertical);
     * onFinishInflate sets them to 12dp and 6dp, so an instance built in code keeps 0 until the
     * setters are called.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private int reserved=0;
    // 0: click only, 1: single selection, 2: multiple selection
    private int checkMode=0;

    private SparseBooleanArray selectedTags=new SparseBooleanArray();

    ListAdapter adapter;

    AdapterDataSetObserver dataSetObserver;

    OnTagClickListener tagClickListener;
    OnTagSelectListener tagSelectListener;

    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            // Every change notification rebuilds all tags and discards the current selection.
            rebuildTags();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        horizontalSpacing=DisplayUtil.dp2px(getContext(),12);
        verticalSpacing=DisplayUtil.dp2px(getContext(),6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize= MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec,heightMeasureSpec);

        int count = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;

        int width=0;
        int height=0;

        int lineCount=0;
        // Example: available width 300, spacing 12, tags 100, 80 and 150 wide. The row width goes
        // 112, then 204; 204 + 150 exceeds 300, so the third tag opens a second row, lineCount
        // becomes 1, and the first row's height plus verticalSpacing is added to height.
        for (int i=0;i<count;i++){
            View child=getChildAt(i);
            int childWidth=child.getMeasuredWidth();
            int childHeight=child.getMeasuredHeight();
            if(child.getVisibility()!=GONE){
                // Padding is taken off the available width here, as in onLayout, so measure and
                // layout wrap at the same points.
                if(lineWidth+ childWidth>widthSize-getPaddingLeft()-getPaddingRight()){
                    height+=lineHeight+verticalSpacing;
                    lineCount++;

                    lineWidth=childWidth;
                    lineHeight=childHeight;
                }else{
                    lineWidth+= childWidth;
                    lineHeight=Math.max(lineHeight,childHeight);
                }
                // The gap is added after every tag, including the last one in a row, so lineWidth
                // carries a trailing gap.
                lineWidth+=horizontalSpacing;
            }
        }

        // The last row is never closed inside the loop, so its height is added here; with no
        // visible children it is 0 and only padding remains.
        height+=  lineHeight;

        height+=(getPaddingTop() + getPaddingBottom());

        // With one row the width shrinks to that row plus padding, e.g. tags 100 and 80 give 204
        // plus padding, trailing gap included; once any tag wraps, the view takes the whole
        // offered width.
        if(lineCount==0)
            width=lineWidth+getPaddingLeft()+getPaddingRight();
        else
            width=widthSize;

        // An EXACTLY spec overrides the computed size in each dimension; AT_MOST and UNSPECIFIED
        // both use the computed value.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int width = r - l;
        int right = width - getPaddingRight();

        int paddingTop = getPaddingTop();

        int paddingBottom = getPaddingBottom();

        int count = getChildCount();

        int childLeft=paddingLeft;
        int childTop = paddingTop;

        int lineHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if(child.getVisibility()!=GONE){
                if(childLeft+childWidth>right){
                    childLeft = paddingLeft;
                    childTop += lineHeight + verticalSpacing;
                    lineHeight = childHeight;
                }else{
                    lineHeight = Math.max(lineHeight, childHeight);
                }
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                childLeft += childWidth +horizontalSpacing;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Needs a non-null adapter. Each view is requested with a null convertView, so none are
     * reused. When the adapter also implements OnInitSelectedPosition, single mode selects only
     * the first position it reports, multiple mode selects every reported position, and click mode
     * ignores it.
     */
    private void rebuildTags(){
        removeAllViews();
        selectedTags.clear();

        boolean hasSelectItem=false;
        for (int i = 0; i < adapter.getCount(); i++) {
            selectedTags.put(i,false);
            final View view = adapter.getView(i, null, FlowTagLayout.this);
            MarginLayoutParams lp = new MarginLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            addView(view, lp);

            if (adapter instanceof OnInitSelectedPosition) {
                boolean isInit = ((OnInitSelectedPosition) adapter).isInitiallySelected(i);
                if (checkMode == 1) {
                    if (isInit && !hasSelectItem) {
                        selectedTags.put(i, true);
                        view.setSelected(true);

                        hasSelectItem = true;
                    }
                } else if (checkMode == 2) {
                    if (isInit) {
                        selectedTags.put(i, true);
                        view.setSelected(true);
                    }
                }
            }

            final int position=i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(checkMode==0){
                        if (tagClickListener != null) {
                            tagClickListener.onTagClick(FlowTagLayout.this, view,position);
                        }
                    }else if(checkMode==1){
                        // Tapping the tag that is already selected in single mode changes nothing
                        // and notifies no listener.
                        if(selectedTags.get(position))
                            return;

                        // Relies on child j being the view for position j, which holds because
                        // rebuildTags adds the children in adapter order after removing all views.
                        for (int j = 0; j < adapter.getCount(); j++) {
                            selectedTags.put(j,false);
                            View tmp=FlowTagLayout.this.getChildAt(j);
                            tmp.setSelected(false);
                        }

                        selectedTags.put(position,true);
                        view.setSelected(true);

                        if (tagSelectListener != null) {
                            tagSelectListener.onTagSelect(FlowTagLayout.this, Arrays.asList(position));
                        }
                    }else if(checkMode==2){
                        // Multiple mode toggles the tapped tag, then reports every selected
                        // position in ascending order, e.g. with 0 and 3 selected, tapping 2
                        // reports [0, 2, 3].
                        if(selectedTags.get(position)){
                            selectedTags.put(position,false);
                            view.setSelected(false);
                        }else{
                            selectedTags.put(position,true);
                            view.setSelected(true);
                        }

                        if (tagSelectListener != null) {
                            List<Integer> positions=new ArrayList<>();
                            for (int j = 0; j < adapter.getCount(); j++) {
                                if(selectedTags.get(j))
                                    positions.add(j);
                            }
                            tagSelectListener.onTagSelect(FlowTagLayout.this, positions);
                        }
                    }
                }
            });
        }
    }

    /**
     * Selects exactly one position and clears all others without calling any listener, whatever
     * the mode; a position outside 0 to count-1 clears them all.
     */
    public void setSelect(int position){
        for (int i = 0; i < adapter.getCount(); i++) {
            View tmp=FlowTagLayout.this.getChildAt(i);
            tmp.setSelected(position==i);

            selectedTags.put(i,position==i);
        }
    }

    /**
     * Ascending order, because SparseBooleanArray keeps its keys sorted; empty before the first
     * rebuild.
     */
    public List<Integer> getSelect() {
        List<Integer> selectIndexList = new ArrayList<>();
        for (int i = 0; i < selectedTags.size(); i++) {
            int key = selectedTags.keyAt(i);
            if(selectedTags.get(key)){
                selectIndexList.add(key);
            }
        }
        return selectIndexList;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        tagSelectListener = listener;
    }

    /**
     * Unregistering first stops the old adapter from rebuilding this view. Children are removed
     * but no tags are created here; they appear once the new adapter notifies a change, or when
     * reset is called. Passing null leaves the view empty with no observer.
     */
    public void setAdapter(ListAdapter adapter){
        if(this.adapter!=null&&dataSetObserver!=null)
            this.adapter.unregisterDataSetObserver(dataSetObserver);

        removeAllViews();
        this.adapter=adapter;

        if (this.adapter != null) {
            dataSetObserver = new AdapterDataSetObserver();
            this.adapter.registerDataSetObserver( dataSetObserver);
        }
    }

    public int getTagCheckMode() {
        return checkMode;
    }

    public void setTagCheckedMode(int checkedMode) {
        this.checkMode = checkedMode;
    }

    public interface OnTagClickListener {
        void onTagClick(FlowTagLayout parent,  View view, int position);
    }

    public interface OnTagSelectListener {
        void onTagSelect(FlowTagLayout parent, List<Integer> selectedList);
    }

    public interface OnInitSelectedPosition {
        boolean isInitiallySelected(int position);
    }

    public void reset() {
        selectedTags.clear();
        rebuildTags();
    }
}
