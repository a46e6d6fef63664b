// Stand-in for Alibaba Alpha's Project (com.alibaba.android.alpha; not on Maven Central): a graph of
// startup tasks built with Builder (add, after, before) that starts its first tasks and reports when
// all have finished.
package com.alibaba.android.alpha;

import java.util.ArrayList;
import java.util.List;

public class Project extends Task {
    private final Task startTask = new Task("project_start", false) {
        @Override
        public void run() {
            for (OnProjectExecuteListener l : listeners) l.onProjectStart();
        }
    };
    private final Task finishTask = new Task("project_finish", false) {
        @Override
        public void run() {
            for (OnProjectExecuteListener l : listeners) l.onProjectFinish();
        }
    };
    private final List<OnProjectExecuteListener> listeners = new ArrayList<>();

    Project(String name) {
        super(name);
    }

    @Override
    public void run() {
    }

    @Override
    public synchronized void start() {
        startTask.start();
    }

    public void addOnProjectExecuteListener(OnProjectExecuteListener listener) {
        listeners.add(listener);
    }

    public static class Builder {
        private final List<Task> tasks = new ArrayList<>();
        private final List<Task> hasPredecessor = new ArrayList<>();
        private final List<Task> hasSuccessor = new ArrayList<>();
        private final List<OnProjectExecuteListener> listeners = new ArrayList<>();
        private Task current;
        private String name = "alpha_project";

        public Builder setProjectName(String name) {
            this.name = name;
            return this;
        }

        public Builder add(Task task) {
            if (!tasks.contains(task)) tasks.add(task);
            current = task;
            return this;
        }

        /** The task last added runs after the given one. */
        public Builder after(Task task) {
            if (!tasks.contains(task)) tasks.add(task);
            current.addPredecessor(task);
            hasPredecessor.add(current);
            hasSuccessor.add(task);
            return this;
        }

        /** The given task runs after the one last added. */
        public Builder before(Task task) {
            if (!tasks.contains(task)) tasks.add(task);
            task.addPredecessor(current);
            hasPredecessor.add(task);
            hasSuccessor.add(current);
            return this;
        }

        public Builder addOnProjectExecuteListener(OnProjectExecuteListener listener) {
            listeners.add(listener);
            return this;
        }

        public Project create() {
            Project project = new Project(name);
            project.listeners.addAll(listeners);
            for (Task task : tasks) {
                task.setOnTaskFinishListener(taskName -> {
                    for (OnProjectExecuteListener l : project.listeners) l.onTaskFinish(taskName);
                });
                if (!hasPredecessor.contains(task)) task.addPredecessor(project.startTask);
                if (!hasSuccessor.contains(task)) project.finishTask.addPredecessor(task);
            }
            if (tasks.isEmpty()) project.finishTask.addPredecessor(project.startTask);
            return project;
        }
    }
}
