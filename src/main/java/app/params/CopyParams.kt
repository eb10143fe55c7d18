package app.params

import sas.gallery.models.FileDirItem

/** What CopyTask copies and where to. */
class CopyParams(@JvmField val files: ArrayList<FileDirItem>?, @JvmField val targetPath: String?)
