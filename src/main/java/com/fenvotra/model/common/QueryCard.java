/*
 * Empty class in the common model package, with no fields or methods.
 */
package com.fenvotra.model.common;

public class QueryCard {
}
