// Stand-in for SmartRefreshLayout 1.x's RefreshState (com.scwang.smartrefresh): the same states as
// the served 2.x kernel's, under the 1.x package.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish;

    public static RefreshState from(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        return state == null ? None : valueOf(state.name());
    }

    public boolean isHeader() {
        return com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(name()).isHeader;
    }

    public boolean isFooter() {
        return com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(name()).isFooter;
    }
}
