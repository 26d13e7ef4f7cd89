package cz.seltevex.teetime.cgf.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.ContentDetailActivity;
import cz.seltevex.teetime.cgf.activity.MatchActivity;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import cz.seltevex.teetime.cgf.model.MenuItem;

/** J18: the "Funkce" rows of the More tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class MoreFragmentTest {

    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @Test
    public void functionRowsComeFromTheCatalogueAndOpenTheirPages() throws Exception {
        SignedActivity home = Robolectric.buildActivity(SignedActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(4);
        ViewPager pager = home.findViewById(R.id.viewpager);
        View more = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 4)).requireView();
        rows = more.findViewById(R.id.recycler_view);
        TestHost.until(() -> row("Pravidla golfu") != null);
        assertEquals(Arrays.asList("FUNKCE", "Žebříčky", "Pravidla golfu", "NASTAVENÍ"), texts().subList(0, 4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        TestHost.screenshot(home, "J18-more");
        assertEquals("v1.10.4", ((TextView) more.findViewById(R.id.versionTextView)).getText().toString());

        row("Pravidla golfu").performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(6, ((MenuItem) page.getSerializableExtra("inputContent")).getItemId());
        row("Žebříčky").performClick();
        assertEquals(MatchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row showing this text, if laid out. */
    private View row(String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(firstText(rows.getChildAt(i)))) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            String text = firstText(rows.getChildAt(i));
            if (text != null && !text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
