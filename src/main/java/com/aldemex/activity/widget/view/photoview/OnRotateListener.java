package com.aldemex.activity.widget.view.photoview;

/**
 * 旋转监听器
 */
interface OnRotateListener {
    /**
     * 旋转回调
     *
     * @param angle     旋转角度
     * @param verticalX 旋转中心点x值
     * @param verticalY 旋转中心点y值
     */
    void onRotate(float angle, float verticalX, float verticalY);
}
