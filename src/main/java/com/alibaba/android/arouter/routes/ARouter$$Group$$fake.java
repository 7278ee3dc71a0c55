/*
 * Registers the routes of the ARouter group "fake": loadInto puts one RouteMeta per path into the
 * atlas map that ARouter passes in. Each entry pairs a route type (activity or fragment) with its
 * target class, a lower-case path string, the group name, and an optional map from extra name to
 * ARouter's type code for that extra. Every route here uses the same priority and extra values, -1
 * and Integer.MIN_VALUE. MainActivity builds the two fragment routes by their mixed-case keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavetix.wallpaper.home.FakeHomeFragment;
import com.quavetix.wallpaper.home.FakeUnityPreviewActivity;
import com.quavetix.wallpaper.home.SearchActivity;
import com.quavetix.wallpaper.localwp.AlbumActivity;
import com.quavetix.wallpaper.localwp.LocalSetActivity;
import com.quavetix.wallpaper.mine.FakeMineFrg;

import java.util.Map;

public class ARouter$$Group$$fake implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fake/FakeMineFrg", RouteMeta.build(RouteType.FRAGMENT, FakeMineFrg.class, "/fake/fakeminefrg", "fake", null, -1, Integer.MIN_VALUE));
    atlas.put("/fake/album", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/fake/album", "fake", new java.util.HashMap<String, Integer>(){{put("albumType", 3); put("maxFileSize", 4); put("selectFile", 0); }}, -1, Integer.MIN_VALUE));
    // Two paths, /fake/chosenNewDetail here and /fake/unityPreview below, lead to the same
    // activity with the same two extras, so either path opens it.
    atlas.put("/fake/chosenNewDetail", RouteMeta.build(RouteType.ACTIVITY, FakeUnityPreviewActivity.class, "/fake/chosennewdetail", "fake", new java.util.HashMap<String, Integer>(){{put("lastPosition", 3); put("wallpaperType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fake/homeFragment", RouteMeta.build(RouteType.FRAGMENT, FakeHomeFragment.class, "/fake/homefragment", "fake", null, -1, Integer.MIN_VALUE));
    atlas.put("/fake/localSet", RouteMeta.build(RouteType.ACTIVITY, LocalSetActivity.class, "/fake/localset", "fake", new java.util.HashMap<String, Integer>(){{put("albumType", 3); put("entity", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fake/searchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/fake/searchactivity", "fake", null, -1, Integer.MIN_VALUE));
    atlas.put("/fake/unityPreview", RouteMeta.build(RouteType.ACTIVITY, FakeUnityPreviewActivity.class, "/fake/unitypreview", "fake", new java.util.HashMap<String, Integer>(){{put("lastPosition", 3); put("wallpaperType", 3); }}, -1, Integer.MIN_VALUE));
  }
}
