package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.StrUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: app file paths, writing streams and bitmaps to files, reading picked content Uris
 * and telling resource-id image paths from file paths.
 */
public class FileUtils {

    private static final String SENSITIVE_WORD_FILE = "sensitive_words.txt";

    /**
     * The file's extension with its dot (".png" for "photo.png"), or "" when the name has none.
     */
    public static String getSuffix(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot) : "";
    }

    /**
     * Path of the named file in the app's private files folder.
     */
    public static String getFilePath(String fileName) {
        return new File(LibApplication.getAppContext().getFilesDir(), fileName).getAbsolutePath();
    }

    public static String getSensitiveWordFilePath() {
        return getFilePath(SENSITIVE_WORD_FILE);
    }

    /**
     * Creates the file and its parent folders when they are missing.
     */
    public static void createFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    /**
     * Writes the whole stream to the file (replacing its content) and closes the stream.
     */
    public static void writeStreamToFile(InputStream inputStream, File file) throws IOException {
        createFile(file);
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFileByPath(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * Saves the bitmap as JPEG (PNG for a ".png" path) at the path; null when it could not be
     * written.
     */
    public static File saveBitmapToPath(String path, Bitmap bitmap) {
        if (TextUtils.isEmpty(path) || bitmap == null) {
            return null;
        }
        File file = new File(path);
        Bitmap.CompressFormat format = ".png".equalsIgnoreCase(getSuffix(file.getName()))
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try {
            createFile(file);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(format, 100, out)) {
                    return null;
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the path is an image resource id of the app (e.g. String.valueOf(R.mipmap.x))
     * rather than a file path or url.
     */
    public static boolean isAssets(Context context, String path) {
        int resId = StrUtil.toInt(path, 0);
        if (context == null || resId == 0) {
            return false;
        }
        try {
            context.getResources().getResourceName(resId);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * All bytes behind a content or file Uri; null when it cannot be read.
     */
    public static byte[] readBytes(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A local file for the Uri: the file itself for a file path or file Uri, else a copy of the
     * content in the app's cache folder; null when it cannot be read.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_"
                + (name == null ? "file" : new File(name).getName()));
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            writeStreamToFile(in, copy);
            return copy;
        } catch (IOException e) {
            e.printStackTrace();
            deleteFile(copy);
            return null;
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        File file = getFileFromUri(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }

    public static boolean isLocalPath(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("/");
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Copies the file at src to dest; false when it could not be copied.
     */
    public static boolean copyFile(String dest, String src) {
        try {
            writeStreamToFile(new FileInputStream(src), new File(dest));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        out.flush();
    }
}
