/*
 * Shows the AccessItemData list from the "data" argument in a RecyclerView whose rows can be
 * dragged into a new order but not swiped, under a CommonDivideLayout header. Any drag movement
 * sets the dragged flag. The hosting activity reads that flag through isDragged, clears it, and
 * uses getList to return the new order.
 */
package com.aldemex.activity.module.property.access;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.widget.view.CommonDivideLayout;
import com.aldemex.activity.model.response.AccessItemData;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.List;

public class AccessOrderFragment extends BaseCommonFragment {
    public RecyclerView recyclerView;
    public AccessEditAdapter editAdapter;
    /**
     * Becomes true on any drag movement and stays true until clearDragged resets it.
     */
    public boolean dragged = false;
    public OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            dragged = true;
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }
    };

    public static AccessOrderFragment newInstance(Bundle args) {
        AccessOrderFragment fragment = new AccessOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onUserInvisible(boolean initView) {

    }

    @Override
    public void onUserVisible(boolean initView) {

    }

    /**
     * Needs initViewsAndEvents to have created the adapter first, since editAdapter is null until
     * then.
     */
    public List<AccessItemData> getList() {
        return editAdapter.getData();
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    public void clearDragged() {
        dragged = false;
    }

    public boolean isDragged() {
        return dragged;
    }

    @Override
    public void initViewsAndEvents() {
        View view = getView();
        // Without a root view nothing is bound, so recyclerView and editAdapter stay null.
        if (view == null) {
            return;
        }
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        // The arguments must contain a serializable list under "data", which is passed to the
        // adapter unchecked.
        List list = (List)getArguments().getSerializable("data");
        editAdapter = new AccessEditAdapter(list);
        int padding = DisplayUtil.dpToPx(getContext(), 20.0F);
        // The same 20 dp side and bottom padding on the list and the header keeps the header
        // aligned with the rows, with no top padding.
        recyclerView.setPadding(padding, 0, padding, padding);
        CommonDivideLayout commonDivideLayout = new CommonDivideLayout(getContext());
        commonDivideLayout.setPadding(padding, 0, padding, padding);
        commonDivideLayout.setTitle("拖拽进行排序");
        editAdapter.addHeaderView(commonDivideLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ItemDecorationUtil.createColorDivider(getContext(), R.color.white, 10.0F));
        // Swiping is off while dragging is on, so rows can be reordered but not swiped away.
        editAdapter.getDraggableModule().setSwipeEnabled(false);
        editAdapter.getDraggableModule().setDragEnabled(true);
        editAdapter.getDraggableModule().setOnItemDragListener(dragListener);
        editAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(48);
        recyclerView.setAdapter(editAdapter);
    }
}
