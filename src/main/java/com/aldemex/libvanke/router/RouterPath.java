/*
 * Groups route path constants into nested classes by app area; every nested class is empty.
 */
package com.aldemex.libvanke.router;

/**
 * 路由静态path
 */

public class RouterPath {
    public static final class MAIN {

    }

    public static final class PROPERTY {

    }

    /**
     * 用户中心
     */
    public static final class USER {

    }

    /**
     * IM服务
     */
    public static final class IM {

    }

    /**
     * 通用分类
     */
    public static final class COMMON {

    }

    /**
     * 生活服务
     */
    public static final class SERVICE {

    }

    /**
     * 社区
     */
    public static final class COMMUNITY {

    }

}
