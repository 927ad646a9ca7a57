/*
 * Gson bean for one layout model, with each rect given as a list of floats.
 */
package com.cf.scan.modules.puzzle.bean

import android.graphics.RectF
import com.google.gson.annotations.SerializedName

data class PuzzleModelBean(@SerializedName("id") val id: Int, @SerializedName("rects") val rects: List<List<Float>>, @SerializedName("desc") val desc: String) {
    /**
     * Gson does not fill this field, so it must be assigned before it is read.
     */
    lateinit var rectFList: List<RectF>
}
