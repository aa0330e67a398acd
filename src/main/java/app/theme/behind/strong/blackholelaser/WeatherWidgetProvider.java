package app.theme.behind.strong.blackholelaser;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import app.theme.util.WidgetCounter;

public class WeatherWidgetProvider extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        WidgetCounter.onWidgetEnabled(context);
        context.startService(new Intent(context, WidgetUpdateService.class));
    }

    @Override
    public void onDisabled(Context context) {
        WidgetCounter.onWidgetDisabled(context);
    }
}
