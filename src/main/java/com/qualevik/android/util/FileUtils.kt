package com.qualevik.android.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class FileUtils {
    companion object {
        /**
         * Writes the bitmap to a file of that name in the app's pictures folder (PNG for a .png
         * name, JPEG otherwise) and returns the file's path. A null bitmap writes nothing.
         */
        @JvmStatic
        fun saveBitmapToFile(context: Context, bitmap: Bitmap?, fileName: String): String {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            dir.mkdirs()
            val file = File(dir, fileName)
            if (bitmap != null) {
                val format = if (fileName.lowercase(Locale.ROOT).endsWith(".png")) {
                    Bitmap.CompressFormat.PNG
                } else {
                    Bitmap.CompressFormat.JPEG
                }
                try {
                    FileOutputStream(file).use { bitmap.compress(format, 100, it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file.absolutePath
        }

        /**
         * Adds the image file to the photo album and tells the media scanner about it.
         */
        @JvmStatic
        fun insertPhotoToAlbumAndRefresh(context: Context, file: File) {
            try {
                MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }

        /**
         * The app's cache folder: the external one if asked and present, else the internal one.
         */
        @JvmStatic
        fun getCacheFile(context: Context, external: Boolean): File {
            return if (external) context.externalCacheDir ?: context.cacheDir else context.cacheDir
        }

        /**
         * Total size of the files and folders, e.g. "1.2MB"; null when they hold nothing.
         */
        @JvmStatic
        fun getDirSizeUnit(files: List<File>): String? {
            var size = 0L
            for (file in files) {
                size += getDirSize(file)
            }
            if (size <= 0) return null
            val kb = 1024.0
            return when {
                size < kb -> "${size}B"
                size < kb * kb -> String.format(Locale.getDefault(), "%.1fKB", size / kb)
                size < kb * kb * kb -> String.format(Locale.getDefault(), "%.1fMB", size / kb / kb)
                else -> String.format(Locale.getDefault(), "%.1fGB", size / kb / kb / kb)
            }
        }

        private fun getDirSize(file: File): Long {
            if (!file.exists()) return 0
            if (!file.isDirectory) return file.length()
            var size = 0L
            file.listFiles()?.forEach { size += getDirSize(it) }
            return size
        }

        /**
         * Deletes the file or folder with everything in it. True when it is gone.
         */
        @JvmStatic
        fun deleteDir(dir: File): Boolean {
            if (dir.isDirectory) {
                dir.listFiles()?.forEach {
                    if (!deleteDir(it)) return false
                }
            }
            return dir.delete() || !dir.exists()
        }
    }
}
