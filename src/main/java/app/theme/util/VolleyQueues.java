package app.theme.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyQueues {

    private static VolleyQueues instance;
    private static Object lock = new Object();
    private Context context;
    private static final String imageDirName = "images" + File.separator;

    private RequestQueue iconPackQueue;
    private RequestQueue themeQueue;

    private VolleyQueues(Context context) {
        this.context = context;
    }

    public static VolleyQueues getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new VolleyQueues(context);
                }
            }
        }
        return instance;
    }

    public RequestQueue getThemeQueue() {
        if (themeQueue == null) {
            themeQueue = createQueue("theme", 24);
        }
        return themeQueue;
    }

    public RequestQueue getIconPackQueue() {
        if (iconPackQueue == null) {
            iconPackQueue = createQueue("iconpack", 16);
        }
        return iconPackQueue;
    }

    private RequestQueue createQueue(String cacheDir, int cacheSize) {
        File cacheLocation = new File(context.getCacheDir(), imageDirName + cacheDir);
        HttpStack stack;
        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            stack = new HurlStack();
        } else {
            stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
        }

        Network network = new BasicNetwork(stack);
        RequestQueue queue;
        queue = new RequestQueue(new DiskBasedCache(cacheLocation, cacheSize * 1024 * 1024),
                network,
                3);
        queue.start();

        return queue;
    }
}
