@file:JvmName("MoveTasks")

package app.gallery.media

import kotlin.jvm.internal.Ref
import sas.gallery.models.Medium

/** Rescans the destination (and, on a move, the source folder) of copied or moved videos; the action's move flag takes copy. */
fun MoveVideoTask(owner: MediaAdapter, path: String, copy: Boolean, media: ArrayList<Medium>) =
    MoveAction(owner, path, copy, Ref.ObjectRef<ArrayList<Medium>>().apply { element = media })

/** Rescans the destination (and, on a move, the source folder) of copied or moved images; the action's move flag takes copy. */
fun MoveImageTask(owner: MediaAdapter, path: String, copy: Boolean, media: ArrayList<Medium>) =
    CopyAction(owner, path, copy, Ref.ObjectRef<ArrayList<Medium>>().apply { element = media })
