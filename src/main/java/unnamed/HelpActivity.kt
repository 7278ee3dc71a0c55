package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/** The help page: a plain page showing its title. */
class HelpActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = "帮助"
        title = name
        setContentView(TextView(this).apply {
            text = name
            gravity = Gravity.CENTER
        })
    }
}
