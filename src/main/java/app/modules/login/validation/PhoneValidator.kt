/*
 * matches checks the whole string, so spaces, a plus sign or a country prefix make a number fail.
 */
package app.modules.login.validation

/**
 * Format check of a mainland China mobile number: 11 digits starting with 1.
 */
object PhoneValidator {
    private val PATTERN = Regex("^1\\d{10}$")

    fun isValid(phoneNum: String): Boolean = PATTERN.matches(phoneNum)
}
