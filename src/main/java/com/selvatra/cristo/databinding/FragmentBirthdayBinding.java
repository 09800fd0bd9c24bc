/*
 * Binds fragment_birthday. inflate expands the layout and hands the root to bind, which looks up
 * the nested search bar, the birthdayRecycler list and the noData text by id and returns them as
 * final fields. The search bar is bound through SearchLayoutBinding.bind, which binds a
 * LayoutActionBarBinding in turn, so a miss anywhere in that chain also throws. The first missing
 * view stops the search, and the exception names that view's resource.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to fragment_birthday. Every view below must exist, or bind throws.
 */
public final class FragmentBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchLayoutBinding actionBar;

  @NonNull
  public final RecyclerView birthdayRecycler;

  @NonNull
  public final TextView noData;

  private FragmentBirthdayBinding(@NonNull LinearLayout rootView, @NonNull SearchLayoutBinding actionBar, @NonNull RecyclerView birthdayRecycler, @NonNull TextView noData) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.birthdayRecycler = birthdayRecycler;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params.
    // Attaching during inflate would return the parent instead of the new root, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_birthday, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Example: if noData is absent, id equals R.id.noData when the break happens, and
      // getResourceName turns it into a name of the form package:id/noData.
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      SearchLayoutBinding binding_actionBar = SearchLayoutBinding.bind(actionBar);

      id = R.id.birthdayRecycler;
      RecyclerView birthdayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRecycler == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with a ClassCastException.
      return new FragmentBirthdayBinding((LinearLayout) rootView, binding_actionBar, birthdayRecycler, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
