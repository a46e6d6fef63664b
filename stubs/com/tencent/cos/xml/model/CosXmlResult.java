// Stand-in for Tencent COS (com.tencent.cos.xml; not served): a result; accessUrl is the address of the
// stored object.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
