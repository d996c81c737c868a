/*
 * Gives typed access to the 19 child views of the item_rv_processor_info layout: 16
 * AppCompatTextViews and 3 plain Views. Only the three-argument inflate exists; it inflates
 * against the caller's parent and then calls bind. bind looks up each id in field order under a
 * LinearLayout root and passes the results to the private constructor. A missing id aborts bind
 * with a NullPointerException naming it, so a binding never holds a null field.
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

public final class ItemProcessorInfoBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; bind's cast means the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text view field must be backed by an AppCompatTextView or subclass under the matching id;
   * another class there fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView tvBogoMIPS;

  @NonNull
  public final AppCompatTextView tvBogoValue;

  @NonNull
  public final AppCompatTextView tvCpuArchitech;

  @NonNull
  public final AppCompatTextView tvCpuArchitechValue;

  @NonNull
  public final AppCompatTextView tvCpuImpliment;

  @NonNull
  public final AppCompatTextView tvCpuImplimentValue;

  @NonNull
  public final AppCompatTextView tvCpuPart;

  @NonNull
  public final AppCompatTextView tvCpuPartValue;

  @NonNull
  public final AppCompatTextView tvCpuRevision;

  @NonNull
  public final AppCompatTextView tvCpuRevisionValue;

  @NonNull
  public final AppCompatTextView tvCpuVarient;

  @NonNull
  public final AppCompatTextView tvCpuVarientValue;

  @NonNull
  public final AppCompatTextView tvFeatures;

  /**
   * The field and R.id.tvFestureValue share this exact spelling; renaming the id in the layout
   * alone makes R.id.tvFestureValue in bind fail to compile.
   */
  @NonNull
  public final AppCompatTextView tvFestureValue;

  @NonNull
  public final AppCompatTextView tvProcessor;

  @NonNull
  public final AppCompatTextView tvProcessorValue;

  /**
   * Stored as a plain View, so any view class satisfies the lookup and only its presence is
   * checked; the same holds for vLineCpu and vLineFeature.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineCpu;

  @NonNull
  public final View vLineFeature;

  /**
   * Arguments are positional and mostly of one type, so swapping two AppCompatTextView arguments
   * would compile yet wire the wrong views; bind passes them in field order.
   */
  private ItemProcessorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBogoMIPS, @NonNull AppCompatTextView tvBogoValue,
      @NonNull AppCompatTextView tvCpuArchitech, @NonNull AppCompatTextView tvCpuArchitechValue,
      @NonNull AppCompatTextView tvCpuImpliment, @NonNull AppCompatTextView tvCpuImplimentValue,
      @NonNull AppCompatTextView tvCpuPart, @NonNull AppCompatTextView tvCpuPartValue,
      @NonNull AppCompatTextView tvCpuRevision, @NonNull AppCompatTextView tvCpuRevisionValue,
      @NonNull AppCompatTextView tvCpuVarient, @NonNull AppCompatTextView tvCpuVarientValue,
      @NonNull AppCompatTextView tvFeatures, @NonNull AppCompatTextView tvFestureValue,
      @NonNull AppCompatTextView tvProcessor, @NonNull AppCompatTextView tvProcessorValue,
      @NonNull View vLine, @NonNull View vLineCpu, @NonNull View vLineFeature) {
    this.rootView = rootView;
    this.tvBogoMIPS = tvBogoMIPS;
    this.tvBogoValue = tvBogoValue;
    this.tvCpuArchitech = tvCpuArchitech;
    this.tvCpuArchitechValue = tvCpuArchitechValue;
    this.tvCpuImpliment = tvCpuImpliment;
    this.tvCpuImplimentValue = tvCpuImplimentValue;
    this.tvCpuPart = tvCpuPart;
    this.tvCpuPartValue = tvCpuPartValue;
    this.tvCpuRevision = tvCpuRevision;
    this.tvCpuRevisionValue = tvCpuRevisionValue;
    this.tvCpuVarient = tvCpuVarient;
    this.tvCpuVarientValue = tvCpuVarientValue;
    this.tvFeatures = tvFeatures;
    this.tvFestureValue = tvFestureValue;
    this.tvProcessor = tvProcessor;
    this.tvProcessorValue = tvProcessorValue;
    this.vLine = vLine;
    this.vLineCpu = vLineCpu;
    this.vLineFeature = vLineFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here, so callers always supply parent; attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ItemProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build layout params for the
    // root from parent's type while still returning the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_rv_processor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessorInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block turns each failed lookup into a jump past the return; for example, if all
    // text views exist but vLineCpu is absent, the break leaves id = R.id.vLineCpu and
    // vLineFeature is never searched.
    missingId: {
      id = R.id.tvBogoMIPS;
      // findChildViewById returns null when the id is absent under rootView, and that null is what
      // triggers the break.
      AppCompatTextView tvBogoMIPS = ViewBindings.findChildViewById(rootView, id);
      if (tvBogoMIPS == null) {
        break missingId;
      }

      id = R.id.tvBogoValue;
      AppCompatTextView tvBogoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBogoValue == null) {
        break missingId;
      }

      id = R.id.tvCpuArchitech;
      AppCompatTextView tvCpuArchitech = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuArchitech == null) {
        break missingId;
      }

      id = R.id.tvCpuArchitechValue;
      AppCompatTextView tvCpuArchitechValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuArchitechValue == null) {
        break missingId;
      }

      id = R.id.tvCpuImpliment;
      AppCompatTextView tvCpuImpliment = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuImpliment == null) {
        break missingId;
      }

      id = R.id.tvCpuImplimentValue;
      AppCompatTextView tvCpuImplimentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuImplimentValue == null) {
        break missingId;
      }

      id = R.id.tvCpuPart;
      AppCompatTextView tvCpuPart = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuPart == null) {
        break missingId;
      }

      id = R.id.tvCpuPartValue;
      AppCompatTextView tvCpuPartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuPartValue == null) {
        break missingId;
      }

      id = R.id.tvCpuRevision;
      AppCompatTextView tvCpuRevision = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuRevision == null) {
        break missingId;
      }

      id = R.id.tvCpuRevisionValue;
      AppCompatTextView tvCpuRevisionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuRevisionValue == null) {
        break missingId;
      }

      id = R.id.tvCpuVarient;
      AppCompatTextView tvCpuVarient = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuVarient == null) {
        break missingId;
      }

      id = R.id.tvCpuVarientValue;
      AppCompatTextView tvCpuVarientValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuVarientValue == null) {
        break missingId;
      }

      id = R.id.tvFeatures;
      AppCompatTextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tvFestureValue;
      AppCompatTextView tvFestureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFestureValue == null) {
        break missingId;
      }

      id = R.id.tvProcessor;
      AppCompatTextView tvProcessor = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessor == null) {
        break missingId;
      }

      id = R.id.tvProcessorValue;
      AppCompatTextView tvProcessorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessorValue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLineCpu;
      View vLineCpu = ViewBindings.findChildViewById(rootView, id);
      if (vLineCpu == null) {
        break missingId;
      }

      id = R.id.vLineFeature;
      View vLineFeature = ViewBindings.findChildViewById(rootView, id);
      if (vLineFeature == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the root cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemProcessorInfoBinding((LinearLayout) rootView, tvBogoMIPS, tvBogoValue,
          tvCpuArchitech, tvCpuArchitechValue, tvCpuImpliment, tvCpuImplimentValue, tvCpuPart,
          tvCpuPartValue, tvCpuRevision, tvCpuRevisionValue, tvCpuVarient, tvCpuVarientValue,
          tvFeatures, tvFestureValue, tvProcessor, tvProcessorValue, vLine, vLineCpu, vLineFeature);
    }
    // id still holds the failing lookup's value here because nothing after the break reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
