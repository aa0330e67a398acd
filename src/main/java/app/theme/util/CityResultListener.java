package app.theme.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.theme.behind.strong.blackholelaser.CitySearchDialog;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.exception.WeatherLibException;
import com.survivingwithandroid.weather.lib.model.City;

import java.util.List;

public class CityResultListener implements WeatherClient.CityEventListener {

    final CitySearchDialog.AutoLocationDialog dialog;
    final Toast toast;
    final Context context;

    public CityResultListener(CitySearchDialog.AutoLocationDialog dialog, Toast toast, Context context) {
        this.dialog = dialog;
        this.toast = toast;
        this.context = context;
    }

    @Override
    public void onCityListRetrieved(List<City> cities) {
        if (cities != null && cities.size() > 0) {
            toast.cancel();
            Intent intent = new Intent("set_automatic_value")
                    .putExtra("value", cities.get(0).getName())
                    .setPackage(context.getPackageName());
            dialog.getContext().sendBroadcast(intent);
            ContentResolver cr = context.getContentResolver();
            LocationResolver.saveLocation(cr, cities.get(0).getName() + ","
                    + cities.get(0).getId());
        } else {
            CitySearchDialog.AutoLocationDialog.showMessage(context, R.string.weather_no_data);
        }
    }

    @Override
    public void onWeatherError(WeatherLibException wle) {
        CitySearchDialog.AutoLocationDialog.showMessage(context, R.string.weather_no_data);
    }

    @Override
    public void onConnectionError(Throwable t) {
        CitySearchDialog.AutoLocationDialog.showMessage(context, R.string.weather_no_network);
    }
}
