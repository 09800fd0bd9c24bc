/*
 * Binds fragment_province, a detail screen of one image and nine text views under a plain action
 * bar. bind looks up each view by id in declaration order, and the constructor stores them with
 * the root as final fields. inflate expands the layout unattached, adds it to the parent when
 * asked and passes the root to bind. The action bar goes through LayoutActionBarBinding.bind, so
 * its three views are required as well.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Typed handles to fragment_province. Every view below must exist, or bind throws.
 */
public final class FragmentProvinceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarBinding actionbar;

  @NonNull
  public final ImageView provinceImage;

  @NonNull
  public final TextView provinceName;

  @NonNull
  public final TextView provinceCode;

  @NonNull
  public final TextView provinceSuperior;

  @NonNull
  public final TextView provinceYear;

  @NonNull
  public final TextView provinceEmail;

  @NonNull
  public final TextView provinceMobile;

  @NonNull
  public final TextView provincePhone;

  @NonNull
  public final TextView provinceWebsite;

  @NonNull
  public final TextView provinceHistory;

  /**
   * Private, so instances come only from bind, and every field is non-null once a binding exists.
   */
  private FragmentProvinceBinding(@NonNull LinearLayout rootView, @NonNull LayoutActionBarBinding actionbar, @NonNull ImageView provinceImage, @NonNull TextView provinceName, @NonNull TextView provinceCode, @NonNull TextView provinceSuperior, @NonNull TextView provinceYear, @NonNull TextView provinceEmail, @NonNull TextView provinceMobile, @NonNull TextView provincePhone, @NonNull TextView provinceWebsite, @NonNull TextView provinceHistory) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.provinceImage = provinceImage;
    this.provinceName = provinceName;
    this.provinceCode = provinceCode;
    this.provinceSuperior = provinceSuperior;
    this.provinceYear = provinceYear;
    this.provinceEmail = provinceEmail;
    this.provinceMobile = provinceMobile;
    this.provincePhone = provincePhone;
    this.provinceWebsite = provinceWebsite;
    this.provinceHistory = provinceHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the new root; passing the parent still gives it
    // the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_province, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Runs first and can throw with an id from layout_action_bar before any province view is
      // checked.
      LayoutActionBarBinding binding_actionbar = LayoutActionBarBinding.bind(actionbar);

      // From here on, each of the ten views is required. A single missing view, such as
      // provinceWebsite, makes the whole binding fail even when the other nine exist.
      id = R.id.provinceImage;
      ImageView provinceImage = ViewBindings.findChildViewById(rootView, id);
      if (provinceImage == null) {
        break missingId;
      }

      id = R.id.provinceName;
      TextView provinceName = ViewBindings.findChildViewById(rootView, id);
      if (provinceName == null) {
        break missingId;
      }

      id = R.id.provinceCode;
      TextView provinceCode = ViewBindings.findChildViewById(rootView, id);
      if (provinceCode == null) {
        break missingId;
      }

      id = R.id.provinceSuperior;
      TextView provinceSuperior = ViewBindings.findChildViewById(rootView, id);
      if (provinceSuperior == null) {
        break missingId;
      }

      id = R.id.provinceYear;
      TextView provinceYear = ViewBindings.findChildViewById(rootView, id);
      if (provinceYear == null) {
        break missingId;
      }

      // Order decides what is reported: with provinceEmail and provinceHistory both absent, the
      // chain breaks at provinceEmail first, so only that id reaches the message.
      id = R.id.provinceEmail;
      TextView provinceEmail = ViewBindings.findChildViewById(rootView, id);
      if (provinceEmail == null) {
        break missingId;
      }

      id = R.id.provinceMobile;
      TextView provinceMobile = ViewBindings.findChildViewById(rootView, id);
      if (provinceMobile == null) {
        break missingId;
      }

      id = R.id.provincePhone;
      TextView provincePhone = ViewBindings.findChildViewById(rootView, id);
      if (provincePhone == null) {
        break missingId;
      }

      id = R.id.provinceWebsite;
      TextView provinceWebsite = ViewBindings.findChildViewById(rootView, id);
      if (provinceWebsite == null) {
        break missingId;
      }

      // Checked last, so this lookup is reached only after all nine views above were found.
      id = R.id.provinceHistory;
      TextView provinceHistory = ViewBindings.findChildViewById(rootView, id);
      if (provinceHistory == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Otherwise a
      // ClassCastException escapes instead of the NullPointerException below.
      return new FragmentProvinceBinding((LinearLayout) rootView, binding_actionbar, provinceImage, provinceName, provinceCode, provinceSuperior, provinceYear, provinceEmail, provinceMobile, provincePhone, provinceWebsite, provinceHistory);
    }
    // getResourceName turns the failing int id into a string of the form package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
