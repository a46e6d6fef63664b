/*
 * Hosts AccessOrderFragment in a frame and hands the reordered list back to the caller. The
 * confirm menu finds the fragment by its class-name tag and, only after an item was moved, puts
 * the fragment's list in the "data" extra, sets RESULT_OK and finishes.
 */
package com.aldemex.activity.module.property.access;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;

import java.io.Serializable;

public class AccessOrderActivity extends BaseToolbarActivity {
    public static AccessOrderFragment getOrderFragment(AccessOrderActivity activity) {
        return activity.findOrderFragment();
    }

    public final AccessOrderFragment findOrderFragment() {
        // The tag must match the one used when the fragment is added below; otherwise this returns
        // null and confirm does nothing.
        return (AccessOrderFragment)getSupportFragmentManager().findFragmentByTag(AccessOrderFragment.class.getName());
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_frame;
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.mipmap.topbar_close_black);
        showRightTvMenu(R.string.confirm, R.color.V4_Z1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccessOrderFragment fragment = AccessOrderActivity.getOrderFragment(AccessOrderActivity.this);
                if (fragment == null) {
                    return;
                }
                // Without a drag, confirm leaves the screen open and sets no result.
                if (fragment.isDragged()) {
                    fragment.clearDragged();
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) fragment.getList());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // On recreation the fragment manager restores the tagged fragment itself, so adding it
        // again would stack a second copy; the launch extras, which must hold the "data" list,
        // become its arguments.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, AccessOrderFragment.newInstance(getIntent().getExtras()), AccessOrderFragment.class.getName()).commitAllowingStateLoss();
        }
    }
}
