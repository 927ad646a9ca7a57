/*
 * Declares a BaseEvent reported under "scankingfree_app_puzzle" with no fields of its own.
 */
package app.stats

class AppPuzzleEvent : BaseEvent("scankingfree_app_puzzle")
