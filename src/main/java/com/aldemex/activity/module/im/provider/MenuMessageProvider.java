/*
 * Renders a menu message as a title above a vertical list of entries, each of which routes to its
 * own target when tapped. newView caches the title and RecyclerView in a ViewHolder set as the
 * view's tag, and bindMenu reads it back. On every bind, bindMenu builds a new QuickAdapter over
 * the message's menu list and attaches it, replacing whatever rows a recycled view held. A tap on
 * the whole item goes to handleClick, which is empty, so navigation happens only through the
 * listeners on each row.
 */
package com.aldemex.activity.module.im.provider;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.module.im.message.MenuMessage;

import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = MenuMessage.class)
public class MenuMessageProvider extends IContainerItemProvider.MessageProvider {
    private static final String TAG = "MenuMessageProvider";

    @Override
    public void bindView(View view, int i, MessageContent content, UIMessage uiMessage) {
        bindMenu(view, i, (MenuMessage) content, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((MenuMessage) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleClick(view, i, (MenuMessage) messageContent, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.vk_msg_item_menu_msg, viewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) view.findViewById(R.id.title_tv);
        holder.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        view.setTag(holder);
        return view;
    }

    public Spannable buildSummary(MenuMessage content) {
        return ConversationUtil.getSpannableSummaryContent(content);
    }

    public void bindMenu(View view, int i, final MenuMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(content.getTitle());
        // A new anonymous adapter is made on each bind, wrapping the list from getMenu; each row
        // is inflated from the menu item layout and filled by bindItem.
        QuickAdapter<MenuMessage.MenuItem> quickAdapter = new QuickAdapter<MenuMessage.MenuItem>(R.layout.vk_msg_item_menu_msg_menu_item, content.getMenu()) {
            @Override
            protected void convert(BaseViewHolder helper, MenuMessage.MenuItem item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder holder, final MenuMessage.MenuItem item) {
                holder.setText(R.id.menu_item_title_tv, item.title);
                // The listener is put on menu_item_view rather than the row root and captures the
                // final item, so each row routes to its own item.route using the adapter's
                // mContext.
                holder.getView(R.id.menu_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteManager.route(mContext, item.route);
                    }
                });
            }
        };
        // A fresh LinearLayoutManager is set on every bind, giving the default vertical list with
        // the item view's context.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // addItemDecoration appends rather than replaces, so the divider is added only once per
        // view and recycled views keep the one they already have.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(view.getContext(), false, false));
        }
        // Setting the new adapter drops the rows of the message this view showed before it was
        // recycled.
        holder.recyclerView.setAdapter(quickAdapter);
    }

    /**
     * Whole-item clicks arrive here from onItemClick and have no effect; only the row listeners
     * route.
     */
    public void handleClick(View view, int i, MenuMessage content, UIMessage uiMessage) {

    }

    private static class ViewHolder {
        TextView title;
        RecyclerView recyclerView;
    }
}
