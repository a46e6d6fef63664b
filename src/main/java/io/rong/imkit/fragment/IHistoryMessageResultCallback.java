/*
 * In ConversationStrategy, hasMore means a non-empty page, and is true with null data on error.
 */
package io.rong.imkit.fragment;

public interface IHistoryMessageResultCallback<T> {
    void onResult(boolean hasMore, T data);

    void onError();
}
