/*
 * Wraps the inflated fragment_emergency_contact layout, keeping its RelativeLayout root and ten
 * required child views in final fields so callers reach them without their own lookups. Both
 * inflate overloads lead to bind, which finds each child by id in a fixed order and builds the
 * object only once all ten are found. A missing child ends binding with a NullPointerException
 * naming the first absent id, so an instance never holds a null view.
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

public final class FragmentEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView emergencyRecycler;

  @NonNull
  public final ImageView idAddEmergency;

  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  private FragmentEmergencyContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView emergencyRecycler, @NonNull ImageView idAddEmergency,
      @NonNull ImageView idArrowBack, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imageRefresh, @NonNull TextView noData, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtTitle) {
    // The constructor is private, so instances come only from bind, after every argument has been
    // checked for null.
    this.rootView = rootView;
    this.emergencyRecycler = emergencyRecycler;
    this.idAddEmergency = idAddEmergency;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idbottomMenus = idbottomMenus;
    this.imageRefresh = imageRefresh;
    this.noData = noData;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the root comes
    // back detached and its layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than the parent, and
    // the parent can still supply layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_emergency_contact, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup overwrites id before it runs, so when several views are missing, only the first
    // one in this order is reported. For example, if idAddEmergency and noData are both absent, id
    // still holds R.id.idAddEmergency at the break.
    missingId: {
      id = R.id.emergencyRecycler;
      RecyclerView emergencyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emergencyRecycler == null) {
        break missingId;
      }

      id = R.id.idAddEmergency;
      ImageView idAddEmergency = ViewBindings.findChildViewById(rootView, id);
      if (idAddEmergency == null) {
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

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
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

      // This line is reached only when all ten lookups have succeeded.
      return new FragmentEmergencyContactBinding((RelativeLayout) rootView, emergencyRecycler,
          idAddEmergency, idArrowBack, idBottomHomeBtn, idBottomMenuBtn, idbottomMenus,
          imageRefresh, noData, toolbar, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
