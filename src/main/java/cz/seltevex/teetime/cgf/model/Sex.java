/*
 * A person's sex: two constants, MALE first, then FEMALE.
 */
package cz.seltevex.teetime.cgf.model;

public enum Sex {
	MALE, FEMALE
}
