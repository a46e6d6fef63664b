// Stand-in for vivo Push (com.vivo.push; vendor AAR only): result of a query.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
