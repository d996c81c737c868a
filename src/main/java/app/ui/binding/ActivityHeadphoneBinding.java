/*
 * Gives typed access to the views of the activity_headphone layout. inflate builds the layout from
 * R.layout.activity_headphone and hands its root to bind. bind looks up each required child by id,
 * wraps the two included sections in their own bindings, and passes everything to the private
 * constructor. Every view field is final and set once, so an instance stays tied to the tree it
 * was bound from. When a required id is absent, bind throws NullPointerException naming that id,
 * and no instance is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

public final class ActivityHeadphoneBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind casts the given view to RelativeLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatImageView ivHeadPhoneNotPluggedIn;

  @NonNull
  public final LottieAnimationView ivHeadPhonePluggedIn;

  @NonNull
  public final LottieAnimationView laFinish;

  @NonNull
  public final LinearLayout llHeadPhoneTest;

  /**
   * Holds a nested binding for the view found under id rlAds, not the raw view; it is built by
   * AdsBinding.bind.
   */
  @NonNull
  public final AdsBinding rlAds;

  /**
   * Nested binding produced by DeviceInfoToolbarBinding.bind from the view found under id
   * tbDeviceInfoDashboard.
   */
  @NonNull
  public final DeviceInfoToolbarBinding tbDeviceInfoDashboard;

  @NonNull
  public final AppCompatTextView tvHeadPhoneState;

  @NonNull
  public final AppCompatTextView tvProperWork;

  private ActivityHeadphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull AppCompatImageView ivHeadPhoneNotPluggedIn,
      @NonNull LottieAnimationView ivHeadPhonePluggedIn, @NonNull LottieAnimationView laFinish,
      @NonNull LinearLayout llHeadPhoneTest, @NonNull AdsBinding rlAds,
      @NonNull DeviceInfoToolbarBinding tbDeviceInfoDashboard,
      @NonNull AppCompatTextView tvHeadPhoneState, @NonNull AppCompatTextView tvProperWork) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivHeadPhoneNotPluggedIn = ivHeadPhoneNotPluggedIn;
    this.ivHeadPhonePluggedIn = ivHeadPhonePluggedIn;
    this.laFinish = laFinish;
    this.llHeadPhoneTest = llHeadPhoneTest;
    this.rlAds = rlAds;
    this.tbDeviceInfoDashboard = tbDeviceInfoDashboard;
    this.tvHeadPhoneState = tvHeadPhoneState;
    this.tvProperWork = tvProperWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the inflater can still derive the root's layout params from
   * parent; when attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityHeadphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_headphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadphoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, and a break skips every later lookup; for example,
    // if btnFinish and ivHeadPhoneNotPluggedIn exist but ivHeadPhonePluggedIn does not, the break
    // leaves id = R.id.ivHeadPhonePluggedIn and laFinish onward is never searched.
    missingId: {
      id = R.id.btnFinish;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // class under this id throws ClassCastException instead of being reported as missing.
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ivHeadPhoneNotPluggedIn;
      AppCompatImageView ivHeadPhoneNotPluggedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoneNotPluggedIn == null) {
        break missingId;
      }

      id = R.id.ivHeadPhonePluggedIn;
      LottieAnimationView ivHeadPhonePluggedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhonePluggedIn == null) {
        break missingId;
      }

      id = R.id.laFinish;
      LottieAnimationView laFinish = ViewBindings.findChildViewById(rootView, id);
      if (laFinish == null) {
        break missingId;
      }

      id = R.id.llHeadPhoneTest;
      LinearLayout llHeadPhoneTest = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoneTest == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so AdsBinding.bind is never handed
      // null from here.
      AdsBinding binding_rlAds = AdsBinding.bind(rlAds);

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding binding_tbDeviceInfoDashboard = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.tvHeadPhoneState;
      AppCompatTextView tvHeadPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPhoneState == null) {
        break missingId;
      }

      id = R.id.tvProperWork;
      AppCompatTextView tvProperWork = ViewBindings.findChildViewById(rootView, id);
      if (tvProperWork == null) {
        break missingId;
      }

      return new ActivityHeadphoneBinding((RelativeLayout) rootView, btnFinish,
          ivHeadPhoneNotPluggedIn, ivHeadPhonePluggedIn, laFinish, llHeadPhoneTest, binding_rlAds,
          binding_tbDeviceInfoDashboard, tvHeadPhoneState, tvProperWork);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
