// Generated-style view binding for layout activity_album_fake (what the Android build would generate).
package com.beckonandroid.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.beckonandroid.server.ctseligib.a.R;

/**
 * Holds a typed reference to each required view of layout activity_album_fake. Instances come only
 * from bind, either directly or through the inflate methods, because the constructor is private.
 */
public final class ActivityAlbumFakeBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final RelativeLayout clPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreviewBack;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView ivPreviewSelect;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * loadingView and videoLoading are separate ProgressBars with their own ids, and each is bound
   * on its own.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final FrameLayout viewVideoItemVideoParent;

  /**
   * Takes views that bind has already found to be non-null; bind is its only caller.
   */
  private ActivityAlbumFakeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clContent, @NonNull RelativeLayout clPreview, @NonNull ImageView ivBack, @NonNull ImageView ivPreviewBack, @NonNull ImageView ivPreviewImage, @NonNull ImageView ivPreviewSelect, @NonNull ImageView ivVideoCover, @NonNull ProgressBar loadingView, @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvAlbum, @NonNull TextView tvAlbumName, @NonNull TextView tvPreview, @NonNull TextView tvPreviewTitle, @NonNull TextView tvSelect, @NonNull TextView tvUpload, @NonNull FrameLayout videoContainer, @NonNull ProgressBar videoLoading, @NonNull FrameLayout viewVideoItemVideoParent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPreview = clPreview;
    this.ivBack = ivBack;
    this.ivPreviewBack = ivPreviewBack;
    this.ivPreviewImage = ivPreviewImage;
    this.ivPreviewSelect = ivPreviewSelect;
    this.ivVideoCover = ivVideoCover;
    this.loadingView = loadingView;
    this.rlToolbar = rlToolbar;
    this.rvAlbum = rvAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvPreview = tvPreview;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvSelect = tvSelect;
    this.tvUpload = tvUpload;
    this.videoContainer = videoContainer;
    this.videoLoading = videoLoading;
    this.viewVideoItemVideoParent = viewVideoItemVideoParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from XML get no container to build
   * layout params from.
   */
  @NonNull
  public static ActivityAlbumFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is used only to build the
    // root's layout params, and the method adds the view itself, so bind receives the inflated
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_album_fake, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id in declaration order and returns a binding only when all of them are
   * found; the first missing one stops the rest.
   */
  @NonNull
  public static ActivityAlbumFakeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after the block it names the view that was
    // missing.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the error
    // below.
    missingId: {

      id = R.id.cl_content;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // repeated id binds whichever view the search reaches first. The assignment casts to the
      // declared type and throws ClassCastException if the view found is of another type.
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }


      id = R.id.cl_preview;
      RelativeLayout clPreview = rootView.findViewById(id);
      if (clPreview == null) {
        break missingId;
      }


      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }


      id = R.id.iv_preview_back;
      ImageView ivPreviewBack = rootView.findViewById(id);
      if (ivPreviewBack == null) {
        break missingId;
      }


      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = rootView.findViewById(id);
      if (ivPreviewImage == null) {
        break missingId;
      }


      id = R.id.iv_preview_select;
      ImageView ivPreviewSelect = rootView.findViewById(id);
      if (ivPreviewSelect == null) {
        break missingId;
      }


      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }


      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }


      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }


      id = R.id.rv_album;
      RecyclerView rvAlbum = rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }


      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }


      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }


      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = rootView.findViewById(id);
      if (tvPreviewTitle == null) {
        break missingId;
      }


      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }


      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }


      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }


      id = R.id.video_loading;
      ProgressBar videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        break missingId;
      }


      id = R.id.view_video_item_video_parent;
      FrameLayout viewVideoItemVideoParent = rootView.findViewById(id);
      if (viewVideoItemVideoParent == null) {
        break missingId;
      }


      // The root itself must be a FrameLayout or this cast throws ClassCastException, even when
      // every id was found.
      return new ActivityAlbumFakeBinding((FrameLayout) rootView, clContent, clPreview, ivBack, ivPreviewBack, ivPreviewImage, ivPreviewSelect, ivVideoCover, loadingView, rlToolbar, rvAlbum, tvAlbumName, tvPreview, tvPreviewTitle, tvSelect, tvUpload, videoContainer, videoLoading, viewVideoItemVideoParent);
    }

    // Turns the missing id into its full resource name, of the form package:id/rv_album, for the
    // message. getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a custom type, so callers
    // that catch failures must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
