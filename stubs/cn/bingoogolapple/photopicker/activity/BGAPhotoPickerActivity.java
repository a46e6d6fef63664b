// Stand-in for BGAPhotoPicker's photo picker screen (cn.bingoogolapple:bga-photopicker, not on
// Maven Central): the intent it builds opens the system image picker, and the picked images come
// back as URI strings.
package cn.bingoogolapple.photopicker.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity {

    public static class IntentBuilder {
        private int maxChooseCount = 1;

        public IntentBuilder(Context context) {
        }

        /** The system picker takes no camera folder; kept so callers can pass it. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            this.maxChooseCount = maxChooseCount;
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxChooseCount > 1);
            return intent;
        }
    }

    /** The images picked, as URI strings: the clip items first, else the single data URI. */
    public static ArrayList<String> getSelectedPhotos(Intent data) {
        ArrayList<String> photos = new ArrayList<>();
        if (data == null) {
            return photos;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    photos.add(uri.toString());
                }
            }
        } else if (data.getData() != null) {
            photos.add(data.getData().toString());
        }
        return photos;
    }
}
