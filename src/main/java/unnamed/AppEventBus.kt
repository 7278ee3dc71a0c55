package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Keyed events. An observer gets only values posted after it registered, while its owner is
 * started; the latest value posted while it was stopped arrives when it starts again.
 */
object AppEventBus {
    private val channels = HashMap<String, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String): Channel<T> = synchronized(channels) {
        channels.getOrPut(key) { Channel<T>() } as Channel<T>
    }

    class Channel<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            super.observe(owner) { if (version > since) observer.onChanged(it) }
        }

        /** Delivers the value on the main thread; callable from any thread. */
        fun post(value: T) = UiThreadHelper.runOnUiThread { setValue(value) }
    }
}
