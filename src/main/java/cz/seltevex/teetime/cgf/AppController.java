/*
 * Holds app-wide settings as static fields (web service base URLs, preference keys, broadcast
 * action names and paging size) plus two helpers that pin and release an activity's screen
 * orientation. The non-final fields can be reassigned at runtime and are shared by every caller.
 */
package cz.seltevex.teetime.cgf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class AppController {
    public static Boolean USE_NEW_HOMEPAGE = true;

    public static String CGF_REST_API_URL = "https://www.federation.example/cz/rest-api";

    /**
     * These are three alternative service endpoints. WS_BASE_URL below picks the dev one when
     * BuildConfig.DEBUG is true and the prod one otherwise, so with DEBUG false it resolves to the
     * prod URL.
     */
    public static String WS_BASE_URL_PROD = "https://mobile.federation.example/CGFMobile.svc";
    public static String WS_BASE_URL_DEV  = "https://dev.vendor.example/CGF/mobile/CGFMobile.svc";
    public static String WS_BASE_URL_POSTGRE = "https://pg.vendor.example/CGFMobile.svc";

    public static final boolean isBlackBerry = false;

    //verze dialogu kvuli zobrazeni co je noveho v aktualizaci
    public static final int whatIsNewDialogVersion = 111;

    public static final String LAST_MAP_LATITUDE_PREF_KEY = "lastMapLatitude";
    public static final String LAST_MAP_LONGITUDE_PREF_KEY = "lastMapLongitude";
    public static final String LAST_MAP_ZOOM_PREF_KEY = "lastMApZoom";

    public static final String PREF_VIEW = "fragment_view";

    //adresy serveru, ze kterych se stahuji data
    public static String WS_BASE_URL                = BuildConfig.DEBUG ? WS_BASE_URL_DEV  : WS_BASE_URL_PROD;
    /**
     * This starts as the prod URL whatever the build type.
     */
    public static String WS_BASE_URL_ID = WS_BASE_URL_PROD;
    public static String SERVER_BASE_URL            = "https://ws2.vendor.example/wsTTmobile";
    /**
     * This value is built once, when the class loads, so reassigning SERVER_BASE_URL afterwards
     * does not change it.
     */
    public static String COURSE_APPS_WS_BASE_URL    = SERVER_BASE_URL + "/CourseMobile.svc";

    public static final String ACTION_PROFILE_CHANGED = "cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED";
    public static final String ACTION_TOURNAMENT_REGISTRATION_CHANGED = "cz.seltevex.teetime.cgf.ACTION_TOURNAMENT_REGISTRATION_CHANGED";

    public static Boolean wasFromDetail = false;

    /*
     * stav, ve kterem se bude zobrazovat mapa pokud nebude dostupna lokalizace GPS
     */
    public static Integer defaultState = 24410826;


    /**
     * Landscape maps to sensor landscape, so the screen may still flip between both landscape
     * sides. Any other orientation, including undefined, maps to sensor portrait. Undo it with
     * unlockForAllOrientations.
     */
    public static void lockCurrentOrientation(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    public static void unlockForAllOrientations(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final static int itemsOnOnePageNews = 10;
    private final static String FLURRY_KEY = "FLURRY_API_KEY";
    private final static String FLURRY_BB_KEY = "FLURRY_BB_API_KEY";
}
