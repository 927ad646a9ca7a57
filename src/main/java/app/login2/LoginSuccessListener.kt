/*
 * Adapts the login screen's result listener to a plain lambda, which runs only for a SUCCESS
 * result; every other result is ignored.
 */
package app.login2

import com.cf.scan.modules.login.LoginActivity

class LoginSuccessListener(
    private val onSuccess: () -> Unit
) : LoginActivity.LoginResultListener {
    override fun onResult(result: LoginActivity.LoginResult) {
        when (result) {
            LoginActivity.LoginResult.SUCCESS ->
            {
                onSuccess()
            }

            else -> {
            }
        }
    }
}
