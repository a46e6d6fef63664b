package com.aldemex.activity.model.oldResponse;

import java.util.List;

/**
 * Common dictionary (api/fenvotra/info): server-given urls, the privacy policy version and the
 * host permission levels that override the built-in ones.
 */
public class CommonDictResponse extends Response {
    public Result result;

    public static class Result {
        public String accountUrl;
        public String whatCanIDoUrl;
        public String privacyPolicyVersion;
        public String activity_list_url;
        public String serviceUrl;
        public String sensitiveWordUrl;
        public boolean is_bot_open;
        public String notificationTip;
        public String sunshineServiceUrl;
        public String sunshineFMUrl;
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
