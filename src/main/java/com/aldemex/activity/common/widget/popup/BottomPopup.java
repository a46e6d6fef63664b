/*
 * Shows a bottom sheet that holds an optional title, a vertical list of MenuItem rows and a cancel
 * label. The constructor only stores the title, cancel text and items. initAttributes sets the
 * layout and dimming. initViews binds the title and cancel views, builds a fresh
 * MenuInBottomAdapter and feeds it the stored items. Tapping a row runs that item's own listener
 * first and then dismisses the sheet. Tapping cancel only dismisses it.
 */
package com.aldemex.activity.common.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.libvanke.view.popup.BasePopup;
import com.aldemex.libvanke.view.popup.MenuItem;

import java.util.List;

public class BottomPopup extends BasePopup<BottomPopup> {

    /**
     * Kept so initViews can build the RecyclerView's layout manager.
     */
    public Context context;
    public String title;
    public String cancelText;
    /**
     * The list handed to the adapter in initViews; each row is rendered from one entry.
     */
    public List<MenuItem> menuItems;
    /**
     * Created anew in each initViews call and kept in a field so the row-click listener can look
     * up the clicked item by position.
     */
    public MenuInBottomAdapter adapter;

    /**
     * setContext runs after the fields are assigned, so the title, items and cancel text are
     * already in place for the later view binding.
     */
    public BottomPopup(Context context, List<MenuItem> menuItems, String title, String cancelText) {
        this.context = context;
        this.title = title;
        this.menuItems = menuItems;
        this.cancelText = cancelText;
        setContext(context);
    }

    public static BottomPopup create(Context context, List<MenuItem> menuItems, String title) {
        // Supplies a fixed default label for the cancel row; callers that need another label use
        // the constructor.
        return new BottomPopup(context, menuItems, title, "取消");
    }

    @Override
    public void initAttributes() {
        // The sheet spans the full width and takes only the height its content needs.
        setContentView(R.layout.popup_bottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Passes false for focus/outside handling, and dims the window behind the sheet to half
        // (0.5).
        setFocusAndOutsideEnable(false).
                setBackgroundDimEnable(true).
                setDimValue(0.5f);
    }

    @Override
    public void initViews(View contentView, BottomPopup popup) {
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        // TextUtils.isEmpty is true for both null and "", so a missing title removes the title
        // view from the layout with GONE rather than leaving a blank gap.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        TextView cancelTv = (TextView) findViewById(R.id.cancel_tv);
        cancelTv.setText(cancelText);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_complex);
        // Cancel never runs any item listener; it only closes the sheet.
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomPopup.this.dismiss();
            }
        });

        adapter = new MenuInBottomAdapter();

        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);

        // The list is handed to the adapter only after the adapter is attached to the
        // RecyclerView.
        adapter.setNewData(menuItems);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the field rather than the callback's adapter parameter; both refer
                // to the same instance set a few lines above.
                MenuItem item = BottomPopup.this.adapter.getItem(position);
                // A row without a listener, or a null item, still closes the sheet, because
                // dismiss runs unconditionally after this check.
                if (item != null && item.getOnClickListener() != null) {
                    item.getOnClickListener().onClick(view);
                }
                BottomPopup.this.dismiss();
            }
        });
    }

    /**
     * Binds one MenuItem to one row of popup_bottom_item: row gravity, optional icon, title text
     * and text color.
     */
    public static class MenuInBottomAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

        public MenuInBottomAdapter() {
            // Starts with no data; BottomPopup supplies the list later through setNewData.
            super(R.layout.popup_bottom_item, null);
        }

        @Override
        public void convert(BaseViewHolder helper, MenuItem item) {
            LinearLayout layout = helper.getView(R.id.ll);
            // Each item can align its own row content independently of the others.
            layout.setGravity(item.getGravity());
            ImageView imageView = helper.getView(R.id.iv);
            // A resource id of 0 means "no icon", and the ImageView is then GONE so the title
            // shifts into its place.
            if (item.getIconResId() != 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(item.getIconResId());
            } else {
                imageView.setVisibility(View.GONE);
            }
            // getTextColor is passed as a color value, not a color resource id, because it goes
            // straight to setTextColor.
            helper.setText(R.id.tv, item.getTitle()).
                    setTextColor(R.id.tv, item.getTextColor());
        }
    }
}
