/*
 * Builds a map of the device's image albums, keyed by bucket id, from the shared media store. One
 * query lists every external image with its bucket name, bucket id and file path. Each bucket id
 * seen for the first time becomes a Bucket, and a second query filtered to that id gives its image
 * count. The first row met for a bucket supplies its name and path.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import photoeditor.oldfilter.retroeffect.vintagecamera.models.Bucket

object AlbumQuery {

    @SuppressLint("Range")
    fun get(context: Context): HashMap<String, Bucket> {

        val hashMap = HashMap<String, Bucket>()

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.DATA,
        )

        context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            null
        )?.use { cursor ->

            if (cursor.moveToFirst()) {

                val column_name = projection[0]
                val column_id = projection[1]
                val column_path = projection[2]

                // The indices are looked up once, before the loop. getColumnIndexOrThrow throws
                // IllegalArgumentException if the provider lacks a column.
                val name = cursor.getColumnIndexOrThrow(column_name)
                val id = cursor.getColumnIndexOrThrow(column_id)
                val data = cursor.getColumnIndexOrThrow(column_path)


                do {
                    val byid: String = cursor.getString(id)
                    val byName = cursor.getString(name)
                    val byData = cursor.getString(data)

                    // This deduplicates by bucket id. For example, three images in one bucket
                    // yield one Bucket, and getCount runs once for that bucket, not three times.
                    if (!hashMap.containsKey(byid)){
                        hashMap[byid] = Bucket(byid, byName, getCount(context, uri, byid), byData)
                    }
                } while (cursor.moveToNext())
            }
        }

        // The map is empty when the query returns null or no rows.
        return hashMap
    }

    @SuppressLint("Range")
    private fun getCount(context: Context, contentUri: Uri, folders: String?): Int {
        var result = 0
        // A null projection asks for all columns, but only the row count of the matching images is
        // used. The bucket id is passed as a bind argument.
        context.contentResolver.query(contentUri, null, "${MediaStore.Images.Media.BUCKET_ID}=?", arrayOf(folders), null).use {
                // The result stays 0 when the cursor is null or empty.
                cursor -> if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.count
                }
        }
        return result
    }
}
