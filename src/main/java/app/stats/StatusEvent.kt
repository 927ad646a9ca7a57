/*
 * Declares a BaseEvent for "scankingfree_status" with no fields of its own.
 */
package app.stats

class StatusEvent : BaseEvent("scankingfree_status")
