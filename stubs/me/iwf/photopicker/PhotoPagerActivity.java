// Stand-in for PhotoPicker's preview pager (me.iwf.photopicker:PhotoPicker, not on Maven Central):
// shows the picture at "current_item" of "photos"; back returns the photos under "SELECTED_PHOTOS".
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

public class PhotoPagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> photos = getIntent().getStringArrayListExtra("photos");
        int current = getIntent().getIntExtra("current_item", 0);
        ImageView image = new ImageView(this);
        if (photos != null && current < photos.size()) {
            image.setImageBitmap(BitmapFactory.decodeFile(photos.get(current)));
        }
        setContentView(image);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                photos == null ? new ArrayList<String>() : photos));
    }
}
