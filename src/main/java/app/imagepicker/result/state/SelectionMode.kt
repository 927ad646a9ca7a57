package app.imagepicker.result.state

/**
 * Load state of the picker's image list.
 */
sealed class SelectionMode {
    /** Nothing loaded yet. */
    object Default : SelectionMode()
}

/** The image query has delivered its list. */
object LoadingState : SelectionMode()

/** The image query failed. */
object FailedState : SelectionMode()
