// Stand-in for Tencent COS (com.tencent.cos.xml; not served): once a listener is set, credentials are
// asked of the service's provider (none: a client exception), then the source file is
// copied under java.io.tmpdir/cos-uploads/<bucket>/<key> and the listener gets a result whose
// accessUrl is the copy's address (or a client exception when the file cannot be read).
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSXMLUploadTask {
    private final CosXmlSimpleService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        File target = new File(new File(new File(System.getProperty("java.io.tmpdir"), "cos-uploads"), bucket), cosPath);
        try {
            if (service != null && service.credentialProvider() != null
                    && service.credentialProvider().getCredentials() == null) {
                listener.onFail(request, new CosXmlClientException("no credentials"), null);
                return;
            }
            target.getParentFile().mkdirs();
            Files.copy(new File(srcPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | QCloudClientException e) {
            listener.onFail(request, new CosXmlClientException(e.toString()), null);
            return;
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = 200;
        result.accessUrl = Uri.fromFile(target).toString();
        listener.onSuccess(request, result);
    }
}
