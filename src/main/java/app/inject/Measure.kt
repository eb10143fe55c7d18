@file:JvmName("Measure")

package app.inject

/** Runs code and gives its result with the milliseconds it took. */
fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    val result = code()
    return result to (System.nanoTime() - start) / 1_000_000.0
}
