/*
 * Wraps the videos screen layout, a ConstraintLayout root holding a RecyclerView and a
 * YouTubePlayerView, so callers read them from fields. The inflate methods inflate
 * R.layout.fragment_videos and pass the root to bind, which finds both children in order and
 * throws with the first missing id's name.
 */
package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.gallerio.radvidnuevencris.R;

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerVideos;

  /**
   * Set only after the lookup of this id succeeds, so it is never null once a binding exists.
   */
  @NonNull
  public final YouTubePlayerView youtubeVideos;

  private FragmentVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerVideos, @NonNull YouTubePlayerView youtubeVideos) {
    this.rootView = rootView;
    this.recyclerVideos = recyclerVideos;
    this.youtubeVideos = youtubeVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root; attaching is done separately so
    // the caller gets this view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerVideos is checked first, so if both views are missing only its id is reported.
      id = R.id.recyclerVideos;
      RecyclerView recyclerVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideos == null) {
        break missingId;
      }

      id = R.id.youtubeVideos;
      YouTubePlayerView youtubeVideos = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideos == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after both lookups; any other root type throws
      // ClassCastException.
      return new FragmentVideosBinding((ConstraintLayout) rootView, recyclerVideos, youtubeVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
