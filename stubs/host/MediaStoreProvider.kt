// Host stand-in for the device's media store (runs and tests register it for the "media"
// authority): lists the image files under the folder named by the system property
// "mediastore.folder", one bucket per directory, and answers MediaStore.Images queries
// (projection, selection, sort order) through an in-memory SQLite table.
package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.CursorWrapper
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Answers media-store image queries from the image files under a host folder, rebuilding an
 * in-memory SQLite table on each query, with ids handed out in the order files are first seen and
 * kept only in memory. Delete and update change nothing and return 0 in this stub, unlike the
 * device media store, which removes or changes matching rows.
 */
class MediaStoreProvider : ContentProvider() {
    private val ids = LinkedHashMap<String, Long>()

    override fun onCreate() = true

    private fun folder() = File(System.getProperty("mediastore.folder", "photos"))

    private fun files(): List<File> = folder().walkTopDown()
        .filter { it.isFile && it.extension.lowercase() in setOf("jpg", "jpeg", "png", "webp") }
        .sortedBy { it.path }.toList()

    private fun idOf(file: File) = ids.getOrPut(file.absolutePath) { ids.size + 1L }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE images (_id INTEGER, _data TEXT, date_added INTEGER, bucket_id TEXT, bucket_display_name TEXT, _display_name TEXT, mime_type TEXT)")
        for (file in files()) {
            val values = ContentValues()
            values.put("_id", idOf(file))
            values.put("_data", file.absolutePath)
            values.put("date_added", file.lastModified() / 1000)
            values.put("bucket_id", file.parentFile!!.absolutePath.lowercase().hashCode().toString())
            values.put("bucket_display_name", file.parentFile!!.name)
            values.put("_display_name", file.name)
            values.put("mime_type", "image/" + file.extension.lowercase().replace("jpg", "jpeg"))
            db.insert("images", null, values)
        }
        var where = selection
        var args = selectionArgs
        val id = uri.lastPathSegment?.toLongOrNull()
        if (id != null) {
            where = if (selection == null) "_id = ?" else "($selection) AND _id = ?"
            args = (selectionArgs ?: arrayOf()) + id.toString()
        }
        return object : CursorWrapper(db.query("images", projection, where, args, null, null, sortOrder)) {
            override fun close() {
                super.close()
                db.close()
            }
        }
    }

    /** A new entry is a new empty file in the folder, written later through openFile. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values?.getAsString("_display_name") ?: "IMG_${System.currentTimeMillis()}.jpg"
        val file = File(folder(), name)
        file.parentFile!!.mkdirs()
        file.createNewFile()
        return ContentUris.withAppendedId(uri, idOf(file))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = ContentUris.parseId(uri)
        val path = ids.entries.first { it.value == id }.key
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
