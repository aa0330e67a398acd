package app.theme.behind.strong.blackholelaser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import app.theme.util.CityListListener;
import app.theme.util.CityResultListener;
import app.theme.util.DialogItemClickListener;
import app.theme.util.SearchResultHandler;
import app.theme.util.SearchTextWatcher;
import app.theme.weather.R;

import com.survivingwithandroid.weather.lib.WeatherClient;
import com.survivingwithandroid.weather.lib.WeatherConfig;
import com.survivingwithandroid.weather.lib.client.okhttp.WeatherDefaultClient;
import com.survivingwithandroid.weather.lib.exception.ApiKeyRequiredException;
import com.survivingwithandroid.weather.lib.exception.LocationProviderNotFoundException;
import com.survivingwithandroid.weather.lib.exception.WeatherProviderInstantiationException;
import com.survivingwithandroid.weather.lib.model.City;
import com.survivingwithandroid.weather.lib.provider.openweathermap.OpenweathermapProviderType;

public class CitySearchDialog extends Activity {

    private WeatherClient client;
    private CityAdapter cityAdapter;
    private final SearchResultHandler searchHandler = new SearchResultHandler(this);
    private boolean citySelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_search);
        client = createClient(this, "C");
        cityAdapter = new CityAdapter(this);
        ListView list = (ListView) findViewById(R.id.city_list);
        list.setAdapter(cityAdapter);
        list.setOnItemClickListener(new DialogItemClickListener(this));
        ((EditText) findViewById(R.id.city_search)).addTextChangedListener(new SearchTextWatcher(this));
    }

    public static WeatherClient createClient(Context context, String tempUnit) {
        WeatherConfig config = new WeatherConfig();
        config.unitSystem = "F".equals(tempUnit) ? WeatherConfig.UNIT_SYSTEM.I : WeatherConfig.UNIT_SYSTEM.M;
        try {
            return new WeatherClient.ClientBuilder().attach(context)
                    .httpClient(WeatherDefaultClient.class)
                    .provider(new OpenweathermapProviderType())
                    .config(config)
                    .build();
        } catch (WeatherProviderInstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CityAdapter getCityAdapter(CitySearchDialog dialog) {
        return dialog.cityAdapter;
    }

    public static SearchResultHandler getSearchHandler(CitySearchDialog dialog) {
        return dialog.searchHandler;
    }

    public static void searchCity(CitySearchDialog dialog, String query) {
        try {
            dialog.client.searchCity(query, new CityListListener(dialog));
        } catch (ApiKeyRequiredException e) {
            AutoLocationDialog.showMessage(dialog, R.string.weather_no_data);
        }
    }

    public static void setCitySelected(CitySearchDialog dialog, boolean citySelected) {
        dialog.citySelected = citySelected;
    }

    public static class CityAdapter extends ArrayAdapter<City> {

        public CityAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        public String getValue(int position) {
            return getItem(position).getName() + "," + getItem(position).getId();
        }
    }

    public static class AutoLocationDialog extends Dialog {

        public AutoLocationDialog(Context context) {
            super(context);
            setTitle(R.string.weather_locating);
        }

        @Override
        protected void onStart() {
            super.onStart();
            Toast toast = Toast.makeText(getContext(), R.string.weather_locating, Toast.LENGTH_LONG);
            toast.show();
            try {
                createClient(getContext(), "C").searchCityByLocation(WeatherClient.createDefaultCriteria(),
                        new CityResultListener(this, toast, getContext()));
            } catch (LocationProviderNotFoundException e) {
                showMessage(getContext(), R.string.weather_no_data);
            }
        }

        public static void showMessage(Context context, int resId) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
