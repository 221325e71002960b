/*
 * Wraps the activity_about layout in a typed holder. inflate builds the view tree and passes it to
 * bind, which looks up the required children by id and either returns a binding that exposes them
 * or throws when one is absent. The root RelativeLayout also serves as tabCoordinatorLayout, and
 * the included toolbar is wrapped in its own ToolbarBinding.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerio.radvidnuevencris.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout tabCoordinatorLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityAboutBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RecyclerView recyclerView,
            @NonNull final RelativeLayout tabCoordinatorLayout,
            @NonNull final ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tabCoordinatorLayout = tabCoordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with false makes root the layout's own top view rather than the parent, which
        // is what bind needs. The parent still supplies layout parameters, but when attachToParent
        // is true it must be non-null or addView throws.
        final View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is tabCoordinatorLayout, so it is cast rather than looked up, since
            // findChildViewById searches only below the root. A root that is not a RelativeLayout
            // fails here with ClassCastException.
            final RelativeLayout tabCoordinatorLayout = (RelativeLayout) rootView;

            id = R.id.toolbar;
            final View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new ActivityAboutBinding((RelativeLayout) rootView, recyclerView, tabCoordinatorLayout, binding_toolbar);
        }
        // id still holds the lookup that failed, so the message names the first missing view; if
        // recyclerView exists but the toolbar does not, the toolbar id's resource name is
        // reported.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
