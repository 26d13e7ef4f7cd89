package cz.seltevex.teetime.cgf.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cz.seltevex.teetime.cgf.R;

public class Network {

    /**
     * True when the device has an active network that is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Same as isNetworkAvailable, and shows a "no connection" toast when there is no network.
     */
    public static boolean isNetworkAvailableToast(Context context) {
        boolean available = isNetworkAvailable(context);
        if (!available) {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
        return available;
    }
}
