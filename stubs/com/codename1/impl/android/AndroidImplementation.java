/*
 * Stand-in for Codename One's Android port implementation: only the two calls the app's push
 * receiver makes. The push server is not rebuilt; registerPushOnServer keeps what it is given.
 */
package com.codename1.impl.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class AndroidImplementation {
    /** Each registration handed to the push server: key, device, platform, udid, package. */
    public static final List<Object[]> pushRegistrations = new ArrayList<Object[]>();

    /** Whether a market app can open this package's store page. */
    public static boolean hasAndroidMarket(Context context) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(market, 0).isEmpty();
    }

    public static void registerPushOnServer(String key, String device, byte platform, String udid, String packageName) {
        pushRegistrations.add(new Object[] {key, device, platform, udid, packageName});
    }
}
