// Stand-in for Baidu Push (com.baidu.android.pushservice; no Maven artifact): tags are kept on this
// device only; no push is delivered.
package com.baidu.android.pushservice;

import android.content.Context;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PushManager {
    private static final Set<String> TAGS = new LinkedHashSet<>();

    private PushManager() {
    }

    public static synchronized void setTags(Context context, List<String> tags) {
        if (tags != null) TAGS.addAll(tags);
    }

    public static synchronized void delTags(Context context, List<String> tags) {
        if (tags != null) TAGS.removeAll(tags);
    }
}
