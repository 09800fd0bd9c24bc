/*
 * Binds fragment_directory_simple_list. bind looks up a plain action bar, a listView and the
 * noData text in that order, and the result exposes them with the root. Unlike the search-bar
 * screens, this binding binds the action bar directly with LayoutActionBarBinding.bind, so the
 * nesting is only one level deep. inflate expands the layout unattached, adds it to the parent
 * when asked and then binds it. Any missing view ends in a NullPointerException naming that view's
 * resource.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to fragment_directory_simple_list. Every view below must exist, or bind throws.
 */
public final class FragmentDirectorySimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionbar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noData;

  private FragmentDirectorySimpleListBinding(@NonNull LinearLayout rootView, @NonNull LayoutActionBarBinding actionbar, @NonNull ListView listView, @NonNull TextView noData) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.listView = listView;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectorySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectorySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root correct layout params while
    // keeping the return value the new root.
    View root = inflater.inflate(R.layout.fragment_directory_simple_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectorySimpleListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // This call can throw on its own for a missing image_refresh, imageViewBackForImage or
      // textViewLocation inside the action bar.
      LayoutActionBarBinding binding_actionbar = LayoutActionBarBinding.bind(actionbar);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      return new FragmentDirectorySimpleListBinding((LinearLayout) rootView, binding_actionbar, listView, noData);
    }
    // Example: if listView is absent, id still equals R.id.listView here, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
