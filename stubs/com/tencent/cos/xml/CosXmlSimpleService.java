// Stand-in for Tencent COS (com.tencent.cos.xml; not served): the service handle; it keeps the
// credential provider, which an upload asks first, as the SDK does before signing a request.
package com.tencent.cos.xml;

import android.content.Context;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlSimpleService {
    private final BasicLifecycleCredentialProvider provider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider provider) {
        this.provider = provider;
    }

    /** Stand-in only: the provider an upload of this service asks for credentials. */
    public BasicLifecycleCredentialProvider credentialProvider() {
        return provider;
    }
}
