/*
 * Both base classes call into this object. typeArgument walks up from the runtime class to the
 * first generic superclass argument that can be assigned to the requested base. inflate calls the
 * binding class's static three-argument inflate, and viewModelClass returns the ViewModel
 * argument.
 */
package com.aldemex.libvanke.six.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 从子类声明的泛型参数中取出 ViewModel 与 ViewBinding 的类
 */
internal object VmVbReflect {

    fun <T> typeArgument(owner: Any, base: Class<T>): Class<out T> {
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            // A subclass that is itself generic over VM has a type variable here, which is not a
            // Class and is skipped, so the search moves up a level.
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    // The first matching argument, in declaration order, wins.
                    if (arg is Class<*> && base.isAssignableFrom(arg)) {
                        @Suppress("UNCHECKED_CAST")
                        return arg as Class<out T>
                    }
                }
            }
            cls = cls.superclass
        }
        // Reached when no superclass up to Object supplies a concrete matching class.
        throw IllegalStateException("no ${base.simpleName} type argument on ${owner.javaClass.name}")
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
        val cls = typeArgument(owner, ViewBinding::class.java)
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean); passing false leaves
        // attaching to the caller.
        return cls.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, false) as VB
    }

    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> viewModelClass(owner: Any): Class<VM> =
        typeArgument(owner, ViewModel::class.java) as Class<VM>
}
