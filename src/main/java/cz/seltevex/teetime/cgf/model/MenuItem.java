/*
 * Serializable menu node with a parent link, item counts, display text and colours, tournament ids
 * and visibility flags. Only getUrl and hasValidUrl contain logic; both read url and throw on a
 * null url.
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;

public class MenuItem implements Serializable {

	/**
	 * Enclosing menu item, linked only through setParent.
	 */
	MenuItem parent;

	int countSubItems;
	int countTournaments;
	int countMatches;
	int countTeams;

	String name;
	String path;
	String order;
	String type;
	String url;
	
	String backgroundColor;
	String textColor;
		
	int itemId;
	
	int tournamentId;
	int tournamentRoundId;
		
	Boolean showOnHp;
	Boolean showOnSettings;

	public Boolean getShowOnHp() {
		return showOnHp;
	}

	public void setShowOnHp(Boolean showOnHp) {
		this.showOnHp = showOnHp;
	}

	public Boolean getShowOnSettings() {
		return showOnSettings;
	}

	public void setShowOnSettings(Boolean showOnSettings) {
		this.showOnSettings = showOnSettings;
	}

	public MenuItem getParent() {
		return parent;
	}

	public void setParent(MenuItem parent) {
		this.parent = parent;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getCountSubItems() {
		return countSubItems;
	}

	public void setCountSubItems(int countSubItems) {
		this.countSubItems = countSubItems;
	}

	public int getCountTournaments() {
		return countTournaments;
	}

	public void setCountTournaments(int countTournaments) {
		this.countTournaments = countTournaments;
	}

	public int getCountMatches() {
		return countMatches;
	}

	public void setCountMatches(int countMatches) {
		this.countMatches = countMatches;
	}

	public int getCountTeams() {
		return countTeams;
	}

	public void setCountTeams(int countTeams) {
		this.countTeams = countTeams;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		if (url.startsWith("https")){
			return url;
		} else if (url.startsWith("http")){
			// only the scheme at the start is upgraded
			return url.replaceFirst("http","https");
		} else {
			return "https://"+url;
		}
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean hasValidUrl() {
		// Checks the raw stored url, not the getUrl form: "a.cz" with 4 characters passes and
		// "abc" fails.
		return url.length()>3;
	}

	public int getTournamentId() {
		return tournamentId;
	}

	public void setTournamentId(int tournamentId) {
		this.tournamentId = tournamentId;
	}

	public int getTournamentRoundId() {
		return tournamentRoundId;
	}

	public void setTournamentRoundId(int tournamentRoundId) {
		this.tournamentRoundId = tournamentRoundId;
	}
}
