/*
 * Binds the reference layout: a linear-layout root holding a clickable icon, an index text inside
 * its own frame container, and a title text. bind resolves the four children by id in this order:
 * icon, index, container, title. It builds the binding only if all four are present, and the first
 * absent one is named in the thrown exception. The index text and its container are held
 * separately, so callers can reach either the text or the frame around it.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChLayoutAlfReferenceBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChImageView chIconAlfReferenceClickable;

  @NonNull
  public final ChTextView chTextAlfReferenceIndex;

  /**
   * Looked up by its own id, independent of the index text; both must be found for bind to
   * succeed.
   */
  @NonNull
  public final ChFrameLayout chTextAlfReferenceIndexContainer;

  @NonNull
  public final ChTextView chTextAlfReferenceTitle;

  private ChLayoutAlfReferenceBinding(@NonNull ChLinearLayout rootView,
      @NonNull ChImageView chIconAlfReferenceClickable, @NonNull ChTextView chTextAlfReferenceIndex,
      @NonNull ChFrameLayout chTextAlfReferenceIndexContainer,
      @NonNull ChTextView chTextAlfReferenceTitle) {
    this.rootView = rootView;
    this.chIconAlfReferenceClickable = chIconAlfReferenceClickable;
    this.chTextAlfReferenceIndex = chTextAlfReferenceIndex;
    this.chTextAlfReferenceIndexContainer = chTextAlfReferenceIndexContainer;
    this.chTextAlfReferenceTitle = chTextAlfReferenceTitle;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChLayoutAlfReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChLayoutAlfReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch_layout_alf_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChLayoutAlfReferenceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // These R.id names must match the layout ids exactly as written, including the capital
      // letter after the prefix.
      id = R.id.ch_IconAlfReferenceClickable;
      ChImageView chIconAlfReferenceClickable = ViewBindings.findChildViewById(rootView, id);
      if (chIconAlfReferenceClickable == null) {
        break missingId;
      }

      id = R.id.ch_TextAlfReferenceIndex;
      ChTextView chTextAlfReferenceIndex = ViewBindings.findChildViewById(rootView, id);
      if (chTextAlfReferenceIndex == null) {
        break missingId;
      }

      id = R.id.ch_TextAlfReferenceIndexContainer;
      // Example: if the icon and index are found but this container is absent, id holds
      // R.id.ch_TextAlfReferenceIndexContainer when the block exits, and the title is never looked
      // up.
      ChFrameLayout chTextAlfReferenceIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (chTextAlfReferenceIndexContainer == null) {
        break missingId;
      }

      id = R.id.ch_TextAlfReferenceTitle;
      ChTextView chTextAlfReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (chTextAlfReferenceTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new ChLayoutAlfReferenceBinding((ChLinearLayout) rootView, chIconAlfReferenceClickable,
          chTextAlfReferenceIndex, chTextAlfReferenceIndexContainer, chTextAlfReferenceTitle);
    }
    // The stored id is the first one whose lookup failed, turned here into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
