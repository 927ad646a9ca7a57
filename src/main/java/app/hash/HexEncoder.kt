/*
 * Encodes bytes as lowercase hex, two digits each: byte 10 gives "0a" and byte -1 gives "ff".
 */
package app.hash

object HexEncoder {
    fun toHex(bs: ByteArray): String {
        if (bs.isEmpty()) return ""

        val sb = StringBuilder("")
        for (b in bs) {
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length < 2) sb.append(0) // 0で左側を補う
            sb.append(hex)
        }
        return sb.toString()
    }
}
