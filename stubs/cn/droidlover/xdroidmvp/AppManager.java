// Stand-in for the XDroidMvp fork's activity manager (the library is not served): XActivity adds
// each activity when it is created and drops it when it is destroyed, so the app can return to a
// screen or close them all.
package cn.droidlover.xdroidmvp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public static synchronized Activity current() {
        prune();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every activity started after the newest one of the given class, so that one comes
     * to the front again. Nothing happens when no activity of that class is open.
     */
    public static synchronized void finishActivitiesAbove(Class<? extends Activity> cls) {
        prune();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                for (Activity above : new ArrayList<>(activities.subList(i + 1, activities.size()))) {
                    above.finish();
                }
                return;
            }
        }
    }

    /**
     * Finishes every open activity, which closes the app.
     */
    public static synchronized void finishAll() {
        prune();
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    // Activities that finished without being destroyed through XActivity are dropped here.
    private static void prune() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                activities.remove(i);
            }
        }
    }
}
