/*
 * Singleton over the private "settings_pref" SharedPreferences. It stores tournament filter
 * choices, the logged user id, a cached home page JSON, CGF cards as Gson JSON, and per-hole ESC
 * scores. Every write uses apply, so the new value is visible in memory at once while the disk
 * write happens in the background. Getters return a fixed default when a key is absent.
 */
package cz.seltevex.teetime.cgf.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import cz.seltevex.teetime.cgf.CgfApplication;
import cz.seltevex.teetime.cgf.user.CgfCard;
import cz.seltevex.teetime.cgf.ws.GsonFactory;

import java.lang.reflect.Type;

public class SettingManager {

    private static final String PROP_CGF_CARD = "PROP_CGF_CARD";
    private static final String PROP_SETTINGS_PREF_NAME = "settings_pref";
    private static final String PROP_LOGGED_USER_ID = "PROP_LOGGED_USER_ID";
    private static final String PROP_HOMEPAGE_CACHE = "HP_CACHE";
    private static final String PROP_ESC_SCORE_LOCAL = "PROP_ESC_SCORE_LOCAL";
    private static final String PROP_TOURNAMENT_SELECTED_STATE = "tournament_filter_sel_state";
    private static final String PROP_TOURNAMENT_SELECTED_REGION = "tournament_filter_sel_region";
    private static final String PROP_TOURNAMENT_SELECTED_COURSE = "tournament_filter_sel_course";

    /**
     * Runs when the singleton is built, so CgfApplication.getContext() must already return a
     * context before the first getInstance call.
     */
    private final SharedPreferences prefs = CgfApplication.getContext().getSharedPreferences(PROP_SETTINGS_PREF_NAME, Context.MODE_PRIVATE);
    private static SettingManager instance;

    public static SettingManager getInstance() {
        // Created lazily on the first call and reused afterwards.
        return (instance != null) ? instance : (instance = new SettingManager());
    }

    public void clear() {
        // Removes every key in this preferences file, including cards, cached JSON and saved
        // scores.
        prefs.edit().clear().apply();
    }

    public int getTournamentSelectedState() {
        // Returns a fixed default state id when none has been saved.
        return prefs.getInt(PROP_TOURNAMENT_SELECTED_STATE, 1875154);
    }

    public void setTournamentSelectedState(int stateId) {
        prefs.edit().putInt(PROP_TOURNAMENT_SELECTED_STATE, stateId).apply();
    }

    public int getTournamentSelectedRegion() {
        // -1 when no region has been saved.
        return prefs.getInt(PROP_TOURNAMENT_SELECTED_REGION, -1);
    }

    public void setTournamentSelectedRegion(int regionId) {
        prefs.edit().putInt(PROP_TOURNAMENT_SELECTED_REGION, regionId).apply();
    }

    public int getTournamentSelectedCourse() {
        // -1 when no course has been saved.
        return prefs.getInt(PROP_TOURNAMENT_SELECTED_COURSE, -1);
    }

    public void setTournamentSelectedCourse(int courseId) {
        prefs.edit().putInt(PROP_TOURNAMENT_SELECTED_COURSE, courseId).apply();
    }

    public void setHomePageJson(String homePageJson) {
        prefs.edit().putString(PROP_HOMEPAGE_CACHE, homePageJson).apply();
    }

    public String getHomePageJson() {
        // Looks the file up again instead of using prefs; the same name gives the same data, and
        // an empty string comes back when nothing is cached.
        return CgfApplication.getContext().getSharedPreferences(PROP_SETTINGS_PREF_NAME, Context.MODE_PRIVATE).getString(PROP_HOMEPAGE_CACHE, "");
    }

    public CgfCard getCgfCard(int index) {
        Type listType = new TypeToken<CgfCard>() {
        }.getType();
        // The key is the prefix followed by the number, so index 12 reads "PROP_CGF_CARD12". A
        // missing entry passes an empty string to Gson.
        return GsonFactory.INSTANCE.getBasic().fromJson(prefs.getString(PROP_CGF_CARD + index, ""), listType);
    }

    public void setCgfCard(CgfCard cgfCard, int courseId) {
        String cardJson = GsonFactory.INSTANCE.getBasic().toJson(cgfCard);
        // Uses the same prefix-plus-number key as getCgfCard, so a card saved under a course id is
        // read back by passing that id as the index.
        prefs.edit().putString(PROP_CGF_CARD + courseId, cardJson).apply();
    }

    public void setLoggedUserId(int userId) {
        prefs.edit().putInt(PROP_LOGGED_USER_ID, userId).apply();
    }

    public int getLoggedUserId() {
        // -1 when no user id has been saved.
        return prefs.getInt(PROP_LOGGED_USER_ID, -1);
    }


    /**
     * For example, golfer 5, round 2 and hole 7 give the key "PROP_ESC_SCORE_LOCAL_5_2_7".
     * The score is stored as text.
     */
    public void saveEscScore(int idGolfer, int roundId, int holeNumber, int score) {
        prefs.edit().putString(PROP_ESC_SCORE_LOCAL + "_" + idGolfer + "_" + roundId + "_" + holeNumber, String.valueOf(score)).apply();
    }

    public Integer getEscScore(int idGolfer, int roundId, int holeNumber) {
        // Builds the same key as saveEscScore. It returns null when nothing is saved; otherwise it
        // parses the text that saveEscScore wrote from an int.
        String score = prefs.getString(PROP_ESC_SCORE_LOCAL + "_" + idGolfer + "_" + roundId + "_" + holeNumber, null);
        if (score != null) {
            return Integer.valueOf(score);
        }
        return null;
    }
}
