package app.puzzle

import n0.a.y.g

class PairConsumer(
    val consumer: (Any?, Any?) -> Unit
) : g<Pair<*,*>> {
    /**
     * Unpacks the pair so the callback gets both elements as separate arguments.
     */
    override fun accept(t: Pair<*, *>) {
        consumer(t.first, t.second)
    }
}
