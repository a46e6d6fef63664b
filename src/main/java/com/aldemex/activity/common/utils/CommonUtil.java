/*
 * Static helpers with no state of their own: spannable text whose chosen phrases are tinted,
 * optionally bold, and open a web page or run a listener when touched; device, build, channel and
 * process facts; reading a file as base64; resizing image URLs; joining strings; and sizing unread
 * badges. Only setLinkSpans calls another helper here, taking each link's span from
 * createLinkSpan. getDeviceId gives an empty string until App.isAgreed() is true.
 */
package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.DeviceUtils;
import com.flyco.tablayout.widget.MsgView;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.aldemex.activity.App;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.R;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.common.model.SpannedLink;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;

public class CommonUtil {
    /**
     * Each link covers the last occurrence of its content in allMessage, found with lastIndexOf,
     * and also gets a bold span when withBold is set. Example: in "read A and A" with content "A",
     * only the second A, from index 11 up to 12, becomes the link.
     */
    public static final SpannableStringBuilder setLinkSpans(final Context context, String allMessage, int color, boolean withBold, SpannedLink... spans){
        SpannableStringBuilder sp = new SpannableStringBuilder(allMessage);

        for(final SpannedLink link : spans) {
            QMUITouchableSpan url = createLinkSpan(context, color, link.getUrl());

            int start = allMessage.lastIndexOf(link.getContent());
            int end = start + link.getContent().length();
            sp.setSpan(url, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if(withBold){
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                sp.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return sp;
    }

    /**
     * The normal and pressed text colors both come from the color resource, and both backgrounds
     * come from the white resource. A touch starts WebViewActivity with url through the captured
     * context.
     */
    public static final QMUITouchableSpan createLinkSpan(final Context context, int color, String url){
        return new QMUITouchableSpan(context.getResources().getColor(color), context.getResources().getColor(color), context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)) {
            @Override
            public void onSpanClick(View widget) {
                WebViewActivity.startAct(context, url);
            }
        };
    }

    public static String getBuildCode(){
        return String.valueOf(BuildConfig.versionCode);
    }

    /**
     * Reads the UMENG_CHANNEL meta-data value through AppUtils; an empty or missing value falls
     * back to a fixed channel name.
     */
    public static String getUmengChannel(Context context){
        String channelId = AppUtils.getMetaDataString(context, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(channelId)){
            channelId = AppUtils.getMetaDataString(context, "UMENG_CHANNEL");
        }
        if(TextUtils.isEmpty(channelId)){
            channelId = "official";
        }

        Logger.logDebug("channel =" + channelId);
        return channelId;
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives each page it adds, so pager id 42 and index 1
     * look up "android:switcher:42:1". The result is null until that page's fragment has been
     * added to this manager.
     */
    public static Fragment findPagerFragment(FragmentManager manager, ViewPager viewPager, int index){
        return  manager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + index);
    }

    /**
     * After agreement, three sources are tried in order, each only when the one before gave null
     * or empty text: the utility library's unique device id, then DeviceConfig's id for the app,
     * then the user UUID from AppUtils.
     */
    public static String getDeviceId(){
        if (!App.getInstance().isAgreed()){
            return "";
        }
        String result = DeviceUtils.getUniqueDeviceId();

        if(TextUtils.isEmpty(result)){
            result = DeviceConfig.getDeviceId(App.getInstance());
            if (TextUtils.isEmpty(result)){
                result = AppUtils.getUserUuid();
            }
        }

        return  result;
    }

    /**
     * Reads the file with a single read into a buffer sized by available(), then encodes the bytes
     * read with Base64.DEFAULT. Returns null if opening or reading throws an IOException; the
     * stream is closed in finally either way.
     */
    public static String readFileAsBase64(String filePath){
        String result = null;

        FileInputStream in = null;
        try {
            byte[] buffer = null;
            in = new FileInputStream(filePath);
            buffer = new byte[in.available()];
            int length = in.read(buffer);
            result = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Base64.DEFAULT wraps its output into lines, so the line breaks are stripped to give one
        // continuous string; a null result from a failed read skips this.
        if(result != null &&!TextUtils.isEmpty(result)) {
            // 去除\r
            result = result.replaceAll("\r", "");
            // 去除\n
            result = result.replaceAll("\n", "");
        }
        return result;
    }

    /**
     * The first line of /proc/<pid>/cmdline holds the process's command line, and trim removes the
     * NUL bytes that end it, since it strips every leading and trailing character at or below the
     * space code. An empty file yields null, and any Throwable also returns null after the reader
     * is closed.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        String processName;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * Links the last occurrence of each agreement title to its fixed web page, tinted by the color
     * resource with white pressed backgrounds. A missing title gets no link. Bold is added only
     * when withBold is set and both titles were found, so a message with just one title has no
     * bold.
     */
    public static SpannableStringBuilder setAgreementSpans(final Context context, String allMessage, int color, boolean withBold){
        SpannableStringBuilder sp = new SpannableStringBuilder(allMessage);

        QMUITouchableSpan serviceUrl = new QMUITouchableSpan(context.getResources().getColor(color), context.getResources().getColor(color), context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)) {
            @Override
            public void onSpanClick(View widget) {
                WebViewActivity.startAct(context, "https://i.app.example/agreement/serviceProtocol.html");
            }
        };

        // 9 is the character count of 《住这儿服务协议》, brackets included. It must change if the title
        // changes. A title the text does not hold gets no span.
        int service = allMessage.lastIndexOf("《住这儿服务协议》");
        if (service >= 0) sp.setSpan(serviceUrl, service, service + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        QMUITouchableSpan priacyUrl = new QMUITouchableSpan(context.getResources().getColor(color), context.getResources().getColor(color), context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)) {
            @Override
            public void onSpanClick(View widget) {
                WebViewActivity.startAct(context, "https://i.app.example/agreement/privacyProtocol.html");
            }
        };

        // 6 is the character count of 《隐私协议》 with its brackets, so the span covers exactly the
        // title.
        int privacy = allMessage.lastIndexOf("《隐私协议》");
        if (privacy >= 0) sp.setSpan(priacyUrl, privacy, privacy + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if(withBold && service >= 0 && privacy >= 0){
            StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
            sp.setSpan(boldSpan1, service, service + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
            sp.setSpan(boldSpan2, privacy, privacy + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    /**
     * Up to two phrases become clickable at their last occurrence in allMessage and forward
     * touches to their listener; a null listener leaves the phrase tinted but inert. Here color is
     * a color value, not a resource id, and both pressed backgrounds are 0. An empty phrase is
     * skipped, and one absent from the text gets neither the click nor the bold span.
     */
    public static SpannableStringBuilder setClickableSpans(final Context context, final String text1, final View.OnClickListener listener1,
                                                                 final String text2, final View.OnClickListener listener2,
                                                                 String allMessage, int color, boolean withBold){
        SpannableStringBuilder sp = new SpannableStringBuilder(allMessage);

        if(!TextUtils.isEmpty(text1)){
            QMUITouchableSpan span = new QMUITouchableSpan(color, color, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    if(listener1 != null){
                        listener1.onClick(widget);
                    }
                }
            };
            if(allMessage.lastIndexOf(text1) >= 0) {
                sp.setSpan(span, allMessage.lastIndexOf(text1), allMessage.lastIndexOf(text1) + text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if(withBold){
                StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
                if(allMessage.lastIndexOf(text1) >= 0) {
                    sp.setSpan(boldSpan1, allMessage.lastIndexOf(text1), allMessage.lastIndexOf(text1) + text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if(!TextUtils.isEmpty(text2)){
            QMUITouchableSpan span = new QMUITouchableSpan(color, color, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    if(listener2 != null){
                        listener2.onClick(widget);
                    }
                }
            };
            if(allMessage.lastIndexOf(text2) >= 0) {
                sp.setSpan(span, allMessage.lastIndexOf(text2), allMessage.lastIndexOf(text2) + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if(withBold){
                StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                if(allMessage.lastIndexOf(text2) >= 0) {
                    sp.setSpan(boldSpan2, allMessage.lastIndexOf(text2), allMessage.lastIndexOf(text2) + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return sp;
    }

    /**
     * Empty URLs and URLs on any other host come back unchanged. For the checked image host, the
     * whole query string is replaced by the resize directive, dropping any parameters it had;
     * width 300 gives the query imageView2/2/w/300.
     */
    public static String resizeImageUrl(String url, int width){
        if(TextUtils.isEmpty(url)) {
            return url;
        }

        Uri oldUri = Uri.parse(url);

        if(!TextUtils.equals(oldUri.getHost(), "img.app.example")) {
            return url;
        }

        Uri newUri = oldUri.buildUpon().query("imageView2/2/w/" + width).build();

        return newUri.toString();
    }

    /**
     * Asks the PackageManager of the LibApplication instance for this package's versionName; an
     * empty string comes back when the lookup throws NameNotFoundException.
     */
    public static String getVersionName(){
        PackageManager manager = LibApplication.getInstance().getPackageManager();

        final String packageName = LibApplication.getInstance().getPackageName();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * True when the network or the GPS provider is enabled; any exception from the service lookup
     * or the provider checks gives false.
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            return network_enabled || gps_enabled;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null for a null array and an empty string for an empty one. A null element adds
     * nothing, but its separator is still written, so {"a", null, "b"} with "," gives "a,,b". The
     * starting capacity is only an estimate: (separator length + first element length, or 16 when
     * that element is null) times the element count. For {"ab", "cde"} with "," it starts at (1 +
     * 2) * 2 = 6.
     */
    public static String joinStrings(String[] array, String separator) {
        if (array == null) {
            return null;
        }
        int arraySize = array.length;
        int bufSize = (arraySize == 0 ? 0
                : ((separator != null && !separator.equals("")) ? separator.length() : 0)
                + (array[0] == null ? 16 : array[0].length()))
                * arraySize;
        StringBuilder buf = new StringBuilder(bufSize);

        for (int i = 0; i < arraySize; i++) {
            if (i > 0) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    //update new msg tip
    public static void setBadgeCount(MsgView badgeTextView, int badgeCount) {
        // The badge's layout params are cast to ConstraintLayout.LayoutParams, and the badge is
        // always made visible. A count of zero or less shows a 6dp dot with no stroke or text, 1
        // to 9 an 18dp square, 10 to 99 an 18dp-high wrapping pill with 5dp side padding, and 100
        // or more "99+" with 3dp padding. On a 3x density screen a count of 42 gets a height of
        // 54px and 15px padding on each side.
        if (badgeTextView == null) {
            return;
        }

        ConstraintLayout.LayoutParams msgLayout = (ConstraintLayout.LayoutParams) badgeTextView.getLayoutParams();
        DisplayMetrics dm = badgeTextView.getResources().getDisplayMetrics();

        badgeTextView.setVisibility(View.VISIBLE);
        if(badgeCount <= 0) {
            badgeTextView.setStrokeWidth(0);
            badgeTextView.setText("");
            msgLayout.width = DisplayUtil.dpToPx(App.getInstance(), 6);
            msgLayout.height = DisplayUtil.dpToPx(App.getInstance(), 6);
            badgeTextView.setLayoutParams(msgLayout);

            return;
        }
        msgLayout.height = (int) (18*dm.density);

        if (badgeCount > 0 && badgeCount < 10) {
            msgLayout.width = (int) (18*dm.density);
            badgeTextView.setText(""+badgeCount);
        } else if (badgeCount > 9 && badgeCount < 100) {
            msgLayout.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            badgeTextView.setPadding((int) (5*dm.density), 0, (int) (5*dm.density), 0);
            badgeTextView.setText(""+badgeCount);
        } else {
            msgLayout.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            badgeTextView.setPadding((int) (3*dm.density), 0, (int) (3*dm.density), 0);
            badgeTextView.setText("99+");
        }

        badgeTextView.setLayoutParams(msgLayout);
    }

    /**
     * Sizes a round-button badge like setBadgeCount, except that a count of zero or less keeps an
     * empty 18dp circle instead of a dot, and the stroke is not touched.
     */
    public static void setButtonBadgeCount(QMUIRoundButton badgeTextView, int badgeCount) {
        if (badgeTextView == null) {
            return;
        }

        ConstraintLayout.LayoutParams msgLayout = (ConstraintLayout.LayoutParams) badgeTextView.getLayoutParams();
        DisplayMetrics dm = badgeTextView.getResources().getDisplayMetrics();

        badgeTextView.setVisibility(View.VISIBLE);
        if(badgeCount <= 0) {
            badgeTextView.setText("");
            msgLayout.width = DisplayUtil.dpToPx(App.getInstance(), 18);
            msgLayout.height = DisplayUtil.dpToPx(App.getInstance(), 18);
            badgeTextView.setLayoutParams(msgLayout);

            return;
        }

        msgLayout.height = (int) (18*dm.density);

        if (badgeCount< 10) {
            msgLayout.width = (int) (18*dm.density);
            badgeTextView.setText(""+badgeCount);
        } else if (badgeCount < 100) {
            msgLayout.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            badgeTextView.setPadding((int) (5*dm.density), 0, (int) (5*dm.density), 0);
            badgeTextView.setText(""+badgeCount);
        } else {
            msgLayout.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            badgeTextView.setPadding((int) (3*dm.density), 0, (int) (3*dm.density), 0);
            badgeTextView.setText("99+");
        }

        badgeTextView.setLayoutParams(msgLayout);
    }
}
