/*
 * Each activity binding here calls bind on its included rlAds view; bind checks that view for
 * null, casts it to RelativeLayout and builds the binding from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root and adContainer are the same RelativeLayout, so bind looks up no children.
 */
public final class AdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  private AdsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adsLayout) {
    this.rootView = rootView;
    this.adContainer = adsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message rootView before the cast; a
    // view that is not a RelativeLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlAds = (RelativeLayout) rootView;
    return new AdsBinding(rlAds, rlAds);
  }
}
