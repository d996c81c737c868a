/*
 * Gives typed access to the three children of the item_sensor layout: inflate builds it against
 * the caller's parent, and bind looks up two image views and one text view by id, failing with a
 * NullPointerException that names the first id not found.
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

public final class ItemSensorBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, which getRoot then returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccelerometer;

  @NonNull
  public final AppCompatImageView ivSensorInfo;

  @NonNull
  public final AppCompatTextView tvSensorNames;

  private ItemSensorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAccelerometer, @NonNull AppCompatImageView ivSensorInfo,
      @NonNull AppCompatTextView tvSensorNames) {
    this.rootView = rootView;
    this.ivAccelerometer = ivAccelerometer;
    this.ivSensorInfo = ivSensorInfo;
    this.tvSensorNames = tvSensorNames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument form is offered; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If ivAccelerometer is present but ivSensorInfo is not, id is R.id.ivSensorInfo at the break
    // and tvSensorNames is never searched.
    missingId: {
      id = R.id.ivAccelerometer;
      AppCompatImageView ivAccelerometer = ViewBindings.findChildViewById(rootView, id);
      if (ivAccelerometer == null) {
        break missingId;
      }

      id = R.id.ivSensorInfo;
      AppCompatImageView ivSensorInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorInfo == null) {
        break missingId;
      }

      id = R.id.tvSensorNames;
      AppCompatTextView tvSensorNames = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorNames == null) {
        break missingId;
      }

      return new ItemSensorBinding((RelativeLayout) rootView, ivAccelerometer, ivSensorInfo,
          tvSensorNames);
    }
    // Only reached through a break; the resource name replaces the raw int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
