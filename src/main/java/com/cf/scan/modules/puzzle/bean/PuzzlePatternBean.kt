/*
 * Gson bean for a pattern that points to a model through model_id and carries a width, a height
 * and a lock_size flag.
 */
package com.cf.scan.modules.puzzle.bean

import com.google.gson.annotations.SerializedName

data class PuzzlePatternBean(@SerializedName("id") val id: Int, @SerializedName("model_id") val modelId: Int, @SerializedName("lock_size") val lockSize: Boolean, @SerializedName("width") val width: Int, @SerializedName("height") val height: Int, @SerializedName("desc") private val desc: String)
