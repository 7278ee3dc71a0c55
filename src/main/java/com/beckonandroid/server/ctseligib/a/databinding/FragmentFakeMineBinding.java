// Generated-style view binding for layout fragment_fake_mine (what the Android build would generate).
package com.beckonandroid.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beckonandroid.server.ctseligib.a.R;

/**
 * Binds layout fragment_fake_mine. Its root must be a ScrollView, and all thirteen views below
 * must be present or bind throws.
 */
public final class FragmentFakeMineBinding implements ViewBinding {
  /**
   * Private and typed ScrollView; getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView downloadEntry;

  @NonNull
  public final TextView favoriteEntry;

  @NonNull
  public final TextView functionSwitchEntry;

  @NonNull
  public final TextView helpEntry;

  /**
   * loginEntry is a LinearLayout while the other entries are TextViews, so the view under
   * login_entry must be a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout loginEntry;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView restoreWallpaperEntry;

  @NonNull
  public final TextView settingEntry;

  /**
   * Typed as android.widget.Switch, so the view under sound_switch must be that platform class or
   * a subclass of it.
   */
  @NonNull
  public final Switch soundSwitch;

  @NonNull
  public final TextView usedWallpaperEntry;

  @NonNull
  public final TextView userTip;

  @NonNull
  public final TextView vipBanner;

  /**
   * Stores references only; no listeners or text are set here.
   */
  private FragmentFakeMineBinding(@NonNull ScrollView rootView, @NonNull ImageView avatar,
      @NonNull TextView downloadEntry, @NonNull TextView favoriteEntry,
      @NonNull TextView functionSwitchEntry, @NonNull TextView helpEntry,
      @NonNull LinearLayout loginEntry, @NonNull TextView nickname,
      @NonNull TextView restoreWallpaperEntry, @NonNull TextView settingEntry,
      @NonNull Switch soundSwitch, @NonNull TextView usedWallpaperEntry, @NonNull TextView userTip,
      @NonNull TextView vipBanner) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.downloadEntry = downloadEntry;
    this.favoriteEntry = favoriteEntry;
    this.functionSwitchEntry = functionSwitchEntry;
    this.helpEntry = helpEntry;
    this.loginEntry = loginEntry;
    this.nickname = nickname;
    this.restoreWallpaperEntry = restoreWallpaperEntry;
    this.settingEntry = settingEntry;
    this.soundSwitch = soundSwitch;
    this.usedWallpaperEntry = usedWallpaperEntry;
    this.userTip = userTip;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attaching, so the root's XML layout params are not
   * applied.
   */
  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ScrollView itself, which bind needs; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_fake_mine, parent, false);
    if (attachToParent) {
      // Despite the Nullable annotation, parent must be non-null here or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirteen ids, such as a view inflated elsewhere from
   * this layout, and returns a binding with every field set.
   */
  @NonNull
  public static FragmentFakeMineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is read after the block when a view is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      // On each miss, the break skips the remaining lookups and the constructor.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.download_entry;
      TextView downloadEntry = rootView.findViewById(id);
      if (downloadEntry == null) {
        break missingId;
      }

      id = R.id.favorite_entry;
      TextView favoriteEntry = rootView.findViewById(id);
      if (favoriteEntry == null) {
        break missingId;
      }

      id = R.id.function_switch_entry;
      TextView functionSwitchEntry = rootView.findViewById(id);
      if (functionSwitchEntry == null) {
        break missingId;
      }

      id = R.id.help_entry;
      TextView helpEntry = rootView.findViewById(id);
      if (helpEntry == null) {
        break missingId;
      }

      id = R.id.login_entry;
      LinearLayout loginEntry = rootView.findViewById(id);
      if (loginEntry == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.restore_wallpaper_entry;
      TextView restoreWallpaperEntry = rootView.findViewById(id);
      if (restoreWallpaperEntry == null) {
        break missingId;
      }

      id = R.id.setting_entry;
      TextView settingEntry = rootView.findViewById(id);
      if (settingEntry == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      Switch soundSwitch = rootView.findViewById(id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.used_wallpaper_entry;
      TextView usedWallpaperEntry = rootView.findViewById(id);
      if (usedWallpaperEntry == null) {
        break missingId;
      }

      id = R.id.user_tip;
      TextView userTip = rootView.findViewById(id);
      if (userTip == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      TextView vipBanner = rootView.findViewById(id);
      if (vipBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, even when every id was found.
      return new FragmentFakeMineBinding((ScrollView) rootView, avatar, downloadEntry,
          favoriteEntry, functionSwitchEntry, helpEntry, loginEntry, nickname,
          restoreWallpaperEntry, settingEntry, soundSwitch, usedWallpaperEntry, userTip, vipBanner);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by the resource name, for example one ending in
    // id/vip_banner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
