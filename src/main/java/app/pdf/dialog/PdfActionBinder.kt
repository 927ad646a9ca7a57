/*
 * Holds a Context and an ActionListener as read-only properties, with no behavior of its own.
 */
package app.pdf.dialog

import android.content.Context

class PdfActionBinder(
    val context: Context,
    val listener: ActionListener,
)
