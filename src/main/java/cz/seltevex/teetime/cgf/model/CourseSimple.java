/*
 * Serializable course entry whose identity is its id alone and whose natural order is its name
 * under the default locale's collation rules. toString appends the CGK summary when one is set.
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

public class CourseSimple implements Serializable, Comparable<CourseSimple> {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String nameForSearch;
	private Integer stateId;
	private Integer regionId;
	private CGKSummary cgkSummary;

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

	public String getNameForSearch() {
		return nameForSearch;
	}

	public void setNameForSearch(String nameForSearch) {
		this.nameForSearch = nameForSearch;
	}

	public Integer getStateId() {
		return stateId;
	}

	public void setStateId(Integer stateId) {
		this.stateId = stateId;
	}

	public Integer getRegionId() {
		return regionId;
	}

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public CGKSummary getCgkSummary() {
		return cgkSummary;
	}

	public void setCgkSummary(CGKSummary cgkSummary) {
		this.cgkSummary = cgkSummary;
	}

	@Override
	public String toString() {
		String s = name;

		if (cgkSummary != null) {
			// For example, name "Alpha" with category "A" and count 3 gives "Alpha - A(3)".
			// Without a summary only the name is returned.
			s += " - " + cgkSummary.getCategory() + "(" + cgkSummary.getCgkCount() + ")";
		}

		return s;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof CourseSimple)) {
			return false;
		}
		Integer otherId = ((CourseSimple) o).id;
		// Equality uses only the id, and two courses with null ids are equal; hashCode agrees by
		// returning 0 for a null id.
		return id == null ? otherId == null : id.equals(otherId);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public int compareTo(CourseSimple another) {
		// A Collator orders names by the language rules of the default locale rather than by raw
		// character codes; a new collator is obtained on each comparison.
		Collator collator = Collator.getInstance(Locale.getDefault());
		return collator.compare(name, another.getName());
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
