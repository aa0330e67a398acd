package app.theme.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;

public class AutomaticValueReceiver extends BroadcastReceiver {

    final WeatherSettingsActivity activity;

    public AutomaticValueReceiver(WeatherSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("set_automatic_value".equals(intent.getAction())) {
            String value = intent.getStringExtra("value");
            WeatherSettingsActivity.setAutomaticValue(activity, value);
        }
    }
}
