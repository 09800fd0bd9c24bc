/*
 * Binds the fragment_member_ministry layout: fifteen required views plus the RelativeLayout root,
 * held in final public fields. Both inflate overloads inflate the layout without attaching it
 * through the inflater, then pass the root to bind. bind checks each view in turn and throws a
 * NullPointerException for the first id it cannot find, so callers receive either a complete
 * binding or no binding. The only state is these fields, set once in the private constructor and
 * never reassigned.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class FragmentMemberMinistryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final ImageView idAddFormation;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final TextView idDateFrom;

  @NonNull
  public final TextView idDateTo;

  @NonNull
  public final TextView idHouseName;

  @NonNull
  public final TextView idStatus;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final RecyclerView memberMinistryRecycler;

  @NonNull
  public final TextView profileEditMinstry;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor only assigns fields; it does no lookups or checks of its own, and relies on
   * bind having rejected any null view first.
   */
  private FragmentMemberMinistryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView houseTitle, @NonNull ImageView idAddFormation,
      @NonNull ImageView idArrowBack, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull TextView idDateFrom, @NonNull TextView idDateTo,
      @NonNull TextView idHouseName, @NonNull TextView idStatus, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imageRefresh, @NonNull RecyclerView memberMinistryRecycler,
      @NonNull TextView profileEditMinstry, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.houseTitle = houseTitle;
    this.idAddFormation = idAddFormation;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idDateFrom = idDateFrom;
    this.idDateTo = idDateTo;
    this.idHouseName = idHouseName;
    this.idStatus = idStatus;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.memberMinistryRecycler = memberMinistryRecycler;
    this.profileEditMinstry = profileEditMinstry;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, so a fragment can return it from onCreateView while
    // still reaching the children through the fields.
    return rootView;
  }

  @NonNull
  public static FragmentMemberMinistryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the result is detached, and the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberMinistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attachToRoot false, lets the inflater build layout params from it
    // while still returning the layout's own root. That root is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_member_ministry, parent, false);
    // attachToParent true with a null parent would throw at addView, so callers that ask for
    // attaching must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberMinistryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // There are fifteen lookups in a fixed order, and id always holds the one being tried. For
    // example, if memberMinistryRecycler and toolbar are both missing, the break happens at
    // memberMinistryRecycler (the twelfth lookup), and only that id is reported.
    missingId: {
      id = R.id.house_title;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.idAddFormation;
      ImageView idAddFormation = ViewBindings.findChildViewById(rootView, id);
      if (idAddFormation == null) {
        break missingId;
      }

      id = R.id.idArrowBack;
      ImageView idArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (idArrowBack == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenuBtn;
      ImageView idBottomMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenuBtn == null) {
        break missingId;
      }

      id = R.id.idDateFrom;
      TextView idDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (idDateFrom == null) {
        break missingId;
      }

      id = R.id.idDateTo;
      TextView idDateTo = ViewBindings.findChildViewById(rootView, id);
      if (idDateTo == null) {
        break missingId;
      }

      id = R.id.idHouseName;
      TextView idHouseName = ViewBindings.findChildViewById(rootView, id);
      if (idHouseName == null) {
        break missingId;
      }

      id = R.id.idStatus;
      TextView idStatus = ViewBindings.findChildViewById(rootView, id);
      if (idStatus == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.image_refresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.memberMinistryRecycler;
      RecyclerView memberMinistryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (memberMinistryRecycler == null) {
        break missingId;
      }

      id = R.id.profileEditMinstry;
      TextView profileEditMinstry = ViewBindings.findChildViewById(rootView, id);
      if (profileEditMinstry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated layout's top-level element is a RelativeLayout;
      // otherwise bind throws ClassCastException here even though every child was found.
      return new FragmentMemberMinistryBinding((RelativeLayout) rootView, houseTitle, idAddFormation,
          idArrowBack, idBottomHomeBtn, idBottomMenuBtn, idDateFrom, idDateTo, idHouseName, idStatus,
          idbottomMenus, imageRefresh, memberMinistryRecycler, profileEditMinstry, toolbar, txtTitle);
    }
    // The failed id is turned into its full resource name for the exception text, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
