/*
 * A BaseEvent with no data beyond the inherited code.
 */
package com.aldemex.activity.model.event;

public class OrderRefreshEvent extends BaseEvent {
}
