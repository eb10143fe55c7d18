package app.sort

import java.io.File
import java.util.Comparator
import sas.gallery.models.MediaItem
import models.Medium

// Mode 0 compares files by their name prefix; any other mode sorts media by sort key, descending.
class ModeComparator(@JvmField val mode: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return when (mode) {
            0 -> {
                val f1 = o1 as File
                val f2 = o2 as File
                val prefix = PrefixConfig.prefixLength
                // Both names must be at least prefixLength characters long, or substring throws;
                // only that prefix is compared.
                f1.name.substring(0, prefix).compareTo(f2.name.substring(0, prefix))
            }
            else -> {
                val i1 = o1 as MediaItem
                val i2 = o2 as MediaItem
                val m1 = i1 as Medium
                val m2 = i2 as Medium
                // Comparing m2 to m1 gives descending order.
                m2.sortKey.compareTo(m1.sortKey)
            }
        }
    }
}
