package app.data

import android.database.Cursor

/** Reads a column of the cursor's current row by name. */
object CursorUtils {
    @JvmStatic
    fun getLongValue(cursor: Cursor, column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))

    @JvmStatic
    fun getIntValue(cursor: Cursor, column: String): Int = cursor.getInt(cursor.getColumnIndexOrThrow(column))
}
