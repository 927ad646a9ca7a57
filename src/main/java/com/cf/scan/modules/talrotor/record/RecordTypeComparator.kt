/*
 * Orders status keys for display: 3 first, then 1 and 2 together, then any other value or null.
 */
package com.cf.scan.modules.talrotor.record

class RecordTypeComparator<T> : Comparator<T> {
    // 状态3排最前，1和2其次，其余最后
    override fun compare(convert1: T, convert2: T): Int {
        val w1 = when (convert1 as Int?) {
            1, 2 -> 1
            3 -> 0
            else -> 3
        }
        val w2 = when (convert2 as Int?) {
            1, 2 -> 1
            3 -> 0
            else -> 3
        }
        return w1.compareTo(w2)
    }
}
