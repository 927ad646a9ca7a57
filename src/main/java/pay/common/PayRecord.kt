/*
 * Mutable holder for one payment's order id, pay type and status.
 */
package pay.common

class PayRecord {
    @JvmField
    var orderId: String? = null

    @JvmField
    var payType: String? = null

    @JvmField
    var status: Int? = 0
}
