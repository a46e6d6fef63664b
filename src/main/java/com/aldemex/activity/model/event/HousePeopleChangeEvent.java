/*
 * A BaseEvent with no data; the explicit constructor keeps the default CODE_SUCCESS code.
 */
package com.aldemex.activity.model.event;

/**
 * 房屋成员变化
 */
public class HousePeopleChangeEvent extends BaseEvent{

    public HousePeopleChangeEvent() {
    }
}
