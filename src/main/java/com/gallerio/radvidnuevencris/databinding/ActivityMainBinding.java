/*
 * Binds the activity_main layout. inflate creates the view tree, and bind walks the required ids
 * in a fixed order, casts each match to its declared widget type and builds a holder whose public
 * final fields give direct access to the views. The root DrawerLayout is held twice, as rootView
 * for getRoot and as drawerLayout. The two included layouts are wrapped in their own nested
 * bindings, layoutBottom and layoutChat. A single missing id aborts the whole bind with a
 * NullPointerException that names it.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gallerio.radvidnuevencris.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBarMain;

    @NonNull
    public final BottomNavigationView bottomNavMain;

    @NonNull
    public final ConstraintLayout constraintChatMain;

    @NonNull
    public final CoordinatorLayout containerRadioMain;

    @NonNull
    public final CoordinatorLayout coordinatorChatMain;

    @NonNull
    public final CoordinatorLayout coordinatorMain;

    /**
     * This is the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * This nested binding is built from the view found under the layoutBottom id. Reach its
     * children through this object rather than by searching the tree again; layoutChat works the
     * same way.
     */
    @NonNull
    public final BottomfragmentRadioBinding layoutBottom;

    @NonNull
    public final BottomChatBinding layoutChat;

    @NonNull
    public final RelativeLayout mainContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View viewAuxMain;

    /**
     * Arguments are matched by position, and three of them are CoordinatorLayouts. Swapping two of
     * those in the call still compiles but stores the views in the wrong fields.
     */
    private ActivityMainBinding(@NonNull final DrawerLayout rootView,
            @NonNull final AppBarLayout appBarMain,
            @NonNull final BottomNavigationView bottomNavMain,
            @NonNull final ConstraintLayout constraintChatMain,
            @NonNull final CoordinatorLayout containerRadioMain,
            @NonNull final CoordinatorLayout coordinatorChatMain,
            @NonNull final CoordinatorLayout coordinatorMain,
            @NonNull final DrawerLayout drawerLayout,
            @NonNull final FrameLayout fragmentContainer,
            @NonNull final BottomfragmentRadioBinding layoutBottom,
            @NonNull final BottomChatBinding layoutChat,
            @NonNull final RelativeLayout mainContent,
            @NonNull final Toolbar toolbar,
            @NonNull final View viewAuxMain) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.bottomNavMain = bottomNavMain;
        this.constraintChatMain = constraintChatMain;
        this.containerRadioMain = containerRadioMain;
        this.coordinatorChatMain = coordinatorChatMain;
        this.coordinatorMain = coordinatorMain;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.layoutBottom = layoutBottom;
        this.layoutChat = layoutChat;
        this.mainContent = mainContent;
        this.toolbar = toolbar;
        this.viewAuxMain = viewAuxMain;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps root as the layout's top view, which bind needs, while parent still
        // supplies its layout parameters. If attachToParent is true, parent must be non-null or
        // addView throws.
        final View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id set
        // to the view that failed, ready for the message below.
        missingId: {
            id = R.id.appBarMain;
            // findChildViewById returns the type of the assigned variable. A view of another type
            // under this id fails with ClassCastException rather than yielding null.
            final AppBarLayout appBarMain = ViewBindings.findChildViewById(rootView, id);
            if (appBarMain == null) {
                break missingId;
            }

            id = R.id.bottomNavMain;
            final BottomNavigationView bottomNavMain = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavMain == null) {
                break missingId;
            }

            id = R.id.constraintChatMain;
            final ConstraintLayout constraintChatMain = ViewBindings.findChildViewById(rootView, id);
            if (constraintChatMain == null) {
                break missingId;
            }

            id = R.id.containerRadioMain;
            final CoordinatorLayout containerRadioMain = ViewBindings.findChildViewById(rootView, id);
            if (containerRadioMain == null) {
                break missingId;
            }

            id = R.id.coordinatorChatMain;
            final CoordinatorLayout coordinatorChatMain = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorChatMain == null) {
                break missingId;
            }

            id = R.id.coordinator_main;
            final CoordinatorLayout coordinatorMain = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorMain == null) {
                break missingId;
            }

            // The root is the drawer itself, so it is cast instead of searched for, since the
            // child search starts below the root. A root of another type throws
            // ClassCastException.
            final DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fragment_container;
            final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            final View layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            // Only the included layout's top view is checked here. Whatever
            // BottomfragmentRadioBinding.bind requires of its own children is left to it, and any
            // exception it throws propagates out of this bind.
            final BottomfragmentRadioBinding binding_layoutBottom = BottomfragmentRadioBinding.bind(layoutBottom);

            id = R.id.layoutChat;
            final View layoutChat = ViewBindings.findChildViewById(rootView, id);
            if (layoutChat == null) {
                break missingId;
            }
            final BottomChatBinding binding_layoutChat = BottomChatBinding.bind(layoutChat);

            id = R.id.main_content;
            final RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewAuxMain;
            final View viewAuxMain = ViewBindings.findChildViewById(rootView, id);
            if (viewAuxMain == null) {
                break missingId;
            }

            // The cast root fills both rootView and drawerLayout. Nothing is returned until all
            // twelve lookups have succeeded, so a partial binding never escapes.
            return new ActivityMainBinding((DrawerLayout) rootView, appBarMain, bottomNavMain,
                    constraintChatMain, containerRadioMain, coordinatorChatMain, coordinatorMain,
                    drawerLayout, fragmentContainer, binding_layoutBottom, binding_layoutChat,
                    mainContent, toolbar, viewAuxMain);
        }
        // Only the first absent view is reported. If appBarMain is found but bottomNavMain is not,
        // the lookups stop there, and the message names bottomNavMain even if later ids are also
        // missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
