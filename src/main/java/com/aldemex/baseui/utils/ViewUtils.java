/*
 * Provides two touch helpers: a hit test in screen coordinates, and a window-callback wrapper that
 * lets a TouchDispatchRunnable see each touch before the activity's own callback does. The wrapper
 * hands back the callback it replaced so the caller can restore it later with setCallback.
 */
package com.aldemex.baseui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 视图工具：触摸点是否落在视图内；在窗口分发触摸前插入处理
 */
public class ViewUtils {

    /**
     * 在窗口分发触摸事件之前调用；返回 true 表示事件已处理，不再分发
     */
    public interface TouchDispatchRunnable {
        boolean run(MotionEvent originMotionEvent);
    }

    /**
     * 屏幕坐标 (rawX, rawY) 是否落在 view 内；container 为 null 时按 view 自身判断
     */
    public static boolean isTouchInsideView(View view, View container, float rawX, float rawY) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Bounds in screen coordinates; for example, a 200x50 view at (0,100) gives left 0, top
        // 100, right 200, bottom 150.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        if (container != null) {
            int[] containerLocation = new int[2];
            container.getLocationOnScreen(containerLocation);
            // Clips the view to the container's box: with the container starting at y=120 the rect
            // becomes 0,120,200,150, so a touch at y=110 misses; if they do not overlap at all,
            // the method returns false at once.
            if (!rect.intersect(containerLocation[0], containerLocation[1],
                    containerLocation[0] + container.getWidth(), containerLocation[1] + container.getHeight())) {
                return false;
            }
        }
        // Raw coordinates are truncated to ints, and contains excludes the right and bottom edges.
        return rect.contains((int) rawX, (int) rawY);
    }

    /**
     * 换上先交给 runnable 处理触摸的窗口回调，其余回调仍交给原来的回调；返回原来的回调，
     * 以便之后恢复
     */
    public static Window.Callback replaceWindowCallback(Activity activity, final TouchDispatchRunnable runnable) {
        final Window window = activity.getWindow();
        final Window.Callback previous = window.getCallback();
        Window.Callback wrapper = (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Only a one-argument dispatchTouchEvent reaches the runnable, and only a
                        // true result consumes it; a false result or a null runnable falls through
                        // to the previous callback.
                        if ("dispatchTouchEvent".equals(method.getName()) && args != null && args.length == 1
                                && args[0] instanceof MotionEvent && runnable != null && runnable.run((MotionEvent) args[0])) {
                            return true;
                        }
                        try {
                            // Every other callback method is forwarded unchanged to the callback
                            // that was installed before.
                            return method.invoke(previous, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows the exception raised by the previous callback itself,
                            // rather than the reflection wrapper around it.
                            throw e.getCause();
                        }
                    }
                });
        window.setCallback(wrapper);
        return previous;
    }
}
