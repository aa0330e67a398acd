package app.theme.util;

import android.content.Context;

public class WidgetRefresher {

    public static void refresh(Context context) {
        RefreshEvents.post();
    }
}
