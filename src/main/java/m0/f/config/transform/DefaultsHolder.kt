/*
 * Declares an empty class with an empty companion, which extensions can target as
 * DefaultsHolder.Companion.
 */
package m0.f.config.transform

class DefaultsHolder {
    companion object
}
