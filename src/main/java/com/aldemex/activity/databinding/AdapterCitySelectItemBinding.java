/*
 * Binds the adapter_city_select_item layout: a LinearLayout root holding two TextViews and a
 * nested LinearLayout, each looked up by id. inflate creates the tree and hands its root to bind.
 * bind resolves the required children one after another and builds the holder, or throws a
 * NullPointerException naming the first id it could not find. The public final fields let adapter
 * code reach each view directly instead of searching the tree again.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdapterCitySelectItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final LinearLayout llCityContent;

    @NonNull
    public final TextView tvSectionHeader;

    public AdapterCitySelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
            @NonNull LinearLayout llCityContent, @NonNull TextView tvSectionHeader) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.llCityContent = llCityContent;
        this.tvSectionHeader = tvSectionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent shape the layout params while
        // keeping the returned view as this layout's root; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_city_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCitySelectItemBinding bind(@NonNull View rootView) {
        // id records which child is being looked up, so that after a break out of the labelled
        // block the error can name the view that was missing.
        int id;
        missingId: {
            id = R.id.content_tv;
            // The lookup searches the views under rootView and returns null when none carries this
            // id; the null triggers the break.
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.ll_city_content;
            LinearLayout llCityContent = ViewBindings.findChildViewById(rootView, id);
            if (llCityContent == null) {
                break missingId;
            }

            id = R.id.tv_section_header;
            TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionHeader == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; if the root is not a LinearLayout the
            // cast throws ClassCastException instead of the missing-id error.
            return new AdapterCitySelectItemBinding((LinearLayout) rootView, contentTv, llCityContent,
                    tvSectionHeader);
        }
        // getResourceName turns the numeric id into its full resource name, for example one ending
        // in id/ll_city_content when that child was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
