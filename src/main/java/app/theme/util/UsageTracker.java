package app.theme.util;

import android.app.Application;
import android.util.Log;

/** Stand-in for the analytics service that usage was reported to: it only logs the report. */
public class UsageTracker {

    public static void report(Application application) {
        Log.i("UsageTracker", "report " + application.getPackageName());
    }
}
