/*
 * Binds a card-rooted sensor info dialog with a title, an info text and an ok text. The inflate
 * methods inflate the layout and pass its root to bind. bind first casts the root to CardView for
 * contentCard, then looks up the three text views in order and either builds the binding or throws
 * for the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerel.allmobileinfo.R;

public final class SensorInfoDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root, so getRoot() and contentCard refer to one card.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final AppCompatTextView sensorInfo;

  @NonNull
  public final AppCompatTextView sensorTitle;

  private SensorInfoDialogBinding(@NonNull CardView rootView, @NonNull CardView contentCard,
      @NonNull AppCompatTextView okButton, @NonNull AppCompatTextView sensorInfo,
      @NonNull AppCompatTextView sensorTitle) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.okButton = okButton;
    this.sensorInfo = sensorInfo;
    this.sensorTitle = sensorTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the card is added to parent after inflation, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_sensor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorInfoDialogBinding bind(@NonNull View rootView) {
    // The root card is also exposed as the content card.
    CardView contentCard = (CardView) rootView;

    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Because the cast ran first, a root that is not a CardView fails with ClassCastException
    // before any id is checked, while a missing id fails inside this block.
    missingId: {
      id = R.id.tvOk;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvSensorInfo;
      AppCompatTextView sensorInfo = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfo == null) {
        break missingId;
      }

      id = R.id.tvSensorTitle;
      AppCompatTextView sensorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sensorTitle == null) {
        break missingId;
      }

      // rootView is cast again here; it and contentCard are the same card.
      return new SensorInfoDialogBinding((CardView) rootView, contentCard, okButton, sensorInfo,
          sensorTitle);
    }
    // A missing tvOk is reported as "com.evmerel.allmobileinfo:id/tvOk". The exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
