package com.aldemex.activity.model.event;

/**
 * 房子变化事件
 *
 */

public class HouseChangeEvent extends BaseEvent {

}
