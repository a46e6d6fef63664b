/*
 * Holds one page of parcels as a list of ListBean rows, each with a parcel id, carrier, tracking
 * number, creation time and status. Here createTime is a long, while ExpressDetailResponse keeps
 * its times as text.
 */
package com.aldemex.activity.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of parcels of the express lockers (status 2 means picked up).
 */
public class ExpressResponse implements Serializable {

    /**
     * list has no default value, so it is null, not empty, when never set; check it before
     * iterating.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String parcelId;
        public String shipperCompany;
        public String logisticCode;
        public long createTime;
        public int status;

        public String getParcelId() {
            return parcelId;
        }

        public String getShipperCompany() {
            return shipperCompany;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
