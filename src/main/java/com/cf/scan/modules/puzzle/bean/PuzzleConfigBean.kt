/*
 * Gson mapping of a puzzle configuration whose "models" and "patterns" arrays become bean lists.
 */
package com.cf.scan.modules.puzzle.bean

import com.google.gson.annotations.SerializedName

data class PuzzleConfigBean(@SerializedName("models") val puzzleModels: List<PuzzleModelBean>, @SerializedName("patterns") val puzzlePatterns: List<PuzzlePatternBean>)
