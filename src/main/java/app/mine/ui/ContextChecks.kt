package app.mine.ui

import android.content.Context

// Only requires a non-null context; the code argument is not used.
fun checkContext(context: Context, code: Int) { }
