// Stand-in for Tencent COS (com.tencent.cos.xml; not served): once a listener is set, the source file is
// copied under java.io.tmpdir/cos-uploads/<bucket>/<key> and the listener gets a result whose
// accessUrl is the copy's address (or a client exception when the file cannot be read).
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSXMLUploadTask {
    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    COSXMLUploadTask(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        File target = new File(new File(new File(System.getProperty("java.io.tmpdir"), "cos-uploads"), bucket), cosPath);
        try {
            target.getParentFile().mkdirs();
            Files.copy(new File(srcPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onFail(request, new CosXmlClientException(e.toString()), null);
            return;
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = 200;
        result.accessUrl = Uri.fromFile(target).toString();
        listener.onSuccess(request, result);
    }
}
