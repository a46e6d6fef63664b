/*
 * A BaseEvent carrying one license string in a public field.
 */
package com.aldemex.activity.model.event;

public class InputChangeEvent extends BaseEvent {
    public String license;//补录的车牌号码

    public InputChangeEvent(String license) {
        this.license = license;
    }
}
