package app.theme.behind.strong.blackholelaser;

import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.theme.util.ActionPreferenceClickListener;
import app.theme.util.AutomaticValueReceiver;
import app.theme.util.LocationResolver;
import app.theme.util.PreferenceChangeListener;
import app.theme.util.TempUnitClickListener;
import app.theme.util.ToastPreferenceClickListener;
import app.theme.util.WidgetConfirmClickListener;
import app.theme.weather.R;
import app.theme.weather.pref.WeatherLocationPreference;

public class WeatherSettingsActivity extends PreferenceActivity {

    private int appWidgetId;
    private String tempUnit;
    private CitySearchDialog.AutoLocationDialog autoLocationDialog;
    private final AutomaticValueReceiver automaticValueReceiver = new AutomaticValueReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        setContentView(R.layout.weather_settings);
        addPreferencesFromResource(R.xml.weather_settings);
        ContentResolver cr = getContentResolver();
        PreferenceChangeListener changeListener = new PreferenceChangeListener(this);

        Preference location = findPreference("location");
        location.setOnPreferenceChangeListener(changeListener);
        String saved = LocationResolver.getLocation(cr);
        if (saved != null) {
            location.setSummary(WeatherLocationPreference.VzhRixc(this, saved));
        }
        ListPreference frequency = (ListPreference) findPreference("sync_frequency");
        frequency.setOnPreferenceChangeListener(changeListener);
        frequency.setSummary(frequency.getEntry());

        tempUnit = LocationResolver.getTempUnit(cr);
        Preference unit = findPreference("temp_unit");
        unit.setIcon("C".equals(tempUnit) ? R.drawable.temp_unit_c : R.drawable.temp_unit_f);
        unit.setOnPreferenceClickListener(new TempUnitClickListener(this));
        findPreference("auto_location").setOnPreferenceClickListener(new ActionPreferenceClickListener(this));
        findPreference("info").setOnPreferenceClickListener(new ToastPreferenceClickListener(this));
        findViewById(R.id.confirm).setOnClickListener(new WidgetConfirmClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(automaticValueReceiver, new IntentFilter("set_automatic_value"));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(automaticValueReceiver);
        super.onPause();
    }

    public static void onActionPreferenceClick(WeatherSettingsActivity activity) {
        activity.autoLocationDialog = new CitySearchDialog.AutoLocationDialog(activity);
        activity.autoLocationDialog.show();
    }

    public static void setAutomaticValue(WeatherSettingsActivity activity, String value) {
        activity.autoLocationDialog.dismiss();
        activity.findPreference("location").setSummary(value);
    }

    public static String getTempUnit(WeatherSettingsActivity activity) {
        return activity.tempUnit;
    }

    public static void setTempUnit(WeatherSettingsActivity activity, String tempUnit) {
        activity.tempUnit = tempUnit;
    }

    public static int getAppWidgetId(WeatherSettingsActivity activity) {
        return activity.appWidgetId;
    }
}
