// Stand-in for RongCloud IM kit's IHistoryDataResultCallback (io.rong.imkit.fragment; RongCloud
// repository only): receives one page of loaded data.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
