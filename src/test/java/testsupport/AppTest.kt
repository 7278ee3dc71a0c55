package testsupport

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.ActivityUtils
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Base of the app's tests. Robolectric makes a new Application for every test, but ARouter
 * initialises once per JVM and keeps the first one: each test points it at its own.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun routeOnThisApp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** Activities left open stop hearing the static event buses in later tests. */
    @After
    fun destroyLeftActivities() = ActivityUtils.getActivityList()
        .forEach { ((it as? ComponentActivity)?.lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.DESTROYED }

    /** Runs what the main looper has queued, delayed tasks included up to [ms] from now. */
    fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
