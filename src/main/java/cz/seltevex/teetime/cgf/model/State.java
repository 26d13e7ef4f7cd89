/*
 * A serializable country record that owns a mutable list of its regions, added one at a time with
 * addRegion. getRegions returns the live list, so a caller's changes show in the state. Comparison
 * fetches a collator for the current default locale on each call, so sort order follows that
 * locale.
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A state (country) with its regions. States sort by name with the default-locale collator;
 * toString gives the name, which is what the state spinner shows.
 */
public class State implements Serializable, Comparable<State> {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String code;
	private boolean isActiveFiltered;
	/**
	 * Starts empty and has no setter, so addRegion always has a list to add to.
	 */
	private List<Region> regions = new ArrayList<Region>();

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean getIsActiveFiltered() {
		return isActiveFiltered;
	}

	public void setIsActiveFiltered(boolean isActiveFiltered) {
		this.isActiveFiltered = isActiveFiltered;
	}

	public List<Region> getRegions() {
		// The field itself, not a copy: sorting or clearing it changes this state.
		return regions;
	}

	public void addRegion(Region region) {
		regions.add(region);
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public int compareTo(State another) {
		// Collation is locale-aware, so accented initials sort by that locale's rules and not by
		// raw character codes.
		Collator collator = Collator.getInstance(Locale.getDefault());
		return collator.compare(name, another.getName());
	}
}
