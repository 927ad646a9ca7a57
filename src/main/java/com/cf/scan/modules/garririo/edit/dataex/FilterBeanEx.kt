/*
 * Pairs a filter preview bitmap, which can later be cleared to null, with its name and filter
 * type.
 */
package com.cf.scan.modules.garririo.edit.dataex

import android.graphics.Bitmap

import com.cf.scan.core.Scanner

class FilterBeanEx(
  filterBmp: Bitmap,
  var name: String,
  var fliterType: Scanner.FilterType
) {
  var filterBmp: Bitmap? = filterBmp
}
