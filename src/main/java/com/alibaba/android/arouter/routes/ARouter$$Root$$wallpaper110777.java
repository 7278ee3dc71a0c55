/*
 * Root index for the wallpaper110777 module, telling ARouter which group class to load for each
 * group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$wallpaper110777 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only the group name fake is listed for this module.
    routes.put("fake", ARouter$$Group$$fake.class);
  }
}
