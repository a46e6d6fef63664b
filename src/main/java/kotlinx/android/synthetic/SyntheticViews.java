package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Lookup behind the synthetic view properties of a Fragment (kotlinx/android/synthetic/main): null
 * while the fragment has no view, and a platform type for Kotlin, as the generated accessors were.
 */
public final class SyntheticViews {
    private SyntheticViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
