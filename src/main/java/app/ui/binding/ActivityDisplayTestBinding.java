/*
 * Holds typed references to the activity_display_test layout: a finish button, a Lottie animation,
 * a coloured RelativeLayout, a caption text view and a nested toolbar binding. inflate inflates
 * the layout and forwards the root to bind, and bind looks up the five children in a fixed order.
 * The first id that cannot be found stops the lookup and is reported by resource name in a
 * NullPointerException. When every lookup succeeds, the root is cast to RelativeLayout and all
 * references are stored in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

public final class ActivityDisplayTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final LottieAnimationView finishAnimation;

  @NonNull
  public final RelativeLayout displayColourLayout;

  @NonNull
  public final DeviceInfoToolbarBinding deviceInfoToolbar;

  @NonNull
  public final AppCompatTextView touchTheScreenText;

  private ActivityDisplayTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull LottieAnimationView finishAnimation,
      @NonNull RelativeLayout displayColourLayout,
      @NonNull DeviceInfoToolbarBinding deviceInfoToolbar,
      @NonNull AppCompatTextView touchTheScreenText) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.finishAnimation = finishAnimation;
    this.displayColourLayout = displayColourLayout;
    this.deviceInfoToolbar = deviceInfoToolbar;
    this.touchTheScreenText = touchTheScreenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and has no parent layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent size the root while leaving the attach decision
    // to the flag below; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_display_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.laFinish;
      LottieAnimationView laFinish = ViewBindings.findChildViewById(rootView, id);
      if (laFinish == null) {
        break missingId;
      }

      id = R.id.rlDisplayColour;
      RelativeLayout rlDisplayColour = ViewBindings.findChildViewById(rootView, id);
      if (rlDisplayColour == null) {
        break missingId;
      }

      // The toolbar container is searched as a plain View because it is only handed to
      // DeviceInfoToolbarBinding.bind, whose typed fields callers use instead.
      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding binding_deviceInfoToolbar = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvTouchTheScreen;
      AppCompatTextView tvTouchTheScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchTheScreen == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all five lookups succeed, so a root of
      // another type fails with ClassCastException.
      return new ActivityDisplayTestBinding((RelativeLayout) rootView, btnFinish, laFinish,
          rlDisplayColour, binding_deviceInfoToolbar, tvTouchTheScreen);
    }
    // id names the last lookup tried, e.g. R.id.laFinish if the animation is missing, so the
    // message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
