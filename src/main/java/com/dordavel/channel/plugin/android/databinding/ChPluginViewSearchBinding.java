/*
 * Binds the search layout: inflate creates the view tree, and bind finds the single keyword field
 * by id. It returns a binding holding that field with the ChFrameLayout root. A missing field
 * makes bind throw instead of returning a partial binding.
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
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.text_field.ChatEditText;

/**
 * View binding of ch_plugin_view_search.
 */
public final class ChPluginViewSearchBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChatEditText chTextFieldViewSearchKeyword;

  /**
   * Only bind calls this, once the keyword field is found.
   */
  private ChPluginViewSearchBinding(@NonNull ChFrameLayout rootView, @NonNull ChatEditText chTextFieldViewSearchKeyword) {
    this.rootView = rootView;
    this.chTextFieldViewSearchKeyword = chTextFieldViewSearchKeyword;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root stays the layout's own root. The parent, if any, only
    // supplies layout params, and attaching happens next when asked.
    View root = inflater.inflate(R.layout.ch_plugin_view_search, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ch_textFieldViewSearchKeyword;
      // Searches the descendants of rootView, not rootView itself. A null result leads to the
      // exception below, naming this id.
      ChatEditText chTextFieldViewSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (chTextFieldViewSearchKeyword == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the passed view is not a ChFrameLayout.
      return new ChPluginViewSearchBinding((ChFrameLayout) rootView, chTextFieldViewSearchKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
