/*
 * Declares a two-constant enum, STATE then REGION, with no other members.
 */
package cz.seltevex.teetime.cgf;

public enum StateRegions {
    STATE, REGION
}
