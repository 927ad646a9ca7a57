package app.puzzle.template

/**
 * One collage template: the pattern id in puzzle_config.json, its title and thumbnail, and
 * whether it needs VIP.
 */
data class PuzzleTemplate(@JvmField val patternId: Int, @JvmField val name: String, @JvmField val resId: Int, @JvmField val requireVip: Boolean)
