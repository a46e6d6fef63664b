/*
 * Builds the request body for logging a door-open event. The constructor creates a fresh header
 * with function id addOpendoorLog and wraps its six string arguments in an openDoorLog parameter.
 * The header goes into the inherited head field and the data into parameter, so both parts are
 * ready as soon as the object exists.
 */
package com.fenvotra.model.http;

public class AddOpenDoorLogReq extends BaseReqModel {
    private openDoorLog parameter;

    /**
     * The lowercase argument names map, in the same order, to the camel-case fields of
     * openDoorLog.
     */
    public AddOpenDoorLogReq(String userid, String projectcode, String type, String result, String interfacecode, String devicecode) {
        head = new HeadReq();
        head.setFunctionid("addOpendoorLog");
        parameter = new openDoorLog(userid, projectcode, type, result, interfacecode, devicecode);
    }

    public openDoorLog getParameter() {
        return parameter;
    }

    public void setParameter(openDoorLog parameter) {
        this.parameter = parameter;
    }

    /**
     * A package-private, non-static inner class: its getters are public, but code outside this
     * package cannot name the type that getParameter returns.
     */
    class openDoorLog {
        private String userId;

        private String projectCode;

        private String type;

        private String result;

        private String interfaceCode;

        private String deviceCode;

        public openDoorLog(String userid, String projectcode, String type, String result, String interfacecode, String devicecode) {
            userId = userid;
            projectCode = projectcode;
            this.type = type;
            this.result = result;
            interfaceCode = interfacecode;
            deviceCode = devicecode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getInterfaceCode() {
            return interfaceCode;
        }

        public void setInterfaceCode(String interfaceCode) {
            this.interfaceCode = interfaceCode;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }
    }
}
