/*
 * Connects ConversationListAct's two annotated view fields to the views found in an inflated
 * layout, and unbind clears them again.
 */
package cn.rongcloud.im.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TitleLayout;

public class ConversationListAct_ViewBinding implements Unbinder {
    private ConversationListAct target;

    public ConversationListAct_ViewBinding(ConversationListAct target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ConversationListAct target = this.target;
        // Clearing target before the fields makes a second unbind call fail here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.frameLayout = null;
    }
}
