/*
 * Singleton front end that hands withUri and init to the ARouterUtils singleton, stored as an
 * IRouter.
 */
package com.aldemex.libvanke.router;

import android.app.Application;
import android.net.Uri;

/**
 * 路由管理类
 */
public class Router {
    public volatile static Router instance;
    public IRouter router;

    public Router() {
        this.router = ARouterUtils.getInstance();
    }

    public static Router getInstance() {
        if (instance == null) {
            // The lock is ARouterUtils.class, the same monitor ARouterUtils.getInstance uses;
            // monitors are reentrant, so that call from this constructor does not block.
            synchronized (ARouterUtils.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * 根据Uri获取到对应地址，并填充参数，一般指向Activity页面，或者是Service组件
     *
     * @param uri 参数
     * @return 当前对象
     */
    public IRouter withUri(Uri uri) {
        return router.withUri(uri);
    }

    public void init(Application app) {
        // router is a public field that may be reassigned, so it is checked before use.
        if (router != null) {
            router.init(app);
        }
    }
}
