// Stand-in for Baidu Cloud Push (com.baidu.android.pushservice.PushManager), a vendor SDK not served
// by Maven Central. There is no push service here: tags are kept in memory so a run can see which
// groups the app asked to join.
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {

    private static final Set<String> tags = new LinkedHashSet<String>();

    public static synchronized void setTags(Context context, List<String> list) {
        if (list != null) {
            tags.addAll(list);
        }
    }

    public static synchronized void delTags(Context context, List<String> list) {
        if (list != null) {
            tags.removeAll(list);
        }
    }

    public static synchronized Set<String> getTags() {
        return new LinkedHashSet<String>(tags);
    }
}
