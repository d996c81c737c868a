/*
 * Holds typed references to the activity_display layout's views: a TabLayout, a ViewPager2, and
 * nested bindings for the ads block and the toolbar. Both inflate overloads end in bind, which can
 * also be called directly on a view already inflated from this layout. bind resolves every
 * required child before it builds the object, so an instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evmerel.allmobileinfo.R;

public final class ActivityDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBinding adsLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DeviceInfoToolbarBinding deviceInfoToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDisplayBinding(@NonNull RelativeLayout rootView, @NonNull AdsBinding adsLayout,
      @NonNull TabLayout tabLayout, @NonNull DeviceInfoToolbarBinding deviceInfoToolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.tabLayout = tabLayout;
    this.deviceInfoToolbar = deviceInfoToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by hand afterwards, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining ids
      // are looked up.
      AdsBinding binding_adsLayout = AdsBinding.bind(rlAds);

      id = R.id.tabLayoutDisplay;
      TabLayout tabLayoutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDisplay == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      DeviceInfoToolbarBinding binding_deviceInfoToolbar = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.viewPagerDisplay;
      ViewPager2 viewPagerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDisplay == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityDisplayBinding((RelativeLayout) rootView, binding_adsLayout, tabLayoutDisplay,
          binding_deviceInfoToolbar, viewPagerDisplay);
    }
    // id still holds the value assigned before the failed lookup, e.g. R.id.tabLayoutDisplay when
    // the tab strip is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
