// Stand-in for the Baidu cloud SDK's error type (com.baidu.cloudsdk.BaiduException), not served by
// Maven Central.
package com.baidu.cloudsdk;

public class BaiduException extends RuntimeException {
    public BaiduException(String message) {
        super(message);
    }
}
