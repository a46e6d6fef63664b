/*
 * Binds the act_topic_create layout to typed fields, so callers can reach its switch, text field,
 * photo layout, tag group, tag row and tag label without looking them up by ID. Both inflate
 * overloads build the tree and pass its root to bind. Bind resolves each child in a fixed order
 * and either returns a filled binding or throws, naming the first child it could not find. All
 * fields are final, and getRoot returns the NestedScrollView that bind received.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;

public final class ActTopicCreateBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept as a NestedScrollView so getRoot can return that type and
     * callers need no cast.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Switch communityVisible;

    @NonNull
    public final EditText sayEt;

    @NonNull
    public final BGASortableNinePhotoLayout snplMomentAddPhotos;

    @NonNull
    public final TagGroup tagGroup;

    @NonNull
    public final LinearLayout tagLl;

    @NonNull
    public final TextView tagTv;

    public ActTopicCreateBinding(@NonNull NestedScrollView rootView, @NonNull Switch communityVisible,
            @NonNull EditText sayEt, @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos,
            @NonNull TagGroup tagGroup, @NonNull LinearLayout tagLl, @NonNull TextView tagTv) {
        this.rootView = rootView;
        this.communityVisible = communityVisible;
        this.sayEt = sayEt;
        this.snplMomentAddPhotos = snplMomentAddPhotos;
        this.tagGroup = tagGroup;
        this.tagLl = tagLl;
        this.tagTv = tagTv;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActTopicCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActTopicCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false even when a parent is given. With true, inflate would return the
        // parent instead of the layout root, and bind would search the wrong view. So the parent
        // only supplies layout params, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.act_topic_create, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActTopicCreateBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A null lookup breaks out of this labeled block and skips the return, so the throw sees
        // id holding the ID last tried. If community_visible is found but say_et is not, the
        // message names say_et, and the later lookups never run.
        missingId: {
            id = R.id.community_visible;
            Switch communityVisible = ViewBindings.findChildViewById(rootView, id);
            if (communityVisible == null) {
                break missingId;
            }

            id = R.id.say_et;
            EditText sayEt = ViewBindings.findChildViewById(rootView, id);
            if (sayEt == null) {
                break missingId;
            }

            id = R.id.snpl_moment_add_photos;
            BGASortableNinePhotoLayout snplMomentAddPhotos = ViewBindings.findChildViewById(rootView, id);
            if (snplMomentAddPhotos == null) {
                break missingId;
            }

            id = R.id.tag_group;
            TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagGroup == null) {
                break missingId;
            }

            id = R.id.tag_ll;
            LinearLayout tagLl = ViewBindings.findChildViewById(rootView, id);
            if (tagLl == null) {
                break missingId;
            }

            id = R.id.tag_tv;
            TextView tagTv = ViewBindings.findChildViewById(rootView, id);
            if (tagTv == null) {
                break missingId;
            }

            // The cast runs only after all six children are found. A root that is not a
            // NestedScrollView therefore fails here with ClassCastException, not with the
            // missing-view message.
            return new ActTopicCreateBinding((NestedScrollView) rootView, communityVisible, sayEt,
                    snplMomentAddPhotos, tagGroup, tagLl, tagTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
