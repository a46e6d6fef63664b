// Stand-in for the Qiniu upload SDK (com.qiniu.android; the 7.x API is not served): per-upload options (none are used).
package com.qiniu.android.storage;

public class UploadOptions {
}
