package com.aldemex.activity.common.widget.view.gif

/**
 * @Description: 播放监听事件
 */
open class OnPlayListenerWrapper : GifImageView.OnPlayListener {
    /**
     * 播放进度变更
     */
    override fun onPercentChanged(percent: Float) {
    }

    /**
     * 可见性变更
     * @param hide true 已隐藏，false 已展示
     */
    override fun onVisibilityChanged(hide: Boolean) {
    }

    /**
     * 播放完成
     */
    override fun onPlayFinished() {
    }
}
