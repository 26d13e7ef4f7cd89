/*
 * Shows a detail screen for the MenuItem passed as the serializable extra "inputContent", in a
 * ViewPager whose pages are mirrored by a bottom navigation bar. Page 0 is always a web detail
 * fragment. Further tabs are added only for tournament, team match and match counts above zero,
 * and the indexes map records which asset type each tab position stands for. The pager adapter
 * reads that map to build an assets fragment for every position past 0. Tab taps move the pager
 * and page changes move the bar, so both stay on the same position.
 */
package cz.seltevex.teetime.cgf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.content.ContentDetailAssetsFragment;
import cz.seltevex.teetime.cgf.fragment.content.ContentDetailWebFragment;
import cz.seltevex.teetime.cgf.model.MenuItem;

import java.util.HashMap;

public class ContentDetailActivity extends AppCompatActivity {

    /**
     * Maps tab position to the asset type string given to ContentDetailAssetsFragment; it is
     * filled in onCreate before the adapter is attached, since getItem reads it, and position 0 is
     * never a key. Example: tournaments 0, teams 3, matches 5 gives {1: TEAMMATCH, 2: MATCH}.
     */
    HashMap<Integer, String> indexes = new HashMap<>();

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent is replaced with an empty one before it reaches the superclass.
        if (intent == null) {
            intent = new Intent();
        }
        super.startActivityForResult(intent, requestCode);
    }

    private AHBottomNavigation bottomView;

    private FragmentStatePagerAdapter viewPagerAdapter;

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);

        {
            ActionBar ab = getSupportActionBar();
            // getSupportActionBar is used without a null check, so the theme must supply an action
            // bar; the Up press is handled in onOptionsItemSelected.
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bottomView = findViewById(R.id.bottom_navigation);

        // May be null when the extra is absent; then only the Detail tab exists and the adapter
        // reports one page.
        MenuItem input = (MenuItem) getIntent().getSerializableExtra("inputContent");

        final ViewPager viewPager = findViewById(R.id.viewpager);

        bottomView.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomView.addItem(new AHBottomNavigationItem("Detail", R.drawable.ic_detail_ios7));

        if (input != null) {
            // Numbering starts at 1 because the Detail tab holds position 0, and index advances
            // only when a tab is added, so positions stay contiguous in tournaments, team matches,
            // matches order.
            int index = 1;

            if (input.getCountTournaments() > 0) {
                bottomView.addItem(new AHBottomNavigationItem(getString(R.string.tournaments), R.drawable.ic_tournament));
                indexes.put(index, "TOURNAMENT");
                index++;
            }
            if (input.getCountTeams() > 0) {
                bottomView.addItem(new AHBottomNavigationItem(getString(R.string.teamMatches), R.drawable.ic_registered_ios7));
                indexes.put(index, "TEAMMATCH");
                index++;
            }
            if (input.getCountMatches() > 0) {
                bottomView.addItem(new AHBottomNavigationItem(getString(R.string.matches), R.drawable.ic_clubs));
                indexes.put(index, "MATCH");
            }
        }

        // Set background color
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's colorPrimary so that typedValue.data holds the color used as the
        // bar background.
        getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        bottomView.setDefaultBackgroundColor(typedValue.data);
        bottomView.setBehaviorTranslationEnabled(false);

        // Change colors
        bottomView.setAccentColor(getColor(android.R.color.white));
        bottomView.setInactiveColor(getColor(R.color.button_background_disabled));

        if (input != null) {
            // With all three counts at zero only the Detail tab exists, so the bar is hidden
            // instead of showing a single tab.
            if (input.getCountTournaments() == 0 && input.getCountMatches() == 0 && input.getCountTeams() == 0) {
                bottomView.setVisibility(View.GONE);
            }
        }

        bottomView.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Re-tapping the current tab leaves the pager alone; returning true lets the bar
                // mark the tab as selected.
                if (!wasSelected) {
                    viewPager.setCurrentItem(position);
                }

                return true;
            }
        });

        viewPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new ContentDetailWebFragment();
                    default:
                        // Every position past 0 gets an assets fragment for the type stored in
                        // indexes at that position.
                        return new ContentDetailAssetsFragment(indexes.get(position));
                }
            }

            @Override
            public int getCount() {
                // Counts the Detail page plus one page per nonzero count, which equals the number
                // of tabs added in onCreate even though the checks run in another order; pages and
                // tabs must stay equal in number so each page has a tab.
                if (input != null) {
                    int index = 1;
                    if (input.getCountMatches() > 0) {
                        index++;
                    }
                    if (input.getCountTeams() > 0) {
                        index++;
                    }
                    if (input.getCountTournaments() > 0) {
                        index++;
                    }
                    return index;

                }
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Only positions 0 and 1 have titles; any other position gets null.
                switch (position) {
                    case 0:
                        return getString(R.string.content_detail_detail_header);
                    case 1:
                        return getString(R.string.content_detail_results_header);
                }
                return null;
            }
        };

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The false argument updates the bar without firing its tab callback, so the
                // change does not feed back into the pager.
                bottomView.setCurrentItem(position, false);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen, and the item is still passed on to the default handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles longer than 15 characters go into a custom multi-line action bar layout, whose
        // action_bar_title view receives the text; shorter titles use the standard action bar
        // title.
        if (title.length() > 15) {
            ActionBar abar = getSupportActionBar();
            abar.setDisplayShowCustomEnabled(true);
            abar.setCustomView(R.layout.action_bar_multiline_layout);
            ((TextView) findViewById(R.id.action_bar_title)).setText(title);
        } else {
            super.setTitle(title);
        }

    }
}
