/*
 * An empty serializable type, with no fields or methods.
 */
package com.fenvotra.adapter.item;

import java.util.List;

public class groupPosition implements java.io.Serializable {
}
