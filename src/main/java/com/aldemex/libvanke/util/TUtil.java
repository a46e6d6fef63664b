/*
 * Every lookup goes through typeArgument. It climbs from the object's runtime class to the first
 * superclass declared with type arguments and takes the argument at the requested index. getT
 * instantiates that argument through its no-argument constructor, getType returns it as is, and
 * getGenericType reduces it to a class.
 */
package com.aldemex.libvanke.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 读取子类在泛型父类上声明的类型参数
 */
public class TUtil {

    /**
     * 第 i 个类型参数的新实例；取不到或无法实例化时为 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = typeArgument(o, i);
        if (!(type instanceof Class)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; an interface or abstract class fails
            // with InstantiationException and yields null.
            return ((Class<T>) type).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            return null;
        }
    }

    /**
     * 第一个类型参数，可能是带泛型的类型；取不到时为 null
     */
    public static Type getType(Object o) {
        return typeArgument(o, 0);
    }

    /**
     * 第一个类型参数的类；取不到时为 null
     */
    public static Class<?> getGenericType(Object o) {
        Type type = typeArgument(o, 0);
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            // For an argument such as List<String>, this returns List.
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return null;
    }

    private static Type typeArgument(Object o, int i) {
        Class<?> cls = o.getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            // Stops at the first parameterized superclass even when the index is out of range
            // there, so arguments declared further up are never reached.
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (i < args.length) {
                    return args[i];
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
