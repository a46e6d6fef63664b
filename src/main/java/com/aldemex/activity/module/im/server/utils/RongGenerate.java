package com.aldemex.activity.module.im.server.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import com.aldemex.activity.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Default avatars for IM users and groups without one: the name's first character on a colour
 * picked by the id, kept as a PNG in the cache folder; the file's URI is returned.
 */
public class RongGenerate {
    private static final int[] COLORS = {0xFF4F8FE0, 0xFF3CB371, 0xFFE0904F, 0xFFB05FD0};

    public static String generateDefaultAvatar(String name, String id) {
        String key = TextUtils.isEmpty(id) ? String.valueOf(name) : id;
        File file = new File(App.getInstance().getCacheDir(), "avatar_" + Integer.toHexString(key.hashCode()) + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(COLORS[Math.abs(key.hashCode() % COLORS.length)]);
            if (!TextUtils.isEmpty(name)) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextSize(48);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(name.substring(0, 1), 48, 64, paint);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return "";
            }
        }
        return Uri.fromFile(file).toString();
    }
}
