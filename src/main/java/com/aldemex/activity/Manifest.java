/*
 * Holds an empty nested permission class; no permissions are declared.
 */
package com.aldemex.activity;

public final class Manifest {
    public static final class permission {
    }
}
