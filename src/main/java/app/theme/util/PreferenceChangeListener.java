package app.theme.util;

import android.content.ContentResolver;
import android.preference.ListPreference;
import android.preference.Preference;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;
import app.theme.weather.pref.WeatherLocationPreference;

public class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    final WeatherSettingsActivity activity;

    public PreferenceChangeListener(WeatherSettingsActivity activity) {
        this.activity = activity;
    }

    public boolean onPreferenceChange(Preference pref, Object value) {
        if (pref.getKey().equals("sync_frequency")) {
            String val = value.toString();
            String oldVal = pref.getSharedPreferences().getString("sync_frequency", "-1");
            if (!oldVal.equals(val)) {
                ValueEvents.post(Integer.parseInt(val));
            }
        }

        if (pref instanceof ListPreference) {
            String stringValue = value.toString();
            ListPreference listPreference = (ListPreference) pref;
            int index = listPreference.findIndexOfValue(stringValue);
            pref.setSummary(index >= 0 ? listPreference.getEntries()[index] : "null");
            listPreference.setValueIndex(index);
            ContentResolver cr = activity.getContentResolver();
            LocationResolver.saveListValue(cr, stringValue);
            WidgetRefresher.refresh(activity);
        } else if (pref instanceof WeatherLocationPreference) {
            String stringValue = value.toString();
            pref.setSummary(WeatherLocationPreference
                    .VzhRixc(activity.getApplicationContext(), stringValue));
            ContentResolver cr = activity.getContentResolver();
            LocationResolver.saveLocation(cr, stringValue);
        } else {
            pref.setSummary(value.toString());
        }
        return true;
    }
}
