/*
 * Static helpers that all use the context from Cocos2dxActivity. They check whether packages are
 * installed, compare dot counts in the package name and files path, read device and app details,
 * open view intents and show toasts. Most info getters catch any exception and return an empty
 * string, and infoMan joins six of them plus a constant into one comma-separated line.
 */
package naga789.slot;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JavaUtils {
    private static final String DUAL_APP_ID_999 = "999";
    /**
     * Public and mutable; checkIsDualApp overwrites it with the dot count of the current package
     * name.
     */
    public static int APP_PACKAGE_DOT_COUNT = 2;
    private static final char DOT = '.';

    public static boolean checkInstalledApp(String packageName) {
        PackageManager pm = Cocos2dxActivity.getContext().getPackageManager();
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException means the package is
            // not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkIsDualApp() {
        // Example: with a package name holding 2 dots, a files path with 2 dots returns false and
        // one with 3 returns true.
        APP_PACKAGE_DOT_COUNT = getDotCount(gameName());
        Log.d("GAME ===> ", String.valueOf(APP_PACKAGE_DOT_COUNT));

        String path = Cocos2dxActivity.getContext().getFilesDir().getPath();
        Log.d("GAME ===> 00000 =====> ", path);
        // This substring test runs before the dot comparison, so a path containing "999" returns
        // true whatever its dot count.
        if(path.contains(DUAL_APP_ID_999)) {
            Log.d("GAME ===> ","9999999");
            return true;
        }
        int dotCount = getDotCount(path);
        if(dotCount <= APP_PACKAGE_DOT_COUNT) {
            Log.d("GAME ===> ", "888888");
            return false;
        }
        Log.d("GAME ===> 11111111", String.valueOf(dotCount));
        return true;
    }

    public static String gameDevId() {
        String id = "";
        try {
            id = Settings.Secure.getString(Cocos2dxActivity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String gameGetCC() {
        String id = "";
        try {
            // The cast and call sit inside the try, so a null service or failed cast yields ""
            // instead of throwing.
            id = ((TelephonyManager)Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
            return id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String gameGetMo() {
        String id = "";
        try {
            id = ((TelephonyManager)Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
            return id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String gameModelDevice() {
        String id = "";
        // Manufacturer and release are concatenated with no separator.
        id = Build.MANUFACTURER + getAndroidVersion();
        return id;
    }

    public static String gameName() {
        String id = "";
        try {
            id = Cocos2dxActivity.getContext().getPackageName();
            return id;
        } catch (Exception e) {
            return "";
        }
    }


    public static String gameVername() {
        String id = "";
        try {
            id = Cocos2dxActivity.getContext().getPackageManager().getPackageInfo(Cocos2dxActivity.getContext().getPackageName(), 0).versionName;
            return id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidVersion() {
        String release = "";
        try {
            release = String.valueOf(Build.VERSION.RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return release;
    }

    public static int getDotCount(String s) {
        int dotCount = 0;
        // Counts only '.' characters; a null argument throws NullPointerException.
        for(int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if(c == DOT) {
                dotCount++;
            }
        }
        return dotCount;
    }

    public static String infoMan() {
        StringBuilder sb = new StringBuilder();
        sb.append(gameName());
        sb.append(",");
        sb.append(gameDevId());
        sb.append(",");
        sb.append(gameVername());
        sb.append(",");
        sb.append(gameGetMo());
        sb.append(",");
        sb.append(gameGetCC());
        sb.append(",");
        sb.append(gameModelDevice());
        sb.append(",");
        // The seventh field is always the constant 1.
        sb.append(1);
        return sb.toString();
    }

    public static void nativeFanpage(final String str) {
        try {
            // If the checked package's versionCode meets the threshold, str is appended unencoded
            // to the deep-link URI. Otherwise a fixed page URI is used, and if the package is
            // missing, str itself is opened.
            if (Cocos2dxActivity.getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + str)));
            } else {
                Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        }
    }

    public static void nativeWeb(String str) {
        // Any URL containing "fb-messenger" is replaced by a fixed store page URL; all others are
        // opened as given.
        if (!str.contains("fb-messenger")) {
            Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } else {
            Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
        }
    }

    public static void showMsgToast(String str) {
        Toast.makeText(Cocos2dxActivity.getContext(), str, Toast.LENGTH_LONG).show();
    }
}
