package com.aldemex.activity.common.utils.download;

import com.aldemex.activity.common.utils.FileUtils;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class StreamToFileWriter implements Function<InputStream, File> {

    public File file;

    @Override
    public File apply(InputStream inputStream) {
        try {
            FileUtils.createFile(this.file);
            FileUtils.writeStreamToFile(inputStream, this.file);
            return this.file;
        }
        catch(IOException e) {
            e.printStackTrace();
            FileUtils.deleteFile(this.file);
            return null;
        }
    }
}
