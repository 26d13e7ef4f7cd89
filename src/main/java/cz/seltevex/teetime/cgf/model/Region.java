package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

/**
 * A region of a state. Regions sort by name with the default-locale collator; toString gives the
 * name, which is what the region spinner shows.
 */
public class Region implements Serializable, Comparable<Region> {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String code;
	private Integer stateId;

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

	public Integer getStateId() {
		return stateId;
	}

	public void setStateId(Integer stateId) {
		this.stateId = stateId;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public int compareTo(Region another) {
		Collator collator = Collator.getInstance(Locale.getDefault());
		return collator.compare(name, another.getName());
	}
}
