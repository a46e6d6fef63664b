package com.aldemex.activity.common.widget.view.gif

/**
 * @Description: 播放监听事件
 */
open class OnPlayListenerWrapper : GifImageView.OnPlayListener {
    /**
     * 播放进度变更
     */
    open fun onPercentChanged(percent: Float) {
    }

    /**
     * 可见性变更
     * @param hide true 已隐藏，false 已展示
     */
    open fun onVisibilityChanged(hide: Boolean) {
    }

    /**
     * 播放完成
     */
    open fun onPlayFinished() {
    }

    // GifImageView reports progress, start and state: progress and the end of play reach the
    // callbacks above.
    override fun onProgress(percent: Float) = onPercentChanged(percent)

    override fun onPlayStart() {
    }

    override fun onPlayStateChanged(playing: Boolean) {
        if (!playing) onPlayFinished()
    }
}
