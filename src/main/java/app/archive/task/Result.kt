/*
 * Pairs an integer status code with optional data; withCode leaves the data null.
 */
package app.archive.task

class Result<T>(val code: Int, val data: T?) {
    companion object {
        fun <R> withCode(code: Int) = Result<R>(code, null)
    }
}
