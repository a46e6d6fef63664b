// Stand-in for RongCloud IM kit's PictureSelectorActivity (io.rong.imkit.plugin.image; RongCloud
// repository only): lists the device's pictures; the one tapped goes back as the result's data.
package io.rong.imkit.plugin.image;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Uri> pictures = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                pictures.add(ContentUris.withAppendedId(images, c.getLong(0)));
                names.add(c.getString(1));
            }
        }
        // A plain list of file names takes the place of the kit's grid of thumbnails, where
        // several pictures can be checked before they are sent.
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().setData(pictures.get(position)));
            finish();
        });
        setContentView(list);
    }
}
