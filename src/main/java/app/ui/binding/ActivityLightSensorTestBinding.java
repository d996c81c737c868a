/*
 * Gives typed access to the five children of the activity_light_sensor_test layout: inflate builds
 * it and bind finds each child by id in field order, wrapping the two included sections in nested
 * bindings before calling the private constructor. If any id is absent, bind throws
 * NullPointerException naming it and no binding is made.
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

public final class ActivityLightSensorTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ivLightSensorTest;

  /**
   * Wraps the view under id rlAds via AdsBinding.bind, whose adContainer is that same view.
   */
  @NonNull
  public final AdsBinding rlAds;

  @NonNull
  public final DeviceInfoToolbarBinding tbDeviceInfoDashboard;

  @NonNull
  public final AppCompatTextView tvLightSensorContent;

  @NonNull
  public final AppCompatTextView tvLightSensorTest;

  private ActivityLightSensorTestBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView ivLightSensorTest, @NonNull AdsBinding rlAds,
      @NonNull DeviceInfoToolbarBinding tbDeviceInfoDashboard,
      @NonNull AppCompatTextView tvLightSensorContent,
      @NonNull AppCompatTextView tvLightSensorTest) {
    this.rootView = rootView;
    this.ivLightSensorTest = ivLightSensorTest;
    this.rlAds = rlAds;
    this.tbDeviceInfoDashboard = tbDeviceInfoDashboard;
    this.tvLightSensorContent = tvLightSensorContent;
    this.tvLightSensorTest = tvLightSensorTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightSensorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSensorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_light_sensor_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightSensorTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If ivLightSensorTest exists but rlAds does not, the break leaves id = R.id.rlAds and the
    // last three ids are never searched.
    missingId: {
      id = R.id.ivLightSensorTest;
      LottieAnimationView ivLightSensorTest = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSensorTest == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind receives the found view; an exception
      // thrown inside it escapes bind as is.
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding binding_tbDeviceInfoDashboard = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvLightSensorContent;
      AppCompatTextView tvLightSensorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSensorContent == null) {
        break missingId;
      }

      id = R.id.tvLightSensorTest;
      AppCompatTextView tvLightSensorTest = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSensorTest == null) {
        break missingId;
      }

      return new ActivityLightSensorTestBinding((RelativeLayout) rootView, ivLightSensorTest,
          binding_rlAds, binding_tbDeviceInfoDashboard, tvLightSensorContent, tvLightSensorTest);
    }
    // Runs only after a break; the message carries the resource name of the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
