package app.theme.util;

import android.preference.Preference;
import android.widget.Toast;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;

public class ToastPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final WeatherSettingsActivity activity;

    public ToastPreferenceClickListener(WeatherSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference pref) {
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(activity.getApplicationContext(), pref.getTitle(), duration).show();
        UsageTracker.report(activity.getApplication());
        return true;
    }
}
