/*
 * Inflates the act_comu_action_detail_1 layout and keeps typed references to its views so callers
 * never repeat id lookups. Both inflate overloads end in bind, which searches the tree for each
 * required child in a fixed order, wraps the rlGoodsArea view in its own nested binding, and
 * passes everything to the constructor. The first id that cannot be found stops the lookups and is
 * reported by name in a NullPointerException. Once built, the object holds only final references
 * set in the constructor. getRoot hands back the top-level LinearLayout.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.youth.banner.Banner;

public final class ActComuActionDetail1Binding implements ViewBinding {
    /**
     * The top-level view of the layout, cast from rootView in bind; getRoot returns this field,
     * and rootLayout refers to the very same object.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final QMUIRadiusImageView2 avatarImg;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView chatTv;

    @NonNull
    public final TextView commentCountTv;

    @NonNull
    public final RelativeLayout commentLayout;

    /**
     * Typed as the custom ScrollListView, so the view at comment_list must be of that class or a
     * subclass for bind's lookup to succeed.
     */
    @NonNull
    public final ScrollListView commentList;

    @NonNull
    public final TextView commentTv;


    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView groupCountTv;

    @NonNull
    public final QMUIRadiusImageView2 groupImg;

    @NonNull
    public final TextView groupInfoTv;

    @NonNull
    public final RelativeLayout groupLayout;

    @NonNull
    public final TextView groupNameTv;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView joinLeftTv;

    @NonNull
    public final LinearLayout joinLl;

    @NonNull
    public final RelativeLayout joinPeopleLayout;

    /**
     * Typed as plain View, so any view class at this id is accepted; lineHead and lineTail below
     * work the same way.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View lineHead;

    @NonNull
    public final LinearImageLayout lineImageLayout;

    @NonNull
    public final View lineTail;

    @NonNull
    public final LinearLayout llActionContent;

    @NonNull
    public final LinearLayout llWrapper;

    @NonNull
    public final TextView name;

    /**
     * Holds a nested binding rather than a view: bind finds the view with id rlGoodsArea and
     * passes it to that binding's own bind, so the block's inner views are reached through this
     * object's fields.
     */
    @NonNull
    public final BlockComuActionDetailAdsBlockGotoSeeBinding rlGoodsArea;

    @NonNull
    public final ImageView statusIv;

    /**
     * Same object as root, since bind casts rootView to LinearLayout for both fields; changing
     * either one changes the same view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvAttendanceEndTime;

    @NonNull
    public final TextView tvContactMobile;

    @NonNull
    public final TextView tvContactPeople;

    @NonNull
    public final TextView tvDeploy;

    @NonNull
    public final TextView tvEndTime;

    /**
     * Declared as Button despite its tv prefix, so the view at R.id.tvJoinActivity must be a
     * Button or a subclass of it, or the cast in bind fails.
     */
    @NonNull
    public final Button tvJoinActivity;

    @NonNull
    public final TextView tvJoinPeople;

    @NonNull
    public final TextView tvMaxCount;

    @NonNull
    public final TextView tvPlace;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RelativeLayout userItem;

    @NonNull
    public final ImageView youlinImg;

    public ActComuActionDetail1Binding(@NonNull LinearLayout root, @NonNull TextView addressTv,
                                        @NonNull QMUIRadiusImageView2 avatarImg, @NonNull Banner banner,
                                        @NonNull TextView chatTv, @NonNull TextView commentCountTv,
                                        @NonNull RelativeLayout commentLayout, @NonNull ScrollListView commentList,
                                        @NonNull TextView commentTv, @NonNull TextView contentTv,
                                        @NonNull TextView groupCountTv, @NonNull QMUIRadiusImageView2 groupImg,
                                        @NonNull TextView groupInfoTv, @NonNull RelativeLayout groupLayout,
                                        @NonNull TextView groupNameTv, @NonNull ImageView ivCover,
                                        @NonNull TextView joinLeftTv, @NonNull LinearLayout joinLl,
                                        @NonNull RelativeLayout joinPeopleLayout, @NonNull View line,
                                        @NonNull View lineHead, @NonNull LinearImageLayout lineImageLayout,
                                        @NonNull View lineTail, @NonNull LinearLayout llActionContent,
                                        @NonNull LinearLayout llWrapper, @NonNull TextView name,
                                        @NonNull BlockComuActionDetailAdsBlockGotoSeeBinding rlGoodsArea,
                                        @NonNull ImageView statusIv, @NonNull LinearLayout rootLayout,
                                        @NonNull TextView tvAttendanceEndTime, @NonNull TextView tvContactMobile,
                                        @NonNull TextView tvContactPeople, @NonNull TextView tvDeploy,
                                        @NonNull TextView tvEndTime, @NonNull Button tvJoinActivity,
                                        @NonNull TextView tvJoinPeople, @NonNull TextView tvMaxCount,
                                        @NonNull TextView tvPlace, @NonNull TextView tvPrice,
                                        @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
                                        @NonNull RelativeLayout userItem, @NonNull ImageView youlinImg) {
        this.root = root;
        this.addressTv = addressTv;
        this.avatarImg = avatarImg;
        this.banner = banner;
        this.chatTv = chatTv;
        this.commentCountTv = commentCountTv;
        this.commentLayout = commentLayout;
        this.commentList = commentList;
        this.commentTv = commentTv;
        this.contentTv = contentTv;
        this.groupCountTv = groupCountTv;
        this.groupImg = groupImg;
        this.groupInfoTv = groupInfoTv;
        this.groupLayout = groupLayout;
        this.groupNameTv = groupNameTv;
        this.ivCover = ivCover;
        this.joinLeftTv = joinLeftTv;
        this.joinLl = joinLl;
        this.joinPeopleLayout = joinPeopleLayout;
        this.line = line;
        this.lineHead = lineHead;
        this.lineImageLayout = lineImageLayout;
        this.lineTail = lineTail;
        this.llActionContent = llActionContent;
        this.llWrapper = llWrapper;
        this.name = name;
        this.rlGoodsArea = rlGoodsArea;
        this.statusIv = statusIv;
        this.rootLayout = rootLayout;
        this.tvAttendanceEndTime = tvAttendanceEndTime;
        this.tvContactMobile = tvContactMobile;
        this.tvContactPeople = tvContactPeople;
        this.tvDeploy = tvDeploy;
        this.tvEndTime = tvEndTime;
        this.tvJoinActivity = tvJoinActivity;
        this.tvJoinPeople = tvJoinPeople;
        this.tvMaxCount = tvMaxCount;
        this.tvPlace = tvPlace;
        this.tvPrice = tvPrice;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.userItem = userItem;
        this.youlinImg = youlinImg;
    }

    /**
     * Returns the stored root field, the same LinearLayout that was inflated or passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent and no attachment to the three-argument form, so the root's layout_
     * attributes have no parent to turn them into LayoutParams.
     */
    @NonNull
    public static ActComuActionDetail1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * with no check.
     */
    @NonNull
    public static ActComuActionDetail1Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while giving false lets LayoutInflater build LayoutParams that suit
        // parent without attaching yet; attachment is done by hand on the next lines so it happens
        // only once.
        View root = inflater.inflate(R.layout.act_comu_action_detail_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment comes before binding, so if bind throws for a missing view, the inflated root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree that is already inflated, as long as the root is a LinearLayout and
     * every id below is present with a compatible type.
     */
    @NonNull
    public static ActComuActionDetail1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        // The only ways out of this block are the return at its end and a break. The code after
        // the block therefore runs only when a lookup came back null.
        missingId:
        {
            // Each step sets id before its lookup, so when a lookup returns null, id still names
            // that view. For example, if address_tv is found but avatar_img is absent, the break
            // at the second step leaves id = R.id.avatar_img, and no later lookup is tried.
            id = R.id.address_tv;
            // findChildViewById searches the views below rootView. Its generic result is cast by
            // this assignment, so a view of the wrong class throws ClassCastException instead of
            // producing the missing-view message.
            TextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.avatar_img;
            QMUIRadiusImageView2 avatarImg = ViewBindings.findChildViewById(rootView, id);
            if (avatarImg == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.chat_tv;
            TextView chatTv = ViewBindings.findChildViewById(rootView, id);
            if (chatTv == null) {
                break missingId;
            }

            id = R.id.comment_count_tv;
            TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
            if (commentCountTv == null) {
                break missingId;
            }

            id = R.id.comment_layout;
            RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.comment_list;
            ScrollListView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.comment_tv;
            TextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.group_count_tv;
            TextView groupCountTv = ViewBindings.findChildViewById(rootView, id);
            if (groupCountTv == null) {
                break missingId;
            }

            id = R.id.group_img;
            QMUIRadiusImageView2 groupImg = ViewBindings.findChildViewById(rootView, id);
            if (groupImg == null) {
                break missingId;
            }

            id = R.id.group_info_tv;
            TextView groupInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (groupInfoTv == null) {
                break missingId;
            }

            id = R.id.group_layout;
            RelativeLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }

            id = R.id.group_name_tv;
            TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
            if (groupNameTv == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.join_left_tv;
            TextView joinLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (joinLeftTv == null) {
                break missingId;
            }

            id = R.id.join_ll;
            LinearLayout joinLl = ViewBindings.findChildViewById(rootView, id);
            if (joinLl == null) {
                break missingId;
            }

            id = R.id.join_people_layout;
            RelativeLayout joinPeopleLayout = ViewBindings.findChildViewById(rootView, id);
            if (joinPeopleLayout == null) {
                break missingId;
            }

            // Assigned to a plain View, so this lookup cannot fail on type, only on absence.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_head;
            View lineHead = ViewBindings.findChildViewById(rootView, id);
            if (lineHead == null) {
                break missingId;
            }

            id = R.id.line_image_layout;
            LinearImageLayout lineImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineImageLayout == null) {
                break missingId;
            }

            id = R.id.line_tail;
            View lineTail = ViewBindings.findChildViewById(rootView, id);
            if (lineTail == null) {
                break missingId;
            }

            id = R.id.llActionContent;
            LinearLayout llActionContent = ViewBindings.findChildViewById(rootView, id);
            if (llActionContent == null) {
                break missingId;
            }

            id = R.id.llWrapper;
            LinearLayout llWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llWrapper == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rlGoodsArea;
            // Looked up as plain View because only the nested binding needs the block's concrete
            // types.
            View rlGoodsArea = ViewBindings.findChildViewById(rootView, id);
            if (rlGoodsArea == null) {
                break missingId;
            }
            // If this nested bind throws, the exception leaves this method directly and does not
            // go through the missingId message below.
            BlockComuActionDetailAdsBlockGotoSeeBinding binding_rlGoodsArea = BlockComuActionDetailAdsBlockGotoSeeBinding.bind(rlGoodsArea);

            id = R.id.status_iv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            // Not a lookup: it reuses rootView and leaves id untouched. A root that is not a
            // LinearLayout fails here with ClassCastException, after the earlier lookups have
            // already run.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvAttendanceEndTime;
            TextView tvAttendanceEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceEndTime == null) {
                break missingId;
            }

            id = R.id.tvContactMobile;
            TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvContactMobile == null) {
                break missingId;
            }

            id = R.id.tvContactPeople;
            TextView tvContactPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPeople == null) {
                break missingId;
            }

            id = R.id.tvDeploy;
            TextView tvDeploy = ViewBindings.findChildViewById(rootView, id);
            if (tvDeploy == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            // The assignment casts to Button, so a plain TextView at this id would throw
            // ClassCastException here.
            id = R.id.tvJoinActivity;
            Button tvJoinActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinActivity == null) {
                break missingId;
            }

            id = R.id.tvJoinPeople;
            TextView tvJoinPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinPeople == null) {
                break missingId;
            }

            id = R.id.tvMaxCount;
            TextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxCount == null) {
                break missingId;
            }

            id = R.id.tvPlace;
            TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvPlace == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.user_item;
            RelativeLayout userItem = ViewBindings.findChildViewById(rootView, id);
            if (userItem == null) {
                break missingId;
            }

            // Last required lookup; past this check, every view the constructor needs is non-null.
            id = R.id.youlin_img;
            ImageView youlinImg = ViewBindings.findChildViewById(rootView, id);
            if (youlinImg == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout again for the root field, while rootLayout already
            // holds the same object, so both fields point to one view.
            return new ActComuActionDetail1Binding((LinearLayout) rootView, addressTv, avatarImg,
                    banner, chatTv, commentCountTv, commentLayout, commentList, commentTv, contentTv,
                    groupCountTv, groupImg, groupInfoTv, groupLayout, groupNameTv, ivCover,
                    joinLeftTv, joinLl, joinPeopleLayout, line, lineHead, lineImageLayout, lineTail,
                    llActionContent, llWrapper, name, binding_rlGoodsArea, statusIv, rootLayout,
                    tvAttendanceEndTime, tvContactMobile, tvContactPeople, tvDeploy, tvEndTime,
                    tvJoinActivity, tvJoinPeople, tvMaxCount, tvPlace, tvPrice, tvStartTime, tvTitle,
                    userItem, youlinImg);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, for example
        // one ending in :id/avatar_img, so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown from bind, and so also from both inflate overloads, when the layout lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
