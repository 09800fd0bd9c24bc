/*
 * Binds the views of province_tab_layout: two TextViews, ownProvince and otherProvince, the plain
 * views provinceTab and otherProvinceTab, and a LinearLayout provinceInstitution. inflate creates
 * the layout and passes its root to bind, or bind is called on an existing root. bind finds the
 * five children in a fixed order and either returns an instance with every field set or throws,
 * naming the first id it could not find.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class ProvinceTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherProvince;

  /**
   * Held as a plain View, so bind accepts any view class under this id; the same holds for
   * provinceTab.
   */
  @NonNull
  public final View otherProvinceTab;

  @NonNull
  public final TextView ownProvince;

  @NonNull
  public final LinearLayout provinceInstitution;

  @NonNull
  public final View provinceTab;

  /**
   * Only bind calls this. ownProvince and otherProvince are both TextViews, so swapping them in
   * the call would compile and bind the wrong labels.
   */
  private ProvinceTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView otherProvince,
      @NonNull View otherProvinceTab, @NonNull TextView ownProvince,
      @NonNull LinearLayout provinceInstitution, @NonNull View provinceTab) {
    this.rootView = rootView;
    this.otherProvince = otherProvince;
    this.otherProvinceTab = otherProvinceTab;
    this.ownProvince = ownProvince;
    this.provinceInstitution = provinceInstitution;
    this.provinceTab = provinceTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand after inflation, so a given parent only supplies layout
    // parameters. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.province_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceTabLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was missing.
    // Reaching the return means all five children were found.
    missingId: {
      id = R.id.otherProvince;
      TextView otherProvince = ViewBindings.findChildViewById(rootView, id);
      if (otherProvince == null) {
        break missingId;
      }

      id = R.id.otherProvinceTab;
      View otherProvinceTab = ViewBindings.findChildViewById(rootView, id);
      if (otherProvinceTab == null) {
        break missingId;
      }

      id = R.id.ownProvince;
      TextView ownProvince = ViewBindings.findChildViewById(rootView, id);
      if (ownProvince == null) {
        break missingId;
      }

      id = R.id.provinceInstitution;
      LinearLayout provinceInstitution = ViewBindings.findChildViewById(rootView, id);
      if (provinceInstitution == null) {
        break missingId;
      }

      id = R.id.provinceTab;
      View provinceTab = ViewBindings.findChildViewById(rootView, id);
      if (provinceTab == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is applied only after every lookup succeeds.
      return new ProvinceTabLayoutBinding((LinearLayout) rootView, otherProvince, otherProvinceTab,
          ownProvince, provinceInstitution, provinceTab);
    }
    // For example, if provinceTab is missing, getResourceName gives a name ending in
    // ":id/provinceTab", and the thrown NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
