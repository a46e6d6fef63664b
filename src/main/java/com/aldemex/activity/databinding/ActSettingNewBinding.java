/*
 * Binds the act_setting_new layout, whose NestedScrollView root is exposed both as rootView and as
 * scrollView. bind casts the root first. It then finds notice_whole, notice_whole_tv,
 * recycler_settings, setting_ll and switch_whole in that order, throwing at the first one that is
 * absent. inflate builds the tree from the layout and passes it to bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * Bind方法会实例化出 Binding实例，此类实现ViewBinding接口
 */
public final class ActSettingNewBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Same object as rootView, because bind passes the one cast root view for both parameters;
     * changes made through either field act on the same view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout noticeWhole;

    @NonNull
    public final TextView noticeWholeTv;

    @NonNull
    public final RecyclerView recyclerSettings;

    @NonNull
    public final LinearLayout settingLl;

    @NonNull
    public final SwitchCompat switchWhole;

    /**
     * Stores each reference unchanged; nothing here checks that scrollView and rootView are the
     * same view, which holds only when the instance is built by bind.
     */
    public ActSettingNewBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout noticeWhole, @NonNull TextView noticeWholeTv,
            @NonNull RecyclerView recyclerSettings, @NonNull LinearLayout settingLl,
            @NonNull SwitchCompat switchWhole) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.noticeWhole = noticeWhole;
        this.noticeWholeTv = noticeWholeTv;
        this.recyclerSettings = recyclerSettings;
        this.settingLl = settingLl;
        this.switchWhole = switchWhole;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so layout params on the layout's root element are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSettingNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_setting_new, parent, false);
        // Attaching with a null parent throws NullPointerException at addView, so a true flag
        // requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSettingNewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails at once with
            // ClassCastException, before any id is checked.
            NestedScrollView root = (NestedScrollView) rootView;

            id = R.id.notice_whole;
            ConstraintLayout noticeWhole = ViewBindings.findChildViewById(rootView, id);
            if (noticeWhole == null) {
                break missingId;
            }

            id = R.id.notice_whole_tv;
            TextView noticeWholeTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeWholeTv == null) {
                break missingId;
            }

            id = R.id.recycler_settings;
            RecyclerView recyclerSettings = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSettings == null) {
                break missingId;
            }

            id = R.id.setting_ll;
            LinearLayout settingLl = ViewBindings.findChildViewById(rootView, id);
            if (settingLl == null) {
                break missingId;
            }

            id = R.id.switch_whole;
            SwitchCompat switchWhole = ViewBindings.findChildViewById(rootView, id);
            if (switchWhole == null) {
                break missingId;
            }

            // root goes in twice, filling both rootView and scrollView.
            return new ActSettingNewBinding(root, root, noticeWhole, noticeWholeTv,
                    recyclerSettings, settingLl, switchWhole);
        }
        // Builds the message from the name of the id that failed; for example, the name of
        // switch_whole when that is the only view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
