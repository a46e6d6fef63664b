/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package com.aldemex.activity.module.UIIntegration;

public final class UIIntegrationStub {
}
