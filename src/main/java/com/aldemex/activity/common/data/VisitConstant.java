/*
 * Holds empty nested classes for visit constants; no values are defined.
 */
package com.aldemex.activity.common.data;

public final class VisitConstant {
    public final class View {
    }


    public final class Status {
    }

    public final class Id {
    }

    }
