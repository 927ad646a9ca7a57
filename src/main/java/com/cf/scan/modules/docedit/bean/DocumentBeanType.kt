package com.cf.scan.modules.docedit.bean

/**
 * Document的状态,表示不同item的类型
 * 0.[CAPTURE] Capture Layout Type = 0.
 * 1.[NORMAL] Normal Layout type = 2.
 * 2.[PUZZLE] Puzzle Layout type = 1.
 */
enum class DocumentBeanType {
    /**
     * Ordinals differ from view types: the adapter maps CAPTURE 0, PUZZLE 1, NORMAL 2.
     */
    CAPTURE,
    NORMAL,
    PUZZLE
}
