/*
 * Holds the three parts of the activity_sensor_info layout: a CustomRecyclerView and the ads and
 * toolbar subtrees, each subtree wrapped in its own binding. Both inflate overloads lead to bind,
 * which checks rlAds, rvSensor and tbDeviceInfoDashboard in that order and returns a binding only
 * when all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.allmobileinfo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SensorInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final CustomRecyclerView rvSensor;

  @NonNull
  public final DeviceInfoToolbarBinding toolbarLayout;

  /**
   * Arguments follow the order of the lookups in bind; adsLayout and toolbarLayout are nested
   * bindings, not views.
   */
  private SensorInfoBinding(@NonNull RelativeLayout rootView, @NonNull AdsBinding adsLayout,
      @NonNull CustomRecyclerView rvSensor, @NonNull DeviceInfoToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.rvSensor = rvSensor;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it, while the addView below does the
    // attaching only when asked.
    View root = inflater.inflate(R.layout.activity_sensor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The ads binding is built before rvSensor is checked, so if rvSensor is missing, this
      // object is discarded and the call ends in the exception.
      AdsBinding adsLayout = AdsBinding.bind(rlAds);

      id = R.id.rvSensor;
      CustomRecyclerView rvSensor = ViewBindings.findChildViewById(rootView, id);
      if (rvSensor == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding toolbarLayout = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      return new SensorInfoBinding((RelativeLayout) rootView, adsLayout, rvSensor, toolbarLayout);
    }
    // With rlAds present but rvSensor absent, id holds rvSensor's value here and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
