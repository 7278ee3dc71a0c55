// Generated-style view binding for layout fake_activity_unity_preview (what the Android build would generate).
package com.beckonandroid.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.beckonandroid.server.ctseligib.a.R;

/**
 * Binds layout fake_activity_unity_preview, whose FrameLayout root must contain the TextView
 * btn_back and the RecyclerView recycler_view.
 */
public final class FakeActivityUnityPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  private FakeActivityUnityPreviewBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeActivityUnityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityUnityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added by hand only when attachToParent is true. So
    // bind always gets the inflated FrameLayout, never parent.
    View root = inflater.inflate(R.layout.fake_activity_unity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityUnityPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_back first, then recycler_view. If both are missing, the error names
    // btn_back, since the first failure breaks out.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a FrameLayout.
      return new FakeActivityUnityPreviewBinding((FrameLayout) rootView, btnBack, recyclerView);
    }
    // id still holds the failed lookup, so the exception message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
