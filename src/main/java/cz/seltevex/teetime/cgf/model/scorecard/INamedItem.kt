package cz.seltevex.teetime.cgf.model.scorecard

/**
 * Requires a mutable name on every implementing item.
 */
interface INamedItem {
    var name: String
}
