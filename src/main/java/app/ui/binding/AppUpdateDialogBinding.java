/*
 * Holds typed references to a card-rooted update dialog layout: a close icon, an app name text, a
 * description text and an update-now text. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind finds the four children by id in a fixed order and builds the immutable binding, or
 * throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  /**
   * The card that bind received; getRoot returns this same object rather than any child.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView updateDescription;

  @NonNull
  public final AppCompatTextView updateNowButton;

  private AppUpdateDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView updateDescription,
      @NonNull AppCompatTextView updateNowButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.appName = appName;
    this.updateDescription = updateDescription;
    this.updateNowButton = updateNowButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the card comes back detached and its root
    // layout params have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the returned
    // view is the inflated card, not the parent; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_app_update_check, parent, false);
    // Passing true with a null parent fails on the addView call, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any break leaves the block with id still holding the lookup that failed, skipping the
    // constructor; only when all four children are found does the method return a binding.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.tvUpdateDesc;
      AppCompatTextView updateDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateDescription == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      AppCompatTextView updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and throws ClassCastException if the
      // root is not a CardView.
      return new AppUpdateDialogBinding((CardView) rootView, closeIcon, appName, updateDescription,
          updateNowButton);
    }
    // For a missing tvUpdateNow, the message reads "Missing required view with ID:
    // com.evmerel.allmobileinfo:id/tvUpdateNow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
