/*
 * Enumerates the four category kinds; constant names are used as they stand.
 */
package cz.seltevex.teetime.cgf.model.tournament;

public enum CategoryType {
    basic, teamMatch, teamAndBasic, team
}
