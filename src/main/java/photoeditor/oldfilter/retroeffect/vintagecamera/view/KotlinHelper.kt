/*
 * Stores ImageEx records as rows of the LOCATION table in a local SQLite database, and reads them
 * back as ImageEx objects. Row order comes from the positionEdit column, which moveValues rewrites
 * when an item moves in the list. Some methods close the database when they finish and others
 * leave it open. The helper reopens it through writableDatabase on the next call.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import photoeditor.oldfilter.retroeffect.vintagecamera.models.ImageEx

/**
 * The database file name and version come from the companion object, and a version change triggers
 * onUpgrade.
 */
class KotlinHelper(context: Context) : SQLiteOpenHelper(context, KotlinHelper.DATABASENAME, null, KotlinHelper.DATABASEVERSION) {

    companion object {
        private var DATABASENAME = "test"
        private var DATABASEVERSION = 1
    }

    override fun onCreate(db: SQLiteDatabase?) {

        // The image column is created but never written by the insert or update methods, so
        // getImages reads back whatever that column holds, such as null. hasFilter and
        // positionEdit default to 0 when a row omits them.
        var CREATE_TABLE = "CREATE TABLE LOCATION (id TEXT," +
                "image TEXT," +
                "prevformat TEXT," +
                "nowformat TEXT," +
                "path TEXT," +
                "date TEXT, " +
                "hasFilter INTEGER DEFAULT(0)," +
                "positionEdit INTEGER DEFAULT(0))"
        db!!.execSQL(CREATE_TABLE)
        Log.v("@@@WWE", " Table Created Sucessfully")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // An upgrade drops the table with all its rows and recreates it empty.
        val DROP_TABLE = "DROP TABLE IF EXISTS LOCATION"
        db!!.execSQL(DROP_TABLE)
        onCreate(db)
    }

    fun addImage(location: ImageEx) {
        val db = this.writableDatabase
        // The insert commits only if setTransactionSuccessful is reached. Otherwise endTransaction
        // in finally rolls it back.
        db.beginTransaction()
        try {
            Log.d("Files", location.path)
            val values = ContentValues()
            // The date stored is the day of insertion, formatted with the pattern "dd / MM / yyyy"
            // in the default locale.
            val format = SimpleDateFormat("dd / MM / yyyy")
            values.put("id", location.id)
            values.put("path", location.path)
            values.put("prevformat", location.prevformat)
            values.put("nowformat", location.nowformat)
            values.put("date", format.format(Date()))
            values.put("hasFilter", location.hasfilter)
            values.put("positionEdit", location.positionEdit)
            db.insert("LOCATION", null, values)
            db.setTransactionSuccessful()
            Log.v("@@@WWe ", " Record Inserted Sucessfully")
        } finally {
            db.endTransaction()
        }
    }

    fun addImages(list: ArrayList<ImageEx>) {
        val db = this.writableDatabase
        db.beginTransaction()
        try {
            // A single ContentValues is reused for all items. Each put overwrites the previous
            // item's value, so every insert sees only the current item's fields.
            val values = ContentValues()
            val format = SimpleDateFormat("dd / MM / yyyy")
            list.forEach {
                values.put("id", it.id)
                values.put("path", it.path)
                values.put("prevformat", it.prevformat)
                values.put("nowformat", it.nowformat)
                values.put("date", format.format(Date()))
                values.put("hasFilter", it.hasfilter)
                values.put("positionEdit", it.positionEdit)
                db.insert("LOCATION", null, values)
            }
            // All inserts commit together, or none of them do.
            db.setTransactionSuccessful()
            Log.v("@@@WWe ", "All inserts")
        } finally {
            db.endTransaction()
            db.close()
        }
    }

    fun getImages(): List<ImageEx> {
        val db = this.writableDatabase
        val images = arrayListOf<ImageEx>()
        db.beginTransaction()
        val selectQuery = "SELECT * FROM LOCATION"
        try {
            val cursor = db.rawQuery(selectQuery, null)
            if (cursor.count > 0) {
                // Reads from the last row back to the first, so the list is the reverse of the
                // order the query returns rows. If the table is empty, the list is empty.
                cursor.moveToLast()
                do {
                    val id = cursor.getInt(cursor.getColumnIndex("id"))
                    val image = cursor.getBlob(cursor.getColumnIndex("image"))
                    val dateFromCursor = cursor.getString(cursor.getColumnIndex("date"))
                    val prevformat = cursor.getString(cursor.getColumnIndex("prevformat"))
                    val nowformat = cursor.getString(cursor.getColumnIndex("nowformat"))
                    val path = cursor.getString(cursor.getColumnIndex("path"))
                    val hasfilter = cursor.getInt(cursor.getColumnIndex("hasFilter"))
                    val positionEdit = cursor.getInt(cursor.getColumnIndex("positionEdit"))
                    images.add(ImageEx(id, image, prevformat = prevformat, path = path, nowformat = nowformat, date = dateFromCursor, hasfilter = (hasfilter != 0), positionEdit = positionEdit))
                } while (cursor.moveToPrevious())
            }
            cursor.close()
            db.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            db.endTransaction()
        }
        return images
    }

    fun updateImage(location: ImageEx) {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put("id", location.id)
        values.put("path", location.path)
        values.put("prevformat", location.prevformat)
        values.put("nowformat", location.nowformat)
        values.put("hasFilter", location.hasfilter)
        // Unlike addImage, this keeps the item's own date rather than stamping today's date.
        values.put("date", location.date)
        values.put("positionEdit", location.positionEdit)

        // Every row whose id equals location.id is updated, and the returned count only decides
        // which message is logged.
        val i = db.update("LOCATION", values, "id = " + location.id, null)
        if (i >= 1) {
            Log.v("@@@WWe", " Record updated")
        } else {
            Log.v("@@@WWe", " Not updated")
        }
        db.close()
    }

    fun deleteImage(location: ImageEx) {
        val db = this.writableDatabase
        val values = ContentValues()
        val format = SimpleDateFormat("dd / MM / yyyy")
        values.put("id", location.id)
        values.put("image", location.image)
        values.put("prevformat", location.prevformat)
        values.put("nowformat", location.nowformat)
        values.put("hasFilter", location.hasfilter)
        values.put("positionEdit", location.positionEdit)
        values.put("date", format.format(Date()))
        // Rows are matched by id alone. The ContentValues built above plays no part in the delete.
        val i = db.delete("LOCATION", "id = " + location.id, null)
        if (i >= 1) {
            Log.v("@@@WWe", " Record deleted")
        } else {
            Log.v("@@@WWe", " Not deleted")
        }
        db.close()
    }

    fun removeAll() {
        val db = this.writableDatabase
        // Deletes every row but keeps the table itself.
        db.delete("LOCATION", null, null)
    }

    fun moveValues(from: Int, to: Int) {
        val db = this.writableDatabase

        // When from equals to, neither branch runs and nothing changes. The moved row waits at -1
        // while the others shift, so the neighbour shifted onto from stays where it lands.
        if (to > from) {
            // Example from=2, to=5: the row at 2 becomes -1, rows 3, 4 and 5 become 2, 3 and 4,
            // and the -1 row becomes 5. A stored position of -1 must not already exist, or that
            // row would be moved too.
            db.execSQL("UPDATE LOCATION SET positionEdit = -1 WHERE positionEdit = ?", arrayOf(from))
            db.execSQL("UPDATE LOCATION SET positionEdit = positionEdit-1 " +
                    "WHERE positionEdit > " + from + " AND positionEdit <= " + to)
            db.execSQL("UPDATE LOCATION SET positionEdit = " + to + " WHERE positionEdit = -1")
        }
        else if (to < from) {
            // Example from=5, to=2: the row at 5 becomes -1, rows 2, 3 and 4 become 3, 4 and 5,
            // and the -1 row becomes 2.
            db.execSQL("UPDATE LOCATION SET positionEdit = -1 WHERE positionEdit = ?", arrayOf(from))
            db.execSQL("UPDATE LOCATION SET positionEdit = positionEdit+1" +
                    " WHERE positionEdit >= " + to + " AND positionEdit < " + from)
            db.execSQL("UPDATE LOCATION SET positionEdit = " + to + " WHERE positionEdit = -1")
        }
    }
}
