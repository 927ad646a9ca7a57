package app.stats

/**
 * Fixes only the table name; it inherits the user-state helpers from BaseEvent.
 */
class VipStatusEvent : BaseEvent("scanking_vip_status")
