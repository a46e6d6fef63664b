package com.aldemex.activity.common.dataManager;

/**
 * Named events of the service tab; the event code sent is the constant's name.
 */
public enum UmengEventEnum {
    SERVICE_ADDRESS_CLICK,
    SERVICE_FUNCTION_CLICK,
    SERVICE_HOME_CLICK,
    SERVICE_LEFT_TOP_CLICK,
    SERVICE_PLUS_CLICK,
    SERVICE_RECOMMEND_CLICK,
    SERVICE_SEARCH_CLICK;

    public String getEventCode() {
        return name();
    }
}
