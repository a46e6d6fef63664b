package com.aldemex.libvanke.router;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

/**
 * 路由操作类
 */
public interface IRouter {

    /**
     * 根据Uri获取到对应地址，并填充参数，一般指向Activity页面，或者是Service组件
     *
     * @param uri 参数
     * @return 当前对象
     */
    IRouter withUri(Uri uri);

    /**
     * 初始化 Router
     *
     * @param app 应用 Application
     */
    void init(Application app);

    /**
     * 跳转
     *
     * @param context        context
     * @param requestCode    请求码
     * @param navigationCall 跳转返回
     * @return 操作对象
     */
    @SuppressWarnings("UnusedReturnValue")
    Object navigate(Context context, int requestCode, RouterCallback navigationCall);
}
