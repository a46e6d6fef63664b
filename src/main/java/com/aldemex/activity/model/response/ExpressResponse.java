package com.aldemex.activity.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the parcel list (front/parcel/list). Status 2 means picked up; createTime is in
 * epoch milliseconds.
 */
public class ExpressResponse implements Serializable {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public long parcelId;
        public String shipperCompany;
        public String logisticCode;
        public long createTime;
        public int status;

        public long getParcelId() {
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
