/*
 * Empty final class with no fields or methods, so its instances carry no data.
 */
package com.aldemex.activity.module.common.model.response;

public final class ResponseMarkerA {
}
