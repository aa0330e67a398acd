package app.theme.behind.strong.blackholelaser;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.theme.util.LocationResolver;
import app.theme.util.RefreshEvents;
import app.theme.util.ServiceEvents;
import app.theme.util.ServiceRefreshListener;
import app.theme.util.ServiceToggleListener;
import app.theme.util.ServiceValueListener;
import app.theme.util.ValueEvents;
import app.theme.util.WidgetWeatherListener;

import com.survivingwithandroid.weather.lib.exception.ApiKeyRequiredException;

public class WidgetUpdateService extends Service implements Runnable {

    private final ServiceRefreshListener refreshListener = new ServiceRefreshListener(this);
    private final ServiceToggleListener toggleListener = new ServiceToggleListener(this);
    private final ServiceValueListener valueListener = new ServiceValueListener(this);
    private final Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        RefreshEvents.register(refreshListener);
        ServiceEvents.register(toggleListener);
        ValueEvents.register(valueListener);
        startUpdates(this);
    }

    @Override
    public void onDestroy() {
        stopUpdates(this);
        RefreshEvents.unregister(refreshListener);
        ServiceEvents.unregister(toggleListener);
        ValueEvents.unregister(valueListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void run() {
        updateWidgets(this);
        startUpdates(this);
    }

    public static void updateWidgets(WidgetUpdateService service) {
        ContentResolver cr = service.getContentResolver();
        String location = LocationResolver.getLocation(cr);
        if (location == null) {
            return;
        }
        try {
            CitySearchDialog.createClient(service, LocationResolver.getTempUnit(cr))
                    .getCurrentCondition(location.split(",")[1], new WidgetWeatherListener(service));
        } catch (ApiKeyRequiredException e) {
        }
    }

    public static void startUpdates(WidgetUpdateService service) {
        stopUpdates(service);
        int minutes = LocationResolver.getListValue(service.getContentResolver());
        if (minutes > 0) {
            service.handler.postDelayed(service, minutes * 60000L);
        }
    }

    public static void stopUpdates(WidgetUpdateService service) {
        service.handler.removeCallbacks(service);
    }

    public static void shutdown(Context context) {
        context.stopService(new Intent(context, WidgetUpdateService.class));
    }
}
