/*
 * Names the query parameter that supplies a method parameter; runtime retention lets
 * invokeWithParams read it through reflection.
 */
package com.aldemex.libvanke.router.annation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
/**
 * 路由匹配的参数
 */
public @interface RouterField {
    String name() default "";
}
