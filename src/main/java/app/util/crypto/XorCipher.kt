package app.util.crypto

object XorCipher {
    // XORs data[offset, offset + len) in place, repeating the key as needed
    fun xorBytes(data: ByteArray, offset: Int, len: Int, key: ByteArray) {
        var idx = offset
        // Clamping the end to data.size means a len running past the array is cut short instead of
        // throwing.
        val end = minOf(offset + len, data.size)
        var j = 0
        while (idx < end) {
            if (j == key.size) {
                j = 0
            }
            data[idx] = (data[idx].toInt() xor key[j].toInt()).toByte()
            idx++
            j++
        }
    }
}
