/*
 * Binds fragment_directory_list. bind finds the nested search bar, the expandableList and the
 * noData text, in that order, and the constructor stores them with the root as final fields.
 * inflate expands the layout without attaching, adds it to the parent only when asked, then calls
 * bind. Binding the search bar runs SearchLayoutBinding.bind and, through it,
 * LayoutActionBarBinding.bind, so a view missing from either nested layout also throws here.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to fragment_directory_list. Every view below must exist, or bind throws.
 */
public final class FragmentDirectoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchLayoutBinding actionBar;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final TextView noData;

  private FragmentDirectoryListBinding(@NonNull LinearLayout rootView, @NonNull SearchLayoutBinding actionBar, @NonNull ExpandableListView expandableList, @NonNull TextView noData) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.expandableList = expandableList;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the call returns the new root, not the parent; the parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.fragment_directory_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // This call can itself throw, naming an id from search_layout or layout_action_bar, before
      // expandableList is checked.
      SearchLayoutBinding binding_actionBar = SearchLayoutBinding.bind(actionBar);

      id = R.id.expandableList;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the top element of fragment_directory_list is not a
      // LinearLayout.
      return new FragmentDirectoryListBinding((LinearLayout) rootView, binding_actionBar, expandableList, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
