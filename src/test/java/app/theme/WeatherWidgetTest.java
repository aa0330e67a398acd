package app.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.widget.TextView;

import app.theme.behind.strong.blackholelaser.WeatherWidgetProvider;
import app.theme.behind.strong.blackholelaser.WidgetUpdateService;
import app.theme.util.LocationResolver;
import app.theme.util.WidgetRefresher;
import app.theme.weather.R;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import weatherstub.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    @Test
    public void widgetShowsSavedCityWeatherAndFollowsSettings() throws Exception {
        HttpServer server = WeatherServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WeatherWidgetProvider.class, R.layout.weather_widget);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(WidgetUpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(WidgetUpdateService.class, started).create();

        LocationResolver.saveLocation(cr, "Paris,2988507");
        WidgetRefresher.refresh(app);
        WeatherSettingsTest.idleUntil(() -> "13°C".equals(text(widgets, id, R.id.widget_temp)));
        assertEquals("Paris", text(widgets, id, R.id.widget_city));
        LocationResolver.saveTempUnit(cr, "F");
        WidgetRefresher.refresh(app);
        WeatherSettingsTest.idleUntil(() -> "55°F".equals(text(widgets, id, R.id.widget_temp)));

        LocationResolver.saveLocation(cr, "Tokyo,1850147");
        LocationResolver.saveListValue(cr, "30");
        WeatherSettingsTest.open(id).findViewById(R.id.confirm).performClick();
        WeatherSettingsTest.idleUntil(() -> "Tokyo".equals(text(widgets, id, R.id.widget_city)));
        LocationResolver.saveLocation(cr, "Rome,3169070");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        WeatherSettingsTest.idleUntil(() -> "Rome".equals(text(widgets, id, R.id.widget_city)));
        server.stop(0);

        new WeatherWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(WidgetUpdateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private static String text(ShadowAppWidgetManager widgets, int id, int viewId) {
        return ((TextView) widgets.getViewFor(id).findViewById(viewId)).getText().toString();
    }
}
