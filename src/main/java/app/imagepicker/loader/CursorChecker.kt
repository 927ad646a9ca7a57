package app.imagepicker.loader

import android.database.Cursor
import n0.a.k
import n0.a.y.g

object CursorChecker : g<Cursor?> {

  /**
   * moveToLast also leaves the cursor on the newest row, where the mapper starts.
   */
  override fun accept(cursor: Cursor?) {
    when {
      cursor == null -> {
        k.error(NullPointerException("content resolver query return null"))
      }
      !cursor.moveToLast() -> {
        k.error(IllegalStateException("cursor data is empty"))
      }
    }
  }

}
