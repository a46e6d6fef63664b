// Stand-in for SmartRefreshLayout 1.x's RefreshKernel (com.scwang.smartrefresh): what a header may
// ask of the layout that holds it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel moveSpinner(int spinner, boolean isDragging);

    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);

    RefreshKernel requestRemeasureHeightFor(RefreshInternal internal);
}
