/*
 * Computes pixel sizes and grid counts for the input extension board: the emotion grid, the emoji
 * grid and the plugin grid. Most heights start from the board height reported by RongIM, then
 * subtract the bar height and a 20 dp indicator strip; the rest is split among rows and centred
 * with a top padding. Fixed sizes come from dimension resources cast to int, so fractional pixels
 * are dropped. Nothing is cached: every call reads the resources and the board height again, so
 * results follow a changed board height at once.
 */
package io.rong.imkit;

import android.content.Context;

import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import java.util.Locale;

public class RongExtensionUtil {
    private static final String TAG = "RongExtensionUtil";
    /**
     * The board height is the base of every row count and top padding below; a small value makes
     * those results zero or negative.
     */
    public static int getExtensionHeight() {
        return RongIM.getInstance().getRongExtensionBoardHeight();
    }
    /**
     * The bar is as tall as one bar item, so this reuses the item height.
     */
    public static int getExtensionBarHeight(Context context) {
        return getExtensionBarItemHeightInPx(context);
    }
    public static int getExtensionBarItemHeightInPx(Context context) {
        // getDimension returns a float and the cast truncates, so 40.5 becomes 40.
        return (int)context.getResources().getDimension(R.dimen.rc_ext_bar_item_height);
    }
    public static int getExtensionBarItemWidthInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_bar_item_width);
    }

    //region 表情相关
    public static int getEmotionColCount() {
        return 4;
    }
    public static int getEmotionRowCount() {
        return 2;
    }

    public static int getEmotionGridViewVerticalSpacingInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emotion_gv_vertical_spacing);
    }

    public static int getEmotionGridViewPaddingLeftInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emotion_gv_padding_left);
    }

    public static int getEmotionGridViewPaddingRightInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emotion_gv_padding_right);
    }

    /**
     * Height reserved for the page indicator under the grid; it is subtracted in every height
     * budget in this class.
     */
    static int getIndicatorViewHeight(Context context) {
        return DisplayUtil.dp2px(context, 20);
    }

    /**
     * With the fixed 2 rows and 4 columns, each page holds 8 emotions.
     */
    public static int getEmotionCountPerPage() {
        return getEmotionRowCount() * getEmotionColCount();
    }

    static int getEmotionGridViewHeight(Context context) {
        // Rows of square images plus one spacing between each pair of rows; with side 230 and
        // spacing 20 that is 2*230+20 = 480.
        return getEmotionRowCount() * getEmotionImageHeight(context) +getEmotionGridViewVerticalSpacingInPx(context) * (getEmotionRowCount() - 1);
    }
    public static int getEmotionGridViewPaddingTopInPx(Context context) {
        // Centres the grid in what remains of the board; board 700, bar 100, indicator 60 and grid
        // 480 give (700-100-60-480)/2 = 30. When the side is limited by width, the leftover and so
        // the padding grow.
        return (getExtensionHeight() - getExtensionBarHeight(context) - getIndicatorViewHeight(context) - getEmotionGridViewHeight(context))/2;
    }
    public static int getEmotionImageWidth(Context context) {
        return getEmotionImageLength(context);
    }
    public static int getEmotionImageHeight(Context context) {
        return getEmotionImageLength(context);
    }

    /**
     * Emotion cells are square. The side is the smaller of the per-row height and the per-column
     * width, so the grid fits both ways. Example: 480 left after the bar and the indicator, spacing
     * 20, 2 rows gives (480-20)/2 =
     * 230; screen 1080, padding 40, 4 cols gives (1080-40)/4 = 260; the side is 230.
     */
    private static int getEmotionImageLength(Context context) {
        //grid spacing total height
        int vspacingTotal = getEmotionGridViewVerticalSpacingInPx(context) * (getEmotionRowCount() - 1);
        int paddingWTotal = (getEmotionGridViewPaddingLeftInPx(context) + getEmotionGridViewPaddingRightInPx(context));
        //计算每个表情的宽度和高度
        int ilh = (getExtensionHeight() - getExtensionBarHeight(context) - getIndicatorViewHeight(context) - vspacingTotal)/getEmotionRowCount();
        int ilw = (DisplayUtil.getScreenWidth(context) - paddingWTotal)/getEmotionColCount();

        return ilh <= ilw ? ilh : ilw;
    }

    public static int getEmotionMessageImageLength(Context context) {
        // A quarter of the screen width, independent of the board height and the emotion grid
        // sizes.
        return (int) (DisplayUtil.getScreenWidth(context)/4);
    }
    //endregion

    //region emoji 表情相关

    public static int getEmojiCountPerPage(Context context) {
        // Product of the two fits below, so it changes with screen width and board height.
        return getEmojiViewCol(context) * getEmojiViewRow(context);
    }
    public static int getEmojiViewCol(Context context) {
        int allEmojiWidth =DisplayUtil.getScreenWidth(context) - getEmojiGridViewPaddingLeftInPx(context) - getEmojiGridViewPaddingRightInPx(context);
        int emojiItemWidth = getEmojiItemWidth(context);
        int spacingWidth = getEmojiGridViewHorizontalSpacingInPx(context);

        // n items need n*item + (n-1)*spacing, so adding one spacing to both sides gives the
        // largest n that fits; width 1000, item 80, spacing 20 gives 1020/100 = 10 columns using
        // 980 px.
        int col = (allEmojiWidth + spacingWidth)/(emojiItemWidth + spacingWidth);
        Logger.log(TAG,
                String.format(Locale.US, "allEmojiWidth:%d emojiItemWidth:%d col:%d", allEmojiWidth, emojiItemWidth, col),
                new Object[0]);
        return col;
    }
    public static int getEmojiViewRow(Context context) {
        // The minimum top and bottom paddings are reserved here only to count rows; the actual top
        // padding is computed in getEmojiGridViewPaddingTopInPx.
        int allEmojiHeight = getExtensionHeight()
                - getExtensionBarHeight(context)
                - getIndicatorViewHeight(context)
                - getEmojiMinPaddingTopInPx(context)
                - getEmojiMinPaddingBottomInPx(context);
        int emojiItemHeight = getEmojiItemHeight(context);
        int spacingHeight = getEmojiGridViewVerticalSpacingInPx(context);

        // Same fit as the columns: 500 px, item 120 and spacing 20 give 520/140 = 3 rows.
        int row = (allEmojiHeight + spacingHeight)/(emojiItemHeight + spacingHeight);
        Logger.log(TAG,
                String.format(Locale.US, "allEmojiHeight:%d emojiItemHeight:%d row:%d", allEmojiHeight, emojiItemHeight, row),
                new Object[0]);
        return row;
    }
    public static int getEmojiItemHeight(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_item_iv_height);
    }
    public static int getEmojiItemWidth(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_item_iv_width);
    }
    public static int getEmojiGridViewPaddingLeftInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_padding_left);
    }
    public static int getEmojiGridViewPaddingRightInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_padding_right);
    }
    public static int getEmojiMinPaddingTopInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_min_padding_top);
    }
    public static int getEmojiMinPaddingBottomInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_min_padding_bottom);
    }

    public static int getEmojiGridViewPaddingTopInPx(Context context) {
        int row = getEmojiViewRow(context);
        // Uses the board space without the minimum paddings, so the leftover is centred; 560 px
        // after bar and indicator, 3 rows of 120 and spacing 20 give (560-360-40)/2 = 80.
        return (getExtensionHeight() - getExtensionBarHeight(context) - getIndicatorViewHeight(context) - getEmojiItemHeight(context) * row - (row - 1) * getEmojiGridViewVerticalSpacingInPx(context))/2;
    }
    public static int getEmojiGridViewVerticalSpacingInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_vertical_spacing);
    }
    public static int getEmojiGridViewHorizontalSpacingInPx(Context context) {
        return (int)context.getResources().getDimension(R.dimen.rc_ext_emoji_gv_horizontal_spacing);
    }
    //endregion

    //region 插件相关

    public static int getPluginColCount() {
        return 4;
    }
    public static int getPluginRowCount() {
        return 2;
    }

    public static int getPluginCountPerPage() {
        // 2 rows times 4 columns, 8 plugins per page.
        return getPluginRowCount() * getPluginColCount();
    }

    public static int getPluginItemHeight(Context context) {
        int dim = DisplayUtil.dp2px(context, 90);
        // The board height minus the 90 dp reserve is split between the plugin rows; if dp2px
        // returns 270 on a 600 px board, each row is (600-270)/2 = 165.
        return (RongIM.getInstance().getRongExtensionBoardHeight() - dim)/getPluginRowCount();
    }
    //endregion
}
