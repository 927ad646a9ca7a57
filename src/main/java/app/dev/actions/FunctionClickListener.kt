/*
 * Adapts a lambda to View.OnClickListener, ignoring whatever the lambda returns.
 */
package app.dev.actions

import android.view.View

class FunctionClickListener(
    private val listener: (View?) -> Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.invoke(view)
    }
}
