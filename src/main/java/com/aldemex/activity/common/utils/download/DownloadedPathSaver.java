package com.aldemex.activity.common.utils.download;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.util.VkSPUtils;

import java.io.File;

class DownloadedPathSaver extends RxSubscriber<Boolean> {

    public String key;
    public String value;
    public File file;

    @Override
    public void onSuccess(Boolean callBack) {
        if (callBack) {
            VkSPUtils.getUserInstance().putStringAsync(this.key, this.value);
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        FileUtils.deleteFileByPath(this.file.getAbsolutePath());
    }
}
