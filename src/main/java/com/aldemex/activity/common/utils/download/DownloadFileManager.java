package com.aldemex.activity.common.utils.download;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.libvanke.data.HttpManager;

import java.io.File;

/**
 * Downloads a file into the app's files and keeps its path under a key of the user's store; the steps are
 * the DownloadFileManager$1..$4 pieces.
 */
public class DownloadFileManager {

    public static void download(String key, String url, String fileName) {
        File file = new File(App.getInstance().getFilesDir(), fileName);
        DownloadFileManager$3 write = new DownloadFileManager$3();
        write.file = file;
        DownloadFileManager$1 keep = new DownloadFileManager$1();
        keep.key = key;
        keep.value = file.getAbsolutePath();
        keep.file = file;
        App.getInstance().getRxManager().add(HttpManager.getInstance().create(CommonApiService.class).download(url)
                .map(new DownloadFileManager$4())
                .map(write)
                .map(new DownloadFileManager$2()), keep);
    }
}
