/*
 * Shows two pages in a ViewPager switched by a segmented radio group: page 0 is a match list and
 * page 1 is a content chain for a fixed menu item. The radio listener reads viewPager, which is
 * assigned just after the listener is set. It only runs when the checked button changes, which
 * happens after onCreateView has returned.
 */
package cz.seltevex.teetime.cgf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.content.ContentChainFragment;
import cz.seltevex.teetime.cgf.fragment.match.MatchListFragment;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.user.BasicFragment;

public class LeaguesFragment extends BasicFragment {

    private RadioGroup radioGroup;

    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leagues, container, false);
        radioGroup = (RadioGroup) view.findViewById(R.id.segmentedControl);
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // Maps the matches button to page 0 and the rankings button to page 1; other ids leave
            // the page unchanged.
            if (i == R.id.matchesButton) {
                viewPager.setCurrentItem(0);
            } else if(i == R.id.rankingsButton) {
                viewPager.setCurrentItem(1);
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The pager uses this fragment's child fragment manager.
        // FragmentStatePagerAdapter may destroy pages and call getItem again, so each call returns
        // a new fragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new MatchListFragment();
                } else {
                    MenuItem mi = new MenuItem();
                    // The item id and path are fixed values handed straight to
                    // ContentChainFragment.newInstance.
                    mi.setItemId(547637813);
                    mi.setPath("Sportovní golf - soutěže");
                    return ContentChainFragment.newInstance(mi);
                }
            }

            @Override
            public int getCount() {
                // Two pages, matching the two positions the radio buttons select.
                return 2;
            }
        });
        return view;
    }

}
