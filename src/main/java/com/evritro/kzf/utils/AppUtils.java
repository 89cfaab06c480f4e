/*
 * Static helpers that hand work to other apps through intents. They join a QQ group, check whether
 * a package is installed, open a URL in the browser, install an APK, and share text or a PNG. The
 * file-based helpers go through getUri, which needs a FileProvider registered under the package
 * name plus ".fileprovider". The read-permission flag lets the receiving app open the resulting
 * content URI.
 */
package com.evritro.kzf.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

public class AppUtils {
    /** Opens QQ on the join page of the group with this key; false when QQ can't take it. */
    public static boolean joinQQGroup(Context context, String key) {
        // The group key is appended unencoded to the end of the percent-encoded link that QQ
        // receives as its url parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
                + "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Only a missing handler is caught; a toast explains it and false is returned.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static boolean isInstall(String packageName, Context context) {
        try {
            // Flag 0 asks for no extra package details, because only whether the name resolves
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the url in the browser. */
    public static void goWebChorme(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Hands the apk to the system installer through the app's file provider. */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a non-activity Context. The read grant lets the installer
        // open the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens Android's share sheet with the text. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows the share targets every time instead of reusing a default app.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /** Opens Android's share sheet with the picture. */
    public static void shareImage(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    private static Uri getUri(Context context, File file) {
        // The authority must match the provider declared for this package. getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
