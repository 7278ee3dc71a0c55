/*
 * An ILaunchModuleService registered at an ARouter path, so the router resolves it by that path;
 * its init does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.router.service.ILaunchModuleService

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchService : ILaunchModuleService {
    override fun init(context: Context?) {}
}
