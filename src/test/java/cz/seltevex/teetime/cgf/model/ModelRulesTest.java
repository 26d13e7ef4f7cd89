/*
 * Unit tests that pin display and ordering rules of plain model objects, with no Android involved:
 * tee range formatting, region sorting and the ranking flag for use in a match. Each test builds
 * its objects through setters and checks a getter's output directly, so no state is shared and no
 * call order matters.
 */
package cz.seltevex.teetime.cgf.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import cz.seltevex.teetime.cgf.model.match.RankingResult;
import cz.seltevex.teetime.cgf.model.tournament.TeeDetail;

/** The rules of the models that the tournament detail, the filter and the match rankings show. */
public class ModelRulesTest {

    @Test
    public void teeRangesShowFromAndToLeavingMissingBoundsBlank() {
        TeeDetail tee = new TeeDetail();
        tee.setHcpFrom("0");
        tee.setHcpTo("54");
        tee.setAgeFrom("18");
        // The literal text "null" counts as a missing bound, just like a real null, so with a
        // lower bound of 18 the result is "18 - ".
        tee.setAgeTo("null");
        assertEquals("0 - 54", tee.getHcpFormated());
        assertEquals("18 - ", tee.getAgeFormated());
        // With neither age bound set, the whole range becomes an empty string rather than a lone
        // dash.
        tee.setAgeFrom(null);
        assertEquals("", tee.getAgeFormated());
    }

    @Test
    public void regionsSortByNameAlphabeticallyNotByCharacterCode() {
        List<Region> regions = new ArrayList<>();
        for (String name : Arrays.asList("Zlínský", "Ústecký", "Jihočeský")) {
            Region region = new Region();
            region.setName(name);
            regions.add(region);
        }
        // Sorting relies on Region's natural order; Ú has a higher character code than Z, so this
        // expected order only holds for an alphabetic comparison.
        Collections.sort(regions);
        assertEquals(Arrays.asList("Jihočeský", "Ústecký", "Zlínský"),
                Arrays.asList(regions.get(0).getName(), regions.get(1).getName(), regions.get(2).getName()));
    }

    @Test
    public void rankingResultIsUsedInMatchOnlyWhenMarkedA() {
        RankingResult result = new RankingResult();
        // Only "A" maps to true; "N" gives false.
        result.setUsedInMatch("A");
        assertTrue(result.getUsedInMatch());
        result.setUsedInMatch("N");
        assertFalse(result.getUsedInMatch());
    }
}
