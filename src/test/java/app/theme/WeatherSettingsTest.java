package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;
import app.theme.util.LocationResolver;
import app.theme.weather.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherSettingsTest {

    static WeatherSettingsActivity open(int appWidgetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherSettingsActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        return Robolectric.buildActivity(WeatherSettingsActivity.class, intent).setup().get();
    }

    static void tap(PreferenceActivity activity, String key) {
        Preference pref = activity.findPreference(key);
        activity.getPreferenceScreen().onItemClick(null, null, pref.getOrder(), 0);
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds, for five seconds at most. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void settingsAreSavedAndConfirmReturnsWidgetId() {
        WeatherSettingsActivity activity = open(7);
        ContentResolver cr = activity.getContentResolver();

        ListPreference frequency = (ListPreference) activity.findPreference("sync_frequency");
        assertEquals("Never", frequency.getSummary());
        frequency.getOnPreferenceChangeListener().onPreferenceChange(frequency, "60");
        assertEquals("Every hour", frequency.getSummary());
        assertEquals(60, LocationResolver.getListValue(cr));

        Preference unit = activity.findPreference("temp_unit");
        tap(activity, "temp_unit");
        assertEquals("F", LocationResolver.getTempUnit(cr));
        assertEquals(R.drawable.temp_unit_f, shadowOf(unit.getIcon()).getCreatedFromResId());
        tap(activity, "temp_unit");
        assertEquals("C", LocationResolver.getTempUnit(cr));
        assertEquals(R.drawable.temp_unit_c, shadowOf(unit.getIcon()).getCreatedFromResId());

        tap(activity, "info");
        assertEquals(activity.getString(R.string.weather_info), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }
}
