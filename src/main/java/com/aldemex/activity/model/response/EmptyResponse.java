/*
 * Declares a final class with no fields or methods, so an instance carries no data and the class
 * cannot be subclassed.
 */
package com.aldemex.activity.model.response;

public final class EmptyResponse {
}
