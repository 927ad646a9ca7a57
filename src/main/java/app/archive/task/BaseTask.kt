/*
 * Base for tasks whose load call computes and returns one result.
 */
package app.archive.task

abstract class BaseTask<T> {
    val tag = ""
    abstract fun load(): T
}
