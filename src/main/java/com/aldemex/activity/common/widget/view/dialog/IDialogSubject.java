package com.aldemex.activity.common.widget.view.dialog;

import com.aldemex.libvanke.data.ISubject;

/**
 *@description: dialog被观察者
 */

public interface IDialogSubject<T> extends ISubject<T> {
}
