/*
 * Binds search_layout, a search field under an action bar. bind first binds the nested action bar
 * through LayoutActionBarBinding.bind, then finds editTextSubjectSearch, and wraps both with a
 * LinearLayout root. Several fragment bindings reach this class through their own bind, so a
 * failure here surfaces from their bind. inflate expands the layout unattached, adds it on request
 * and binds it.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to search_layout. Every view below must exist, or bind throws.
 */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionbar;

  @NonNull
  public final EditText editTextSubjectSearch;

  private SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull LayoutActionBarBinding actionbar, @NonNull EditText editTextSubjectSearch) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.editTextSubjectSearch = editTextSubjectSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false makes the call return the new root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // This call can throw, naming image_refresh, imageViewBackForImage or textViewLocation,
      // before the search field is looked up.
      LayoutActionBarBinding binding_actionbar = LayoutActionBarBinding.bind(actionbar);

      id = R.id.editTextSubjectSearch;
      EditText editTextSubjectSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubjectSearch == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the top element of search_layout is not a LinearLayout.
      return new SearchLayoutBinding((LinearLayout) rootView, binding_actionbar, editTextSubjectSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
