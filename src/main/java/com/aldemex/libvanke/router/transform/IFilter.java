package com.aldemex.libvanke.router.transform;

import android.net.Uri;

/**
 * Uri过滤器接口，用于对Uri中的参数进行处理
 */

public interface IFilter {
    /**
     * 处理Uri参数
     *
     * @param uri 原始Uri对象
     * @return 返回处理后的Uri参数
     */
    Uri apply(Uri uri);

    /**
     * 是否由该过滤器处理此Uri
     */
    boolean matches(Uri uri);

}
