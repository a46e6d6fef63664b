/*
 * Binds the card_neighbor_talent layout, a LinearLayout root holding two TextViews, a
 * MaterialCardView and two LinearLayout containers. inflate creates the tree and passes its root
 * to bind. bind fetches five children by ID, throws a NullPointerException naming the first one
 * missing, and then returns a holder of final references.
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

import com.google.android.material.card.MaterialCardView;
import com.aldemex.activity.R;

public final class CardNeighborTalentBinding implements ViewBinding {
    /**
     * Two field names differ from their IDs: itemsLayout is found under talent_items and
     * otherCitiesLayout under talent_other_cities. Renaming either ID in the layout means changing
     * bind, not these fields.
     */
    @NonNull
    public final LinearLayout itemsLayout;
    @NonNull
    public final LinearLayout otherCitiesLayout;
    @NonNull
    public final TextView talentAll;
    /**
     * talentEmpty is a MaterialCardView, not a TextView, so the layout must declare that class at
     * talent_empty.
     */
    @NonNull
    public final MaterialCardView talentEmpty;
    @NonNull
    public final TextView talentApply;
    @NonNull
    public final LinearLayout rootView;

    /**
     * talentAll and talentApply are adjacent TextViews, and itemsLayout and otherCitiesLayout are
     * adjacent LinearLayouts. Swapping either pair in a call still compiles and silently binds the
     * wrong views.
     */
    public CardNeighborTalentBinding(@NonNull LinearLayout rootView, @NonNull TextView talentAll, @NonNull TextView talentApply, @NonNull MaterialCardView talentEmpty, @NonNull LinearLayout itemsLayout, @NonNull LinearLayout otherCitiesLayout) {
        this.rootView = rootView;
        this.talentAll = talentAll;
        this.talentApply = talentApply;
        this.talentEmpty = talentEmpty;
        this.itemsLayout = itemsLayout;
        this.otherCitiesLayout = otherCitiesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardNeighborTalentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardNeighborTalentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other cards, false is passed here, and attaching is left to addView. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.card_neighbor_talent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardNeighborTalentBinding bind(@NonNull View rootView) {
        // Lookups start with the two TextViews. Their order only decides which missing ID the
        // error reports.
        TextView talentAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.talent_all);
        if (talentAll == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.talent_all);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView talentApply = (TextView) ViewBindings.findChildViewById(rootView, R.id.talent_apply);
        if (talentApply == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.talent_apply);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        MaterialCardView talentEmpty = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.talent_empty);
        if (talentEmpty == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.talent_empty);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The talent_items ID fills itemsLayout. The search covers descendants of the root's
        // children, not the root itself.
        LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.talent_items);
        if (itemsLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.talent_items);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout otherCitiesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.talent_other_cities);
        if (otherCitiesLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.talent_other_cities);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast requires a LinearLayout at the top of the layout. Other root types throw
        // ClassCastException only after all five lookups have succeeded.
        return new CardNeighborTalentBinding((LinearLayout) rootView, talentAll, talentApply, talentEmpty, itemsLayout, otherCitiesLayout);
    }
}
