package app.theme.util;

import android.content.ContentResolver;
import android.preference.Preference;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;
import app.theme.weather.R;

public class TempUnitClickListener implements Preference.OnPreferenceClickListener {

    final WeatherSettingsActivity activity;

    public TempUnitClickListener(WeatherSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceClick(Preference preference) {
        if ("C".equals(WeatherSettingsActivity.getTempUnit(activity))) {
            preference.setIcon(R.drawable.temp_unit_f);
            WeatherSettingsActivity.setTempUnit(activity, "F");
        } else {
            preference.setIcon(R.drawable.temp_unit_c);
            WeatherSettingsActivity.setTempUnit(activity, "C");
        }
        ContentResolver cr = activity.getContentResolver();
        LocationResolver.saveTempUnit(cr, WeatherSettingsActivity.getTempUnit(activity));
        return true;
    }
}
