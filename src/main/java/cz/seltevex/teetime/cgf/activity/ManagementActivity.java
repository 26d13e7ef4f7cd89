/*
 * Shows the management layout with an Up arrow and inherits the progress dialog of
 * LoadingActivity; getSupportActionBar is used without a null check.
 */
package cz.seltevex.teetime.cgf.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import cz.seltevex.teetime.cgf.R;

public class ManagementActivity extends LoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
    }

}
