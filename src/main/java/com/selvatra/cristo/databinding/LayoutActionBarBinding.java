/*
 * Binds layout_action_bar, the innermost layout in these bindings. bind requires the image_refresh
 * and imageViewBackForImage images and the textViewLocation text, checked in that order, and wraps
 * them with a RelativeLayout root. It has no nested bindings, so every error it raises names one
 * of its own three ids. The search and list bindings call its bind on a child view they found, and
 * inflate offers the same path for standalone use.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to layout_action_bar. Every view below must exist, or bind throws.
 */
public final class LayoutActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final ImageView imageViewBackForImage;

  @NonNull
  public final TextView textViewLocation;

  private LayoutActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageRefresh, @NonNull ImageView imageViewBackForImage, @NonNull TextView textViewLocation) {
    this.rootView = rootView;
    this.imageRefresh = imageRefresh;
    this.imageViewBackForImage = imageViewBackForImage;
    this.textViewLocation = textViewLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false keeps the new root as the return value; the view is attached below only
    // on request.
    View root = inflater.inflate(R.layout.layout_action_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The XML id is image_refresh, while the field is imageRefresh.
      id = R.id.image_refresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.imageViewBackForImage;
      ImageView imageViewBackForImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackForImage == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, not the LinearLayout the other bindings expect, or the
      // cast throws.
      return new LayoutActionBarBinding((RelativeLayout) rootView, imageRefresh, imageViewBackForImage, textViewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
