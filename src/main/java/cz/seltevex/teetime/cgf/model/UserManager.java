/*
 * Stores the signed-in user's identity and a list of paired secondary identities as JSON strings
 * in a private SharedPreferences file, using the shared basic Gson instance. A single lazily
 * created instance reads the stored user once and keeps it in memory as the primary identity.
 * Later reads of secondaries and the stored user go back to preferences each time, so writes are
 * visible at once without a reload.
 */
package cz.seltevex.teetime.cgf.model;

import android.content.Context;
import android.content.SharedPreferences;

import cz.seltevex.teetime.cgf.CgfApplication;
import cz.seltevex.teetime.cgf.ws.GsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Persistance user model
 */
public class UserManager {
    /**
     * Preference key holding the serialized user object.
     */
    private static final String PROP_USR_USER = "usr_user";
    /**
     * Preference key holding the JSON array of secondary identities.
     */
    private static final String PROP_USR_PAIRED = "usr_paired";
    private static final String PROP_USR_PREF_NAME = "usr_pref";

    /**
     * Built on the first getInstance call.
     */
    private static UserManager INSTANCE;

    private final SharedPreferences prefs;
    /**
     * In-memory copy only; it is set from the stored user when the instance is created and is
     * never written back to preferences.
     */
    private Identity primaryIdentity = null;

    private UserManager() {
        prefs = CgfApplication.getContext().getSharedPreferences(PROP_USR_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first call needs CgfApplication to already hold a context, because the constructor opens
     * the preferences file through it.
     */
    public static UserManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserManager();
            // Copies the stored user into memory once, so a later setUserIdentity call leaves
            // getPrimaryIdentity unchanged.
            INSTANCE.primaryIdentity = INSTANCE.getUserIdentity();
        }
        return INSTANCE;
    }

    public Identity getPrimaryIdentity() {
        return primaryIdentity;
    }

    /**
     * Returns null when nothing has been stored or the key was cleared.
     */
    public Identity getUserIdentity() {
        Identity result = null;
        String serializedUser = prefs.getString(PROP_USR_USER, null);
        if (serializedUser != null) {
            result = GsonFactory.INSTANCE.getBasic().fromJson(serializedUser, Identity.class);
        }
        return result;
    }

    public void setPrimaryIdentity(Identity primaryIdentity) {
        this.primaryIdentity = primaryIdentity;
    }

    public void setUserIdentity(Identity user) {
        if (user == null) {
            // Storing null under the key makes getUserIdentity return null afterwards.
            prefs.edit().putString(PROP_USR_USER, null).apply();
        } else {
            String serialized = GsonFactory.INSTANCE.getBasic().toJson(user);
            prefs.edit().putString(PROP_USR_USER, serialized).apply();
        }
    }

    public List<Identity> getSecondaryIdentities() {
        String serializedSecondaries = prefs.getString(PROP_USR_PAIRED, null);
        if (serializedSecondaries != null) {
            Identity[] identities = GsonFactory.INSTANCE.getBasic().fromJson(serializedSecondaries, Identity[].class);
            if (identities != null) {
                // Arrays.asList gives a fixed-size list, so callers must copy it before adding or
                // removing, as the add and remove methods do.
                return Arrays.asList(identities);
            }
        }
        return Collections.emptyList();
    }

    /**
     * The primary comes first, then the secondaries in stored order; with no primary the list
     * holds only the secondaries.
     */
    public List<Identity> getAllIdentities() {
        List<Identity> result = new ArrayList<>();
        Identity primary = getPrimaryIdentity();
        List<Identity> secondary = getSecondaryIdentities();
        if (secondary == null) {
            secondary = new ArrayList<>();
        }
        result.addAll(secondary);
        if (primary != null) {
            result.add(0, primary);
        }
        return result;
    }

    public void addSecondaryIdentity(Identity identity) {
        List<Identity> secondaryIdentities = getSecondaryIdentities();
        if (secondaryIdentities == null) {
            secondaryIdentities = new ArrayList<>();
        }
        List<Identity> result = new ArrayList<>(secondaryIdentities);
        result.add(identity);
        saveSecondaryIdentities(result);
    }

    /**
     * Only the first entry with an equal member number is dropped. The list is saved again even
     * when nothing matched.
     */
    public void removeSecondaryIdentity(Identity identity) {
        List<Identity> secondaryIdentities = getSecondaryIdentities();
        if (secondaryIdentities == null) {
            return;
        }
        List<Identity> result = new ArrayList<>(secondaryIdentities);
        for(int i = 0; i < result.size(); i++) {
            if (result.get(i).getMemberNumber().equals(identity.getMemberNumber())) {
                result.remove(i);
                break;
            }
        }
        saveSecondaryIdentities(result);
    }

    /**
     * Replaces the whole stored array with the given list.
     */
    public void saveSecondaryIdentities(List<Identity> secondaryIdentities) {
        String serializedSecondaries = GsonFactory.INSTANCE.getBasic().toJson(secondaryIdentities);
        prefs.edit().putString(PROP_USR_PAIRED, serializedSecondaries).apply();
    }
}
