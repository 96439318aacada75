// Stand-in: Square's seismic ShakeDetector as merged into the app, with its sample queue and pool
// open to the login screen (which starts and stops it by hand); fed by the accelerometer. The
// served seismic keeps these fields private and calls its listener hearShake, so it cannot be used.
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class ShakeDetector(private val listener: Listener) : SensorEventListener {
    interface Listener {
        fun onShake()
    }

    /** The registered accelerometer, or null while stopped. */
    @JvmField var accelerometer: Sensor? = null
    @JvmField var sensorManager: android.hardware.SensorManager? = null
    @JvmField val queue = SampleQueue()

    /** m/s² above which a sample counts as accelerating (seismic's medium sensitivity). */
    @JvmField var accelerationThreshold = 13

    override fun onSensorChanged(event: SensorEvent) {
        queue.add(event.timestamp, isAccelerating(event))
        if (queue.isShaking()) {
            queue.clear()
            listener.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun isAccelerating(event: SensorEvent): Boolean {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val magnitudeSquared = (x * x + y * y + z * z).toDouble()
        return magnitudeSquared > accelerationThreshold.toDouble() * accelerationThreshold
    }

    class Sample {
        @JvmField var timestamp = 0L
        @JvmField var accelerating = false
        @JvmField var next: Sample? = null
    }

    /** Reuses samples so the sensor's stream allocates nothing. */
    class SamplePool {
        @JvmField var head: Sample? = null

        fun acquire(): Sample = head?.also { head = it.next } ?: Sample()

        fun release(sample: Sample) {
            sample.next = head
            head = sample
        }
    }

    /** The samples of the last half second, oldest first; shaking when three quarters accelerate. */
    class SampleQueue {
        @JvmField val pool = SamplePool()
        @JvmField var oldest: Sample? = null
        @JvmField var newest: Sample? = null
        @JvmField var sampleCount = 0
        @JvmField var acceleratingCount = 0

        fun add(timestamp: Long, accelerating: Boolean) {
            purge(timestamp - MAX_WINDOW_NS)
            val sample = pool.acquire()
            sample.timestamp = timestamp
            sample.accelerating = accelerating
            sample.next = null
            newest?.next = sample
            newest = sample
            if (oldest == null) oldest = sample
            sampleCount++
            if (accelerating) acceleratingCount++
        }

        fun clear() {
            while (true) {
                val sample = oldest ?: break
                oldest = sample.next
                pool.release(sample)
            }
            newest = null
            sampleCount = 0
            acceleratingCount = 0
        }

        private fun purge(cutOff: Long) {
            while (sampleCount >= MIN_QUEUE_SIZE) {
                val sample = oldest ?: break
                if (cutOff - sample.timestamp <= 0) break
                if (sample.accelerating) acceleratingCount--
                sampleCount--
                oldest = sample.next
                if (oldest == null) newest = null
                pool.release(sample)
            }
        }

        fun isShaking(): Boolean {
            val first = oldest ?: return false
            val last = newest ?: return false
            return last.timestamp - first.timestamp >= MIN_WINDOW_NS &&
                acceleratingCount >= (sampleCount shr 1) + (sampleCount shr 2)
        }

        private companion object {
            const val MAX_WINDOW_NS = 500_000_000L
            const val MIN_WINDOW_NS = MAX_WINDOW_NS shr 1
            const val MIN_QUEUE_SIZE = 4
        }
    }
}
