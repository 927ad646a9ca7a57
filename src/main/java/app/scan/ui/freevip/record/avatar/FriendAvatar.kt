package app.scan.ui.freevip.record.avatar

/**
 * Avatar of a friend in the invite record list: the image URL, null when the friend has none.
 */
class FriendAvatar(val url: String?)
