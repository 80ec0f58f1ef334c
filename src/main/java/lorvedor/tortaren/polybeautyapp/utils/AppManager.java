/*
 * Process-wide singleton that tracks open activities: a main stack fed by addActivity, plus four
 * separate lists of activities that are closed together. Every close goes through
 * finishActivity(Activity), which removes the activity from the main stack and calls finish unless
 * it is already finishing, so group exits also prune the stack. The lists keep their activities
 * until they are finished or cleared.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：整个应用的栈，以及卡项操作、健康、直播、退款几组一起关闭的页面
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();
    private final List<Activity> cardOperateActivities = new ArrayList<>();
    private final List<Activity> healthActivities = new ArrayList<>();
    private final List<Activity> liveActivities = new ArrayList<>();
    private final List<Activity> refundActivities = new ArrayList<>();

    private AppManager() {
    }

    /**
     * synchronized so that two threads cannot both create an instance on the first call.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        // Returns the most recently added activity, or null when none is tracked.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** 从栈中移除并关闭 */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skipping an activity that is already finishing avoids calling finish on it twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 关闭该类的所有页面 */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from activityStack during the loop;
        // iterating the Stack itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }

    /** 退出应用 */
    public void AppExit(Context context) {
        // The context is not used; exiting means finishing every tracked activity.
        finishAllActivity();
    }

    public void addCardOperatesActivity(Activity activity) {
        cardOperateActivities.add(activity);
    }

    public void exitCardOperateActivity() {
        finishGroup(cardOperateActivities);
    }

    public void addHealthActivity(Activity activity) {
        healthActivities.add(activity);
    }

    public void exitHealthDetaill() {
        finishGroup(healthActivities);
    }

    public void addLiveActivity(Activity activity) {
        liveActivities.add(activity);
    }

    public void exitLiveDetaill() {
        finishGroup(liveActivities);
    }

    public void addRefundActivity(Activity activity) {
        refundActivities.add(activity);
    }

    public void exitRefundActivity() {
        finishGroup(refundActivities);
    }

    /**
     * Iterating the group directly is fine because finishActivity changes only activityStack;
     * clearing it afterwards means the next exit starts empty, and an activity that was never on
     * the stack is simply finished.
     */
    private void finishGroup(List<Activity> group) {
        for (Activity activity : group) {
            finishActivity(activity);
        }
        group.clear();
    }
}
