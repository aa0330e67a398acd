package app.theme.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import app.theme.behind.strong.blackholelaser.WeatherWidgetProvider;
import app.theme.behind.strong.blackholelaser.WidgetUpdateService;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.CurrentWeather;

public class WidgetWeatherListener implements WeatherClient.WeatherEventListener {

    final WidgetUpdateService service;

    public WidgetWeatherListener(WidgetUpdateService service) {
        this.service = service;
    }

    @Override
    public void onWeatherRetrieved(CurrentWeather weather) {
        RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.weather_widget);
        views.setTextViewText(R.id.widget_city, weather.weather.location.getCity());
        views.setTextViewText(R.id.widget_temp,
                Math.round(weather.weather.temperature.getTemp()) + weather.getUnit().tempUnit);
        AppWidgetManager manager = AppWidgetManager.getInstance(service);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(service, WeatherWidgetProvider.class)), views);
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
    }

    @Override
    public void onConnectionError(Throwable t) {
    }
}
