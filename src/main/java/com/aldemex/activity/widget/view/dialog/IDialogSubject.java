/*
 * Dialog-specific name for ISubject, adding no members of its own.
 */
package com.aldemex.activity.widget.view.dialog;

import com.aldemex.libvanke.data.ISubject;

public interface IDialogSubject<T> extends ISubject<T> {
}
