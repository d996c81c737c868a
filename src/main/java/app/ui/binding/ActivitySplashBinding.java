/*
 * Binds the splash layout: an image view, three text views and a divider, with no ads or toolbar
 * block. The inflate overloads build the tree from R.layout.activity_splash and pass it to bind.
 * bind checks the five ids in order and returns a binding only when all are present.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatImageView splashIcon;

  @NonNull
  public final AppCompatTextView splashName;

  @NonNull
  public final AppCompatTextView splashNameInfo;

  /**
   * Typed as plain View, so any widget carrying R.id.vText satisfies the lookup.
   */
  @NonNull
  public final View textDivider;

  /**
   * Argument order is icon, version, name, name info, divider, matching bind. The three text views
   * share a type, so the compiler does not check their order.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView splashIcon, @NonNull AppCompatTextView appVersion,
      @NonNull AppCompatTextView splashName, @NonNull AppCompatTextView splashNameInfo,
      @NonNull View textDivider) {
    this.rootView = rootView;
    this.splashIcon = splashIcon;
    this.appVersion = appVersion;
    this.splashName = splashName;
    this.splashNameInfo = splashNameInfo;
    this.textDivider = textDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than inside inflater.inflate, appending the root as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivSplash;
      AppCompatImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.tvSplashName;
      AppCompatTextView splashName = ViewBindings.findChildViewById(rootView, id);
      if (splashName == null) {
        break missingId;
      }

      id = R.id.tvSplashNameInfo;
      AppCompatTextView splashNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (splashNameInfo == null) {
        break missingId;
      }

      id = R.id.vText;
      View textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails with ClassCastException if activity_splash uses
      // another top-level type.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashIcon, appVersion,
          splashName, splashNameInfo, textDivider);
    }
    // Only reached after a break. For example, a layout lacking vText passes the first four
    // lookups and reports a name ending in id/vText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
