// Generated-style view binding for layout fake_layout_unity_control_item (what the Android build would generate).
package com.beckonandroid.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.beckonandroid.server.ctseligib.a.R;
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityLoadingView;

/**
 * Binds the views that layout fake_layout_unity_control_item adds into a caller's parent. Unlike
 * the other bindings, its root is whatever view bind receives, typed as a plain View and never
 * cast.
 */
public final class FakeLayoutUnityControlItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hintView;

  /**
   * Shares the id name loading_view with a ProgressBar in activity_album_fake. Here the view under
   * that id must be a UnityLoadingView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UnityLoadingView loadingView;

  /**
   * Held as a plain View, so a view of any type under placeholder_view satisfies bind.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final LinearLayout previewButton;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  private FakeLayoutUnityControlItemBinding(@NonNull View rootView, @NonNull TextView hintView,
      @NonNull UnityLoadingView loadingView, @NonNull View placeholderView,
      @NonNull FrameLayout playerContainer, @NonNull LinearLayout previewButton,
      @NonNull LinearLayout previewContainer, @NonNull ImageView previewIcon,
      @NonNull TextView previewText, @NonNull TextView tvClose, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.loadingView = loadingView;
    this.placeholderView = placeholderView;
    this.playerContainer = playerContainer;
    this.previewButton = previewButton;
    this.previewContainer = previewContainer;
    this.previewIcon = previewIcon;
    this.previewText = previewText;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views go straight into it and the binding is built on
   * parent itself.
   */
  @NonNull
  public static FakeLayoutUnityControlItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, so this check fails fast before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and bind then searches all of
    // parent. A view with a matching id that is already in parent can therefore be found instead
    // of the new one.
    inflater.inflate(R.layout.fake_layout_unity_control_item, parent);
    // As a result, getRoot of the returned binding gives parent, not a view created by this call.
    return bind(parent);
  }

  @NonNull
  public static FakeLayoutUnityControlItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stops at the first missing id, so later views are not searched once one fails.
      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      UnityLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.preview_button;
      LinearLayout previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = rootView.findViewById(id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = rootView.findViewById(id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      return new FakeLayoutUnityControlItemBinding(rootView, hintView, loadingView,
          placeholderView, playerContainer, previewButton, previewContainer, previewIcon,
          previewText, tvClose, tvOpen);
    }
    // getResourceName gives the full name of the failed id for the message, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
