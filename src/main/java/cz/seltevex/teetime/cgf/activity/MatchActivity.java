package cz.seltevex.teetime.cgf.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.LeaguesFragment;
import cz.seltevex.teetime.cgf.fragment.match.MatchListFragment;

/**
 * Hosts LeaguesFragment (matches and rankings pages) when opened from a menu, without inputMatches, and
 * MatchListFragment for sub-matches; MatchListFragment reads matchId, matchName, teamMode and inputMatches
 * from this intent.
 */
public class MatchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(MatchListFragment.INPUT_MATCHES_EXTRA)) {
            setContentView(R.layout.activity_match);
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new LeaguesFragment()).commit();
        }

        // Shows the Up arrow; assumes the theme provides a support action bar.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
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
