/*
 * Pairs a section title with the tool types listed under it.
 */
package app.tool.model

import java.util.ArrayList

data class ToolItem(val title: String, val toolLists: ArrayList<ToolType>)
