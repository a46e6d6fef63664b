/*
 * Marks a provider method as a route target; its path is compared with the URI's last path
 * segment.
 */
package com.aldemex.libvanke.router.annation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由内附带的方法，一般指向Service
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouterMethod {
    String path() default "";
}
