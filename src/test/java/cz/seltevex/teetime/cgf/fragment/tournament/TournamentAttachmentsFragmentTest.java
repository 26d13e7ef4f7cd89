/*
 * Robolectric tests of a tournament's attachments against TestHost's stub server. One test opens
 * the tournament detail's attachments tab for tournament 9001, checks both rows, and opens one in
 * WebViewActivity with a URL under the server's base URL. The other builds AttachmentsActivity as
 * live scoring does, with a tournament holding only an id and a name. It checks a tournament with
 * one attachment and one with none, which shows the empty view. Loading counts as finished when
 * the loading spinner is gone.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.text;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.tournament;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.AttachmentsActivity;
import cz.seltevex.teetime.cgf.activity.WebViewActivity;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import stubserver.StubServer;

/** A tournament's attachments, on the detail's last tab and on their own screen from live scoring. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentAttachmentsFragmentTest {
    /**
     * Kept to build the expected attachment URL from the server's base URL.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @Test
    public void listsTheAttachmentsAndOpensOne() throws Exception {
        // Loads the detail of tournament 9001 on tab index 4 and returns the attachments fragment
        // shown there.
        TournamentAttachmentsFragment attachments = TournamentScreens.loaded(tournament(9001, "Jarní pohár", -40, 1, false, false), 4,
                TournamentAttachmentsFragment.class);
        ListView list = attachments.getView().findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Propozice", text(list, 0, R.id.text1));
        assertEquals("Výsledková listina", text(list, 1, R.id.text1));
        // For the second row, text1 holds the attachment title and text2 holds "Výsledky".
        assertEquals("Výsledky", text(list, 1, R.id.text2));
        TestHost.screenshot(attachments.getActivity(), "attachments");

        // Clicking row 1 opens the page in WebViewActivity, titled with the attachment's name.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(attachments.getActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Výsledková listina", next.getStringExtra("TITLE_TAG_STRING"));
        assertEquals(server.baseUrl() + "/files/vysledky-9001.html", next.getStringExtra("URL_TAG"));
    }

    /** The screen live scoring opens from its menu, with a tournament of only an id and a name. */
    private Activity fromLiveScoring(int id, String name) {
        // Only the id and name are set, as live scoring passes them.
        Tournament t = new Tournament();
        t.setId(id);
        t.setName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentsActivity.class);
        intent.putExtra("tournamentExtra", t);
        Activity activity = Robolectric.buildActivity(AttachmentsActivity.class, intent).setup().get();
        // The spinner turning GONE marks the end of loading, whether or not rows came back.
        TestHost.until(() -> activity.findViewById(R.id.loadingSpinner).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void listsTheAttachmentsOfALiveTournamentAndSaysWhenThereAreNone() throws Exception {
        Activity live = fromLiveScoring(9003, "Mistrovství klubu");
        ListView list = live.findViewById(android.R.id.list);
        // Tournament 9003 has a single attachment in the stub data.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Propozice", text(list, 0, R.id.text1));
        TestHost.screenshot(live, "attachments-live");

        Activity none = fromLiveScoring(9008, "Zimní turnaj");
        TextView empty = none.findViewById(android.R.id.empty);
        // Tournament 9008 has none, so the list's empty view shows "Žádné přílohy".
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Žádné přílohy", empty.getText().toString());
    }
}
