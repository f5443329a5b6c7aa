/*
 * Device and display helpers: dp and sp to pixel conversion, drawables rendered to bitmaps for map
 * markers, screen and navigation bar sizes, a persisted device id, flag and currency text, Play
 * Store launching, and build and tablet checks. Every method except getLegalDocUrl is static, and
 * many reach the application through LocoApplication.getInstance2. getLegalDocUrl is the only
 * method that needs an object, and it depends on the preferences field that AppUtilsFactory fills
 * in.
 */
package app.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.prefs.SharedPrefs;
import app.ui.tint.ExtensionsKt;
import app.ui.tint.ViewColorsKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;

import java.util.Currency;
import java.util.Locale;
import java.util.UUID;

import viewmodel.ListenerHolder;

public class DimensionUtils {
    /**
     * Set only through AppUtilsInjector; an object made with the public constructor alone leaves
     * it null.
     */
    UserUtil preferences;
    public DimensionUtils() {}

    /**
     * Marker icons render the drawable at its intrinsic size; the tinted form applies the primary
     * tint first.
     */
    public static BitmapDescriptor createMarkerIcon(@DrawableRes int iconResId) {
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(iconResId, false));
    }

    public static BitmapDescriptor createTintedMarkerIcon(@DrawableRes int iconResId) {
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(iconResId, true));
    }

    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Bounds are set to the intrinsic size before drawing, so the drawable fills the ARGB_8888
     * bitmap exactly. A drawable with no intrinsic size reports -1, which Bitmap.createBitmap
     * rejects, so the id must name a sized drawable.
     */
    public static Bitmap drawableToBitmap(int id, boolean isTintNeeded) {
        Drawable drawable = ContextCompat.getDrawable(LocoApplication.getInstance2(), id);
        if (isTintNeeded) {
            ViewColorsKt.applyPrimaryTint(drawable);
        }

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, w, h);

        Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        drawable.draw(canvas);
        return bm;
    }

    public static String getBrand() {
        return Build.BRAND;
    }



    /**
     * The string goes to Currency.getInstance, which takes an ISO 4217 currency code such as EUR
     * and throws IllegalArgumentException for a code it does not know; only null or empty falls
     * back to the rupee_symbol resource.
     */
    public static String getCurrencySymbol(String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return LocoApplication.getInstance2().getString(R.string.rupee_symbol);
        }
        Currency currency = Currency.getInstance(countryCode);
        return currency.getSymbol();
    }

    /**
     * Lookup order: the id cached under device_id in the non-deleting preferences, then
     * ANDROID_ID, then the Wi-Fi MAC address, then a random UUID. The first one found is saved, so
     * later calls return the same id.
     */
    public static String getDeviceId() {
        SharedPrefs prefs = SharedPrefs.getNonDeletingInstance();
        String cachedId = prefs.getStringValue("device_id", "");

        if (!cachedId.isEmpty()) {
            return cachedId;
        }

        String android_id = Settings.Secure.getString(LocoApplication.getInstance2().getContentResolver(), Settings.Secure.ANDROID_ID);

        if (android_id == null) {
            WifiManager manager = (WifiManager) LocoApplication.getInstance2().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            android_id = info.getMacAddress();
        }

        if (android_id == null) {
            android_id = UUID.randomUUID().toString();
        }

        prefs.putNonDeletingString("device_id", android_id);
        return android_id;

    }

    public static int getMinVersion() {
        return 409;
    }

    /**
     * System resources ignore any activity's configuration, so these are the default display's
     * metrics in pixels.
     */
    public static int getSystemScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getSystemScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** The country's name in the device language; empty without a code. */
    public static String getCountryName(String countryCode) {
        return countryCode == null ? "" : new Locale("", countryCode).getDisplayCountry();
    }

    /**
     * Maps each of the first two letters to a regional indicator symbol by offsetting from 'A',
     * and the pair renders as a flag. For "US", U (0x55) becomes 0x1F1FA and S (0x53) becomes
     * 0x1F1F8. The letters must be uppercase, and a string shorter than two characters throws.
     */
    public static String countryCodeToFlag(String countryCode) {
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;

        return new String(Character.toChars(firstLetter))
                + new String(Character.toChars(secondLetter));

    }


    /**
     * Divides before multiplying, so the result is rounded down in steps of percent: a 2340-pixel
     * height at 50 gives 23 * 50 = 1150, not 1170.
     */
    public static int percentOfScreenHeight(int percent) {
        return getSystemScreenHeight() / 100 * percent;
    }


    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The gap between the real and usable heights of the default display is taken as the
     * navigation bar; when there is no gap the result is 0.
     */
    private static int getNavigationBarHeight(WindowManager windowManager) {
        int navigationBarHeight = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            navigationBarHeight = realHeight - usableHeight;
        return navigationBarHeight;
    }

    /**
     * Logged-out users get the nucleus URL filled with the base URL, document type and package id;
     * logged-in users get the cluster URL with only the base URL and type.
     */
    public String getLegalDocUrl(Context context, String type) {
        if (!preferences.isLoggedIn()) {
            return String.format(ExtensionsKt.getAppString(context, R.string.nucleus_legal_doc_url), ListenerHolder.getInstance().getBaseUrl(), type, getPackageId());
        } else
            return String.format(ExtensionsKt.getAppString(context, R.string.cluster_legal_doc_url), ListenerHolder.getInstance().getBaseUrl(), type);
    }


    public static boolean isDebugBuild() {
        return false;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * A UUID's text starts with eight hex digits and a hyphen, so the ten characters kept are
     * those eight, the hyphen and one more digit.
     */
    public static String generateRandomId() {
        String id = UUID.randomUUID().toString();
        id = id.substring(0, 10);
        return id;
    }

    /**
     * Adds the navigation bar height to the system screen height only when the platform flag says
     * a navigation bar exists.
     */
    public static int getFullScreenHeight(Context context) {
        int totalHeight = 0;
        if (hasNavigationBar(context.getResources())) {
            totalHeight = getSystemScreenHeight() + getNavigationBarHeight((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        } else {
            totalHeight = getSystemScreenHeight();
        }
        return totalHeight;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Uses the context's resources, which can differ from the system-wide width above when the
     * window has its own configuration.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDisplayWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no activity
     * handles it; if that fails too, the call does nothing.
     */
    public static void openPlayStore(Context context) {
        if (context == null) {
            return;
        }
        String appPackageName = LocoApplication.getInstance2().getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + appPackageName)));
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    public static String getPackageId() {
        return "com.ixlevio";

    }

    /**
     * Reads the platform's config_showNavigationBar flag; an id of 0 means the resource is absent,
     * which counts as no navigation bar.
     */
    private static boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static float dpToPx(float dp) {
        return dpToPx(dp, LocoApplication.getInstance2());
    }

    /**
     * Unlike dpToPx, the result also scales with the user's font size setting.
     */
    public static float spToPx(float sp) {
        Resources resources = LocoApplication.getInstance2().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    /** The installed app's version code, which the update check sends and compares. */
    public static int getAppVersionCode() {
        Context context = LocoApplication.getInstance2();
        try {
            return (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A missing package yields 0; the cast above truncates the long version code to int.
            return 0;
        }
    }

    /** A screen whose smallest width is 600dp or more counts as a tablet. */
    public static boolean isTablet() {
        return LocoApplication.getInstance2().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The dashboard's benefits card is left out on tablets. */
    public static boolean shouldHideBenefitsCard() {
        return isTablet();
    }

    /** A white-label reseller's user has the entity's own logo, saved from the branding call. */
    public static boolean isWlpReseller() {
        return !SharedPrefs.getInstance().getString("ENTITY_BRANDING_URL", "").isEmpty();
    }

    /** On tablets the tracking tab opens on the vehicle list even without a GPS vehicle. */
    public static boolean shouldSkipNoDeviceScreen() {
        return isTablet();
    }
}
