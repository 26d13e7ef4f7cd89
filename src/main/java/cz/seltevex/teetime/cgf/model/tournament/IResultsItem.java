/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package cz.seltevex.teetime.cgf.model.tournament;

public interface IResultsItem {
}
