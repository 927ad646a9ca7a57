package com.cf.scan.config

import app.util.AppContext

/**
 * Directories the app keeps its files in.
 */
object PathConfig {
    /** The app's cache directory, which the settings screen measures and cleans. */
    val cacheDir: String
        get() = AppContext.getContext().cacheDir.absolutePath
}
