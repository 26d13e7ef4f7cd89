/*
 * Shows the splash layout and, 1500 ms later on the main thread, routes the user: to LoginActivity
 * when no primary identity is set, to an error dialog whose OK button opens CardActivity when no
 * network is available, and otherwise to SignedActivity or WelcomeActivity depending on
 * AppController.USE_NEW_HOMEPAGE. Each check returns early, so only one destination is opened.
 */
package cz.seltevex.teetime.cgf.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import cz.seltevex.teetime.cgf.AppController;
import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.util.Network;

public class SplashActivity extends AppCompatActivity {

    /**
     * Bound to the main looper so the delayed routing runs on the UI thread, where it may start
     * activities and show dialogs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler.postDelayed(() -> {
            // NOT AUTHENTICATED
            if (UserManager.getInstance().getPrimaryIdentity() == null) {
                Intent startIntent = new Intent(this, LoginActivity.class);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(startIntent);
                return;
            }

            // NO INTERNET CONNECTION
            if (!Network.isNetworkAvailable(this)) {
                AlertDialog.Builder ad = new AlertDialog.Builder(this);
                ad.setTitle(getString(R.string.ERROR_OCCURED));
                ad.setMessage(getString(R.string.no_internet_connection));
                ad.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent startIntent = new Intent(this, CardActivity.class);
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startIntent.putExtra(CardActivity.DIRECT_EXTRA, true);

                    startActivity(startIntent);
                });
                ad.show();
                return;
            }

            Intent goToHomePage;
            if (AppController.USE_NEW_HOMEPAGE) {
                goToHomePage = new Intent(this, SignedActivity.class);
            } else {
                goToHomePage = new Intent(this, WelcomeActivity.class);
            }

            goToHomePage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(goToHomePage);
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending routing runnable so it cannot start an activity or show a dialog after
        // this activity is destroyed, for example when the user leaves during the delay.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
