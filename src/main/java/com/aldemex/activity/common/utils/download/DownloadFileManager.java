package com.aldemex.activity.common.utils.download;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.libvanke.data.HttpManager;

import java.io.File;

/**
 * Downloads a file into the app's files and keeps its path under a key of the user's store; the steps are
 * the ResponseBodyToStream, StreamToFileWriter, FileExistsCheck and DownloadedPathSaver pieces.
 */
public class DownloadFileManager {

    public static void download(String key, String url, String fileName) {
        File file = new File(App.getInstance().getFilesDir(), fileName);
        StreamToFileWriter write = new StreamToFileWriter();
        write.file = file;
        DownloadedPathSaver keep = new DownloadedPathSaver();
        keep.key = key;
        keep.value = file.getAbsolutePath();
        keep.file = file;
        App.getInstance().getRxManager().add(HttpManager.getInstance().create(CommonApiService.class).download(url)
                .map(new ResponseBodyToStream())
                .map(write)
                .map(new FileExistsCheck()), keep);
    }
}
