/*
 * Maps a uri to a readable local path in order: file path, then the provider's data column, then a
 * copy in cache/share_in. Each step catches its own exceptions and returns null, so failure moves
 * to the next step.
 */
package app.scan.uripath

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Turns an incoming uri into a local file path: file: uris give their path; content: uris give
 * the provider's _data column, or else a copy of the stream in the cache dir. Null when nothing
 * can be read.
 */
object UriPathResolver {

    fun getPathFromUri(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            // A uri without a scheme is treated as a plain file path.
            null, ContentResolver.SCHEME_FILE -> uri.path
            // The cache copy is made only when no readable data-column path is found.
            ContentResolver.SCHEME_CONTENT -> queryDataColumn(context, uri) ?: copyToCache(context, uri)
            else -> null
        }
    }

    private fun queryDataColumn(context: Context, uri: Uri): String? {
        return try {
            // The reported path is kept only if the file can be read, so an unreadable path falls
            // back to copying.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }?.takeIf { File(it).canRead() }
        } catch (e: Exception) {
            null
        }
    }

    private fun queryDisplayName(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        // The name comes from the display name, else the last path segment, with any directory
        // part cut off, so "a/b.pdf" becomes "b.pdf".
        val name = (queryDisplayName(context, uri) ?: uri.lastPathSegment)?.substringAfterLast('/') ?: return null
        val dir = File(context.cacheDir, "share_in").apply { mkdirs() }
        // A file with the same name in share_in is overwritten by the new copy.
        val target = File(dir, name)
        return try {
            // When the provider gives no stream, the result is null and no path is returned.
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
                target.absolutePath
            }
        } catch (e: Exception) {
            null
        }
    }
}
