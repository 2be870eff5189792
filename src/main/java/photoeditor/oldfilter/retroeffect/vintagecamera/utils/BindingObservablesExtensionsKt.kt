/*
 * Turns the property-change callbacks of a data-binding ObservableField into an RxJava Flowable
 * that callers subscribe to and dispose.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.utils

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

// Emits the current non-null value, then every later non-null change of the field.
inline fun <T> ObservableField<T>.toFlowable(): Flowable<T> {
    // With BackpressureStrategy.LATEST, a slow subscriber gets only the newest pending value, and
    // changes in between are dropped.
    return Flowable.create<T>(
        { subscriber ->
            val value = this.get()
            if (value != null) {
                subscriber.onNext(value)
            }

            // The field is read again on each notification, so the emitted value is the one
            // current when the callback runs.
            val observableCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, id: Int) {
                    try {
                        val value: T? = this@toFlowable.get()
                        if (value != null) {
                            subscriber.onNext(value)
                        }
                    } catch (e: Exception) {
                        subscriber.onError(e)
                    }
                }
            }
            // Disposing removes the callback, so the field no longer holds the subscriber.
            subscriber.setCancellable { this@toFlowable.removeOnPropertyChangedCallback(observableCallback) }
            this@toFlowable.addOnPropertyChangedCallback(observableCallback)
        },
        BackpressureStrategy.LATEST
    )
}
