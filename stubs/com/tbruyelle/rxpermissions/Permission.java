// Stand-in for RxPermissions 1 (com.tbruyelle.rxpermissions, RxJava 1; jcenter only): one
// permission's answer.
package com.tbruyelle.rxpermissions;

/**
 * Unlike the library's class, no equals, hashCode or toString here.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
