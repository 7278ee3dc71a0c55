// Generated-style view binding for layout fragment_fake_home (what the Android build would generate).
package com.beckonandroid.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.beckonandroid.server.ctseligib.a.R;

/**
 * Binds layout fragment_fake_home. Its root must be a LinearLayout, and all twelve views below
 * must be present, including a ViewPager and two fields bound as plain View.
 */
public final class FragmentFakeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChosenDetail;

  @NonNull
  public final TextView btnHomeEntry;

  /**
   * Typed as View, so the layout may use any view class under indicator_first, and likewise under
   * indicator_second.
   */
  @NonNull
  public final View indicatorFirst;

  @NonNull
  public final View indicatorSecond;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTabFirst;

  @NonNull
  public final LinearLayout layoutTabSecond;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSearchWord;

  @NonNull
  public final TextView tvTabFirst;

  @NonNull
  public final TextView tvTabSecond;

  /**
   * bind only checks that view_pager exists; it sets no adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentFakeHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChosenDetail,
      @NonNull TextView btnHomeEntry, @NonNull View indicatorFirst, @NonNull View indicatorSecond,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTabFirst,
      @NonNull LinearLayout layoutTabSecond, @NonNull TextView tvDate,
      @NonNull TextView tvSearchWord, @NonNull TextView tvTabFirst, @NonNull TextView tvTabSecond,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnChosenDetail = btnChosenDetail;
    this.btnHomeEntry = btnHomeEntry;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
    this.layoutSearch = layoutSearch;
    this.layoutTabFirst = layoutTabFirst;
    this.layoutTabSecond = layoutTabSecond;
    this.tvDate = tvDate;
    this.tvSearchWord = tvSearchWord;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes from XML are not applied.
   */
  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from the root's XML
    // attributes. Attaching is done below, so bind always receives the inflated LinearLayout.
    View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the twelve views in declaration order. Every one is required, and the first
   * absent id ends the search.
   */
  @NonNull
  public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the code after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.btn_chosen_detail;
      TextView btnChosenDetail = rootView.findViewById(id);
      if (btnChosenDetail == null) {
        break missingId;
      }

      id = R.id.btn_home_entry;
      TextView btnHomeEntry = rootView.findViewById(id);
      if (btnHomeEntry == null) {
        break missingId;
      }

      id = R.id.indicator_first;
      View indicatorFirst = rootView.findViewById(id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.indicator_second;
      View indicatorSecond = rootView.findViewById(id);
      if (indicatorSecond == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_tab_first;
      LinearLayout layoutTabFirst = rootView.findViewById(id);
      if (layoutTabFirst == null) {
        break missingId;
      }

      id = R.id.layout_tab_second;
      LinearLayout layoutTabSecond = rootView.findViewById(id);
      if (layoutTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView tvSearchWord = rootView.findViewById(id);
      if (tvSearchWord == null) {
        break missingId;
      }

      id = R.id.tv_tab_first;
      TextView tvTabFirst = rootView.findViewById(id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_second;
      TextView tvTabSecond = rootView.findViewById(id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a LinearLayout, the type
      // getRoot returns.
      return new FragmentFakeHomeBinding((LinearLayout) rootView, btnChosenDetail, btnHomeEntry,
          indicatorFirst, indicatorSecond, layoutSearch, layoutTabFirst, layoutTabSecond, tvDate,
          tvSearchWord, tvTabFirst, tvTabSecond, viewPager);
    }
    // Builds the message from the resource name of the failed id; for example, it ends in
    // id/tv_date when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this NullPointerException carrying the message, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
