/*
 * Main signed-in screen: a five-page ViewPager (WelcomeFragment, TournamentListFragment,
 * CgfCardFragment, HcpHistoryFragment, MoreFragment) driven by a bottom navigation bar whose tabs
 * come from a menu resource. Tab taps move the pager, and page changes set the bar back without
 * its callback. The toolbar title shows the full name of the primary identity from the UserManager
 * singleton. Tapping the profile switcher opens a popup with the user identity and any secondary
 * identities; picking one makes it primary and sends a local broadcast, while the last entry opens
 * ManagementActivity.
 */
package cz.seltevex.teetime.cgf.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.MoreFragment;
import cz.seltevex.teetime.cgf.fragment.WelcomeFragment;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentListFragment;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.user.HcpHistoryFragment;
import cz.seltevex.teetime.ui.cgf.CgfCardFragment;

import java.util.ArrayList;
import java.util.List;

public class SignedActivity extends AppCompatActivity {

    private ViewPager viewPager;

    private AHBottomNavigation bottomView;
    private Toolbar toolbar;

    private LinearLayout profileSwitcher;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed);

        bottomView = findViewById(R.id.bottom_navigation);
        toolbar = findViewById(R.id.toolbar);

        toolbarTitle = findViewById(R.id.toolbar_title);
        // Installs the toolbar as the action bar so that getSupportActionBar returns it in the
        // page listener.
        setSupportActionBar(toolbar);

        profileSwitcher = findViewById(R.id.profile_switcher);
        profileSwitcher.setOnClickListener(this::showProfileDropdown);

        viewPager = findViewById(R.id.viewpager);

        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Nothing to do here
            }

            @Override
            public void onPageSelected(int position) {
                bottomView.setCurrentItem(position, false);

                ActionBar ab = getSupportActionBar();
                if (ab != null) {
                    List<Identity> secondaryIdentities = UserManager.getInstance().getSecondaryIdentities();
                    if (secondaryIdentities != null && !secondaryIdentities.isEmpty()) {
                        profileSwitcher.setVisibility(View.VISIBLE);
                        // The built-in title is cleared because the name is shown in toolbarTitle,
                        // and the switcher is made visible whether or not secondary identities
                        // exist.
                        ab.setTitle(null);
                    } else {
                        profileSwitcher.setVisibility(View.VISIBLE);
                        ab.setTitle(null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing to do here
            }
        });

        this.bottomView.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Set background color
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        bottomView.setDefaultBackgroundColor(getColor(R.color.accent));

        this.bottomView.setBehaviorTranslationEnabled(false);

        // Change colors
        this.bottomView.setAccentColor(getColor(android.R.color.white));
        this.bottomView.setInactiveColor(getColor(R.color.menu_item_inactive));

        this.bottomView.setOnTabSelectedListener((position, wasSelected) -> {
            if (!wasSelected) {
                viewPager.setCurrentItem(position);
            }

            return true;
        });

        // Tabs come from the menu_signed_tabbar resource; its item order must match the adapter
        // positions below, since a tab position is passed straight to the pager.
        AHBottomNavigationAdapter bottomViewNavigationAdapter = new AHBottomNavigationAdapter(this, R.menu.menu_signed_tabbar);

        bottomViewNavigationAdapter.setupWithBottomNavigation(this.bottomView);

        FragmentStatePagerAdapter viewPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new WelcomeFragment();
                    case 1:
                        return new TournamentListFragment();
                    case 2:
                        return new CgfCardFragment();
                    case 3:
                        return new HcpHistoryFragment();
                    default:
                        return new MoreFragment();
                }
            }

            @Override
            public int getCount() {
                // Fixed at five pages: positions 0 to 3 have their own fragments, and the
                // remaining position 4 falls to the default MoreFragment.
                return 5;
            }
        };

        this.viewPager.setAdapter(viewPagerAdapter);
        // getPrimaryIdentity is used without a null check, so this screen needs a primary identity
        // before it starts; SplashActivity opens it only when one is set.
        updateToolbarTitle(UserManager.getInstance().getPrimaryIdentity().getFullName());
    }

    /**
     * Builds the popup from a copy of the secondary identities with the user identity inserted at
     * position 0, so menu item id i maps to profiles.get(i). The management entry gets id
     * profiles.size(), one past the last profile, which is how the click handler tells it apart.
     * Example: two secondary identities give ids 0 to 2 for profiles and 3 for management.
     */
    private void showProfileDropdown(View v) {
        List<Identity> profiles = new ArrayList<>(UserManager.getInstance().getSecondaryIdentities());
        profiles.add(0, UserManager.getInstance().getUserIdentity());
        PopupMenu p = new PopupMenu(this, v);
        for (int i = 0; i < profiles.size(); i++) {
            final Identity profile = profiles.get(i);
            p.getMenu().add(0, i, i, profile.getFullName());
        }
        // Group and order are also set to profiles.size() so this entry sorts after every profile.
        p.getMenu().add(profiles.size(), profiles.size(), profiles.size(), getString(R.string.MANAGEMENT));
        p.setOnMenuItemClickListener(item -> {
            if (item.getItemId() < profiles.size()) {
                Identity selectedProfile = profiles.get(item.getItemId());
                UserManager.getInstance().setPrimaryIdentity(selectedProfile);
                updateToolbarTitle(selectedProfile.getFullName());
                // Sent after setPrimaryIdentity, so local receivers of this action read the new
                // primary identity.
                Intent i = new Intent("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);

            } else {
                Intent intent = new Intent(this, ManagementActivity.class);
                startActivity(intent);
            }
            return true;
        });
        p.show();
    }

    private void updateToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the title on return to this activity, since the primary identity may have
        // changed while it was stopped.
        updateToolbarTitle(UserManager.getInstance().getPrimaryIdentity().getFullName());
    }

    public void changeTab(int position) {
        // Unlike the page listener, this uses the default setCurrentItem, which fires the tab
        // callback, so the pager follows the tab.
        this.bottomView.setCurrentItem(position);
    }
}
