/*
 * Stores and reads a hierarchy of address records, linked by parent ID and graded by level, in a
 * local SQLite table through one shared AddressDbHelper. Reads go through queryCursor, which adds
 * a DELETED = 0 filter, and then through queryFirst or queryList, which turn rows into
 * AddressDetail with cursorToAddress. Writes go through toContentValues and replace any row that
 * has the same ID. importFromAssets fills the table from a comma-separated asset file, but only
 * while count() sees no live rows. The find, count, insert and delete methods catch exceptions,
 * print them and return false, null, zero or an empty list, while searchByKeyword, the query
 * helpers and importFromAssets let exceptions through.
 */
package address

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.evrodor.application.EvrodorApp
import com.evrodor.location.AddressDetail
import java.io.BufferedReader
import java.io.Closeable
import java.io.InputStreamReader

object AddressDao {
    @JvmField
    val dbHelper: AddressDbHelper = AddressDbHelper(EvrodorApp.getInstance())

    /**
     * 省级别
     */
    const val PROVINCE_LEVEL = 1

    /**
     * 城市级别
     */
    const val CITY_LEVEL = 2

    /**
     * 区县级别
     */
    const val DISTRICT_LEVEL = 3


    /**
     * Path inside the app's assets that importFromAssets reads when no path is given.
     */
    const val ASSET_PATH = "data/address"

    /**
     * Field text in the asset file that means no value: it becomes 0 for the numeric fields and
     * null for the parent ID.
     */
    const val NULL_TEXT = "null"

    /**
     * Field separator of the asset file; it is also used as a regex, where a comma matches
     * literally.
     */
    const val SEPARATOR = ","



    /**
     * Returns true only when at least one row with that ID was removed; the row is deleted
     * outright rather than marked in DELETED, and any database error yields false.
     */
    fun deleteById(id:Long):Boolean {
        try {
            val db = dbHelper.getWritableDatabase()
            return db.delete(
                AddressDbHelper.TABLE_NAME,
                AddressDbHelper.COLUMN_ID + " = ?",
                arrayOf(id.toString())
            ) > 0
        } catch (e:Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Matches LEVEL exactly and, through queryCursor, skips rows marked as deleted; errors give an
     * empty list rather than an exception.
     */
    fun findByLevel(level:Int):List<AddressDetail> {
        try {
            return queryList(AddressDbHelper.COLUMN_LEVEL + " = ?", level.toString())
        } catch (e:Exception) {
            e.printStackTrace()
            return ArrayList()
        }
    }

    fun findCities():List<AddressDetail> {
        return findByLevel(CITY_LEVEL)
    }

    fun findDistricts():List<AddressDetail> {
        return findByLevel(DISTRICT_LEVEL)
    }

    fun findProvinces():List<AddressDetail> {
        return findByLevel(PROVINCE_LEVEL)
    }

    fun findById(id:Long):AddressDetail? {
        try {
            return queryFirst(AddressDbHelper.COLUMN_ID + " = ?", id.toString())
        } catch (e:Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmOverloads
    fun findByNameAndParentId(
        addressName:String,
        parentId:Long ?= null
    ):AddressDetail? {
        try {
            return if (parentId != null) {
                queryFirst(
                    AddressDbHelper.COLUMN_ADDRESS_NAME + " = ? AND " + AddressDbHelper.COLUMN_PARENT_ID + " = ?",
                    addressName, parentId.toString()
                )
            } else {
                queryFirst(
                    AddressDbHelper.COLUMN_ADDRESS_NAME + " = ?",
                    addressName
                )
            }
        } catch (e:Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Lists direct children only; rows with a NULL parent never match, because NULL never equals a
     * bound value.
     */
    fun findByParentId(parentId:Long):List<AddressDetail> {
        try {
            return queryList(AddressDbHelper.COLUMN_PARENT_ID + " = ?", parentId.toString())
        } catch (e:Exception) {
            e.printStackTrace()
            return ArrayList()
        }
    }




    /**
     * Counts only rows with DELETED = 0, because queryCursor(null) still adds that filter; use
     * closes the cursor before the count is returned.
     */
    fun count():Int {
        try {
            queryCursor(null).use { cursor ->
                return cursor.getCount()
            }
        } catch (e:Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Unlike the other reads this uses rawQuery, so deleted rows count too. MAX on a TEXT column
     * compares strings, so the result is the newest time only if all times share one sortable
     * format; an empty table yields one row holding NULL, so null is returned.
     */
    fun findLastModifyTime():String? {
        try {
            val db = dbHelper.getReadableDatabase()
            db.rawQuery(
                "SELECT MAX(" + AddressDbHelper.COLUMN_MODIFY_TIME + ") AS time" + " FROM " + AddressDbHelper.TABLE_NAME,
                null
            ).use { cursor -> if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("time"))
            } }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * CONFLICT_REPLACE removes any row with the same ID before inserting, so this also works as an
     * update; SQLite returns -1 when the insert fails, for example when a NOT NULL column gets
     * null.
     */
    fun insertAddress(address:AddressDetail):Boolean {
        try {
            val db = dbHelper.getWritableDatabase()
            val id = db.insertWithOnConflict(
                AddressDbHelper.TABLE_NAME,
                null,
                toContentValues(address),
                SQLiteDatabase.CONFLICT_REPLACE
            )
            return id != -1L
        } catch (e:Exception) {
            e.printStackTrace()
            return false
        }

    }

    fun insertAll(addressList:List<AddressDetail>):Boolean {
        try {
            val db = dbHelper.getWritableDatabase()
            val collectionItem =
                addressList.map { it -> AddressDao.toContentValues(it) }
            // All rows go in one transaction, so an exception partway through rolls every row
            // back.
            db.beginTransaction()
            try {
                var result = true
                for (contentValues in collectionItem) {
                    val r =
                        db.insertWithOnConflict(
                            AddressDbHelper.TABLE_NAME,
                            null,
                            contentValues,
                            SQLiteDatabase.CONFLICT_REPLACE
                        ) != -1L
                    // A failed row only clears result; the loop goes on, and the rows that did
                    // insert are still committed below.
                    result = result and r
                }
                db.setTransactionSuccessful()
                return result
            } catch (e:Exception) {
                e.printStackTrace()
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; after an exception
                // it rolls back and the method falls through to return false.
                db.endTransaction()
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun isEmpty():Boolean {
        return count() == 0
    }

    /**
     * 从asset中导入
     */
    @JvmOverloads
    fun importFromAssets(addressAssetsPath:String = AddressDao.ASSET_PATH) {
        // Runs only when no live rows exist, so calling it on every start imports once; a table
        // whose rows are all marked deleted counts as empty and is refilled, with REPLACE
        // overwriting by ID.
        if (isEmpty()) {
            EvrodorApp.getInstance().getAssets().open(addressAssetsPath).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    val addressList = ArrayList<AddressDetail>()
                    var line = reader.readLine()
                    while (line != null) {
                        // Each line must hold twelve fields in this order: id, parent id, level,
                        // name, full name, abbreviation, spelling, short spelling, hot, deleted,
                        // sort, modify time. dropLastWhile strips trailing empty fields, so a line
                        // that ends in an empty field has fewer items, and reading data[11]
                        // throws.
                        val data = line.split(AddressDao.SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }
                        // Example: a line starting "null,5,2," gives id 0, parentId 5 and level 2.
                        // Any other non-number throws NumberFormatException, which is not caught,
                        // and then nothing is inserted, because insertAll runs only after the
                        // whole file is parsed.
                        val id = if (data[0].trim() == AddressDao.NULL_TEXT) 0L else
                                java.lang.Long.parseLong(data[0].trim())
                        val parentId =
                            if (data[1].trim() == AddressDao.NULL_TEXT) null else java.lang.Long.parseLong(
                                data[1].trim()
                            )
                        val level =
                            if (data[2].trim() == AddressDao.NULL_TEXT) 0L else java.lang.Long.parseLong(
                                data[2].trim()
                            )
                        val name = data[3].trim()
                        val fullName = data[4].trim()
                        val abbreviation = data[5].trim()
                        val spelling = data[6].trim()
                        val shortSpelling = data[7].trim()
                        val hot =
                            if (data[8].trim() == AddressDao.NULL_TEXT) 0L else java.lang.Long.parseLong(
                                data[8].trim()
                            )
                        val deleted =
                            if (data[9].trim() == AddressDao.NULL_TEXT) 0L else java.lang.Long.parseLong(
                                data[9].trim()
                            )
                        val sort =
                            if (data[10].trim() == AddressDao.NULL_TEXT) 0L else java.lang.Long.parseLong(
                                data[10].trim()
                            )
                        val modifyTime = data[11].trim()
                        val addressDetail =
                            AddressDetail(
                                id,
                                parentId,
                                level,
                                name,
                                fullName,
                                abbreviation,
                                spelling,
                                shortSpelling,
                                hot,
                                deleted,
                                sort,
                                modifyTime
                            )
                        addressList.add(addressDetail)

                        line = reader.readLine()
                    }

                    // The boolean result is ignored, so a partial import is not reported to the
                    // caller.
                    insertAll(addressList)
                }
            }
        }
    }

    /**
     * The cursor must already sit on a row; getColumnIndexOrThrow throws if the result lacks any
     * expected column.
     */
    fun cursorToAddress(cursor:Cursor):AddressDetail {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_ID))
        val parentIdIndex = cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_PARENT_ID)
        // isNull is checked first because getLong on a NULL returns 0, which would make a row
        // without a parent look like a child of ID 0.
        val parentId = if (cursor.isNull(parentIdIndex)) null else cursor.getLong(parentIdIndex)
        val level =
            cursor.getLong(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_LEVEL))
        val name =
            cursor.getString(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_ADDRESS_NAME))
        val fullName =
            cursor.getString(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_FULL_NAME))
        val abbreviation =
            cursor.getString(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_ABBREVIATION))
        val spelling =
            cursor.getString(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_SPELLING))
        val shortSpelling =
            cursor.getString(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_SHORT_SPELLING))
        val hot =
            cursor.getLong(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_HOT))
        val deleted =
            cursor.getLong(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_DELETED))
        val sort =
            cursor.getLong(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_SORT))
        val modifyTime =
            cursor.getString(cursor.getColumnIndexOrThrow(AddressDbHelper.COLUMN_MODIFY_TIME))
        return AddressDetail(
            id,
            parentId,
            level,
            name,
            fullName,
            abbreviation,
            spelling,
            shortSpelling,
            hot,
            deleted,
            sort,
            modifyTime
        )
    }

    /**
     * Writes every column, including ID, so inserts keep the asset's IDs and REPLACE can match
     * existing rows; a null parentId is stored as SQL NULL.
     */
    fun toContentValues(address:AddressDetail):ContentValues {
        val values = ContentValues()
        values.put(AddressDbHelper.COLUMN_ID, address.id)
        values.put(AddressDbHelper.COLUMN_PARENT_ID, address.parentId)
        values.put(AddressDbHelper.COLUMN_LEVEL, address.level)
        values.put(AddressDbHelper.COLUMN_ADDRESS_NAME, address.name)
        values.put(AddressDbHelper.COLUMN_FULL_NAME, address.fullName)
        values.put(AddressDbHelper.COLUMN_ABBREVIATION, address.abbreviation)
        values.put(AddressDbHelper.COLUMN_SPELLING, address.spelling)
        values.put(AddressDbHelper.COLUMN_SHORT_SPELLING, address.shortSpelling)
        values.put(AddressDbHelper.COLUMN_HOT, address.hot)
        values.put(AddressDbHelper.COLUMN_DELETED, address.delete)
        values.put(AddressDbHelper.COLUMN_SORT, address.sort)
        values.put(AddressDbHelper.COLUMN_MODIFY_TIME, address.modifyTime)
        return values
    }


    // Only rows not marked as deleted are returned; "0" is appended as the DELETED argument.
    fun queryCursor(selection:String?, vararg selectionArgs:String):Cursor {
        val db = dbHelper.getReadableDatabase()
        var query:String
        if (selection == null) {
            query = AddressDbHelper.COLUMN_DELETED + " = ?"
        } else {
            query = selection + " AND " + AddressDbHelper.COLUMN_DELETED + " = ?"
        }
        // The DELETED placeholder is always last, so the selection's own placeholders must come
        // first and match selectionArgs one to one; for example, args ["x", "5"] become ["x", "5",
        // "0"].
        val queryArgs = arrayOfNulls<String>(selectionArgs.size + 1)
        System.arraycopy(selectionArgs, 0, queryArgs, 0, selectionArgs.size)
        queryArgs[selectionArgs.size] = "0"
        // The caller owns the returned cursor and must close it, as queryFirst, queryList and
        // count do with use.
        return db.query(
            AddressDbHelper.TABLE_NAME,
            null,
            query,
            queryArgs,
            null,
            null,
            null
        )
    }

    /**
     * Returns the first matching live row, or null if none matches; no ORDER BY is given, so with
     * several matches SQLite decides which row comes first.
     */
    fun queryFirst(selection:String, vararg selectionArgs:String):AddressDetail? {
        queryCursor(selection, *selectionArgs).use { cursor ->
            if (cursor.moveToFirst()) {
                return AddressDao.cursorToAddress(cursor)
            }
        }
        return null
    }




    fun queryList(
        selection:String,
        vararg selectionArgs:String
    ):List<AddressDetail> {
        val addressDetailList = ArrayList<AddressDetail>()
        queryCursor(selection, *selectionArgs).use { cursor ->
            while (cursor.moveToNext()) {
                val address = AddressDao.cursorToAddress(cursor)
                addressDetailList.add(address)
            }
        }
        return addressDetailList
    }




    /**
     * The keyword is wrapped in % for a substring match against name, spelling or short spelling,
     * so % or _ in the input also act as wildcards. The parentheses keep the OR group together
     * because AND binds tighter, and the IN list limits results to CITY_LEVEL and DISTRICT_LEVEL,
     * which leaves provinces out.
     */
    fun searchByKeyword(value:String):List<AddressDetail> {
        val valueSQL = "%" + value + "%"

        return queryList(
            "(" + AddressDbHelper.COLUMN_ADDRESS_NAME + " LIKE ? OR \n"
                    + AddressDbHelper.COLUMN_SPELLING + " LIKE ? OR \n"
                    + AddressDbHelper.COLUMN_SHORT_SPELLING + " LIKE ?) AND \n"
                    + AddressDbHelper.COLUMN_LEVEL + " IN (?, ?)",
            valueSQL,
            valueSQL,
            valueSQL,
            "2",
            "3"
        )
    }

    /**
     * Closes the resource after block runs, even if block throws, by delegating to the standard
     * use; unlike that function it returns nothing.
     */
    inline fun <T : Closeable> use(closeable: T, block: (T)->Unit) {
        closeable.use(block)
    }
}
