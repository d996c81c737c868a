/*
 * Wraps the accelerometer-test layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind finds every required child
 * by id, wraps the included ads and toolbar views in their own binding classes, and builds one
 * instance. A missing child throws instead of yielding a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

public final class ActivityAccelerometerTestBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot returns it typed as RelativeLayout rather than plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView shakeIcon;

  @NonNull
  public final LottieAnimationView checkoutAnimation;

  /**
   * Holds the binding of the included ads layout, not a view; bind builds it from the view found
   * under R.id.rlAds.
   */
  @NonNull
  public final AdsBinding adsBinding;

  @NonNull
  public final DeviceInfoToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView okayButton;

  @NonNull
  public final AppCompatTextView shakeDescription;

  /**
   * Parameters follow the order in which bind looks views up. Two pairs share a type (the Lottie
   * views and the text views), so swapped arguments would still compile and silently cross-wire
   * the fields.
   */
  private ActivityAccelerometerTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView shakeIcon, @NonNull LottieAnimationView checkoutAnimation,
      @NonNull AdsBinding adsBinding, @NonNull DeviceInfoToolbarBinding toolbarBinding,
      @NonNull AppCompatTextView okayButton, @NonNull AppCompatTextView shakeDescription) {
    this.rootView = rootView;
    this.shakeIcon = shakeIcon;
    this.checkoutAnimation = checkoutAnimation;
    this.adsBinding = adsBinding;
    this.toolbarBinding = toolbarBinding;
    this.okayButton = okayButton;
    this.shakeDescription = shakeDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccelerometerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccelerometerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // the view bind needs. A given parent still supplies layout parameters, and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_accelerometer_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccelerometerTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivShake;
      LottieAnimationView shakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shakeIcon == null) {
        break missingId;
      }

      id = R.id.laCheckout;
      LottieAnimationView checkoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAnimation == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsBinding = AdsBinding.bind(rlAds);

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding toolbarBinding = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvOkay;
      AppCompatTextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.tvShakeDescription;
      AppCompatTextView shakeDescription = ViewBindings.findChildViewById(rootView, id);
      if (shakeDescription == null) {
        break missingId;
      }

      // Every local is non-null here because each lookup above breaks out on null. The cast
      // requires the layout's top-level element to be a RelativeLayout, else it fails with
      // ClassCastException.
      return new ActivityAccelerometerTestBinding((RelativeLayout) rootView, shakeIcon,
          checkoutAnimation, adsBinding, toolbarBinding, okayButton, shakeDescription);
    }
    // The break leaves id holding the last id tried. For example, if laCheckout is absent, ivShake
    // has already been found and the message ends in a name of the form package:id/laCheckout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
