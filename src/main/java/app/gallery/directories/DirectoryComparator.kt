/*
 * Orders Directory entries by the folder sorting preference, which is read again from getPrefs on
 * every comparison. Bits 1, 2 and 4 select name, size or modified time, the lowest set bit wins,
 * and modified time is the fallback.
 */
package app.gallery.directories

import app.folders.getPrefs
import data.MediaRepository
import sas.gallery.models.Directory
import java.util.Comparator
import java.util.Locale

class DirectoryComparator(private val fragment: androidx.fragment.app.Fragment) : Comparator<Directory> {
    override fun compare(first: Directory, second: Directory): Int {
        with(fragment) {
            var result: Int
            // Names are compared after lowercasing with the default locale, so "Alpha" and "alpha"
            // compare equal.
            when {
                (getPrefs(requireContext()).directorySorting and 1) != 0 -> result =
                    first.name.lowercase(Locale.getDefault()).compareTo(second.name.lowercase(Locale.getDefault()))
                (getPrefs(requireContext()).directorySorting and 2) != 0 -> result =
                    compareValues(
                        first.size,
                        second.size
                    )
                (getPrefs(requireContext()).directorySorting and 4) != 0 -> result =
                    compareValues(
                        first.modified,
                        second.modified
                    )
                else -> result =
                    compareValues(
                        first.modified,
                        second.modified
                    )
            }

            // Negating reverses the order: with bit 1 and this bit set, comparing "b" with "a"
            // gives a negative result, so "b" sorts first.
            if ((getPrefs(requireContext()).directorySorting and MediaRepository.SORT_DESCENDING) != 0) {
                result *= -1
            }
            return result
        }
    }
}
