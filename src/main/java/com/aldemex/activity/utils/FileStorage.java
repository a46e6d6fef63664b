/*
 * Holds a directory, created when external storage is mounted, and builds File paths inside it.
 * When storage is not mounted, dir stays null.
 */
package com.aldemex.activity.utils;

import android.os.Environment;

import java.io.File;

public class FileStorage {
    private File dir = null;

    public FileStorage(String dirName) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // dirName is used as given, and the mkdirs result is not checked.
            dir = new File(dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    public File getFile(String fileName) {
        // With a null dir this is the same as new File(fileName), a path relative to the working
        // directory.
        return new File(dir, fileName);
    }
}
