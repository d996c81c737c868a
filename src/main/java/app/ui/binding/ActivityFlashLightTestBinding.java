/*
 * Binds the activity_flash_light_test layout: bind finds a finish button, a toggle, a Lottie view,
 * an inner RelativeLayout, three text views and the ads and toolbar includes by id in one fixed
 * order. inflate builds the tree and passes its root to bind, and the private constructor only
 * stores what bind found. A missing id ends bind with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

/**
 * Fields are final and set only through bind, so each instance stays tied to the one view tree it
 * was built from.
 */
public final class ActivityFlashLightTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton finishButton;

  /**
   * Read from btnFlashLight as an AppCompatToggleButton, so its checked state is reached through
   * this field.
   */
  @NonNull
  public final AppCompatToggleButton flashLightToggle;

  /**
   * The Lottie view read from laFinish, kept apart from the finish button so the two can be driven
   * separately.
   */
  @NonNull
  public final LottieAnimationView finishAnimation;

  /**
   * The ads include is held as an AdsBinding, while the inner RelativeLayout below is held as a
   * plain view with no nested binding.
   */
  @NonNull
  public final AdsBinding adsLayout;

  /**
   * A RelativeLayout under the root, found by rlFlashLight; it is not the root, which stays
   * private behind getRoot.
   */
  @NonNull
  public final RelativeLayout flashLightLayout;

  @NonNull
  public final DeviceInfoToolbarBinding deviceInfoLayout;

  @NonNull
  public final AppCompatTextView flashLightDescriptionText;

  @NonNull
  public final AppCompatTextView flashLightModeText;

  @NonNull
  public final AppCompatTextView properWorkText;

  /**
   * Stores the values bind passes without checking them; bind reaches this only when every lookup
   * has returned a view.
   */
  private ActivityFlashLightTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton finishButton, @NonNull AppCompatToggleButton flashLightToggle,
      @NonNull LottieAnimationView finishAnimation, @NonNull AdsBinding adsLayout,
      @NonNull RelativeLayout flashLightLayout, @NonNull DeviceInfoToolbarBinding deviceInfoLayout,
      @NonNull AppCompatTextView flashLightDescriptionText,
      @NonNull AppCompatTextView flashLightModeText, @NonNull AppCompatTextView properWorkText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.flashLightToggle = flashLightToggle;
    this.finishAnimation = finishAnimation;
    this.adsLayout = adsLayout;
    this.flashLightLayout = flashLightLayout;
    this.deviceInfoLayout = deviceInfoLayout;
    this.flashLightDescriptionText = flashLightDescriptionText;
    this.flashLightModeText = flashLightModeText;
    this.properWorkText = properWorkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashLightTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashLightTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach returns the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_flash_light_test, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashLightTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside the labeled block; falling out of it happens only by break, with
    // id naming the absent view.
    missingId: {
      // Lookups run in this order, so if btnFinish and tvProperWork are both absent, the message
      // names btnFinish and later ids are never checked.
      id = R.id.btnFinish;
      AppCompatButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.btnFlashLight;
      AppCompatToggleButton flashLightToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashLightToggle == null) {
        break missingId;
      }

      id = R.id.laFinish;
      LottieAnimationView finishAnimation = ViewBindings.findChildViewById(rootView, id);
      if (finishAnimation == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Built right after its view is found, so an exception from this nested bind surfaces before
      // the remaining lookups run.
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.rlFlashLight;
      // The result is cast on assignment; a view under rlFlashLight that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout flashLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayout == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding deviceInfoLayout = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvFlashLightDescription;
      AppCompatTextView flashLightDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (flashLightDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvFlashLightMode;
      AppCompatTextView flashLightModeText = ViewBindings.findChildViewById(rootView, id);
      if (flashLightModeText == null) {
        break missingId;
      }

      id = R.id.tvProperWork;
      AppCompatTextView properWorkText = ViewBindings.findChildViewById(rootView, id);
      if (properWorkText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast; otherwise ClassCastException
      // follows after all lookups have passed.
      return new ActivityFlashLightTestBinding((RelativeLayout) rootView, finishButton,
          flashLightToggle, finishAnimation, adsLayout, flashLightLayout, deviceInfoLayout,
          flashLightDescriptionText, flashLightModeText, properWorkText);
    }
    // The resource name carries the package, type and entry of the id, so the error reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
