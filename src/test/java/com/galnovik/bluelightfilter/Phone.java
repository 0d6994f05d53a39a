package com.galnovik.bluelightfilter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * What a phone gives an installed app and Robolectric does not.
 */
public class Phone {
    /**
     * Installing signs the package; SplashScreenActivity.keyHash reads the certificate.
     */
    public static void sign(Context context) {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature("30820122")};
    }
}
