/*
 * First check on the query result: a null cursor throws NullPointerException and an empty one
 * throws IllegalStateException. Otherwise the cursor is left on its last row, where
 * CursorToImageMapper starts reading.
 */
package app.imagepicker.loader

import android.database.Cursor
import io.reactivex.Observable
import io.reactivex.functions.Consumer

object CursorChecker : Consumer<Cursor?> {

  override fun accept(cursor: Cursor?) {
    when {
      cursor == null -> {
        throw NullPointerException("content resolver query return null")
      }
      !cursor.moveToLast() -> {
        throw IllegalStateException("cursor data is empty")
      }
    }
  }

}
