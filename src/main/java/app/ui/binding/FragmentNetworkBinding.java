/*
 * Wraps the fragment_network layout: a LinearLayout root and a single CustomRecyclerView. inflate
 * inflates the layout and forwards the root to bind, which finds the list by id or throws a
 * NullPointerException naming that id. On success the root is cast to LinearLayout and both views
 * are stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.evmerel.allmobileinfo.R;

public final class FragmentNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView networkRecyclerView;

  private FragmentNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView networkRecyclerView) {
    this.rootView = rootView;
    this.networkRecyclerView = networkRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form exists. Parent supplies layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rvNetwork;
      CustomRecyclerView rvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rvNetwork == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a wrong root type fails with
      // ClassCastException.
      return new FragmentNetworkBinding((LinearLayout) rootView, rvNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
