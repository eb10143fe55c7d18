package models

import java.io.Serializable

/**
 * One photo or video the picker can return, known by its file path (equal paths are the same item).
 */
data class Media(@JvmField val path: String) : Serializable
