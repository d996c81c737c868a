/*
 * Binds a relative-layout screen made of a tab layout, a ViewPager2, an ad container and a
 * toolbar. The ad container and toolbar are included sub-layouts, so bind finds their root views
 * by id and hands each to its own binding class, exposing the results as nested bindings rather
 * than plain views. Both inflate methods end in bind, which walks the four ids in order and either
 * returns the binding or throws for the first id it cannot find.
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

public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the child with id rlAds, not a view itself; the views inside that
   * container are reached through it.
   */
  @NonNull
  public final AdsBinding adContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DeviceInfoToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private CameraActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBinding adContainer, @NonNull TabLayout tabLayout,
      @NonNull DeviceInfoToolbarBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true the add happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the tab layout and later
      // ids are checked.
      AdsBinding binding_adContainer = AdsBinding.bind(rlAds);

      id = R.id.tabLayoutCamera;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbDeviceInfoDashboard;
      View tbDeviceInfoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbDeviceInfoDashboard == null) {
        break missingId;
      }
      // The toolbar include is found by tbDeviceInfoDashboard, the same id the device info and
      // dashboard bindings use for their toolbar.
      DeviceInfoToolbarBinding binding_toolbar = DeviceInfoToolbarBinding.bind(tbDeviceInfoDashboard);

      id = R.id.viewPagerCamera;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new CameraActivityBinding((RelativeLayout) rootView, binding_adContainer, tabLayout,
          binding_toolbar, viewPager);
    }
    // The failed id is turned into a name such as "com.evmerel.allmobileinfo:id/viewPagerCamera" for
    // the message. The thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
