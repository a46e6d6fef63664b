package com.aldemex.activity.common.widget.view.photoview;

/**
 * Interface definition for a callback to be invoked when an rotate was detected.
 *
 * 检测到旋转时要调用的回调的接口定义。
 */
interface OnRotateListener {
    /**
     * Callback method to be invoked when an rotate was detected.
     *
     * @param degrees        Current rotation degrees.     当前旋转角度。
     * @param focusX         Rotate focus x.              旋转焦点x.
     * @param focusY         Rotate focus y.              旋转焦点y。
     */
    void onRotate(float degrees, float focusX, float focusY);
}
