// Stand-in: OkHttp's internal duration check (checkDuration) under the shrunk name the first commit uses.
package je

import java.util.concurrent.TimeUnit

object b_2 {
    /** The duration in milliseconds, as an Int; it must be zero or more and fit in an Int. */
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large" }
        require(millis != 0L || duration <= 0L) { "timeout too small" }
        return millis.toInt()
    }
}
