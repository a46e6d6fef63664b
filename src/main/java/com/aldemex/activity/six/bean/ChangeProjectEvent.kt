package com.aldemex.activity.six.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 切换项目的事件
 */
class ChangeProjectEvent : LiveEvent
