/*
 * Shows the login layout on top of the progress-dialog base; the two public keys name intent
 * extras for an email and a password.
 */
package cz.seltevex.teetime.cgf.activity;

import android.os.Bundle;

import cz.seltevex.teetime.cgf.R;

public class LoginActivity extends LoadingActivity {

    public static String EMAIL_EXTRA = "EMAIL_EXTRA";
    public static String PWD_EXTRA = "PWD_EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }
}
