/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.aldemex.activity.model;

public class PushRefreshTokenEvent {
}
