package app.theme.util;

import android.content.Context;
import android.util.Log;

import app.theme.behind.strong.blackholelaser.WidgetUpdateService;

public class WidgetCounter {

    private static int widgetCount = 0;

    public static void onWidgetEnabled(Context context) {
        widgetCount += 1;
        Log.i("TBtUFOService", "onWidgetEnabled count: " + widgetCount);
    }

    public static void onWidgetDisabled(Context context) {
        widgetCount -= 1;
        Log.i("TBtUFOService", "onWidgetDisabled count: " + widgetCount);
        if (widgetCount <= 0) {
            widgetCount = 0;
            WidgetUpdateService.shutdown(context);
        }
    }
}
