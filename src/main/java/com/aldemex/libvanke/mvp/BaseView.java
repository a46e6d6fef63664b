/*
 * Marker view type for presenters that adds nothing to IInteractorView.
 */
package com.aldemex.libvanke.mvp;

import com.aldemex.libvanke.varyview.IInteractorView;

public interface BaseView extends IInteractorView {
}
