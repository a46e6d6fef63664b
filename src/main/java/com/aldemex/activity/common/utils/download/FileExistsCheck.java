package com.aldemex.activity.common.utils.download;

import io.reactivex.functions.Function;

import java.io.File;

class FileExistsCheck implements Function<File, Boolean> {

    public FileExistsCheck() {
    }

    @Override
    public Boolean apply(File file) {
        try {
            return file != null && file.exists();
        }
        catch(Exception e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
