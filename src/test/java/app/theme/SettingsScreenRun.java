package app.theme;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherstub.WeatherServer;

/** Starts the app as the home screen does when a widget is placed, and prints its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenRun {

    @Test
    public void showSettings() throws Exception {
        HttpServer server = WeatherServer.start();
        WeatherSettingsActivity activity = WeatherSettingsTest.open(1);
        PreferenceScreen screen = activity.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference pref = screen.getPreference(i);
            System.out.println(pref.getTitle() + (pref.getSummary() != null ? ": " + pref.getSummary() : ""));
        }
        server.stop(0);
    }
}
