/*
 * Holds typed references to the fragment_camera layout: a LinearLayout root with thirteen
 * AppCompatTextView children that the caller fills with camera properties. The class has only the
 * three-argument inflate, which inflates the layout and passes the root to bind. bind looks up the
 * thirteen text views in a fixed order and stops at the first id it cannot find. It reports that
 * id by resource name in a NullPointerException. If every lookup succeeds, the root is cast to
 * LinearLayout and each view is stored in a final field, so a constructed instance never has a
 * null reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the view a fragment hands back as its content view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The thirteen text views below are filled in by the caller; this class only looks them up and
   * stores them.
   */
  @NonNull
  public final AppCompatTextView tvAeAvailableAntibandingModes;

  @NonNull
  public final AppCompatTextView tvAeAvailableModes;

  @NonNull
  public final AppCompatTextView tvAeAvailableTargetFpsRanges;

  @NonNull
  public final AppCompatTextView tvAeCompensationRange;

  @NonNull
  public final AppCompatTextView tvAeCompensationStep;

  @NonNull
  public final AppCompatTextView tvAfAvailableModes;

  @NonNull
  public final AppCompatTextView tvAvailableAberrationModes;

  @NonNull
  public final AppCompatTextView tvAvailableEffects;

  @NonNull
  public final AppCompatTextView tvAvailableSceneModes;

  @NonNull
  public final AppCompatTextView tvAvailableVideoStabilizationModes;

  @NonNull
  public final AppCompatTextView tvCameraFacing;

  @NonNull
  public final AppCompatTextView tvOrientation;

  @NonNull
  public final AppCompatTextView tvStreamConfigurationMap;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view found under the same root.
   */
  private FragmentCameraBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAeAvailableAntibandingModes,
      @NonNull AppCompatTextView tvAeAvailableModes,
      @NonNull AppCompatTextView tvAeAvailableTargetFpsRanges,
      @NonNull AppCompatTextView tvAeCompensationRange, @NonNull AppCompatTextView tvAeCompensationStep,
      @NonNull AppCompatTextView tvAfAvailableModes,
      @NonNull AppCompatTextView tvAvailableAberrationModes,
      @NonNull AppCompatTextView tvAvailableEffects,
      @NonNull AppCompatTextView tvAvailableSceneModes,
      @NonNull AppCompatTextView tvAvailableVideoStabilizationModes,
      @NonNull AppCompatTextView tvCameraFacing, @NonNull AppCompatTextView tvOrientation,
      @NonNull AppCompatTextView tvStreamConfigurationMap) {
    this.rootView = rootView;
    this.tvAeAvailableAntibandingModes = tvAeAvailableAntibandingModes;
    this.tvAeAvailableModes = tvAeAvailableModes;
    this.tvAeAvailableTargetFpsRanges = tvAeAvailableTargetFpsRanges;
    this.tvAeCompensationRange = tvAeCompensationRange;
    this.tvAeCompensationStep = tvAeCompensationStep;
    this.tvAfAvailableModes = tvAfAvailableModes;
    this.tvAvailableAberrationModes = tvAvailableAberrationModes;
    this.tvAvailableEffects = tvAvailableEffects;
    this.tvAvailableSceneModes = tvAvailableSceneModes;
    this.tvAvailableVideoStabilizationModes = tvAvailableVideoStabilizationModes;
    this.tvCameraFacing = tvCameraFacing;
    this.tvOrientation = tvOrientation;
    this.tvStreamConfigurationMap = tvStreamConfigurationMap;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The class has no one-argument overload, so callers must always pass a parent, which may be
   * null, and the attach flag.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false takes layout params from parent without
    // attaching. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes straight to bind, so a layout lacking any of the thirteen ids fails here
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so it always names the view whose search is currently
      // running.
      id = R.id.tvAeAvailableAntibandingModes;
      // findChildViewById searches rootView's descendants; a view of another class under this id
      // would fail the implicit cast to AppCompatTextView.
      AppCompatTextView tvAeAvailableAntibandingModes = ViewBindings.findChildViewById(rootView, id);
      if (tvAeAvailableAntibandingModes == null) {
        break missingId;
      }

      id = R.id.tvAeAvailableModes;
      AppCompatTextView tvAeAvailableModes = ViewBindings.findChildViewById(rootView, id);
      if (tvAeAvailableModes == null) {
        break missingId;
      }

      id = R.id.tvAeAvailableTargetFpsRanges;
      AppCompatTextView tvAeAvailableTargetFpsRanges = ViewBindings.findChildViewById(rootView, id);
      if (tvAeAvailableTargetFpsRanges == null) {
        break missingId;
      }

      id = R.id.tvAeCompensationRange;
      AppCompatTextView tvAeCompensationRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAeCompensationRange == null) {
        break missingId;
      }

      id = R.id.tvAeCompensationStep;
      AppCompatTextView tvAeCompensationStep = ViewBindings.findChildViewById(rootView, id);
      if (tvAeCompensationStep == null) {
        break missingId;
      }

      id = R.id.tvAfAvailableModes;
      AppCompatTextView tvAfAvailableModes = ViewBindings.findChildViewById(rootView, id);
      if (tvAfAvailableModes == null) {
        break missingId;
      }

      id = R.id.tvAvailableAberrationModes;
      AppCompatTextView tvAvailableAberrationModes = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAberrationModes == null) {
        break missingId;
      }

      id = R.id.tvAvailableEffects;
      AppCompatTextView tvAvailableEffects = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableEffects == null) {
        break missingId;
      }

      id = R.id.tvAvailableSceneModes;
      AppCompatTextView tvAvailableSceneModes = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSceneModes == null) {
        break missingId;
      }

      id = R.id.tvAvailableVideoStabilizationModes;
      AppCompatTextView tvAvailableVideoStabilizationModes = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableVideoStabilizationModes == null) {
        break missingId;
      }

      id = R.id.tvCameraFacing;
      AppCompatTextView tvCameraFacing = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraFacing == null) {
        break missingId;
      }

      id = R.id.tvOrientation;
      AppCompatTextView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      // The last check; getting past it means all thirteen views exist.
      id = R.id.tvStreamConfigurationMap;
      AppCompatTextView tvStreamConfigurationMap = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamConfigurationMap == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a root of the wrong
      // type throws ClassCastException rather than the missing-view error.
      return new FragmentCameraBinding((LinearLayout) rootView, tvAeAvailableAntibandingModes,
          tvAeAvailableModes, tvAeAvailableTargetFpsRanges, tvAeCompensationRange,
          tvAeCompensationStep, tvAfAvailableModes, tvAvailableAberrationModes,
          tvAvailableEffects, tvAvailableSceneModes, tvAvailableVideoStabilizationModes,
          tvCameraFacing, tvOrientation, tvStreamConfigurationMap);
    }
    // For example, if tvOrientation is absent, id holds R.id.tvOrientation and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
