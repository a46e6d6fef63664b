// Stand-in for Huawei HMS Push (com.huawei.hms; Huawei repository only): topic subscriptions are kept on this
// device only and complete at once; no push is delivered.
package com.huawei.hms.push;

import android.content.Context;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;
import java.util.LinkedHashSet;
import java.util.Set;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized Task<Void> subscribe(String topic) {
        topics.add(topic);
        return new Done();
    }

    public synchronized Task<Void> unsubscribe(String topic) {
        topics.remove(topic);
        return new Done();
    }

    /** A task that has already succeeded. */
    private static final class Done extends Task<Void> {
        @Override
        public Task<Void> addOnCompleteListener(OnCompleteListener<Void> listener) {
            listener.onComplete(this);
            return this;
        }

        @Override
        public Task<Void> addOnFailureListener(OnFailureListener listener) {
            return this;
        }

        @Override
        public Exception getException() {
            return null;
        }

        @Override
        public Void getResult() {
            return null;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }
    }
}
