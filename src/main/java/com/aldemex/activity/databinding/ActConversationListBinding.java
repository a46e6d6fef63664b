/*
 * Inflates the act_conversation_list layout, whose root must be a LinearLayout, and exposes its
 * single FrameLayout child. Both inflate overloads end in bind, which either returns a complete
 * binding or throws a NullPointerException naming the missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActConversationListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    public ActConversationListBinding(@NonNull LinearLayout root,
                                       @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActConversationListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for LayoutParams; addView below does the attaching, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.act_conversation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActConversationListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        missingId:
        {
            // The only required child, so a break here always reports frameLayout.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The root cast happens only after the lookup here, so a non-LinearLayout root with
            // the child present throws ClassCastException at this point.
            return new ActConversationListBinding((LinearLayout) rootView, frameLayout);
        }
        // Reached only through the break above, with id still set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
