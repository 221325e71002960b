/*
 * Wraps the TV screen layout, which has a ConstraintLayout root, a player view, a play/pause
 * button, a text field and a ViewPager2, so callers read them from fields. The inflate methods
 * inflate R.layout.fragment_tv_main and hand the root to bind. bind looks up each child in turn,
 * casts the root into its own field, and throws naming the first required id it cannot find.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallerio.radvidnuevencris.R;

public final class FragmentTvMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnPlayPause2;

  /**
   * Same instance as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintTvMainFrag;

  @NonNull
  public final CoordinatorLayout coordinatorPlayerTv;

  @NonNull
  public final PlayerView playerviewTvMain;

  @NonNull
  public final TextView textVistas;

  @NonNull
  public final ViewPager2 viewPager2Chat;

  private FragmentTvMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnPlayPause2,
      @NonNull ConstraintLayout constraintTvMainFrag,
      @NonNull CoordinatorLayout coordinatorPlayerTv, @NonNull PlayerView playerviewTvMain,
      @NonNull TextView textVistas, @NonNull ViewPager2 viewPager2Chat) {
    this.rootView = rootView;
    this.btnPlayPause2 = btnPlayPause2;
    this.constraintTvMainFrag = constraintTvMainFrag;
    this.coordinatorPlayerTv = coordinatorPlayerTv;
    this.playerviewTvMain = playerviewTvMain;
    this.textVistas = textVistas;
    this.viewPager2Chat = viewPager2Chat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root comes back even when a parent is given; that parent
    // still sets its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a missing btn_play_pause2 is reported with
      // its name even if the root has the wrong type.
      id = R.id.btn_play_pause2;
      FloatingActionButton btnPlayPause2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout; the failure
      // happens here rather than as a missing-id message.
      ConstraintLayout constraintTvMainFrag = (ConstraintLayout) rootView;

      id = R.id.coordinatorPlayerTv;
      CoordinatorLayout coordinatorPlayerTv = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorPlayerTv == null) {
        break missingId;
      }

      id = R.id.playerviewTvMain;
      PlayerView playerviewTvMain = ViewBindings.findChildViewById(rootView, id);
      if (playerviewTvMain == null) {
        break missingId;
      }

      id = R.id.textVistas;
      TextView textVistas = ViewBindings.findChildViewById(rootView, id);
      if (textVistas == null) {
        break missingId;
      }

      id = R.id.viewPager2Chat;
      ViewPager2 viewPager2Chat = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Chat == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and constraintTvMainFrag, so the two fields refer to
      // one view.
      return new FragmentTvMainBinding((ConstraintLayout) rootView, btnPlayPause2,
          constraintTvMainFrag, coordinatorPlayerTv, playerviewTvMain, textVistas, viewPager2Chat);
    }
    // id still holds the last id tried, so for example a missing textVistas is reported by that
    // name even though the lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
