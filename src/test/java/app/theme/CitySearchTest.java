package app.theme;

import static app.theme.WeatherSettingsTest.idleUntil;
import static app.theme.WeatherSettingsTest.open;
import static app.theme.WeatherSettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ListView;

import app.theme.behind.strong.blackholelaser.CitySearchDialog;
import app.theme.behind.strong.blackholelaser.WeatherSettingsActivity;
import app.theme.util.LocationResolver;
import app.theme.weather.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import weatherstub.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WeatherServer.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void searchedCityBecomesTheLocation() throws Exception {
        WeatherSettingsActivity settings = open(3);
        tap(settings, "location");
        CitySearchDialog dialog = Robolectric.buildActivity(CitySearchDialog.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        CitySearchDialog.CityAdapter adapter = CitySearchDialog.getCityAdapter(dialog);
        EditText field = dialog.findViewById(R.id.city_search);

        field.setText("e");
        field.setText("er");
        idleUntil(() -> adapter.getCount() == 2);
        assertEquals("Berlin,2950159", adapter.getValue(0));
        assertEquals("Bern,2661552", adapter.getValue(1));

        ((ListView) dialog.findViewById(R.id.city_list)).performItemClick(null, 1, 0);
        idleUntil(() -> "Bern".equals(settings.findPreference("location").getSummary()));
        assertEquals("Bern,2661552", LocationResolver.getLocation(settings.getContentResolver()));
        assertTrue(dialog.isFinishing());

        field.setText("");
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void autoLocationFindsNearestCityOrTellsOfNoNetwork() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(42.0);
        here.setLongitude(12.6);
        WeatherSettingsActivity settings = open(3);
        LocationManager manager = settings.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        ContentResolver cr = settings.getContentResolver();

        tap(settings, "auto_location");
        idleUntil(() -> "Rome".equals(settings.findPreference("location").getSummary()));
        assertEquals("Rome,3169070", LocationResolver.getLocation(cr));

        server.stop(0);
        tap(settings, "auto_location");
        String noNetwork = settings.getString(R.string.weather_no_network);
        idleUntil(() -> noNetwork.equals(ShadowToast.getTextOfLatestToast()));
    }
}
