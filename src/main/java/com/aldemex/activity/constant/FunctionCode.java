/*
 * Declares no members; the class body is empty.
 */
package com.aldemex.activity.constant;

public class FunctionCode {
}
