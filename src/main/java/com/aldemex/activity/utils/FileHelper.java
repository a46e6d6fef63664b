package com.aldemex.activity.utils;

import com.aldemex.activity.MyApp;

import java.io.File;

/** Files in one of the app's folders (AppDirs), the folder made when first asked for. */
public class FileHelper {
    private final File dir;

    public FileHelper(String dirName) {
        File base = MyApp.getInstance().getExternalFilesDir(null);
        dir = new File(base != null ? base : MyApp.getInstance().getFilesDir(), dirName);
    }

    public File getFile(String name) {
        dir.mkdirs();
        return new File(dir, name);
    }
}
