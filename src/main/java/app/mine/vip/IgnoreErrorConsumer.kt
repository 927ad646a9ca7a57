package app.mine.vip

object IgnoreErrorConsumer : n0.a.y.g<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
