/*
 * Forwards observe and post by key to AppEventBus channels, so observers get only values posted
 * after they register.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

object MessageBus {
    @JvmStatic
    fun <T> observe(key: String, owner: LifecycleOwner, block: (T) -> Unit) =
        AppEventBus.get<T>(key).observe(owner) { block(it) }

    @JvmName("observeString")
    fun observe(key: String, owner: LifecycleOwner, block: (String) -> Unit) = observe<String>(key, owner, block)

    @JvmStatic
    fun <T> post(key: String, value: T) = AppEventBus.get<T>(key).post(value)
}
