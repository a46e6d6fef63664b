/*
 * Lets the user search one group's members by typing and then act on a tapped result. start and
 * createIntent put the group id, the GROUP conversation type and a mode number into the intent,
 * and readArguments reads them back. Each text change builds a new filter and reruns it over the
 * member list that VkUserInfoManager holds for targetId, then pushes the matches into the adapter.
 * A tap on a match opens the member's avatar action in mode 1; in mode 2 it hands the member to
 * RongMentionManager as a mention and closes with RESULT_OK.
 */
package com.aldemex.activity.module.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.itfc.CommonFilter;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.base.BaseActivity;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.tools.CharacterParser;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSearchAct extends BaseActivity {

    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Mode read from the "type" extra with a default of 1: 1 opens the tapped member's avatar
     * action, 2 mentions the member and closes, and any other value makes taps do nothing.
     */
    private int memberType;
    /**
     * Starts with an empty list and is filled only by filterMembers, so nothing is listed until
     * the first text change.
     */
    QuickAdapter<GroupMember> memberAdapter;

    public static void start(Context context, String targetID, int type) {
        context.startActivity(createIntent(context, targetID, type));
    }

    /**
     * The conversation type is fixed to GROUP, and the type argument becomes memberType on the new
     * screen.
     */
    public static Intent createIntent(Context context, String targetID, int type) {
        return buildIntent(context, Conversation.ConversationType.GROUP, targetID, type);
    }

    @NonNull
    private static Intent buildIntent(Context context, Conversation.ConversationType conversationType, String targetID, int type) {
        Intent intent = new Intent(context, GroupMemberSearchAct.class);
        intent.putExtra("target_id", targetID);
        intent.putExtra("conversation_type", conversationType.getValue());
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void readArguments(Bundle data) {
        super.readArguments(data);
        targetId = data.getString("target_id");
        // A missing conversation_type falls back to 0 before ConversationType.setValue maps the
        // int back to the enum.
        conversationType = Conversation.ConversationType.setValue(data.getInt("conversation_type", 0));
        memberType = data.getInt("type", 1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected void setupViews(Bundle data) {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int i, int i1, int i2) {
                // A new filter is built on each keystroke and captures the current text. It is run
                // over the full member list, not over the previous matches, so deleting characters
                // widens the results again.
                filterMembers(new CommonFilter<GroupMember>() {
                    @Override
                    public boolean accept(GroupMember groupMember) {
                        String name = groupMember.getName();
                        // A member matches when the name contains the typed text anywhere, or when
                        // the string CharacterParser.getSelling returns for the name starts with
                        // it. Both checks are case-sensitive. Empty text matches every member
                        // because contains("") is true, so clearing the field lists the whole
                        // group.
                        return name.contains(text.toString()) || CharacterParser.getInstance().getSelling(name).startsWith(text.toString());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        memberAdapter = new QuickAdapter<GroupMember>(R.layout.member_lv_item, new ArrayList<GroupMember>()) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMember item) {
                helper.setText(R.id.name_tv, item.getName());
                ImageView avatarImageView = (ImageView) helper.getView(R.id.avatar_iv);
                // A null portrait URI becomes an empty string, and the third argument supplies a
                // default avatar built from the member's name.
                String url = item.getPortraitUri() != null ? item.getPortraitUri().toString() : "";
                ImageLoaderProxy.getInstance().displayImage(url, avatarImageView, DefaultImageUtil.getDefaultAvatar(item.getName(), Conversation.ConversationType.PRIVATE));

            }
        };

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the currently filtered list, which is the list the adapter
                // holds.
                GroupMember member = (GroupMember) adapter.getItem(position);

                if (memberType == 1) {
                    AvatarHelper.onAvatarClick(view, member.getUserId());
                } else if (memberType == 2) {
                    // Wraps the member's id, name and portrait into the UserInfo type that
                    // mentionMember takes.
                    UserInfo userInfo = new UserInfo(member.getUserId(), member.getName(), member.getPortraitUri());
                    if(userInfo != null){
                        RongMentionManager.getInstance().mentionMember(userInfo);
                        // RESULT_OK tells a caller that started this screen for a result that a
                        // mention was added.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(memberAdapter);
    }

    private void filterMembers(CommonFilter<GroupMember> filter) {
        // Reads the group list from VkUserInfoManager on every call, so changes to it show up at
        // the next keystroke.
        List<GroupMember> originMembers = VkUserInfoManager.getInstance().getGroupMembers(targetId);
        List<GroupMember> filteredMembers = applyFilter(originMembers, filter);
        memberAdapter.setNewData(filteredMembers);
    }

    private List<GroupMember> applyFilter(List<GroupMember> originMembers, CommonFilter<GroupMember> filter) {
        // A null filter returns the source list itself. Otherwise a new list is built that keeps
        // the source order.
        if (filter == null) return originMembers;
        List<GroupMember> filtered = new ArrayList<>();
        for (GroupMember member : originMembers) {
            if (filter.accept(member)) {
                filtered.add(member);
            }
        }
        return filtered;
    }

    @OnClick(R.id.search_cancel_button_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_cancel_button_tv) {
            finish();
        }
    }

}
