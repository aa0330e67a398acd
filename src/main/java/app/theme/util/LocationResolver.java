package app.theme.util;

import android.content.ContentResolver;
import android.provider.Settings;

public class LocationResolver {

    private static final String LOCATION = "weather_location";
    private static final String TEMP_UNIT = "weather_temp_unit";
    private static final String SYNC_FREQUENCY = "weather_sync_frequency";

    public static void saveLocation(ContentResolver cr, String value) {
        Settings.System.putString(cr, LOCATION, value);
    }

    public static String getLocation(ContentResolver cr) {
        return Settings.System.getString(cr, LOCATION);
    }

    public static void saveTempUnit(ContentResolver cr, String value) {
        Settings.System.putString(cr, TEMP_UNIT, value);
    }

    public static String getTempUnit(ContentResolver cr) {
        String value = Settings.System.getString(cr, TEMP_UNIT);
        return value != null ? value : "C";
    }

    public static void saveListValue(ContentResolver cr, String value) {
        Settings.System.putString(cr, SYNC_FREQUENCY, value);
    }

    public static int getListValue(ContentResolver cr) {
        return Settings.System.getInt(cr, SYNC_FREQUENCY, -1);
    }
}
