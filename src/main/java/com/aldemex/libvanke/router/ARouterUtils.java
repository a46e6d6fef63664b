/*
 * Routes a URI either to a method on an ARouter provider or to ordinary ARouter navigation. init
 * reads the static route tables of ARouter's Warehouse through reflection, and withUri stores one
 * shared postcard. navigate first calls tryInvokeMethod. That method treats the last path segment
 * as a method name and the segments before it as a provider route path. It loads that route's
 * group with ensureProviderLoaded, then calls the provider's matching @RouterMethod method, with
 * arguments parsed from the query. If no method is called, navigate restores the path and lets
 * ARouter navigate, so withUri must come before each navigate.
 */
package com.aldemex.libvanke.router;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldemex.libvanke.router.annation.RouterField;
import com.aldemex.libvanke.router.annation.RouterMethod;
import com.aldemex.libvanke.util.StrUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 路由跳转工具类
 */
public class ARouterUtils implements IRouter {
    /**
     * Lazily created singleton; volatile together with the double check in getInstance lets only
     * one instance be published.
     */
    public volatile static ARouterUtils instance;
    /**
     * The route in progress: withUri sets it; onLost, onArrival and onInterrupt clear it, but
     * onFound does not.
     */
    public com.alibaba.android.arouter.facade.Postcard postcard;
    public Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> routeMetas = new HashMap<>();
    public HashMap<Class<?>, String> classNames = new HashMap<>();
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * The application from init, given to any method parameter of type Context.
     */
    public Context context;
    public ARouter router;

    public ARouterUtils() {
        this.router = ARouter.getInstance();
    }

    public static ARouterUtils getInstance() {
        if (instance == null) {
            synchronized (ARouterUtils.class) {
                if (instance == null) {
                    instance = new ARouterUtils();
                }
            }
        }
        return instance;
    }

    @Override
    public IRouter withUri(Uri uri) {
        // Replaces any postcard left from an earlier withUri that was never navigated.
        postcard = router.build(uri);
        return this;
    }

    /**
     * 初始化路由，通过反射获取Warehouse中的路由表字段
     *
     * @param application application
     */
    @Override
    public void init(Application application) {
        this.context = application;
        try {
            // If this lookup fails, the three fields stay null, ensureProviderLoaded returns
            // false, and every navigate falls through to normal navigation.
            warehouseClass = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            groupsIndexField = warehouseClass.getDeclaredField("groupsIndex");
            groupsIndexField.setAccessible(true);
            routesField = warehouseClass.getDeclaredField("routes");
            routesField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到指定的activity
     *
     * @param context  上下文对象
     * @param code     返回code
     * @param callback 监听回调
     * @return 控制指定的操作的对象
     */
    @SuppressWarnings("UnusedReturnValue")
    @Override
    public Object navigate(Context context, int code, RouterCallback callback) {
        // Nothing to do if withUri was never called or a callback has already cleared the
        // postcard.
        if (postcard == null) {
            return null;
        }

        // This value is read before tryInvokeMethod passes its trimmed path to postcard.setPath. It is
        // passed back to setPath afterwards, so navigation gets the value from before.
        String currentPath = postcard.getPath();

        // A provider method was invoked, so no ARouter navigation follows and the callback is
        // never called.
        if (tryInvokeMethod()) {
            return null;
        }
        // Needed because tryInvokeMethod may have set the trimmed path and still returned false,
        // for example when the URI has one segment or the invoke threw.
        postcard.setPath(currentPath);

        // The result of ARouter's navigation is returned as is; the callback must be non-null,
        // since each branch calls it.
        return router.navigation(context, postcard, code, new NavigationCallback() {
            @Override
            public void onFound(com.alibaba.android.arouter.facade.Postcard response) {
                callback.onFound();
            }

            @Override
            public void onLost(com.alibaba.android.arouter.facade.Postcard response) {
                postcard = null;
                callback.onLost(response.getUri());
            }

            @Override
            public void onArrival(com.alibaba.android.arouter.facade.Postcard response) {
                postcard = null;
                callback.onArrival();
            }

            @Override
            public void onInterrupt(com.alibaba.android.arouter.facade.Postcard response) {
                postcard = null;
                callback.onInterrupt();
            }
        });
    }

    /**
     * 调用方法
     *
     * @param instance 实例对象
     * @param path     路由路径
     * @param card     postcard
     */
    public final void invokeRouteMethod(Object instance, String path, com.alibaba.android.arouter.facade.Postcard card) throws Exception {
        // Only methods declared on the provider's own class are searched, not inherited ones; the
        // first one whose @RouterMethod path equals the segment is invoked, and if none matches
        // nothing runs.
        final Method[] methods = instance.getClass().getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            method.setAccessible(true);
            RouterMethod annotation = method.getAnnotation(RouterMethod.class);
            if (annotation == null) {
                continue;
            }

            if (annotation.path().equals(path)) {
                invokeWithParams(instance, method, card);
                break;
            }
        }
    }

    /**
     * 解析参数并调用方法
     *
     * @param instance 实例对象
     * @param method   调用方法对象
     * @param card     card对象
     */
    public final void invokeWithParams(Object instance, Method method, com.alibaba.android.arouter.facade.Postcard card) throws Exception {
        Uri data = card.getUri();
        Set<String> queryKeys = data.getQueryParameterNames();
        // With no query parameters a method without parameters is invoked without arguments. If
        // that invoke throws, the error is printed and nothing else runs.
        if ((queryKeys == null || queryKeys.isEmpty()) && method.getParameterTypes().length == 0) {
            try {
                method.invoke(instance);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        Annotation[][] annotations = method.getParameterAnnotations();
        Type[] types = method.getParameterTypes();
        String[] paramNames = new String[types.length];
        // A parameter without @RouterField keeps a null name, so it receives no query value and
        // gets its type's value for null in setParsedArgument.
        for (int i = 0; i < annotations.length; i++) {
            for (int j = 0; j < annotations[i].length; j++) {
                if (annotations[i][j].annotationType() == RouterField.class) {
                    paramNames[i] = ((RouterField) annotations[i][j]).name();
                }
            }
        }

        if (queryKeys == null) {
            return;
        }

        final Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String paramName = paramNames[i];
            // Example: for query id=42 and @RouterField(name = "id") int id, data2 is "42" and the
            // argument becomes StrUtil.toInt("42", 0).
            String data2 = paramName == null ? null : data.getQueryParameter(paramName);
            // This runs outside the try below, so a parse exception here propagates to
            // tryInvokeMethod, which prints it and returns false.
            setParsedArgument(args, i, data2, types[i]);
        }

        try {
            // Errors thrown by the target method are printed and swallowed, so tryInvokeMethod
            // still reports the call as done.
            method.invoke(instance, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Field routesField;
    public Field groupsIndexField;
    public Class warehouseClass;
    public Map<String, Class<? extends IRouteGroup>> groupClasses = null;

    /**
     * 确保groupname下的路由已经加载
     *
     * @param groupName groupName
     * @param path      path
     * @return 该路径是否为provider
     */
    public final boolean ensureProviderLoaded(String groupName, String path) {
        // These are set only by a successful init.
        if (routesField == null || groupsIndexField == null || warehouseClass == null) {
            return false;
        }
        try {
            // routes and groupsIndex are static fields, so the object passed to get and set is
            // ignored.
            Map routes = (Map) routesField.get(warehouseClass);
            com.alibaba.android.arouter.facade.model.RouteMeta routeMeta = (com.alibaba.android.arouter.facade.model.RouteMeta) (routes.get(path));
            if (routeMeta != null) {
                return routeMeta.getType() == RouteType.PROVIDER;
            }

            // The route is not loaded yet, so its group class is looked up by the postcard's group
            // name.
            Map groupIndexes = (Map) groupsIndexField.get(warehouseClass);
            Class<? extends IRouteGroup> target = (Class<? extends IRouteGroup>) groupIndexes.get(groupName);
            if (target == null) {
                return false;
            }

            IRouteGroup instance = target.getConstructor().newInstance();
            instance.loadInto(routes);
            // The group is removed from the index once loaded, so it is not loaded a second time.
            groupIndexes.remove(groupName);
            routesField.set(warehouseClass, routes);
            groupsIndexField.set(warehouseClass, groupIndexes);

            // Still false when the group did not define this path, or defined it as a type other
            // than a provider.
            RouteMeta meta = (RouteMeta) routes.get(path);
            return meta != null && meta.getType() == RouteType.PROVIDER;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 直接尝试调用postcard中的路由方法
     *
     * @return 是否调用了方法
     */
    public boolean tryInvokeMethod() {
        if (postcard == null) {
            return false;
        }

        StringBuilder path = new StringBuilder();
        if (postcard.getUri() != null) {
            List<String> paths = postcard.getUri().getPathSegments();
            // Example: for /service/common/doThing, beanPath is "doThing" and the path built below
            // is "/service/common". With fewer than two segments, beanPath is null and no method
            // is invoked.
            final String beanPath = paths.size() < 2 ? null : paths.get(paths.size() - 1);
            for (int i = 0; i < paths.size() - 1; i++) {
                path.append("/");
                path.append(paths.get(i));
            }
            final String pathString = path.toString();

            // The group comes from the postcard, while the path is the trimmed one, so both must
            // name the provider's route.
            if (!ensureProviderLoaded(postcard.getGroup(), pathString)) {
                return false;
            }
            // The postcard must carry the provider route before navigation() below can resolve the
            // provider.
            postcard.setPath(pathString);
            if (beanPath != null && pathString != null) {
                // a provider route's navigation hands back the provider instance (getProvider is set only then)
                Object bean = postcard.navigation();
                try {
                    invokeRouteMethod(bean, beanPath, postcard);
                    return true;
                } catch (Exception e) {
                    // On failure the method returns false, so navigate falls back to normal
                    // navigation.
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 解析参数
     *
     * @param args  参数数组
     * @param index 当前变量下标
     * @param data2 参数拿到的值
     * @param type  参数类型
     */
    public final void setParsedArgument(Object[] args, int index, String data2, Type type) {
        // A null data2 depends on StrUtil for int and double; boolean gives false; float, short,
        // byte and long throw on null or on text that is not a number.
        if (type == int.class) {
            args[index] = StrUtil.toInt(data2, 0);
        } else if (type == boolean.class) {
            args[index] = Boolean.parseBoolean(data2);
        } else if (type == double.class) {
            args[index] = StrUtil.toDouble(data2, 0);
        } else if (type == float.class) {
            args[index] = Float.parseFloat(data2);
        } else if (type == short.class) {
            args[index] = Short.parseShort(data2);
        } else if (type == byte.class) {
            args[index] = Byte.parseByte(data2);
        } else if (type == long.class) {
            args[index] = Long.parseLong(data2);
        } else if (type == String.class) {
            args[index] = data2;
        } else if (type == Context.class) {
            // The Context is injected from init, whatever the parameter's name and the query hold.
            args[index] = context;
        } else if (type == Uri.class) {
            args[index] = Uri.parse(data2);
        } else {
            // Any other type, including boxed numbers, receives null.
            args[index] = null;
        }

    }

}
