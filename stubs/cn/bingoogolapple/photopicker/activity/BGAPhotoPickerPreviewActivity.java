// Stand-in for BGAPhotoPicker's photo preview screen (cn.bingoogolapple:bga-photopicker, not on
// Maven Central): the intent it builds shows the current photo in the system viewer and carries
// the selected photos, which come back unchanged.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * Not an Activity in this stub. build gives an ACTION_VIEW intent for the system viewer, whereas
 * the library opens its own swipeable preview for checking photos. maxChooseCount and
 * isFromTakePhoto are ignored.
 */
public class BGAPhotoPickerPreviewActivity {

    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    public static class IntentBuilder {
        private ArrayList<String> previewPhotos = new ArrayList<>();
        private ArrayList<String> selectedPhotos = new ArrayList<>();
        private int currentPosition;

        public IntentBuilder(Context context) {
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            this.previewPhotos = previewPhotos == null ? new ArrayList<String>() : previewPhotos;
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            this.selectedPhotos = selectedPhotos == null ? new ArrayList<String>() : selectedPhotos;
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (currentPosition >= 0 && currentPosition < previewPhotos.size()) {
                String photo = previewPhotos.get(currentPosition);
                intent.setDataAndType(photo.startsWith("/") ? Uri.fromFile(new File(photo)) : Uri.parse(photo), "image/*");
            }
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent data) {
        ArrayList<String> photos = data == null ? null : data.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<String>() : photos;
    }
}
