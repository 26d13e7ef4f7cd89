/*
 * Shows a team match detail in a two-page ViewPager, results then tournaments, paired with a
 * two-tab bottom navigation bar in the same order. Tab taps move the pager, and page changes set
 * the bar back without its callback, so both stay on the same position. The Up arrow in the action
 * bar closes the screen.
 */
package cz.seltevex.teetime.cgf.activity;

import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.match.MatchTournamentsFragment;
import cz.seltevex.teetime.cgf.fragment.match.TeamMatchDetailMatchFragment;
import cz.seltevex.teetime.cgf.model.MenuItem;

public class TeamMatchDetailActivity extends AppCompatActivity {

    private FragmentStatePagerAdapter viewPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teammatch_detail);

        {
            ActionBar ab = getSupportActionBar();
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // bottomView is declared at the end of the class and is assigned here before any listener
        // that reads it is registered.
        this.bottomView = findViewById(R.id.bottom_navigation);

        MenuItem input = (MenuItem) getIntent().getSerializableExtra("inputContent");

        final ViewPager viewPager = findViewById(R.id.viewpager);

        this.bottomView.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // Tabs are added in the adapter's page order: results at 0, tournaments at 1.
        this.bottomView.addItem(new AHBottomNavigationItem(getString(R.string.results), R.drawable.ic_registered_ios7));
        this.bottomView.addItem(new AHBottomNavigationItem(getString(R.string.tournaments), R.drawable.ic_tournament));

        // Set background color
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        // typedValue.data holds the colorPrimary resolved from the theme, used as the bar
        // background.
        bottomView.setDefaultBackgroundColor(typedValue.data);
        this.bottomView.setBehaviorTranslationEnabled(false);

        // Change colors
        this.bottomView.setAccentColor(ContextCompat.getColor(this, android.R.color.white));
        this.bottomView.setInactiveColor(ContextCompat.getColor(this, R.color.button_background_disabled));

        this.bottomView.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Re-tapping the selected tab is ignored; returning true lets the bar keep the
                // selection.
                if (!wasSelected) {
                    viewPager.setCurrentItem(position);
                }

                return true;
            }
        });

        this.viewPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TeamMatchDetailMatchFragment();
                    default:
                        // With getCount fixed at 2, the only position that reaches this default is
                        // 1.
                        return new MatchTournamentsFragment();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getString(R.string.results);
                    case 1:
                        return getString(R.string.tournaments);
                }
                return null;
            }
        };

        viewPager.setAdapter(this.viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The false argument skips the tab callback, so updating the bar does not feed
                // back into the pager.
                bottomView.setCurrentItem(position, false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, and the item is still passed on to the default handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private AHBottomNavigation bottomView;
}
