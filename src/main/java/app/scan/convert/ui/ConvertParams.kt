/*
 * Value holder for a conversion type, a page count and a text string.
 */
package app.scan.convert.ui

import com.cf.scan.common.ConvertType

class ConvertParams(val convertType: ConvertType, val pageCount: Int, val textStr: String)
