/*
 * Keeps pulled config sections in one map keyed by function id and section name joined with a
 * colon, so setSection(3, "ocr", obj) stores obj under "3:ocr" and getSection(3, "ocr") returns
 * that same object.
 */
package lib.cloud.config.core

import org.json.JSONObject

/**
 * Cloud-config sections by function id and section name, held in memory: PushCallbackImpl puts
 * each section of a config pull with [setSection]; a missing section or key gives the caller's
 * default.
 */
object CloudConfig {
    private val sections = HashMap<String, JSONObject>()

    @JvmStatic
    fun setSection(func: Int, section: String, data: JSONObject?) {
        synchronized(sections) {
            // Passing null removes the section, after which getInt falls back to its default.
            if (data == null) sections.remove("$func:$section") else sections["$func:$section"] = data
        }
    }

    @JvmStatic
    fun getSection(func: Int, section: String): JSONObject? {
        synchronized(sections) {
            return sections["$func:$section"]
        }
    }

    @JvmStatic
    fun getInt(func: Int, section: String, key: String, def: Int): Int {
        return getSection(func, section)?.optInt(key, def) ?: def
    }
}
