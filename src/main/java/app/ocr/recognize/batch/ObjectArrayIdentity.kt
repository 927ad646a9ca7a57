/*
 * Reactive Function that returns its Object array unchanged, shared through the IDENTITY
 * singleton.
 */
package app.ocr.recognize.batch

import io.reactivex.functions.Function

class ObjectArrayIdentity : Function<Array<Any>, Array<Any>> {
    @Throws(Exception::class)
    override fun apply(t: Array<Any>): Array<Any> {
        return t
    }

    companion object {
        val IDENTITY = ObjectArrayIdentity()
    }
}
