/*
 * Holds an integer bit mask; hasFlag is true only when all bits of flag are set.
 */
package pay.common

class PayFlags(@JvmField var flags: Int = 35) {
    fun hasFlag(flag: Int): Boolean {
        return flags and flag == flag
    }
}
