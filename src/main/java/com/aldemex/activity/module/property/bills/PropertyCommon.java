/*
 * Declares an empty class with no fields or methods.
 */
package com.aldemex.activity.module.property.bills;

public class PropertyCommon {
}
