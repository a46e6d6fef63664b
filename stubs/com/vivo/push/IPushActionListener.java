// Stand-in for vivo Push (com.vivo.push; vendor AAR only): result of an action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
