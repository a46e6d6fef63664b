// Stand-in for the BadgeView library's QBadgeView (q.rorbin.badgeview; served by no registry here):
// a small red label added into the target view: a dot for -1, hidden for 0, else the number.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    public QBadgeView(Context context) {
        super(context);
        setBackgroundColor(Color.RED);
        setTextColor(Color.WHITE);
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
        setText(badgeNumber < 0 ? " " : String.valueOf(badgeNumber));
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        setGravity(gravity);
        return this;
    }
}
