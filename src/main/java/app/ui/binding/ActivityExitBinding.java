/*
 * Holds typed references to the activity_exit layout, rooted in a ConstraintLayout: a cancel card,
 * a guideline, three text views and a Lottie animation. inflate hands the inflated root to bind,
 * which looks up the six children in order and stops at the first one it cannot find. A failed
 * lookup becomes a NullPointerException whose message is that id's resource name. Otherwise the
 * root is cast to ConstraintLayout and all six references are stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evmerel.allmobileinfo.R;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cancelCard;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView exitMessage;

  @NonNull
  public final LottieAnimationView exitAnimation;

  @NonNull
  public final AppCompatTextView exitText;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityExitBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cancelCard,
      @NonNull Guideline guideline, @NonNull AppCompatTextView exitMessage,
      @NonNull LottieAnimationView exitAnimation, @NonNull AppCompatTextView exitText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelCard = cancelCard;
    this.guideline = guideline;
    this.exitMessage = exitMessage;
    this.exitAnimation = exitAnimation;
    this.exitText = exitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Both flags default so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by the addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvCancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      // This id comes from com.module.R rather than the app's R, so its name lookup in the failure
      // path resolves against whatever resource that id refers to.
      id = com.module.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivExitMessage;
      // The view is declared as AppCompatTextView even though its id reads as an image view, so
      // the layout must give this id a text view.
      AppCompatTextView ivExitMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivExitMessage == null) {
        break missingId;
      }

      id = R.id.lvExitAnimation;
      LottieAnimationView lvExitAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lvExitAnimation == null) {
        break missingId;
      }

      id = R.id.tvExit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; any other root
      // type throws ClassCastException here.
      return new ActivityExitBinding((ConstraintLayout) rootView, cvCancel, guideline,
          ivExitMessage, lvExitAnimation, tvExit, tvTitle);
    }
    // id still holds the failed lookup's value, e.g. R.id.tvExit when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
