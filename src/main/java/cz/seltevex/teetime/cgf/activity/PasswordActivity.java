/*
 * Inflates the password layout on the loading base activity; tapping Up finishes the screen
 * without any further checks.
 */
package cz.seltevex.teetime.cgf.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import cz.seltevex.teetime.cgf.R;

/**
 * Hosts PasswordFragment, the password change form.
 */
public class PasswordActivity extends LoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        ActionBar ab = getSupportActionBar();
        // Throws if the theme supplies no support action bar, because ab is then null.
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
