package com.gallerio.radvidnuevencris.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallerio.radvidnuevencris.R;

/**
 * A view binding class for the bottom_chat.xml layout file.
 */
public final class BottomChatBinding implements ViewBinding {
  /**
   * The root view of bottom_chat.xml.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView, also exposed as `cardChat`.
   */
  @NonNull
  public final CardView cardChat;

  /**
   * The CoordinatorLayout with the ID `containerWebInit`.
   */
  @NonNull
  public final CoordinatorLayout containerWebInit;

  /**
   * The ImageView with the ID `imageCloseInit`.
   */
  @NonNull
  public final ImageView imageCloseInit;

  /**
   * The TextView with the ID `textConectadoChat`.
   */
  @NonNull
  public final TextView textConectadoChat;

  /**
   * The TextView with the ID `textVivoChat`.
   */
  @NonNull
  public final TextView textVivoChat;

  /**
   * The constructor is private; instances come only from bind, which has already checked that
   * every required view exists.
   */
  private BottomChatBinding(@NonNull CardView rootView, @NonNull CardView cardChat,
      @NonNull CoordinatorLayout containerWebInit, @NonNull ImageView imageCloseInit,
      @NonNull TextView textConectadoChat, @NonNull TextView textVivoChat) {
    this.rootView = rootView;
    this.cardChat = cardChat;
    this.containerWebInit = containerWebInit;
    this.imageCloseInit = imageCloseInit;
    this.textConectadoChat = textConectadoChat;
    this.textVivoChat = textVivoChat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the corresponding layout file for this binding.
   *
   * @param inflater The LayoutInflater instance.
   * @return A binding with the inflated layout.
   */
  @NonNull
  public static BottomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the corresponding layout file for this binding.
   *
   * @param inflater The LayoutInflater instance.
   * @param parent Optional view to be the parent of the inflated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view.
   * @return A binding with the inflated layout.
   */
  @NonNull
  public static BottomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when a parent is given, so that the parent
    // only supplies layout parameters; attachment is a separate explicit step.
    View root = inflater.inflate(R.layout.bottom_chat, parent, false);
     // When attachToParent is true, parent must not be null, because addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  /**
   * Binds the XML views to fields in the provided view.
   *
   * @param rootView The top level view of the inflated layout.
   * @return A binding with the bound views.
   */
  @NonNull
  public static BottomChatBinding bind(@NonNull View rootView) {
    // The root is cast without a check, so binding a view whose top level is not a CardView throws
    // ClassCastException here, before any child lookup.
    CardView cardChat = (CardView) rootView;

    int id;
    // Each lookup stores its resource ID in id before searching, so a break out of this block
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.containerWebInit;
      // findChildViewById searches only below rootView, so a required view sitting at the root
      // itself would never be found here.
      CoordinatorLayout containerWebInit = ViewBindings.findChildViewById(rootView, id);
      if (containerWebInit == null) {
        break missingId;
      }

      id = R.id.imageCloseInit;
      ImageView imageCloseInit = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseInit == null) {
        break missingId;
      }

      id = R.id.textConectadoChat;
      TextView textConectadoChat = ViewBindings.findChildViewById(rootView, id);
      if (textConectadoChat == null) {
        break missingId;
      }

      id = R.id.textVivoChat;
      TextView textVivoChat = ViewBindings.findChildViewById(rootView, id);
      if (textVivoChat == null) {
        break missingId;
      }

      // The root appears twice because the layout's top-level CardView is both the binding root
      // and the view exposed as cardChat.
      return new BottomChatBinding((CardView) rootView, cardChat, containerWebInit, imageCloseInit,
          textConectadoChat, textVivoChat);
    }
    // This is reached only through a break, and id then holds the ID of the first missing view,
    // which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
