package app.document

import java.io.File

/** A file or folder as CopyTask lists a folder's children. */
class FileInfo(private val file: File) {
    fun listFiles(): Array<FileInfo>? = file.listFiles()?.map { FileInfo(it) }?.toTypedArray()

    fun getName(): String? = file.name

    val isDirectory: Boolean
        get() = file.isDirectory

    val isFile: Boolean
        get() = file.isFile

    fun getSize(): Long = file.length()

    fun createDirectory(name: String): FileInfo? = File(file, name).takeIf { it.mkdirs() }?.let { FileInfo(it) }
}
