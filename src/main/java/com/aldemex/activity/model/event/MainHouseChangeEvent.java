/*
 * A BaseEvent with no data beyond the inherited code.
 */
package com.aldemex.activity.model.event;

public class MainHouseChangeEvent extends BaseEvent {//当前住宅变化
}
