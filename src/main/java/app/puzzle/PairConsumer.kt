/*
 * Adapts a two-argument lambda to an RxJava Consumer by splitting each Pair.
 */
package app.puzzle

import io.reactivex.functions.Consumer

class PairConsumer(
    val consumer: (Any?, Any?) -> Unit
) : Consumer<Pair<*,*>> {
    override fun accept(t: Pair<*, *>) {
        consumer(t.first, t.second)
    }
}
