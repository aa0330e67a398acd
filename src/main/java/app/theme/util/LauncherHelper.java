package app.theme.util;

import android.content.Context;
import android.content.Intent;

public class LauncherHelper {

    public static void startService(Context context) {
        context.startService(new Intent("app.cobo.launcher.action.SERVICE").setPackage("app.cobo.launcher"));
    }
}
