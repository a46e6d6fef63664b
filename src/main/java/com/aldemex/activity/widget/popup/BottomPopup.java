/*
 * Builds a bottom sheet menu from a title, a list of menu items and a fixed cancel label. The
 * BasePopup hooks inflate popup_bottom at full width, dim the background to half and fill a
 * vertical RecyclerView with the items through MenuInBottomAdapter. Tapping a row runs that item's
 * own listener, if it has one, and then always dismisses the popup. Tapping the cancel view only
 * dismisses it.
 */
package com.aldemex.activity.widget.popup;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.libvanke.view.popup.BasePopup;
import com.aldemex.libvanke.view.popup.MenuItem;

import java.util.List;

/**
 * Popup从底部弹出
 */
public class BottomPopup extends BasePopup<BottomPopup> {

    private String title;
    private String cancelText;

    private Context context;
    private List<MenuItem> menuItems;
    private MenuInBottomAdapter adapter;

    /**
     * The cancel label is fixed here, and the private constructor is the only way to give another
     * one.
     */
    public static BottomPopup create(Context context, List<MenuItem> menuItems, String title) {
        return new BottomPopup(context, menuItems, title, "取消");
    }

    private BottomPopup(Context context, List<MenuItem> menuItems, String title, String cancelText) {
        this.context = context;
        this.title = title;
        this.menuItems = menuItems;
        this.cancelText = cancelText;

        // Passes the context on to BasePopup; the local copy is kept for the RecyclerView layout
        // manager.
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false).setBackgroundDimEnable(true).setDimValue(0.5f);
    }

    @Override
    protected void initViews(View v, BottomPopup attachPopup) {
        TextView tvTitle = findViewById(R.id.title_tv);
        // A null or empty title hides the header view entirely instead of leaving a blank row.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        TextView tvCancle = findViewById(R.id.cancel_tv);
        tvCancle.setText(cancelText);

        RecyclerView recyclerView = findViewById(R.id.rv_complex);
        // 设置cancel点击
        View vCancel = findViewById(R.id.cancel_tv);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adapter = new MenuInBottomAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The adapter is built with no data and gets the items only here, after its layout manager
        // is set.
        adapter.setNewData(menuItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter field rather than the callback parameter. A
                // null item or a missing listener skips the callback, but the popup still closes.
                MenuItem item = BottomPopup.this.adapter.getItem(position);
                if (item != null && item.getOnClickListener() != null) {
                    item.getOnClickListener().onClick(view);
                }
                dismiss();
            }
        });
    }

    private static class MenuInBottomAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

        MenuInBottomAdapter() {
            // Starts with null data, and the items arrive later through setNewData.
            super(R.layout.popup_bottom_item, null);
        }

        protected void bindItem(BaseViewHolder helper, MenuItem item) {
            ((LinearLayout) helper.getView(R.id.ll)).setGravity(item.getGravity());
            ImageView iv = helper.getView(R.id.iv);
            // An icon id of 0 means no icon, so the image view is removed from the layout instead
            // of left blank.
            if (item.getIconResId() != 0) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(item.getIconResId());
            } else {
                iv.setVisibility(View.GONE);
            }
            helper.setText(R.id.tv, item.getTitle())
                    .setTextColor(R.id.tv, item.getTextColor());
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuItem item) {
            bindItem(helper, item);
        }

    }
}
