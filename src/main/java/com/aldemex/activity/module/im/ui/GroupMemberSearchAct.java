/*
 * Lets the user search one group's members and act on the one they tap. Each change to the search
 * text reloads the group's member list from VkUserInfoManager, keeps the members whose name
 * contains the text or whose CharacterParser spelling starts with it, and hands the result to the
 * adapter. The int passed at launch picks what a tap does: 1 opens the member's profile, while 2
 * adds the member as a mention, returns RESULT_OK and closes the screen. Launch extras are read in
 * getBundleExtras and views are bound in initViewsAndEvents.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.itfc.CommonFilter;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;

import io.rong.imkit.mention.RongMentionManager;
import com.aldemex.activity.module.im.server.pinyin.CharacterParser;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSearchAct extends BaseCommonActivity {

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Starts over an empty list and is only filled by filterMembers, so nothing is listed until
     * the search text first changes.
     */
    QuickAdapter<GroupMember> adapter;

    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Tap mode from the launch extra: 1 opens the profile and 2 mentions the member. Any other
     * value makes a tap do nothing.
     */
    private int type;


    public static void start(Context context, String targetId, int type) {
        context.startActivity(createIntent(context, targetId, type));
    }


    /**
     * Always fixes the conversation type to GROUP, so targetId is treated as a group id.
     */
    public static Intent createIntent(Context context, String targetId, int type) {
        return buildIntent(context, Conversation.ConversationType.GROUP, targetId, type);
    }

    @NonNull
    private static Intent buildIntent(Context context, Conversation.ConversationType conversationType, String targetId,
                                      int type) {
        Intent intent = new Intent(context, GroupMemberSearchAct.class);
        intent.putExtra("target_id", targetId);
        intent.putExtra("conversation_type", conversationType.getValue());
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        targetId = extras.getString("target_id");
        // A missing extra falls back to the conversation type whose value is 0.
        conversationType = Conversation.ConversationType.setValue(extras.getInt("conversation_type", 0));
        // A missing extra falls back to mode 1, which opens the profile.
        type = extras.getInt("type", 1);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                // A fresh filter is built on every edit and captures the current text. Clearing
                // the field yields empty text, which every name contains, so the whole group is
                // listed again.
                filterMembers(new CommonFilter<GroupMember>() {
                    @Override
                    public boolean accept(GroupMember item) {
                        return matches(item);
                    }

                    // A member matches if the name contains the typed text anywhere, or if the
                    // parser's spelling of the name starts with it. For example, with the name
                    // "Anna", typing "nn" matches through contains, while spelling matching needs
                    // a prefix.
                    public boolean matches(GroupMember member) {
                        String name = member.getName();
                        if (name.contains(text.toString())) {
                            return true;
                        }

                        CharacterParser parser = CharacterParser.getInstance();
                        String sell = parser.getSelling(name);
                        return sell.startsWith(text.toString());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new QuickAdapter<GroupMember>(R.layout.member_lv_item, new ArrayList<GroupMember>()) {

            @Override
            protected void convert(BaseViewHolder helper, GroupMember item) {
                bindMember(helper, item);
            }

            protected void bindMember(BaseViewHolder helper, GroupMember item) {
                TextView nameTV = (TextView) helper.getView(R.id.name_tv);
                nameTV.setText(item.getName());

                ImageView avatarIV = (ImageView) helper.getView(R.id.avatar_iv);
                // A null portrait becomes an empty URL, so the loader falls back to the default
                // avatar built from the member's name.
                String url = item.getPortraitUri() != null ? item.getPortraitUri().toString() : "";
                ImageLoaderProxy.getInstance().loadImage(url, avatarIV,
                        DefaultImageUtil.getDefaultAvatar(item.getName(), Conversation.ConversationType.PRIVATE));
            }

        };

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMember item = (GroupMember) adapter.getItem(position);
                // The position comes from the adapter's current filtered data, so the item is the
                // one shown on screen.
                if (type == 1) { //查看信息
                    AvatarHelper.openUserProfile(view, item.getUserId());
                } else if (type == 2) { //@
                    UserInfo userInfo = new UserInfo(item.getUserId(), item.getName(), item.getPortraitUri());
                    RongMentionManager.getInstance().mentionMember(userInfo);
                    // RESULT_OK tells the caller that a mention was added before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }


    private void filterMembers(CommonFilter<GroupMember> filter) {
        // The group's members are read again on each call rather than kept, so every filter pass
        // runs over the manager's current list for targetId.
        List<GroupMember> members = VkUserInfoManager.getInstance().getGroupMembers(targetId);
        adapter.setNewData(filterList(members, filter));
    }

    private List<GroupMember> filterList(List<GroupMember> items, CommonFilter<GroupMember> filter) {
        // A null filter returns the input list itself, not a copy. The caller here always passes a
        // filter.
        if (filter == null) return items;
        List<GroupMember> result = new ArrayList<>();
        // Keeps the source order. An empty input gives an empty result.
        for (GroupMember item : items) {
            if (filter.accept(item)) {
                result.add(item);
            }
        }
        return result;
    }

    @OnClick({R.id.search_cancel_button_tv})
    public void onViewClicked(View view) {
        // The id check keeps other clicks routed to this handler from closing the screen.
        if (view.getId() == R.id.search_cancel_button_tv) {
            finish();
        }
    }

}
