package cz.seltevex.teetime.cgf;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context in a static field from startup on, so classes without a context
 * of their own (preferences, web calls, strings) can reach it.
 */
public class CgfApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
