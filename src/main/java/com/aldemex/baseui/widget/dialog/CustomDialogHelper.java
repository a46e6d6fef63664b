/*
 * Declares a helper class in the dialog package that has no members.
 */
package com.aldemex.baseui.widget.dialog;

public class CustomDialogHelper {
}
