/*
 * Binds the activity_fingerprint_test layout: bind finds its three Lottie animation views, the ads
 * and toolbar includes and three text views by id, in a fixed order. inflate creates the view tree
 * and then calls bind. The first id that cannot be found stops the work and is reported by
 * resource name in a NullPointerException.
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

/**
 * Reached only through bind; the fields are final and never reassigned after construction.
 */
public final class ActivityFingerprintTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this field is a LottieAnimationView read from ivFingerprint, so animation
   * calls work on it directly.
   */
  @NonNull
  public final LottieAnimationView fingerprintIcon;

  /**
   * checkoutAnimation and failedAnimation come from laCheckout and laFailed and are kept apart, so
   * each can be shown or played on its own.
   */
  @NonNull
  public final LottieAnimationView checkoutAnimation;

  @NonNull
  public final LottieAnimationView failedAnimation;

  /**
   * Wrapped as AdsBinding built from the rlAds view, not stored as the raw view.
   */
  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final DeviceInfoToolbarBinding deviceInfoLayout;

  @NonNull
  public final AppCompatTextView fingerprintText;

  @NonNull
  public final AppCompatTextView finishText;

  @NonNull
  public final AppCompatTextView hardwareCompatibilityText;

  /**
   * Private, so bind is the only way in; it stores its arguments without checks.
   */
  private ActivityFingerprintTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fingerprintIcon,
      @NonNull LottieAnimationView checkoutAnimation,
      @NonNull LottieAnimationView failedAnimation, @NonNull AdsBinding adsLayout,
      @NonNull DeviceInfoToolbarBinding deviceInfoLayout,
      @NonNull AppCompatTextView fingerprintText, @NonNull AppCompatTextView finishText,
      @NonNull AppCompatTextView hardwareCompatibilityText) {
    this.rootView = rootView;
    this.fingerprintIcon = fingerprintIcon;
    this.checkoutAnimation = checkoutAnimation;
    this.failedAnimation = failedAnimation;
    this.adsLayout = adsLayout;
    this.deviceInfoLayout = deviceInfoLayout;
    this.fingerprintText = fingerprintText;
    this.finishText = finishText;
    this.hardwareCompatibilityText = hardwareCompatibilityText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than the parent;
    // the root is added to the parent just below when asked.
    View root = inflater.inflate(R.layout.activity_fingerprint_test, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The animation views are looked up first, so when several ids are missing, an absent
    // animation is the one reported.
    missingId: {
      // The id is set before each lookup so a break leaves it naming the view that was not found.
      id = R.id.ivFingerprint;
      LottieAnimationView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.laCheckout;
      LottieAnimationView checkoutAnimation = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAnimation == null) {
        break missingId;
      }

      id = R.id.laFailed;
      LottieAnimationView failedAnimation = ViewBindings.findChildViewById(rootView, id);
      if (failedAnimation == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The ads binding is built before the toolbar lookup, so an exception from it comes ahead of
      // any later missing-id error.
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding deviceInfoLayout = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvFingerprint;
      AppCompatTextView fingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintText == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      AppCompatTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.tvHardwareCompatibility;
      AppCompatTextView hardwareCompatibilityText = ViewBindings.findChildViewById(rootView, id);
      if (hardwareCompatibilityText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is another
      // class, though only after every lookup has passed.
      return new ActivityFingerprintTestBinding((RelativeLayout) rootView, fingerprintIcon,
          checkoutAnimation, failedAnimation, adsLayout, deviceInfoLayout, fingerprintText,
          finishText, hardwareCompatibilityText);
    }
    // Turns the failing id into its package:type/entry name so the message tells which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
