/*
 * Maps a service interface name to the ToolLaunchService provider route, so ARouter can find that
 * provider by interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolLaunchService;

public class ARouter$$Providers$$toollaunch implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The stored path is the same string used as the key in the toollaunch group table.
    providers.put("com.blizzard.tool.router.service.ILaunchModuleService", RouteMeta.build(RouteType.PROVIDER, ToolLaunchService.class, "/toollaunch/provider/ToolLaunchService", "toollaunch", null, -1, Integer.MIN_VALUE));
  }
}
