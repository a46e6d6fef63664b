/*
 * Marker event with no payload for the event bus, kept from shrinking.
 */
package com.aldemex.activity.module.common.newpay

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
class NewPayJumpMpEvent : LiveEvent {
}
