/*
 * Response carrying two int express counters in an ExpressNumBean data object, on top of the base
 * response fields.
 */
package com.fenvotra.model.http;

public class ExpressNumQueryRsp extends BaseRspModel {
    private ExpressNumBean data;

    public ExpressNumBean getData() {
        return data;
    }

    public void setData(ExpressNumBean data) {
        this.data = data;
    }

    /**
     * Both counters default to 0 when absent, so a missing value cannot be told apart from a real
     * zero.
     */
    public class ExpressNumBean {
        //待认领数量
        int noClaimCount;
        //待派件数量
        int noSendCount;

        public int getNoClaimCount() {
            return noClaimCount;
        }

        public void setNoClaimCount(int noClaimCount) {
            this.noClaimCount = noClaimCount;
        }

        public int getNoSendCount() {
            return noSendCount;
        }

        public void setNoSendCount(int noSendCount) {
            this.noSendCount = noSendCount;
        }
    }
}
