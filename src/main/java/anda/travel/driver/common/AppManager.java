/*
 * Keeps a process-wide stack of open activities so any code can find the top one or finish some or
 * all of them. addActivity pushes entries and removeActivity or finishActivity take them out. The
 * stack is created lazily on the first add, so every reader checks it for null first. Only
 * getInstance synchronizes; the stack itself is accessed without locking.
 */
package anda.travel.driver.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {

    /**
     * Public and static, so all callers share one stack; it stays null until the first
     * addActivity.
     */
    public static Stack<Activity> activityStack;

    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void finishCurrentActivity() {
        Activity activity = getCurrentActivity();
        finishActivity(activity);
    }

    public void removeActivity(Activity currentActivity) {
        if (activityStack != null) {
            activityStack.remove(currentActivity);
        }
    }

    public boolean isStackEmpty() {
        return activityStack == null || activityStack.isEmpty();
    }

    /**
     * Finishes every non-null entry by index without removing it, then clears the whole stack in
     * one step.
     */
    public void finishAllActivities() {

        if (activityStack == null) {
            return;
        }
        int size = activityStack.size();


        for (int i = 0; i < size; i++) {

            if (null != activityStack.get(i)) {

                activityStack.get(i).finish();

            }

        }

        activityStack.clear();

    }

    /**
     * The most recently added activity that has not been removed yet; null when nothing is
     * tracked.
     */
    public Activity getCurrentActivity() {

        if (activityStack != null && !activityStack.isEmpty()) {

            Activity activity = activityStack.lastElement();

            return activity;

        }

        return null;

    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        removeActivity(activity);
        activity.finish();
    }

    public void finishActivityByClass(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        // iterate over a copy, finishActivity removes from the stack
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
