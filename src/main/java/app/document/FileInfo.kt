package app.document

import java.io.File

/** A file or folder as CopyTask lists a folder's children. */
class FileInfo(private val file: File) {
    fun listFiles(): Array<FileInfo>? = file.listFiles()?.map { FileInfo(it) }?.toTypedArray()

    fun getName(): String? = file.name

    fun isDirectory(): Boolean = file.isDirectory

    fun isFile(): Boolean = file.isFile

    fun getSize(): Long = file.length()

    fun createDirectory(name: String): FileInfo? = File(file, name).takeIf { it.mkdirs() }?.let { FileInfo(it) }
}
