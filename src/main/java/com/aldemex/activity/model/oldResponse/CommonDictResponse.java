package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * Dictionary from api/fenvotra/info: server-given page URLs, the privacy policy version and the
 * permission level of each web host.
 */
public class CommonDictResponse {

    public static class Result {
        public String accountUrl;
        public String whatCanIDoUrl;
        public String privacyPolicyVersion;
        public String activity_list_url;
        public List<HostAndPermissionValue> hostAndPermissionValueList;
    }

    public static class HostAndPermissionValue {
        public String hostName;
        public int permissionValue;

        public HostAndPermissionValue(String hostName, int permissionValue) {
            this.hostName = hostName;
            this.permissionValue = permissionValue;
        }
    }
}
