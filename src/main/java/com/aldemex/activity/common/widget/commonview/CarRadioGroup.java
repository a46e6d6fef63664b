package com.aldemex.activity.common.widget.commonview;

import android.annotation.TargetApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.autofill.AutofillValue;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.aldemex.activity.common.utils.Shaker;

/**
 * 车辆选择项组
 */
public class CarRadioGroup extends LinearLayout {

    public int noCheckId;

    // holds the checked id
    public int checkedId = -1;
    // counter used to assign ids to children that have none
    public int nextId;
    // tracks children radio buttons checked state
    @Nullable
    public CarRadioButton.OnCheckedChangeListener childOnCheckedChangeListener;
    // holds the user-defined listener that receives the events
    @Nullable
    public OnCheckedChangeListener onCheckedChangeListener;
    // holds the listener that forwards hierarchy events to the user-defined one
    @Nullable
    public CarRadioGroup.PassThroughHierarchyChangeListener passThroughListener =
            new PassThroughHierarchyChangeListener();
    // suppresses check change events while children are checked or unchecked by the group
    public boolean suppressCheckChange = false;

    protected CarRadioGroup() {
        super(null);
    }

    /**
     * Searches the subtree by id; missing ids and views that are not CarRadioButton are ignored.
     */
    public void setChildChecked(int checkedId, boolean checked) {
        View child = this.findViewById(checkedId);
        if (child != null && child instanceof CarRadioButton) {
            ((CarRadioButton) child).setChecked(checked);
        }
    }

    /**
     * Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@code -1}.
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedChanged(CarRadioGroup group, @IdRes int checkedId);
    }

    public class CheckedStateTracker implements CarRadioButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CarRadioButton buttonView, boolean isChecked) {
            if (suppressCheckChange) {
                return;
            }

            if (!isChecked) {
                if (buttonView.getId() == checkedId) {
                    setCheckedId(-1);
                }
                return;
            }

            // The flag must wrap the uncheck. Unchecking the old child calls back into this
            // tracker, and without the flag checkedId would be set to the old id.
            suppressCheckChange = true;
            if (checkedId != -1) {
                setChildChecked(checkedId, false);
            }
            suppressCheckChange = false;

            // set the newly checked radio button
            int id = buttonView.getId();

            setCheckedId(id);
            Shaker.Companion.vibrate(getContext(), 0);
        }

    }

    public class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        @Nullable
        public ViewGroup.OnHierarchyChangeListener delegate;

        public PassThroughHierarchyChangeListener() {
        }

        /**
         * Pre-increment, so ids start at 1; they are unique only among ids this group hands out.
         */
        public final int generateChildId() {
            return ++nextId;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct CarRadioButton children get an id and the listener; they receive
            // whatever childOnCheckedChangeListener holds when added.
            if (parent == CarRadioGroup.this && child instanceof CarRadioButton) {
                if (child.getId() == View.NO_ID) {
                    child.setId(generateChildId());
                }
                ((CarRadioButton)child).setOnCheckedChangeWidgetListener(childOnCheckedChangeListener);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaches so a removed button stops reporting to this group.
            if (parent == CarRadioGroup.this && child instanceof CarRadioButton) {
                ((CarRadioButton)child).setOnCheckedChangeWidgetListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    };
    /**
     * Register a callback to be invoked when the checked radio button
     * changes in this group.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Check the radio button with the given identifier.
     *
     * @param id the identifier of the radio button to check
     */
    public void check(@IdRes int id) {
        // don't even bother
        if (id != -1 && (id == checkedId)) {
            return;
        }

        // Each setChildChecked here also reaches the tracker through the child's widget listener,
        // so the flag keeps the tracker quiet and the group listener is notified once per check call.
        suppressCheckChange = true;
        if (checkedId != -1) {
            setChildChecked(checkedId, false);
        }

        // -1 clears the selection, and the listener then receives -1.
        if (id != -1) {
            setChildChecked(id, true);
        }
        suppressCheckChange = false;

        setCheckedId(id);
    }

    private void setCheckedId(@IdRes int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @RequiresApi(api = 26)
    public void onProvideAutofillStructure(ViewStructure structure, int flags) {
        super.onProvideAutofillStructure(structure, flags);
        // Data is marked sensitive whenever the checked id differs from noCheckId.
        structure.setDataIsSensitive(checkedId != noCheckId);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A button added already checked becomes the selection, replacing the previous one. Its id
        // is read before super.addView, so a button without an id is recorded as View.NO_ID.
        if (child instanceof CarRadioButton) {
            final CarRadioButton button = (CarRadioButton) child;
            if (button.isChecked()) {
                suppressCheckChange = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                suppressCheckChange = false;
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // re-applies the current checked id to its child
        if (checkedId != -1) {
            // Keeps the tracker quiet while the child is re-checked, so the listener is then
            // notified once.
            suppressCheckChange = true;
            setChildChecked(checkedId, true);
            suppressCheckChange = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @TargetApi(26)
    @RequiresApi(api = 23)
    public void autofill(AutofillValue value) {
        if (!isEnabled()) {
            return;
        }
        if (!value.isList()) {
            return;
        }
        // The autofill value is a child position, not an id; the child at that position is checked
        // by its id.
        int index = value.getListValue();
        View child = getChildAt(index);
        if (child == null) {
            Log.w(View.VIEW_LOG_TAG, "RadioGroup.autoFill(): no child with index " + index);
            return;
        }
        check(child.getId());
    }

    @RequiresApi(api = 26)
    @Override public AutofillValue getAutofillValue() {
        if (!isEnabled()) {
            return null;
        }
        // Reports the position of the child whose id equals checkedId, or null when disabled or
        // none matches.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getId() == checkedId) {
                return AutofillValue.forList(i);
            }
        }
        return null;
    }

    /**
     * Sets the on-hierarchy-change listener for direct children. This listener
     * will be called whenever a child radio button is added to or removed
     * from this radio group.
     *
     * @param listener the hierarchy-change listener to register
     *
     * @see android.view.ViewGroup.OnHierarchyChangeListener
     */
    @Override
    public void setOnHierarchyChangeListener(
            ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.delegate = listener;
    }
}
