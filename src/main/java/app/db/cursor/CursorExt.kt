package app.db.cursor

import android.database.Cursor

/**
 * Retrieves a Blob value of a column by its [columnIndex].
 *
 * @param columnIndex Index of the column to retrieve value from.
 *
 * @return An instance of [ByteArray] if the value is not NULL, or `null`.
 */
fun Cursor.getBlobOrNull(
  columnIndex: Int,
): ByteArray? {
  // Check isNull first, because what getBlob returns for a NULL column varies by Cursor
  // implementation.
  return if (isNull(columnIndex)) {
    null
  } else {
    getBlob(columnIndex)
  }
}

/**
 * Retrieves a Double value of a column by its [columnIndex].
 *
 * @param columnIndex Index of the column to retrieve value from.
 *
 * @return An instance of [Double] if the value is not NULL, or `null`.
 */
fun Cursor.getDoubleOrNull(
  columnIndex: Int,
): Double? {
  // getDouble on NULL may return 0.0, which looks the same as a stored zero, so NULL is tested
  // first.
  return if (isNull(columnIndex)) {
    null
  } else {
    getDouble(columnIndex)
  }
}

/**
 * Retrieves a Float value of a column by its [columnIndex].
 *
 * @param columnIndex Index of the column to retrieve value from.
 *
 * @return An instance of [Float] if the value is not NULL, or `null`.
 */
fun Cursor.getFloatOrNull(
  columnIndex: Int,
): Float? {
  // Same NULL-first rule as the other getters, so NULL maps to null rather than 0.
  return if (isNull(columnIndex)) {
    null
  } else {
    getFloat(columnIndex)
  }
}

/**
 * Retrieves a Int value of a column by its [columnIndex].
 *
 * @param columnIndex Index of the column to retrieve value from.
 *
 * @return An instance of [Int] if the value is not NULL, or `null`.
 */
fun Cursor.getIntOrNull(
  columnIndex: Int,
): Int? {
  // Without this check, a NULL column and a stored 0 would both come back as 0.
  return if (isNull(columnIndex)) {
    null
  } else {
    getInt(columnIndex)
  }
}

/**
 * Retrieves a Long value of a column by its [columnIndex].
 *
 * @param columnIndex Index of the column to retrieve value from.
 *
 * @return An instance of [Long] if the value is not NULL, or `null`.
 */
fun Cursor.getLongOrNull(
  columnIndex: Int,
): Long? {
  // NULL is tested before reading, so callers can tell NULL apart from 0L.
  return if (isNull(columnIndex)) {
    null
  } else {
    getLong(columnIndex)
  }
}

/**
 * Retrieves a Short value of a column by its [columnIndex].
 *
 * @param columnIndex Index of the column to retrieve value from.
 *
 * @return An instance of [Short] if the value is not NULL, or `null`.
 */
fun Cursor.getShortOrNull(
  columnIndex: Int,
): Short? {
  // The isNull test keeps NULL distinct from a stored 0.
  return if (isNull(columnIndex)) {
    null
  } else {
    getShort(columnIndex)
  }
}

/**
 * Retrieves a String value of a column by its [columnIndex].
 *
 * @param columnIndex Index of the column to retrieve value from.
 *
 * @return An instance of [String] if the value is not NULL, or `null`.
 */
fun Cursor.getStringOrNull(
  columnIndex: Int,
): String? {
  // getString's result on NULL depends on the Cursor implementation, so NULL is mapped to null
  // explicitly.
  return if (isNull(columnIndex)) {
    null
  } else {
    getString(columnIndex)
  }
}
