// Stand-in for Alibaba Alpha's OnProjectExecuteListener (com.alibaba.android.alpha).
package com.alibaba.android.alpha;

public interface OnProjectExecuteListener {
    void onProjectStart();

    void onTaskFinish(String taskName);

    void onProjectFinish();
}
