package kotlinx.android.synthetic;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lookup behind the synthetic view properties of a Fragment (kotlinx/android/synthetic/main): null
 * while the fragment has no view, and a platform type for Kotlin, as the generated accessors were.
 */
public final class SyntheticViews {
    private SyntheticViews() {
    }

    private static final Map<Activity, SparseArray<WeakReference<View>>> FOUND = new WeakHashMap<>();

    /**
     * An activity's view, remembered once found while it is still held: a view that a
     * loading view stands in for (detached for that while) is still the one returned.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        SparseArray<WeakReference<View>> found = FOUND.get(activity);
        if (found == null) {
            FOUND.put(activity, found = new SparseArray<>());
        }
        WeakReference<View> ref = found.get(id);
        View view = ref == null ? null : ref.get();
        if (view == null && (view = activity.findViewById(id)) != null) {
            found.put(id, new WeakReference<>(view));
        }
        return (T) view;
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
