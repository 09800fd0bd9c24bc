/*
 * Binds fragment_circular_list. bind checks seven required children in a fixed order: the nested
 * search bar first, then the two bottom buttons, the no-data text, the expandable list, the
 * recycler and the plain list. It returns them as final fields. inflate expands the layout
 * unattached, adds it to the parent when asked and delegates to bind. The search bar goes through
 * SearchLayoutBinding.bind, which also binds its own action bar, so an exception can name an id
 * from either nested layout. Only the first missing view found is reported.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to fragment_circular_list. Every view below must exist, or bind throws.
 */
public final class FragmentCircularListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ExpandableListView subMenuDetailExpandable;

  @NonNull
  public final RecyclerView subDetailsRecycler;

  @NonNull
  public final ListView listView1;

  private FragmentCircularListBinding(@NonNull LinearLayout rootView, @NonNull SearchLayoutBinding searchLayout, @NonNull ImageView idBottomMenuBtn, @NonNull ImageView idBottomHomeBtn, @NonNull TextView noData, @NonNull ExpandableListView subMenuDetailExpandable, @NonNull RecyclerView subDetailsRecycler, @NonNull ListView listView1) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.noData = noData;
    this.subMenuDetailExpandable = subMenuDetailExpandable;
    this.subDetailsRecycler = subDetailsRecycler;
    this.listView1 = listView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircularListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircularListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true, because an attaching inflate returns
    // the parent rather than the new root. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_circular_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircularListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if both the search bar and listView1 were missing, the error would name
      // searchLayout.
      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.idBottomMenuBtn;
      ImageView idBottomMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenuBtn == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      // The lookup uses the XML id no_data, not noData; the field name does not follow the id.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.subMenuDetailExpandable;
      ExpandableListView subMenuDetailExpandable = ViewBindings.findChildViewById(rootView, id);
      if (subMenuDetailExpandable == null) {
        break missingId;
      }

      id = R.id.subDetailsRecycler;
      RecyclerView subDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentCircularListBinding((LinearLayout) rootView, binding_searchLayout, idBottomMenuBtn, idBottomHomeBtn, noData, subMenuDetailExpandable, subDetailsRecycler, listView1);
    }
    // getResourceName maps the last id tried to a string of the form package:id/name. For example,
    // a missing recycler gives a name ending in id/subDetailsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
