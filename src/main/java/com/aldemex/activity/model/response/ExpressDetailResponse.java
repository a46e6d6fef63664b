/*
 * Holds one parcel's reply in two parts: detail, with the pick-up code, status, carrier, tracking
 * number, times and locker position, and logisticsInfo, whose traces give each carrier scan as a
 * time and a station text. Every field is public and also has a getter, and both ways return the
 * same value. Times here stay as text, unlike the long createTime of ExpressResponse's rows, so
 * they need different formatting.
 */
package com.aldemex.activity.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One parcel: its pick-up details (status 2 means picked up) and the carrier's trace list.
 */
public class ExpressDetailResponse implements Serializable {

    public DetailBean detail;
    /**
     * Neither part has a default value, so either can be null; check detail before reading status,
     * and logisticsInfo before reading traces.
     */
    public LogisticsInfoBean logisticsInfo;

    public DetailBean getDetail() {
        return detail;
    }

    public LogisticsInfoBean getLogisticsInfo() {
        return logisticsInfo;
    }

    public static class DetailBean implements Serializable {
        public String pickupCode;
        public int status;
        public String shipperCompany;
        public String logisticCode;
        public String createTime;
        public String pickupTime;
        public String position;

        public String getPickupCode() {
            return pickupCode;
        }

        public int getStatus() {
            return status;
        }

        public String getShipperCompany() {
            return shipperCompany;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPickupTime() {
            return pickupTime;
        }

        public String getPosition() {
            return position;
        }
    }

    public static class LogisticsInfoBean implements Serializable {
        public List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean implements Serializable {
            public String acceptTime;
            public String acceptStation;

            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAcceptStation() {
                return acceptStation;
            }
        }
    }
}
