/*
 * Binds an empty-state layout rooted at a LinearLayout with an icon and a title, and exposes the
 * root again as container. Only bind is provided, so the root must come from a layout inflated
 * elsewhere; bind finds the icon and title by id and throws for the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ivEmptyIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the icon lookup
      // but before the title lookup.
      LinearLayout container = (LinearLayout) rootView;

      // The title id comes from com.module.R rather than the app's R; on failure it is still
      // turned into a name through rootView's resources below.
      id = com.module.R.id.tvEmptyTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, icon, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
