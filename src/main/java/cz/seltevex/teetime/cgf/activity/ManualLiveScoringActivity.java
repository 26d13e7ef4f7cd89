package cz.seltevex.teetime.cgf.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.ui.tournaments.fragments.LiveFlightFragment;

/**
 * Hosts one LiveFlightFragment for scoring and signing on behalf of another golfer. The intent
 * extras (FLIGHT, ID_GOLFER, NAME_GOLFER) become the fragment's arguments.
 */
public class ManualLiveScoringActivity extends LoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_livescoring);

        // Shows the Up arrow; assumes the theme provides a support action bar.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(getIntent().getStringExtra(LiveFlightFragment.Companion.getGOLFER_NAME_EXTRA()));

        // After a recreation the fragment manager restores the fragment with its arguments.
        if (savedInstanceState == null) {
            LiveFlightFragment fragment = new LiveFlightFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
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
