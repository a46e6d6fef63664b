/*
 * Contract for objects that report which view binder index renders them.
 */
package com.aldemex.activity.module.home.module;

public interface IModuleViewBinderIndex {

    int getViewBinderIndex();
}
