package app.theme.util;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;

public class WidgetConfirmClickListener implements View.OnClickListener {

    final WeatherSettingsActivity activity;

    public WidgetConfirmClickListener(WeatherSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (WeatherSettingsActivity.getAppWidgetId(activity) !=
                AppWidgetManager.INVALID_APPWIDGET_ID) {
            ServiceEvents.post(true);
        }

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                WeatherSettingsActivity.getAppWidgetId(activity));
        activity.setResult(Activity.RESULT_OK, resultValue);
        UsageTracker.report(activity.getApplication());
        activity.finish();
    }
}
