// Stand-in for the BadgeView library's Badge (q.rorbin.badgeview; served by no registry here): a
// count or dot shown on a view.
package q.rorbin.badgeview;

public interface Badge {
    /** -1 a dot, 0 hidden, else the number. */
    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeGravity(int gravity);
}
