package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import app.theme.util.AppUtils;
import app.theme.util.ApiUrls;
import app.theme.util.ParsedRequest;
import app.theme.util.PendingDrawHelper;
import app.theme.util.VolleyQueues;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import weatherstub.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class UtilCallsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherServiceStartsOnlyWhenInstalledAndNotRunning() {
        AppUtils.startLauncherServiceIfMissing(app);
        assertNull(shadowOf(app).getNextStartedService());

        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "app.cobo.launcher";
        shadowOf(app.getPackageManager()).installPackage(launcher);
        AppUtils.startLauncherServiceIfMissing(app);
        assertEquals("app.cobo.launcher", shadowOf(app).getNextStartedService().getPackage());

        ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo();
        running.processName = "app.cobo.launcher:cobo_service_new";
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(running));
        AppUtils.startLauncherServiceIfMissing(app);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void storeLinksOpenStoreOrBrowserOrTellOfNoStore() {
        AppUtils.openStoreOrBrowser(app, "t1", "com.example.theme");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("market://details?id=com.example.theme&referrer=utm_source%3Dt1", store.getDataString());

        AppUtils.openStoreOrBrowser(app, "t1", null);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(ApiUrls.PlayStoreDomain + "?theme=t1", browser.getDataString());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

        shadowOf(app).checkActivities(true);
        AppUtils.openPlayStoreDetails(app, "com.example.theme");
        assertEquals(app.getString(R.string.no_gp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sourceJsonNamesThisPackage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUtils.writeSourceJson(app);
        String json = Files.readString(Path.of(AppUtils.getSourceJsonPath()));
        assertTrue(json, json.contains("\"source\":\"" + app.getPackageName() + "\""));
    }

    static class City {
        String name;
    }

    static class Misread {
        int name;
    }

    @Test
    public void parsedRequestDeliversObjectOrParseError() throws Exception {
        HttpServer server = WeatherServer.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/weather?id=2988507";
        AtomicReference<Object> parsed = new AtomicReference<>();
        AtomicReference<VolleyError> failed = new AtomicReference<>();
        RequestQueue queue = VolleyQueues.getInstance(app).getThemeQueue();
        queue.add(new ParsedRequest(url, City.class, null, parsed::set, failed::set));
        queue.add(new ParsedRequest(url + "&units=imperial", Misread.class, null, parsed::set, failed::set));
        WeatherSettingsTest.idleUntil(() -> parsed.get() != null && failed.get() != null);
        server.stop(0);
        assertEquals("Paris", ((City) parsed.get()).name);
        assertTrue(failed.get() instanceof ParseError);
    }

    @Test
    public void onlyNewestPendingDrawRunsBeforeDraw() {
        View view = new View(app);
        PendingDrawHelper helper = new PendingDrawHelper();
        List<Object> ran = new ArrayList<>();
        helper.runBeforeDraw(view, ran::add, "older");
        helper.runBeforeDraw(view, ran::add, "newer");
        assertTrue(ran.isEmpty());
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Collections.singletonList("newer"), ran);
    }
}
