/*
 * Wraps a list of ServiceData rows, each built around either a people block or a thing block, and
 * reports which one it holds as the adapter view type.
 */
package com.aldemex.activity.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServiceResponse {

    public List<ServiceData> data;

    public static class ServicePeopleData {
        public int down;
        public List<String> avatar_url;
        public int up;
        public long start;
        public long end;
        public String task_score;
    }

    public static class ServiceThingData {
        public String name;
        public long start;
        public long end;
        public long devices;
        public int tasks;
    }

    /**
     * Each constructor sets exactly one of the two payloads and leaves the other null.
     */
    public static class ServiceData implements MultiItemEntity {
        /**
         * 人员考评
         */
        public static final int SERVICE_TYPE_PEOPLE = 0;
        /**
         * 设备传感器
         */
        public static final int SERVICE_TYPE_THING = 1;

        public ServicePeopleData servicePeopleData;
        public ServiceThingData serviceThingData;

        public ServiceData(ServicePeopleData servicePeopleData) {
            this.servicePeopleData = servicePeopleData;
        }

        public ServiceData(ServiceThingData serviceThingData) {
            this.serviceThingData = serviceThingData;
        }

        @Override
        public int getItemType() {
            // Checks the people block first, so a row that later gets both fields assigned still
            // reports type 0. With neither field set it returns -1, which matches neither
            // constant.
            if (servicePeopleData != null) {
                return SERVICE_TYPE_PEOPLE;
            } else if (serviceThingData != null) {
                return SERVICE_TYPE_THING;
            }
            return -1;
        }
    }
}
