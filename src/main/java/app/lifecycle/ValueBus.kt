/*
 * Keys map to channels created on first request and kept for the process's life in one shared
 * instance. Each channel wraps a MutableLiveData and counts its sends in a version. Every observer
 * is wrapped so that it ignores the value LiveData replays on registration and fires only after
 * the version moves on. Values sent off the main thread go through the main looper.
 */
package app.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's in-process event bus: one Channel per key. Events are not sticky: an observer sees
 * only values sent after it registered. post may be called from any thread; delivery happens on
 * the main thread (through PostValueTask).
 */
class ValueBus private constructor() {

    /** Bus settings; EventBusHelper checks them and enables the bus on first use. */
    class Config

    val config: Config = Config()

    var enabled: Boolean = false

    private val channels = HashMap<String, Channel<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>?): Channel<T> = synchronized(channels) {
        channels.getOrPut(key) { Channel(key) } as Channel<T>
    }

    object Holder {
        @JvmField
        val instance = ValueBus()
    }

    class Channel<T>(val key: String) : ObservableValue<T> {

        private val liveData = MutableLiveData<T>()
        private val wrappers = HashMap<Observer<T>, Observer<T>>()
        private var version = 0

        /** Sends [value] now; must run on the main thread. */
        fun dispatch(value: Any?, onlyIfActive: Boolean, onlyIfObserverActive: Boolean) {
            // The version rises before the value is set, so wrappers see it changed when LiveData
            // delivers.
            version++
            @Suppress("UNCHECKED_CAST")
            liveData.value = value as T
        }

        override fun setValue(value: T) {
            // On the main thread the value goes out at once. Elsewhere it goes through the
            // handler, since LiveData's setValue must run on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(value, false, false)
            } else {
                postValue(value)
            }
        }

        override fun postValue(value: T) {
            // The handler runs PostValueTask later on the main looper, so posted values arrive in
            // post order but not at once.
            mainHandler.post(PostValueTask(this, value, false, false))
        }

        fun post(value: T) {
            setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
            // Example: the version is 3 when an observer registers. LiveData replays the current
            // value while the version is still 3, and the wrapper skips it. The next send makes
            // the version 4, and that value is delivered.
            val startVersion = version
            val wrapper = object : Observer<T> {
                private var seen = startVersion
                override fun onChanged(t: T) {
                    // Skips the value that was already there when the observer registered.
                    if (version == seen) return
                    seen = version
                    observer.onChanged(t)
                }
            }
            // Mapping the caller's observer to its wrapper lets removeObserver find the one
            // LiveData holds. Registering the same observer twice keeps only the latest wrapper in
            // the map.
            wrappers[observer] = wrapper
            liveData.observe(owner, wrapper)
        }

        fun removeObserver(observer: Observer<T>) {
            wrappers.remove(observer)?.let { liveData.removeObserver(it) }
        }

        /** Unregisters [observer] when it is one of this channel's observers. */
        @Suppress("UNCHECKED_CAST")
        fun remove(observer: Any?) {
            // Arguments that aren't Observers, null included, are ignored.
            if (observer is Observer<*>) removeObserver(observer as Observer<T>)
        }
    }

    companion object {
        /**
         * One handler on the main looper is shared by all channels for their posts.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
