/*
 * Binds one row of the item_apps layout: an icon, two text views and a separator, all under a
 * RelativeLayout root. inflate inflates a row and passes it to bind, which looks up the four
 * children in order and stops at the first one it cannot find. A missing child becomes a
 * NullPointerException naming its resource; otherwise the root is cast and the references are
 * stored.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class ItemAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView packageName;

  /**
   * Typed as plain View because only its presence and layout matter, not any subclass behaviour.
   */
  @NonNull
  public final View separatorLine;

  private ItemAppsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView appIcon,
      @NonNull AppCompatTextView appName, @NonNull AppCompatTextView packageName,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.packageName = packageName;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Row creation usually passes the list as parent with attach false, which takes layout params
    // from it without attaching; true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAppsIcon;
      AppCompatImageView ivAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppsIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.vLineApps;
      View vLineApps = ViewBindings.findChildViewById(rootView, id);
      if (vLineApps == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new ItemAppsBinding((RelativeLayout) rootView, ivAppsIcon, tvAppName, tvPackageName,
          vLineApps);
    }
    // For example, a row without vLineApps reports R.id.vLineApps, because that was the last value
    // assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
