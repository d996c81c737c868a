/*
 * Binds the settings layout, exposing seven image views, seven RelativeLayout containers, the ads
 * block and the toolbar as final fields. Callers either inflate R.layout.activity_settings through
 * an inflate overload or pass an existing tree to bind. Both paths end in bind, which checks
 * sixteen ids in a fixed order and wraps the ads and toolbar views in their nested binding
 * classes. The toolbar id comes from another module's R class, so the toolbar view in this layout
 * must carry that module's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included ads layout rather than a view, built from the view found under
   * R.id.rlAds.
   */
  @NonNull
  public final AdsBinding adsBinding;

  @NonNull
  public final RelativeLayout buyPremiumLayout;

  @NonNull
  public final AppCompatImageView addFreeIcon;

  @NonNull
  public final AppCompatImageView licenceIcon;

  @NonNull
  public final AppCompatImageView privacyIcon;

  @NonNull
  public final AppCompatImageView rateAppIcon;

  @NonNull
  public final AppCompatImageView shareAppIcon;

  @NonNull
  public final AppCompatImageView updateIcon;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final RelativeLayout checkUpdateLayout;

  @NonNull
  public final RelativeLayout consentLayout;

  @NonNull
  public final RelativeLayout licensesLayout;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout rateAppLayout;

  @NonNull
  public final RelativeLayout shareAppLayout;

  /**
   * Wraps the view found under the other module's tbMain id, not R.id.tbDeviceInfoDashboard as on
   * the other screens in this package.
   */
  @NonNull
  public final DeviceInfoToolbarBinding toolbarBinding;

  /**
   * Parameters follow bind's lookup order, not the field order above: the seven image views first,
   * then six containers, then ads, the premium container and the toolbar. Seven AppCompatImageView
   * parameters and six RelativeLayout parameters sit side by side. A swapped pair among them still
   * compiles and silently binds the wrong view to a field.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addFreeIcon, @NonNull AppCompatImageView licenceIcon,
      @NonNull AppCompatImageView privacyIcon, @NonNull AppCompatImageView rateAppIcon,
      @NonNull AppCompatImageView shareAppIcon, @NonNull AppCompatImageView updateIcon,
      @NonNull AppCompatImageView userIcon, @NonNull RelativeLayout checkUpdateLayout,
      @NonNull RelativeLayout consentLayout, @NonNull RelativeLayout licensesLayout,
      @NonNull RelativeLayout privacyLayout, @NonNull RelativeLayout rateAppLayout,
      @NonNull RelativeLayout shareAppLayout, @NonNull AdsBinding adsBinding,
      @NonNull RelativeLayout buyPremiumLayout,
      @NonNull DeviceInfoToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.buyPremiumLayout = buyPremiumLayout;
    this.addFreeIcon = addFreeIcon;
    this.licenceIcon = licenceIcon;
    this.privacyIcon = privacyIcon;
    this.rateAppIcon = rateAppIcon;
    this.shareAppIcon = shareAppIcon;
    this.updateIcon = updateIcon;
    this.userIcon = userIcon;
    this.checkUpdateLayout = checkUpdateLayout;
    this.consentLayout = consentLayout;
    this.licensesLayout = licensesLayout;
    this.privacyLayout = privacyLayout;
    this.rateAppLayout = rateAppLayout;
    this.shareAppLayout = shareAppLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate is given false so that addView below is the only attach step; the parent
    // still supplies layout parameters when present.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivAddFree;
      AppCompatImageView addFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (addFreeIcon == null) {
        break missingId;
      }

      id = R.id.ivLicence;
      AppCompatImageView licenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (licenceIcon == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      AppCompatImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyIcon == null) {
        break missingId;
      }

      id = R.id.ivRateApp;
      AppCompatImageView rateAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateAppIcon == null) {
        break missingId;
      }

      id = R.id.ivShareApp;
      AppCompatImageView shareAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareAppIcon == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      AppCompatImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      RelativeLayout checkUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.llConsent;
      RelativeLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.llLicenses;
      RelativeLayout licensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (licensesLayout == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      RelativeLayout rateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateAppLayout == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      RelativeLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsBinding adsBinding = AdsBinding.bind(rlAds);

      id = R.id.rlBuyPremium;
      RelativeLayout buyPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumLayout == null) {
        break missingId;
      }

      // This id comes from com.module.R instead of the app's R. Both are plain int ids, so the
      // same id variable and error path serve it.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding toolbarBinding = DeviceInfoToolbarBinding.bind(tbMain);

      // All sixteen lookups succeeded to reach here. The cast requires the root of
      // activity_settings to be a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, addFreeIcon, licenceIcon,
          privacyIcon, rateAppIcon, shareAppIcon, updateIcon, userIcon, checkUpdateLayout,
          consentLayout, licensesLayout, privacyLayout, rateAppLayout, shareAppLayout, adsBinding,
          buyPremiumLayout, toolbarBinding);
    }
    // Reached only through a break, so id names the failed lookup. If ivPrivacy were absent, the
    // two earlier icons would have been found and the message would end in id/ivPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
