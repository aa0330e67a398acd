package app.theme.util;

import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import app.theme.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class AppUtils {
    private static int count = 0;

    public static void startLauncherServiceIfMissing(Context context) {
        boolean servicePresent = false;
        for (ActivityManager.RunningAppProcessInfo pid : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses()) {
            if ((pid != null) && pid.processName.contains(":cobo_service_new")) {
                servicePresent = true;
                break;
            }
        }
        if (!servicePresent && isPackageInstalled(context, "app.cobo.launcher")) {
            LauncherHelper.startService(context);
        }
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        boolean exist = false;
        try {
            if (context.getPackageManager().getPackageInfo(pkgName, 0) != null) {
                exist = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return exist;
    }

    public static void launchAppMainActivity(Context context, String packageName) {
        Intent intent = new Intent("app.cobo.launcher.action.MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ComponentName findOwnWallpaperComponent(Context context) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentServices(
                new Intent("android.service.wallpaper.WallpaperService"),
                PackageManager.GET_META_DATA);
        int N = list.size();

        ComponentName ret = null;

        // Return the first wallpaper service that belongs to this package
        for (int i = 0; i < N; i++) {
            ResolveInfo param = list.get(i);
            WallpaperInfo info = null;
            try {
                info = new WallpaperInfo(context, param);
            } catch (XmlPullParserException e) {
                continue;
            } catch (IOException e) {
                continue;
            }

            String packageName = info.getPackageName();
            if (context.getPackageName().equals(packageName)) {
                ret = info.getComponent();
                break;
            }
        }
        return ret;
    }

    public static void openPlayStoreDetails(Context context, String pkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + pkgName));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context.getApplicationContext(),
                    context.getString(R.string.no_gp), Toast.LENGTH_SHORT).show();
        }
    }

    private static String buildMarketUrl(String themeId, String packageName) {
        String marketUrl = "";
        if (TextUtils.isEmpty(packageName)) {
            marketUrl = ApiUrls.PlayStoreDomain + "?theme=" + themeId;
        } else {
            marketUrl = "market://details?id=" + packageName;
            marketUrl += "&referrer=utm_source%3D" + URLEncoder.encode(themeId);
        }
        return marketUrl;
    }

    public static void openStoreOrBrowser(Context context, String themeId, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(buildMarketUrl(themeId, pkgName)));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.vending");
            intent.setData(Uri.parse(buildMarketUrl(themeId, pkgName)));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                if (context.getResources().getConfiguration().locale.toString().equals("zh_CN")) {
                    openPlayStoreDetails(context, pkgName);
                } else {
                    Toast.makeText(context.getApplicationContext(),
                            context.getString(R.string.no_gp), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public static Intent buildPlayStoreIntent(String pkgName, String referrer) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.vending");

        if (TextUtils.isEmpty(referrer)) {
            intent.setData(Uri.parse("market://details?id=" + pkgName));
        } else {
            intent.setData(Uri.parse("market://details?id=" + pkgName
                    + "&referrer="
                    + "utm_source%3D" + referrer));
        }
        return intent;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static final String getSourceJsonPath() {
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory() + File.separator + "cobolauncher"
                    + File.separator + ".theme" + File.separator + "source.json";
        } else {
            return null;
        }
    }

    public static void writeSourceJson(Context context) {
        String path = getSourceJsonPath();
        if (!TextUtils.isEmpty(path)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("source", context.getPackageName());
                jsonObject.put("time", System.currentTimeMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            File source = new File(path);
            if (!source.getParentFile().exists()) {
                source.getParentFile().mkdirs();
            }
            PrintStream printWriter = null;
            try {
                printWriter = new PrintStream(new FileOutputStream(source));
                printWriter.print(jsonObject.toString());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (printWriter != null) {
                    printWriter.close();
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static Display getDefaultDisplay2(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    public static int getScreenWidth(Context context) {
        return getDefaultDisplay2(context).getWidth();
    }
}
