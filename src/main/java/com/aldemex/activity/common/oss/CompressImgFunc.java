package com.aldemex.activity.common.oss;

import com.aldemex.libvanke.LibApplication;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Turns a source image into its compressed copy. It rethrows the IOException when compression
 * fails, so the stream ends with that error and its original cause.
 */
public class CompressImgFunc implements Function<File, File> {

    @Override
    public File apply(File file) throws Exception {
        File result;
        try {

            List<File> files = Luban.with(LibApplication.getInstance())
                    .load(file)
                    .get();
            // Only one file is loaded, so only the first result is used.
            result = files.get(0);

        } catch (IOException e) {
            throw e;
        }

        return result;
    }
}
