/*
 * Keeps one in-memory category cache per tournament id; getInstance creates and stores an instance
 * the first time an id is asked for and returns that same instance afterwards. Each instance holds
 * three list slots: teamMatch, team, and a basic slot for every other CategoryType. Callers store
 * lists with setCategoryCache and read them with getCategoryCache, and a null result means nothing
 * has been stored for that slot.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TournamentCategoryCache {
	
	private static HashMap<Integer, TournamentCategoryCache> instances = new HashMap<Integer, TournamentCategoryCache>();
	
	private List<BaseCategory> categoriesTeamCache = null;
	private List<BaseCategory> categoriesMatchCache = null;
	private List<BaseCategory> categoriesCache = null;
	
	public static TournamentCategoryCache getInstance(Integer idTournament) {
		if (!instances.containsKey(idTournament)) {
			TournamentCategoryCache newInstance = new TournamentCategoryCache();
			instances.put(idTournament, newInstance);
		}
		return instances.get(idTournament);
	}
	
	public List<BaseCategory> getCategoryCache(CategoryType type) {
		if (type == CategoryType.teamMatch) {
			return categoriesMatchCache;
		} else if (type == CategoryType.team) {
			return categoriesTeamCache;
		} else if (type == CategoryType.teamAndBasic) {
			// teamAndBasic builds a fresh list, basic categories first and then team ones, so
			// changing the result leaves both cached lists untouched; if either slot is unset the
			// answer is null, e.g. team stored but basic not gives null.
			if (categoriesCache != null && categoriesTeamCache != null) {
				List<BaseCategory> list = new ArrayList<BaseCategory>(categoriesCache);
				list.addAll(categoriesTeamCache);
				return list;
			} else {
				return null;
			}
		} else {
			return categoriesCache;
		}
	}
	
	public void setCategoryCache(List<BaseCategory> categoriesCache, CategoryType type) {
		if (type == CategoryType.teamMatch) {
			this.categoriesMatchCache = categoriesCache;
		} else {
			if (type == CategoryType.team) {
				this.categoriesTeamCache = categoriesCache;
			} else {
				// Any type other than teamMatch and team, teamAndBasic included, writes the basic
				// slot.
				this.categoriesCache = categoriesCache;
			}
		}
	}
	
}
