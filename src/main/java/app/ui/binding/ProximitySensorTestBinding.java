/*
 * Holds direct references to the views of the activity_proximity_sensor_test layout: an image
 * view, a LottieAnimationView, a RelativeLayout and two text views. It also holds the ads and
 * toolbar subtrees as nested bindings. Inflation goes through bind, which checks the seven
 * required ids in order and builds the binding only when all are present; otherwise it throws with
 * the first missing id. Fields are final and set once, so each binding stays tied to one view
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProximitySensorTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAway;

  /**
   * The view under ivNear must be a LottieAnimationView; a view of another class there makes bind
   * throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final LottieAnimationView ivNear;

  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final RelativeLayout rlVibration;

  @NonNull
  public final DeviceInfoToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvProximityDescription;

  @NonNull
  public final AppCompatTextView tvProximitySensorState;

  /**
   * Argument order follows bind's lookup order. The two AppCompatTextView parameters are adjacent,
   * so swapping them compiles but exchanges the description and state views.
   */
  private ProximitySensorTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAway, @NonNull LottieAnimationView ivNear,
      @NonNull AdsBinding adsLayout, @NonNull RelativeLayout rlVibration,
      @NonNull DeviceInfoToolbarBinding toolbarLayout,
      @NonNull AppCompatTextView tvProximityDescription,
      @NonNull AppCompatTextView tvProximitySensorState) {
    this.rootView = rootView;
    this.ivAway = ivAway;
    this.ivNear = ivNear;
    this.adsLayout = adsLayout;
    this.rlVibration = rlVibration;
    this.toolbarLayout = toolbarLayout;
    this.tvProximityDescription = tvProximityDescription;
    this.tvProximitySensorState = tvProximitySensorState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProximitySensorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProximitySensorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; a non-null parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.activity_proximity_sensor_test, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProximitySensorTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAway;
      AppCompatImageView ivAway = ViewBindings.findChildViewById(rootView, id);
      if (ivAway == null) {
        break missingId;
      }

      id = R.id.ivNear;
      LottieAnimationView ivNear = ViewBindings.findChildViewById(rootView, id);
      if (ivNear == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.rlVibration;
      RelativeLayout rlVibration = ViewBindings.findChildViewById(rootView, id);
      if (rlVibration == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding toolbarLayout = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvProximityDescription;
      AppCompatTextView tvProximityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProximityDescription == null) {
        break missingId;
      }

      id = R.id.tvProximitySensorState;
      AppCompatTextView tvProximitySensorState = ViewBindings.findChildViewById(rootView, id);
      if (tvProximitySensorState == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root itself must be a RelativeLayout,
      // since it is cast, not searched.
      return new ProximitySensorTestBinding((RelativeLayout) rootView, ivAway, ivNear, adsLayout,
          rlVibration, toolbarLayout, tvProximityDescription, tvProximitySensorState);
    }
    // If ivAway and ivNear are both missing, the break happens at the first check, so only ivAway
    // is reported; supplying it can expose ivNear on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
