/*
 * Declares an empty class in the util package; it has no members.
 */
package cz.seltevex.teetime.cgf.util;

public class TournamentHelper {

}
