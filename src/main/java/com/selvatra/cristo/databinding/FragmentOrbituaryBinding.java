/*
 * Binds fragment_orbituary. bind checks the nested search bar, the two bottom image buttons, the
 * no-data text and the obituaryRecycler in that order, and returns them as final fields on one
 * binding. inflate expands the layout without attaching, attaches it by hand on request and hands
 * the root to bind. The search bar is bound through SearchLayoutBinding.bind, whose nested action
 * bar is bound in turn, so errors can also name ids from those layouts. Only the first missing
 * view is reported.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to fragment_orbituary. Every view below must exist, or bind throws.
 */
public final class FragmentOrbituaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchLayoutBinding actionBar;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView obituaryRecycler;

  private FragmentOrbituaryBinding(@NonNull LinearLayout rootView, @NonNull SearchLayoutBinding actionBar, @NonNull ImageView idBottomMenuBtn, @NonNull ImageView idBottomHomeBtn, @NonNull TextView noData, @NonNull RecyclerView obituaryRecycler) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.noData = noData;
    this.obituaryRecycler = obituaryRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrbituaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrbituaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the new root, not the parent, comes back for bind; the parent only
    // lends its layout params.
    View root = inflater.inflate(R.layout.fragment_orbituary, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrbituaryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      SearchLayoutBinding binding_actionBar = SearchLayoutBinding.bind(actionBar);

      id = R.id.idBottomMenuBtn;
      ImageView idBottomMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenuBtn == null) {
        break missingId;
      }

      // If both bottom buttons were missing, the menu button, which is checked first, is the one
      // named.
      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      // Looked up by the XML id no_data, while the field and the constructor argument are named
      // noData.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.obituaryRecycler;
      RecyclerView obituaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (obituaryRecycler == null) {
        break missingId;
      }

      // The cast requires the top element of fragment_orbituary to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new FragmentOrbituaryBinding((LinearLayout) rootView, binding_actionBar, idBottomMenuBtn, idBottomHomeBtn, noData, obituaryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
