/*
 * Binds the item_network layout: a LinearLayout root with a title text view, a value text view and
 * a divider. inflate creates the tree against a parent, and bind finds the three views by id in a
 * fixed order before building the instance. A missing id stops bind with a NullPointerException
 * naming it.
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

/**
 * Built only by bind; its final fields keep pointing at the views of one inflated item.
 */
public final class ItemNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Found by vLineNetwork as a plain View, so no cast narrower than View is applied to it.
   */
  @NonNull
  public final View divider;

  private ItemNetworkBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Has no single-argument form; with attachToParent set to true, parent has to be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the item's root, not the parent, comes back for bind to search.
    View root = inflater.inflate(R.layout.item_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id is overwritten before each lookup, so after a break it names the view that was not
    // found; if both text views are absent, tvNetworkTitle is the one reported.
    missingId: {
      id = R.id.tvNetworkTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvNetworkValue;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.vLineNetwork;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // class.
      return new ItemNetworkBinding((LinearLayout) rootView, titleText, valueText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
