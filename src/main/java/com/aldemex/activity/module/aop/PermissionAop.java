/*
 * Intercepts methods annotated with RequirePermission or RequirePermissions and sends both kinds
 * through handle. handle asks DialogUtil for the permissions and runs the method only from the
 * dialog's onConfirm callback. It reads the method's arguments by position: the first is the
 * Activity or Fragment, the second a single permission String, or else the third a String array.
 * The aspect instance is built once in the static initializer; aspectOf returns it and hasAspect
 * reports whether that build succeeded.
 */
package com.aldemex.activity.module.aop;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.six.activity.MainActivity;
import com.aldemex.libvanke.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class PermissionAop {
    private static PermissionAop perSingletonInstance = null;

    /**
     * 创建该类的单例对象
     */
    @SuppressWarnings("ConstantConditions")
    private static void postClinit() {
        perSingletonInstance = new PermissionAop();
    }

    //throwable is temporarily stored into this variable.
    private static Throwable initFailureCause;

    static {
        // Catching here keeps a failed construction from failing class loading, and the cause is
        // kept so aspectOf can report it.
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }

    }

    /**
     * 获取该类的单例对象
     */
    @SuppressWarnings("ConstantConditions")
    public static PermissionAop aspectOf() {
        if (perSingletonInstance == null) {
            // Thrown whenever the static initializer failed, with the stored cause attached.
            throw new NoAspectBoundException("com.aldemex.activity.module.aop.PermissionAop", initFailureCause);
        } else {
            return perSingletonInstance;
        }
    }

    /**
     * 是否初始化
     */
    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    // 拦截需要单个权限的方法
    @Around(value = "execution(@com.aldemex.activity.module.aop.RequirePermission * *(..))")
    public void checkPermission(final ProceedingJoinPoint joinPoint)
            throws Throwable {
        handle(joinPoint);
    }

    // 拦截需要多个权限的方法
    @Around(value = "execution(@com.aldemex.activity.module.aop.RequirePermissions * *(..))")
    public void checkPermissions(final ProceedingJoinPoint point)
            throws Throwable {
        handle(point);
    }

    /**
     * Needs at least one argument, and three when the second is not a String, or the array reads
     * throw. If the first argument is neither an Activity nor a Fragment, activity stays null and
     * is still passed to DialogUtil.
     */
    private static void handle(final ProceedingJoinPoint point) {
        Logger.log("---- AOP ----");
        Object[] args = point.getArgs();
        Activity activity = null;
        String permission = null;
        String[] permissions = null;
        if (args[0] instanceof Activity) {
            activity = (Activity) args[0];
            // MainActivity skips the dialog and runs the method at once. Its exceptions are
            // rethrown, checked ones wrapped in a RuntimeException.
            if (activity instanceof MainActivity) {
                try {
                    point.proceed();
                } catch (Throwable throwable) {
                    if (throwable instanceof RuntimeException)
                        throw (RuntimeException) throwable;
                    if (throwable instanceof Error)
                        throw (Error) throwable;
                    throw new RuntimeException(throwable);
                }
                return;
            }
        } else if (args[0] instanceof Fragment) {
            Fragment fragment = (Fragment) args[0];
            if (fragment == null)
                return;
            activity = fragment.getActivity();

        }
        // A String second argument wins and the array is never read; for example (activity,
        // "android.permission.CAMERA") yields a one-element list.
        if (args[1] instanceof String)
            permission = (String) args[1];
        else if (args[2] instanceof String[])
            permissions = (String[]) args[2];

        // The intercepted method does not run here but later in onConfirm, so this advice returns
        // before it and its result is dropped; anything it throws there is only printed.
        DialogUtil.requestPermissions(activity, new ArrayList<>(Arrays.asList(permission == null ? permissions : new String[]{permission})), new DialogUtil.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(String s) {
                try {
                    point.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }
}
