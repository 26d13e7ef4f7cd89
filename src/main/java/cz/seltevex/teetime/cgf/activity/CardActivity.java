package cz.seltevex.teetime.cgf.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import cz.seltevex.teetime.cgf.R;

/**
 * Hosts CgfCardFragment, the member card of the primary identity.
 */
public class CardActivity extends LoadingActivity {

    /**
     * Boolean extra: the card was opened straight from the offline start, so there is no screen
     * to go up to.
     */
    public static final String DIRECT_EXTRA = "DIRECT_EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);

        // Shows the Up arrow unless opened directly; assumes the theme provides a support action bar.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(!getIntent().getBooleanExtra(DIRECT_EXTRA, false));
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Up finishes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
