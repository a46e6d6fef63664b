/*
 * A BaseEvent with no data; its code defaults to CODE_SUCCESS through the inherited no-argument
 * constructor.
 */
package com.aldemex.activity.model.event;

public class ActivityRefreshEvent extends BaseEvent {
}
