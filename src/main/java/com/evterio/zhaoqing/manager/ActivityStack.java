/*
 * One shared instance, created lazily by the holder class on the first getInstance call, keeps
 * activities in the order they were pushed. removeActivity can take one from any position, and
 * currentActivity reads the one pushed last.
 */
package com.evterio.zhaoqing.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的Activity栈：BindingActivity创建时入栈，销毁时出栈。
 */
public class ActivityStack {

    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return SingleHolder.instance;
    }

    public void push(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove takes out only the first matching entry.
        activities.remove(activity);
    }

    /**
     * 栈顶（最后打开）的Activity，没有时为null。
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }

    private static class SingleHolder {
        private static final ActivityStack instance = new ActivityStack();
    }
}
