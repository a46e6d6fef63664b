/*
 * A LiveEvent carrying one integer index; as a plain class, two instances with equal indexes are
 * not equal.
 */
package com.aldemex.activity.six.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class ChangeHomeIndexEvent(val index: Int) : LiveEvent
