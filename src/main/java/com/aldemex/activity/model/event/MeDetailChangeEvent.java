/*
 * A BaseEvent with no data; its code stays CODE_SUCCESS.
 */
package com.aldemex.activity.model.event;

/**
 * 我的界面订单状态变化
 */
public class MeDetailChangeEvent extends BaseEvent {
    public MeDetailChangeEvent() {
    }
}
