package app.theme.weather.pref;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.Preference;
import android.util.AttributeSet;

import app.theme.behind.strong.blackholelaser.CitySearchDialog;

public class WeatherLocationPreference extends Preference {

    private boolean waiting;

    private final BroadcastReceiver valueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getContext().unregisterReceiver(this);
            waiting = false;
            String value = intent.getStringExtra("value");
            if (callChangeListener(value)) {
                persistString(value);
            }
        }
    };

    public WeatherLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        if (!waiting) {
            getContext().registerReceiver(valueReceiver, new IntentFilter("set_value"));
            waiting = true;
        }
        getContext().startActivity(new Intent(getContext(), CitySearchDialog.class));
    }

    public static String VzhRixc(Context context, String value) {
        return value.split(",")[0];
    }
}
