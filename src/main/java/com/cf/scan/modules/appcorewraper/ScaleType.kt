/*
 * Names three scaling choices: none, center-crop, fit-center.
 */
package com.cf.scan.modules.appcorewraper

enum class ScaleType {
    NONE,
    CENTER_CROP,
    FIT_CENTER
}
