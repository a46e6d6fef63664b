// Stand-in for Tencent qcloud core (com.tencent.qcloud.core; not served): credentials with a lifetime.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();
}
