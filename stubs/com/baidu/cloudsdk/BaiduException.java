// Stand-in for the Baidu cloud SDK's error (com.baidu.cloudsdk; no Maven artifact).
package com.baidu.cloudsdk;

public class BaiduException extends RuntimeException {
    public BaiduException(String message) {
        super(message);
    }
}
