/*
 * Wraps a single announcement id in a request with a new header and an AnnoDetailParameter.
 */
package com.fenvotra.model.http;

public class AnnoDetailReq extends BaseReqModel {
    private AnnoDetailParameter parameter;

    public AnnoDetailReq(String annoId) {
        head = new HeadReq();
        // The function id sent for this request is belaud, not a name built from the class name.
        head.setFunctionid("belaud");
        parameter = new AnnoDetailParameter(annoId);
    }

    public AnnoDetailParameter getParameter() {
        return parameter;
    }

    public void setParameter(AnnoDetailParameter parameter) {
        this.parameter = parameter;
    }

    public class AnnoDetailParameter {
        private String annoId;

        public AnnoDetailParameter(String annoId) {
            this.annoId = annoId;
        }


        public String getAnnoId() {
            return annoId;
        }

        public void setAnnoId(String annoId) {
            this.annoId = annoId;
        }
    }
}
