// Stand-in for Alibaba Alpha's AlphaManager (com.alibaba.android.alpha; not on Maven Central): holds
// the startup project and starts it once.
package com.alibaba.android.alpha;

import android.content.Context;

public class AlphaManager {
    private static AlphaManager instance;
    private final Context context;
    private Task project;
    private boolean started;

    private AlphaManager(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized AlphaManager getInstance(Context context) {
        if (instance == null) instance = new AlphaManager(context);
        return instance;
    }

    public void addProject(Task project) {
        this.project = project;
    }

    public synchronized void start() {
        if (project == null || started) return;
        started = true;
        project.start();
    }
}
