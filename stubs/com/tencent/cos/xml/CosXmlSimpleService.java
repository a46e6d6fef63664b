// Stand-in for Tencent COS (com.tencent.cos.xml; not served): the service handle; no credentials are
// fetched because nothing is sent.
package com.tencent.cos.xml;

import android.content.Context;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

public class CosXmlSimpleService {
    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider provider) {
    }
}
