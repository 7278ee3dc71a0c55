// Stands in for the VIP purchase page: billing is not part of this build, so it shows that the user is not a member and sells nothing.
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class VipActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "会员"
        setContentView(TextView(this).apply {
            text = "暂未开通会员"
            gravity = Gravity.CENTER
        })
    }
}
