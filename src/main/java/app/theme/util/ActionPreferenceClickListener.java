package app.theme.util;

import android.preference.Preference;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;

public class ActionPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final WeatherSettingsActivity activity;

    public ActionPreferenceClickListener(WeatherSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference pref) {
        WeatherSettingsActivity.onActionPreferenceClick(activity);
        return true;
    }
}
