/*
 * Holds typed references to the child views of the fragment_province_member_detail layout, so
 * callers can read and fill member details without their own findViewById calls. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up each required child id in
 * a fixed order, and then either builds the instance or throws, naming the first id it could not
 * find. The root must be a RelativeLayout. The included search layout is exposed as its own
 * SearchLayoutBinding rather than as a plain view. All fields are final and are set once by the
 * private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class FragmentProvinceMemberDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed RelativeLayout because bind casts
   * the inflated root to that class before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CardView cardViewDetails;

  @NonNull
  public final TextView edtAddress;

  @NonNull
  public final TextView edtDateOfBirth;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView houseCommunityName;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final RelativeLayout idMakeCalls;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView memberProfileEdit;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView roleName;

  /**
   * Not a view but the binding of the included search layout. Its own views are reached through
   * it, and its getRoot is the view that bind found under R.id.searchLayout.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final TextView superiorTitle;

  @NonNull
  public final LinearLayout telephoneLyt;

  @NonNull
  public final TextView telephoneTitle;

  @NonNull
  public final TextView yearTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the call in bind exactly: many parameters share the TextView type,
   * so swapping two of them would still compile but would wire the wrong views.
   */
  private FragmentProvinceMemberDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTitle, @NonNull CardView cardViewDetails,
      @NonNull TextView edtAddress, @NonNull TextView edtDateOfBirth, @NonNull TextView email,
      @NonNull TextView emailTitle, @NonNull TextView houseCommunityName,
      @NonNull TextView houseTitle, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull RelativeLayout idMakeCalls,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView memberImage,
      @NonNull TextView memberProfileEdit, @NonNull TextView noData, @NonNull TextView phone,
      @NonNull TextView roleName, @NonNull SearchLayoutBinding searchLayout,
      @NonNull TextView superiorTitle, @NonNull LinearLayout telephoneLyt,
      @NonNull TextView telephoneTitle, @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.cardViewDetails = cardViewDetails;
    this.edtAddress = edtAddress;
    this.edtDateOfBirth = edtDateOfBirth;
    this.email = email;
    this.emailTitle = emailTitle;
    this.houseCommunityName = houseCommunityName;
    this.houseTitle = houseTitle;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idMakeCalls = idMakeCalls;
    this.idbottomMenus = idbottomMenus;
    this.memberImage = memberImage;
    this.memberProfileEdit = memberProfileEdit;
    this.noData = noData;
    this.phone = phone;
    this.roleName = roleName;
    this.searchLayout = searchLayout;
    this.superiorTitle = superiorTitle;
    this.telephoneLyt = telephoneLyt;
    this.telephoneTitle = telephoneTitle;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout parameters
    // during inflation, and the attach happens by hand below. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_province_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceMemberDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Every lookup either stores a local or leaves this labelled block. Reaching the return means
    // all 22 child views were found. id is reassigned before each lookup, so after a break it
    // holds the id that failed.
    missingId: {
      id = R.id.address_title;
      // findChildViewById searches only beneath rootView, not rootView itself. Its generic result
      // is cast to the local's type, so a view of a different class under this id fails with a
      // ClassCastException instead of the missing-view message.
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.cardViewDetails;
      CardView cardViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetails == null) {
        break missingId;
      }

      id = R.id.edt_address;
      TextView edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_date_of_birth;
      TextView edtDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (edtDateOfBirth == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.houseCommunityName;
      TextView houseCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (houseCommunityName == null) {
        break missingId;
      }

      id = R.id.house_title;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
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

      id = R.id.idMakeCalls;
      RelativeLayout idMakeCalls = ViewBindings.findChildViewById(rootView, id);
      if (idMakeCalls == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.memberImage;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberProfileEdit;
      TextView memberProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (memberProfileEdit == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Looked up as a plain View because its only use is to be passed to
      // SearchLayoutBinding.bind.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it throws surfaces before
      // superior_title and the later ids are checked.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.superior_title;
      TextView superiorTitle = ViewBindings.findChildViewById(rootView, id);
      if (superiorTitle == null) {
        break missingId;
      }

      id = R.id.telephoneLyt;
      LinearLayout telephoneLyt = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLyt == null) {
        break missingId;
      }

      id = R.id.telephone_title;
      TextView telephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (telephoneTitle == null) {
        break missingId;
      }

      id = R.id.year_title;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A different root that happens to contain
      // all these ids would pass every lookup and then throw a ClassCastException here.
      return new FragmentProvinceMemberDetailBinding((RelativeLayout) rootView, addressTitle,
          cardViewDetails, edtAddress, edtDateOfBirth, email, emailTitle, houseCommunityName,
          houseTitle, idBottomHomeBtn, idBottomMenuBtn, idMakeCalls, idbottomMenus, memberImage,
          memberProfileEdit, noData, phone, roleName, binding_searchLayout, superiorTitle,
          telephoneLyt, telephoneTitle, yearTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form. For example, if edt_address is absent, the message ends in
    // ":id/edt_address". Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
