package app.gallery.callbacks

import callbacks.ClearSearchTask
import sas.gallery.activity.MediaActivity

/** The search of MediaSearchWatcher: the folder's media whose names contain the typed text. */
class MediaSearchTask(activity: MediaActivity, text: String) : ClearSearchTask(activity, text)
