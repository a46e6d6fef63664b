/*
 * Shows short text toasts and text-with-icon toasts from one process-wide instance, which init
 * must create first or getInstance throws. Toasts are built on the current activity when there is
 * one, otherwise on the context given to init. The last text toast and the last icon toast are
 * cached through weak references, so a live one is reused with new content. On Android 7.x each
 * text toast's internal handler is wrapped so exceptions during its message handling are
 * swallowed, and on Android 9 the cache is cleared after each show. The show and showToast
 * overloads that take a second int use the icon path only when that int names a drawable or mipmap
 * resource.
 */
package com.aldemex.libvanke.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.aldemex.activity.R;
import com.aldemex.libvanke.base.BaseAppManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ToastUtils {

    public static ToastUtils instance;
    public Context context;

    /**
     * Reflective handles to Toast's mTN field and its mHandler, looked up only on API 24 and 25.
     * On other versions, or if the lookup fails, they stay null.
     */
    public static Field tnField;
    public static Field handlerField;

    static {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Weak references let a cached toast be collected. get() may then return null, which the show
     * methods treat as a reason to build a new toast.
     */
    public WeakReference<Toast> textToast;
    public WeakReference<Toast> customToast;

    public ToastUtils(Context context) {
        this.context = context;
    }

    /**
     * Replaces a toast's own handler: handleMessage forwards to the original, and dispatchMessage
     * drops any exception thrown while a message or posted Runnable is handled.
     */
    public static class SafelyHandlerWarpper extends Handler {

        public Handler target;

        public SafelyHandlerWarpper(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                target.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("Initialize ToastUtils First");
        }
        return instance;
    }

    /**
     * Wraps the current mHandler. If the fields are null or reflection fails, the exception is
     * caught and the toast keeps its own handler.
     */
    public static void hookHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler originHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafelyHandlerWarpper(originHandler));
        } catch (Exception e) {

        }
    }

    /**
     * Only the first Application passed is kept; later calls do nothing.
     */
    public static void init(Application context) {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils(context);
                }
            }
        }
    }

    public final void showToast(Toast toast) {
        try {
            // Empties the parent that still holds the toast's view from an earlier show, so a
            // reused view can be attached again. Exceptions here or from show() are logged and
            // dropped.
            if (toast != null
                    && toast.getView() != null
                    && toast.getView().getParent() != null
                    && toast.getView().getParent() instanceof ViewGroup) {
                Logger.logMessage("asd", "simpleToast inner remove");
                ((ViewGroup) toast.getView().getParent()).removeAllViews();
            }
            toast.show();
        } catch (Exception e) {
            Logger.logMessage("asd", "simpleToast inner exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 第二个参数是图标（drawable/mipmap 资源）时带图标显示，否则（如时长）只显示文字
     */
    private boolean isIconRes(int id) {
        // Zero is never a resource id, so Toast.LENGTH_SHORT (0) is treated as a duration.
        // LENGTH_LONG (1) is no known id, so the lookup throws and it also counts as a duration.
        if (id == 0) {
            return false;
        }
        try {
            String type = context.getResources().getResourceTypeName(id);
            return "drawable".equals(type) || "mipmap".equals(type);
        } catch (Exception e) {
            return false;
        }
    }

    public void show(String str) {
        showText(str);
    }

    public void show(@StringRes int stringRes) {
        showTextRes(stringRes);
    }

    public void show(String str, int iconOrDuration) {
        if (isIconRes(iconOrDuration)) {
            showTextWithIcon(str, iconOrDuration);
        } else {
            showText(str);
        }
    }

    public void showToast(String str) {
        showText(str);
    }

    public void showToast(@StringRes int stringRes) {
        showTextRes(stringRes);
    }

    public void showToast(@StringRes int stringRes, int iconOrDuration) {
        if (isIconRes(iconOrDuration)) {
            showTextResWithIcon(stringRes, iconOrDuration);
        } else {
            showTextRes(stringRes);
        }
    }

    public void showToastRes(@StringRes int stringRes) {
        showTextRes(stringRes);
    }

    public void showRes(@StringRes int stringRes) {
        showTextRes(stringRes);
    }

    public void showTextRes(@StringRes int stringRes) {
        // Resolves the text on the context given to init, not on the current activity.
        showText(context.getString(stringRes));
    }

    public void showTextResWithIcon(@StringRes int stringRes, @DrawableRes int iconRes) {
        showTextWithIcon(context.getString(stringRes), iconRes);
    }

    /**
     * Builds a new icon toast on the given context on each call, with no caching. iconRes 0 hides
     * the icon and pads the text 20dp on all sides; otherwise the text gets 7dp above, 25dp below
     * and 20dp at the sides.
     */
    public void showCustomToast(Context context, String msg, @DrawableRes int iconRes) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_icon_toast, null);
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);

        View layout = toast.getView();
        TextView text = layout.findViewById(R.id.tv_toast_message);
        ImageView icon = layout.findViewById(R.id.iv_toast_icon);
        text.setText(msg);

        if (iconRes == 0) {
            int padding = DisplayUtil.dp2px(context, 20f);
            text.setPadding(padding, padding, padding, padding);
            icon.setVisibility(View.GONE);
        } else {
            int top = DisplayUtil.dp2px(context, 7f);
            int bottom = DisplayUtil.dp2px(context, 25f);
            int horizontal = DisplayUtil.dp2px(context, 20f);

            text.setPadding(horizontal, top, horizontal, bottom);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
        }
        showToast(toast);
    }

    @SuppressLint("ShowToast")
    public void showText(String str) {
        Toast toast;
        Activity curActivity = BaseAppManager.getInstance().getCurrentActivity();
        Context context = curActivity;
        // A reused toast keeps the context it was made with; only a new toast picks up the current
        // activity.
        if (textToast != null && textToast.get() != null) {
            toast = textToast.get();
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            // A finishing activity is replaced by the one at index count minus 2. With 3 tracked
            // activities that is index 1; with 1 activity, the -1 is clamped to 0.
            if (context!=null && curActivity.isFinishing()) {
                int index = BaseAppManager.getInstance().getActivityCount() - 2;
                if (index < 0) {
                    index = 0;
                }
                context = BaseAppManager.getInstance().getActivity(index);
            }
            // A null context here, whether from no current activity or from the lookup above,
            // falls back to the context given to init.
            toast = Toast.makeText(context == null ? this.context : context, str, Toast.LENGTH_SHORT);
            textToast = new WeakReference<>(toast);
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        /*
         * Android 7.x：包装Toast内部Handler，吞掉消息分发时的异常
         */
        if (sdkVersion >= Build.VERSION_CODES.N && sdkVersion < Build.VERSION_CODES.O) {
            // The local toast keeps the object strongly reachable, so textToast.get() is not null
            // here.
            hookHandler(textToast.get());
        }
        showToast(textToast.get());
        /*
         * Android 9.0 上不复用同一个Toast
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Clearing only drops the cache, so the next call builds a new toast; the one just
            // shown stays on screen.
            textToast.clear();
        }
    }

    public void showTextWithIcon(String str, @DrawableRes int iconRes) {
        Toast toast;
        Activity activity = BaseAppManager.getInstance().getCurrentActivity();
        // A layout is inflated on every call. When the cached toast is reused, this layout serves
        // only as the source of the default icon padding.
        View v = LayoutInflater.from(activity == null ? this.context.getApplicationContext() : activity).inflate(R.layout.layout_icon_toast, null);
        if (customToast != null && customToast.get() != null) {
            toast = customToast.get();
        } else {
            toast = Toast.makeText(activity == null ? this.context.getApplicationContext() : activity, str, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(v);
            customToast = new WeakReference<>(toast);
        }

        View layout = toast.getView();
        TextView text = layout.findViewById(R.id.tv_toast_message);
        ImageView icon = layout.findViewById(R.id.iv_toast_icon);
        text.setText(str);

        if (iconRes == 0) {
            // The dp conversions use the context given to init, not the toast's context.
            int padding = DisplayUtil.dp2px(context, 20f);
            text.setPadding(padding, padding, padding, padding);
            icon.setVisibility(View.GONE);
        } else {
            int top = DisplayUtil.dp2px(context, 7f);
            int bottom = DisplayUtil.dp2px(context, 25f);
            int horizontal = DisplayUtil.dp2px(context, 20f);

            text.setPadding(horizontal, top, horizontal, bottom);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
            // Restores the icon's padding from the fresh layout, undoing padding that
            // showIconTextVariant may have set on the icon of the same cached toast.
            ImageView freshIcon = v.findViewById(R.id.iv_toast_icon);
            icon.setPadding(freshIcon.getPaddingLeft(), freshIcon.getPaddingTop(),
                    freshIcon.getPaddingRight(), freshIcon.getPaddingBottom());
        }
        showToast(toast);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            customToast.clear();
        }
    }

    /**
     * Same flow and same cached toast as showTextWithIcon, but with tighter text padding (4dp at
     * the sides and top, 24dp below) and an explicit icon padding instead of the layout's default.
     */
    public void showIconTextVariant(String str, @DrawableRes int iconRes) {
        Toast toast;
        Activity activity = BaseAppManager.getInstance().getCurrentActivity();
        View v = LayoutInflater.from(activity == null ? this.context.getApplicationContext() : activity).inflate(R.layout.layout_icon_toast, null);
        if (customToast != null && customToast.get() != null) {
            toast = customToast.get();
        } else {
            toast = Toast.makeText(activity == null ? this.context.getApplicationContext() : activity, str, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(v);
            customToast = new WeakReference<>(toast);
        }

        View layout = toast.getView();
        TextView text = layout.findViewById(R.id.tv_toast_message);
        ImageView icon = layout.findViewById(R.id.iv_toast_icon);
        text.setText(str);

        if (iconRes == 0) {
            int padding = DisplayUtil.dp2px(context, 20f);
            text.setPadding(padding, padding, padding, padding);
            icon.setVisibility(View.GONE);
        } else {
            int top = DisplayUtil.dp2px(context, 4f);
            int bottom = DisplayUtil.dp2px(context, 24f);
            int horizontal = DisplayUtil.dp2px(context, 4f);

            text.setPadding(horizontal, top, horizontal, bottom);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
            int padding = DisplayUtil.dp2px(context, 6f);
            int marginH = DisplayUtil.dp2pxBySystem(32f);
            icon.setPadding(marginH, padding, marginH, 0);
        }
        showToast(toast);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            customToast.clear();
        }
    }
}
