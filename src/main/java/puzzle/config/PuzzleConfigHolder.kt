/*
 * Wraps a single PuzzleConfigBean in a holder with a read-only property.
 */
package puzzle.config

import com.cf.scan.modules.puzzle.bean.PuzzleConfigBean

class PuzzleConfigHolder(
        val config: PuzzleConfigBean
)
