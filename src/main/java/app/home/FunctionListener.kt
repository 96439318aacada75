/*
 * Adapts one lambda to both OnSuccessListener and ValueConsumer, so either callback hands its
 * possibly null value to that lambda unchanged.
 */
package app.home

import com.google.android.gms.tasks.OnSuccessListener
import functions.ValueConsumer

private class FunctionListener<T : Any>(
    private val function: (T?) -> Unit
) : OnSuccessListener<T>,
    ValueConsumer<T> {
    override fun onSuccess(t: T?) {
        function(t)
    }

    override fun accept(t: T?) {
        function(t)
    }
}
