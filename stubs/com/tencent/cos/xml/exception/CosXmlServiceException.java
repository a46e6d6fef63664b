// Stand-in for Tencent COS (com.tencent.cos.xml; not served): a server failure (never raised here).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
