/*
 * Binds a toolbar section whose root is a Toolbar holding three icons and a title text; the main
 * screen's binding uses it for its tbMain include. With no inflate, it binds only an existing
 * tree, and a missing child stops binding with an exception naming its id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final AppCompatImageView ivEnd;

    @NonNull
    public final AppCompatImageView ivInApp;

    @NonNull
    public final AppCompatImageView ivRateHome;

    /**
     * Same object as rootView, assigned from the cast root rather than by a lookup.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivEnd,
            @NonNull AppCompatImageView ivInApp, @NonNull AppCompatImageView ivRateHome,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivEnd = ivEnd;
        this.ivInApp = ivInApp;
        this.ivRateHome = ivRateHome;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids here mix two resource classes: ivEnd and tvToolbarTitle come from the
            // imported com.module R, while ivInApp and ivRateHome are qualified with the app's own
            // R.
            id = R.id.ivEnd;
            AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = com.evmerel.allmobileinfo.R.id.ivInApp;
            AppCompatImageView ivInApp = ViewBindings.findChildViewById(rootView, id);
            if (ivInApp == null) {
                break missingId;
            }

            id = com.evmerel.allmobileinfo.R.id.ivRateHome;
            AppCompatImageView ivRateHome = ViewBindings.findChildViewById(rootView, id);
            if (ivRateHome == null) {
                break missingId;
            }

            // The root itself, since lookups search only below it. A root that is not a Toolbar
            // fails here with ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new ToolbarBinding((Toolbar) rootView, ivEnd, ivInApp, ivRateHome, toolbar,
                    tvToolbarTitle);
        }
        // After a break, id names the failed lookup, for example the ivRateHome id when only that
        // icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
