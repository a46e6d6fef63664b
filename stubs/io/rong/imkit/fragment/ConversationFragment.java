// Stand-in for RongCloud IM kit's ConversationFragment (io.rong.imkit.fragment; RongCloud
// repository only): a conversation screen with a container for notice bars above its messages.
package io.rong.imkit.fragment;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {
    private LinearLayout notificationContainer;

    public LinearLayout getNotificationContainer() {
        if (notificationContainer == null) {
            notificationContainer = new LinearLayout(requireContext());
            notificationContainer.setOrientation(LinearLayout.VERTICAL);
        }
        return notificationContainer;
    }
}
