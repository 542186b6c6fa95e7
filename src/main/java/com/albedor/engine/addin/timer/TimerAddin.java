/*
 * Counts scheduled tasks down by one on each update call and runs each task when its count reaches
 * zero.
 */
package com.albedor.engine.addin.timer;

import com.albedor.engine.addin.Addin;

import java.util.ArrayList;
import java.util.List;

/**
 * Add-in slot 15: tasks run after a number of frames.
 */
public class TimerAddin extends Addin {
    private final List<Task> tasks = new ArrayList<Task>();

    private static class Task {
        int frames;
        Runnable runnable;
    }

    /**
     * Runs runnable on the frames-th update from now.
     */
    public void schedule(int frames, Runnable runnable) {
        Task task = new Task();
        task.frames = frames;
        task.runnable = runnable;
        tasks.add(task);
    }

    public void update() {
        // A copy is walked, so a runnable may schedule tasks, which are first counted on the next
        // update. Example: frames 3 runs on the third update, and 0 or less runs on the next one.
        for (Task task : new ArrayList<Task>(tasks)) {
            if (--task.frames <= 0) {
                tasks.remove(task);
                task.runnable.run();
            }
        }
    }

    @Override
    public void dispose() {
        tasks.clear();
        super.dispose();
    }
}
