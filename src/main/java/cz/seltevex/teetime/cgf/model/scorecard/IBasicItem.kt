package cz.seltevex.teetime.cgf.model.scorecard

/**
 * Adds a read-only optional value and a mutable id to a named item.
 */
interface IBasicItem : INamedItem {
    val value: String?
    var id: Int
}
