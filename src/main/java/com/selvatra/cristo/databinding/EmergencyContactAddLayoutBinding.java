/*
 * Wraps the view tree inflated from R.layout.emergency_contact_add_layout in one object whose
 * final fields point at the layout's named children, so callers reach them without their own
 * findViewById calls. Either inflate overload builds the tree and hands it to bind, or a caller
 * passes an already inflated tree straight to bind. bind looks up every required child by resource
 * id in a fixed order. It stops at the first one it cannot find and throws a NullPointerException
 * naming that id; otherwise it passes all the views it found to the private constructor. The
 * instance holds no other state, and getRoot returns the same root object on every call.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is assigned once
 * there and never changes, so a binding stays tied to the one view tree it was built from.
 */
public final class EmergencyContactAddLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the view it receives to RelativeLayout only when
   * it calls the constructor, so a layout whose root is another type fails with a
   * ClassCastException after every child lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ImageView fields, from this one down to zip, are held only as references; nothing in this
   * class sets their images or reads them.
   */
  @NonNull
  public final ImageView address3;

  @NonNull
  public final ImageView birthday;

  /**
   * btnNo and btnYes are plain references to the two buttons. This class attaches no click
   * listeners, so any handling is left to the code holding the binding.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView city;

  @NonNull
  public final ImageView country;

  @NonNull
  public final ImageView district;

  /**
   * The eleven EditText fields are the input boxes of the form. The binding keeps references only,
   * so reading or validating their text happens in the caller.
   */
  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final EditText edtDistrict;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPlace;

  @NonNull
  public final EditText edtRelationship;

  @NonNull
  public final EditText edtState;

  @NonNull
  public final EditText edtStreet;

  @NonNull
  public final EditText edtZip;

  /**
   * The progress bar, title text and toolbar are looked up like every other child, so bind fails
   * if any of them is absent, even when a caller never touches them.
   */
  @NonNull
  public final ProgressBar idDialogProgressBar;

  @NonNull
  public final TextView idDialogTitle;

  /**
   * The Toolbar type is the AndroidX appcompat class imported above, so the layout must declare
   * that class or a subclass of it for the lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar idDialogToolbar;

  /**
   * The RelativeLayout fields idRelDialog1 through idRelDialog11 are containers inside the root.
   * Their numeric suffixes come from the layout ids and set no lookup order: bind follows the
   * field declaration order, so idRelDialog10 is found before idRelDialog2.
   */
  @NonNull
  public final RelativeLayout idRelDialog1;

  @NonNull
  public final RelativeLayout idRelDialog10;

  @NonNull
  public final RelativeLayout idRelDialog11;

  @NonNull
  public final RelativeLayout idRelDialog2;

  @NonNull
  public final RelativeLayout idRelDialog3;

  @NonNull
  public final RelativeLayout idRelDialog4;

  @NonNull
  public final RelativeLayout idRelDialog5;

  @NonNull
  public final RelativeLayout idRelDialog6;

  @NonNull
  public final RelativeLayout idRelDialog7;

  @NonNull
  public final RelativeLayout idRelDialog8;

  @NonNull
  public final RelativeLayout idRelDialog9;

  /**
   * The idViewDialog fields are typed only as View, so a caller that needs a specific subclass
   * must cast; only the suffixes declared here are bound.
   */
  @NonNull
  public final View idViewDialog1;

  @NonNull
  public final View idViewDialog10;

  @NonNull
  public final View idViewDialog11;

  @NonNull
  public final View idViewDialog12;

  @NonNull
  public final View idViewDialog13;

  @NonNull
  public final View idViewDialog2;

  @NonNull
  public final View idViewDialog3;

  @NonNull
  public final View idViewDialog4;

  @NonNull
  public final View idViewDialog5;

  @NonNull
  public final View idViewDialog7;

  @NonNull
  public final View idViewDialog9;

  @NonNull
  public final ImageView imgStudy;

  @NonNull
  public final ImageView place;

  @NonNull
  public final ImageView role;

  @NonNull
  public final ImageView state;

  @NonNull
  public final ImageView street;

  /**
   * The TextView title fields, like the others, are bound once and never written by this class;
   * setting their text is left to the caller.
   */
  @NonNull
  public final TextView textViewTitle10;

  @NonNull
  public final TextView textViewTitle11;

  @NonNull
  public final TextView textViewTitle8;

  @NonNull
  public final TextView textViewTitle9;

  @NonNull
  public final TextView textViewTitleFive;

  @NonNull
  public final TextView textViewTitleFour;

  @NonNull
  public final TextView textViewTitleOne;

  @NonNull
  public final TextView textViewTitleSeven;

  @NonNull
  public final TextView textViewTitleSix;

  @NonNull
  public final TextView textViewTitleThree;

  @NonNull
  public final TextView textViewTitleTwo;

  @NonNull
  public final ImageView zip;

  private EmergencyContactAddLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView address3, @NonNull ImageView birthday, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageView city, @NonNull ImageView country,
      @NonNull ImageView district, @NonNull EditText edtAddress, @NonNull EditText edtCity,
      @NonNull EditText edtCountry, @NonNull EditText edtDistrict, @NonNull EditText edtName,
      @NonNull EditText edtPhone, @NonNull EditText edtPlace, @NonNull EditText edtRelationship,
      @NonNull EditText edtState, @NonNull EditText edtStreet, @NonNull EditText edtZip,
      @NonNull ProgressBar idDialogProgressBar, @NonNull TextView idDialogTitle,
      @NonNull Toolbar idDialogToolbar, @NonNull RelativeLayout idRelDialog1,
      @NonNull RelativeLayout idRelDialog10, @NonNull RelativeLayout idRelDialog11,
      @NonNull RelativeLayout idRelDialog2, @NonNull RelativeLayout idRelDialog3,
      @NonNull RelativeLayout idRelDialog4, @NonNull RelativeLayout idRelDialog5,
      @NonNull RelativeLayout idRelDialog6, @NonNull RelativeLayout idRelDialog7,
      @NonNull RelativeLayout idRelDialog8, @NonNull RelativeLayout idRelDialog9,
      @NonNull View idViewDialog1, @NonNull View idViewDialog10, @NonNull View idViewDialog11,
      @NonNull View idViewDialog12, @NonNull View idViewDialog13, @NonNull View idViewDialog2,
      @NonNull View idViewDialog3, @NonNull View idViewDialog4, @NonNull View idViewDialog5,
      @NonNull View idViewDialog7, @NonNull View idViewDialog9, @NonNull ImageView imgStudy,
      @NonNull ImageView place, @NonNull ImageView role, @NonNull ImageView state,
      @NonNull ImageView street, @NonNull TextView textViewTitle10,
      @NonNull TextView textViewTitle11, @NonNull TextView textViewTitle8,
      @NonNull TextView textViewTitle9, @NonNull TextView textViewTitleFive,
      @NonNull TextView textViewTitleFour, @NonNull TextView textViewTitleOne,
      @NonNull TextView textViewTitleSeven, @NonNull TextView textViewTitleSix,
      @NonNull TextView textViewTitleThree, @NonNull TextView textViewTitleTwo,
      @NonNull ImageView zip) {
    // rootView is the same object that bind received, so getRoot hands back exactly the view a
    // caller inflated or passed in.
    this.rootView = rootView;
    this.address3 = address3;
    this.birthday = birthday;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.city = city;
    this.country = country;
    this.district = district;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtDistrict = edtDistrict;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtPlace = edtPlace;
    this.edtRelationship = edtRelationship;
    this.edtState = edtState;
    this.edtStreet = edtStreet;
    this.edtZip = edtZip;
    this.idDialogProgressBar = idDialogProgressBar;
    this.idDialogTitle = idDialogTitle;
    this.idDialogToolbar = idDialogToolbar;
    this.idRelDialog1 = idRelDialog1;
    this.idRelDialog10 = idRelDialog10;
    this.idRelDialog11 = idRelDialog11;
    this.idRelDialog2 = idRelDialog2;
    this.idRelDialog3 = idRelDialog3;
    this.idRelDialog4 = idRelDialog4;
    this.idRelDialog5 = idRelDialog5;
    this.idRelDialog6 = idRelDialog6;
    this.idRelDialog7 = idRelDialog7;
    this.idRelDialog8 = idRelDialog8;
    this.idRelDialog9 = idRelDialog9;
    this.idViewDialog1 = idViewDialog1;
    this.idViewDialog10 = idViewDialog10;
    this.idViewDialog11 = idViewDialog11;
    this.idViewDialog12 = idViewDialog12;
    this.idViewDialog13 = idViewDialog13;
    this.idViewDialog2 = idViewDialog2;
    this.idViewDialog3 = idViewDialog3;
    this.idViewDialog4 = idViewDialog4;
    this.idViewDialog5 = idViewDialog5;
    this.idViewDialog7 = idViewDialog7;
    this.idViewDialog9 = idViewDialog9;
    this.imgStudy = imgStudy;
    this.place = place;
    this.role = role;
    this.state = state;
    this.street = street;
    this.textViewTitle10 = textViewTitle10;
    this.textViewTitle11 = textViewTitle11;
    this.textViewTitle8 = textViewTitle8;
    this.textViewTitle9 = textViewTitle9;
    this.textViewTitleFive = textViewTitleFive;
    this.textViewTitleFour = textViewTitleFour;
    this.textViewTitleOne = textViewTitleOne;
    this.textViewTitleSeven = textViewTitleSeven;
    this.textViewTitleSix = textViewTitleSix;
    this.textViewTitleThree = textViewTitleThree;
    this.textViewTitleTwo = textViewTitleTwo;
    this.zip = zip;
  }

  /**
   * Satisfies ViewBinding by returning the stored root with its concrete RelativeLayout type; a
   * caller adds this view to a window or container to show the form.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static EmergencyContactAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the three-argument overload never
    // calls addView on a null parent from this path.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because parent.addView is then called
   * on it directly; when parent is null the flag must be false.
   */
  @NonNull
  public static EmergencyContactAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than parent,
    // which bind needs. A non-null parent still lets the inflater build layout parameters suited
    // to that container.
    View root = inflater.inflate(R.layout.emergency_contact_add_layout, parent, false);
    // Attaching by hand after inflation puts root into parent, while the local variable keeps
    // pointing at the layout's root view rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here, after root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from the matching layout, whether inflated here or elsewhere. The
   * first absent id ends the search with an exception, so a caller never gets a partly filled
   * binding.
   */
  @NonNull
  public static EmergencyContactAddLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported below.
    int id;
    // The labelled block lets each failed lookup reach the error path with a single break,
    // skipping the constructor call that ends the block.
    missingId: {
      id = R.id.address3;
      // ViewBindings.findChildViewById returns null when no view under rootView has the id, which
      // is why each result is tested before use. The generic return is cast to the declared type
      // on assignment, so an id placed on a view of another class fails with a ClassCastException
      // rather than at the null check.
      ImageView address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.birthday;
      ImageView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // Resource ids such as btn_no map to field names such as btnNo. The id constant, not the
      // field name, is what the lookup and the error message use.
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.city;
      ImageView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.district;
      ImageView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      EditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      EditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // For example, if only edtPhone were absent, the lookups from address3 through edtName
      // succeed, id is set to R.id.edtPhone, this check breaks, and the exception names edtPhone;
      // edtPlace and every later id are never tried.
      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtPlace;
      EditText edtPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtPlace == null) {
        break missingId;
      }

      id = R.id.edtRelationship;
      EditText edtRelationship = ViewBindings.findChildViewById(rootView, id);
      if (edtRelationship == null) {
        break missingId;
      }

      id = R.id.edtState;
      EditText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.edtStreet;
      EditText edtStreet = ViewBindings.findChildViewById(rootView, id);
      if (edtStreet == null) {
        break missingId;
      }

      id = R.id.edtZip;
      EditText edtZip = ViewBindings.findChildViewById(rootView, id);
      if (edtZip == null) {
        break missingId;
      }

      id = R.id.idDialogProgressBar;
      ProgressBar idDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.idDialogTitle;
      TextView idDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTitle == null) {
        break missingId;
      }

      id = R.id.idDialogToolbar;
      Toolbar idDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idDialogToolbar == null) {
        break missingId;
      }

      id = R.id.idRelDialog1;
      RelativeLayout idRelDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog1 == null) {
        break missingId;
      }

      id = R.id.idRelDialog10;
      RelativeLayout idRelDialog10 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog10 == null) {
        break missingId;
      }

      id = R.id.idRelDialog11;
      RelativeLayout idRelDialog11 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog11 == null) {
        break missingId;
      }

      id = R.id.idRelDialog2;
      RelativeLayout idRelDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog2 == null) {
        break missingId;
      }

      id = R.id.idRelDialog3;
      RelativeLayout idRelDialog3 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog3 == null) {
        break missingId;
      }

      id = R.id.idRelDialog4;
      RelativeLayout idRelDialog4 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog4 == null) {
        break missingId;
      }

      id = R.id.idRelDialog5;
      RelativeLayout idRelDialog5 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog5 == null) {
        break missingId;
      }

      id = R.id.idRelDialog6;
      RelativeLayout idRelDialog6 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog6 == null) {
        break missingId;
      }

      id = R.id.idRelDialog7;
      RelativeLayout idRelDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog7 == null) {
        break missingId;
      }

      id = R.id.idRelDialog8;
      RelativeLayout idRelDialog8 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog8 == null) {
        break missingId;
      }

      id = R.id.idRelDialog9;
      RelativeLayout idRelDialog9 = ViewBindings.findChildViewById(rootView, id);
      if (idRelDialog9 == null) {
        break missingId;
      }

      // Lookups continue in the same order as the field declarations, so when several ids are
      // absent, only the first in this order is reported.
      id = R.id.idViewDialog1;
      View idViewDialog1 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog1 == null) {
        break missingId;
      }

      id = R.id.idViewDialog10;
      View idViewDialog10 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog10 == null) {
        break missingId;
      }

      id = R.id.idViewDialog11;
      View idViewDialog11 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog11 == null) {
        break missingId;
      }

      id = R.id.idViewDialog12;
      View idViewDialog12 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog12 == null) {
        break missingId;
      }

      id = R.id.idViewDialog13;
      View idViewDialog13 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog13 == null) {
        break missingId;
      }

      id = R.id.idViewDialog2;
      View idViewDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog2 == null) {
        break missingId;
      }

      id = R.id.idViewDialog3;
      View idViewDialog3 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog3 == null) {
        break missingId;
      }

      id = R.id.idViewDialog4;
      View idViewDialog4 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog4 == null) {
        break missingId;
      }

      id = R.id.idViewDialog5;
      View idViewDialog5 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog5 == null) {
        break missingId;
      }

      id = R.id.idViewDialog7;
      View idViewDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog7 == null) {
        break missingId;
      }

      id = R.id.idViewDialog9;
      View idViewDialog9 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog9 == null) {
        break missingId;
      }

      id = R.id.img_study;
      ImageView imgStudy = ViewBindings.findChildViewById(rootView, id);
      if (imgStudy == null) {
        break missingId;
      }

      id = R.id.place;
      ImageView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.role;
      ImageView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street;
      ImageView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.textViewTitle10;
      TextView textViewTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle10 == null) {
        break missingId;
      }

      id = R.id.textViewTitle11;
      TextView textViewTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle11 == null) {
        break missingId;
      }

      id = R.id.textViewTitle8;
      TextView textViewTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle8 == null) {
        break missingId;
      }

      id = R.id.textViewTitle9;
      TextView textViewTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle9 == null) {
        break missingId;
      }

      id = R.id.textViewTitleFive;
      TextView textViewTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleFive == null) {
        break missingId;
      }

      id = R.id.textViewTitleFour;
      TextView textViewTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleFour == null) {
        break missingId;
      }

      id = R.id.textViewTitleOne;
      TextView textViewTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleOne == null) {
        break missingId;
      }

      id = R.id.textViewTitleSeven;
      TextView textViewTitleSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSeven == null) {
        break missingId;
      }

      id = R.id.textViewTitleSix;
      TextView textViewTitleSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSix == null) {
        break missingId;
      }

      id = R.id.textViewTitleThree;
      TextView textViewTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleThree == null) {
        break missingId;
      }

      id = R.id.textViewTitleTwo;
      TextView textViewTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTwo == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all sixty views were found, so
      // none of the constructor arguments is null.
      id = R.id.zip;
      ImageView zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Because many of them share a
      // type, swapping two of the same type would still compile but would bind the wrong views.
      return new EmergencyContactAddLayoutBinding((RelativeLayout) rootView, address3, birthday,
          btnNo, btnYes, city, country, district, edtAddress, edtCity, edtCountry, edtDistrict,
          edtName, edtPhone, edtPlace, edtRelationship, edtState, edtStreet, edtZip,
          idDialogProgressBar, idDialogTitle, idDialogToolbar, idRelDialog1, idRelDialog10,
          idRelDialog11, idRelDialog2, idRelDialog3, idRelDialog4, idRelDialog5, idRelDialog6,
          idRelDialog7, idRelDialog8, idRelDialog9, idViewDialog1, idViewDialog10, idViewDialog11,
          idViewDialog12, idViewDialog13, idViewDialog2, idViewDialog3, idViewDialog4, idViewDialog5,
          idViewDialog7, idViewDialog9, imgStudy, place, role, state, street, textViewTitle10,
          textViewTitle11, textViewTitle8, textViewTitle9, textViewTitleFive, textViewTitleFour,
          textViewTitleOne, textViewTitleSeven, textViewTitleSix, textViewTitleThree,
          textViewTitleTwo, zip);
    }
    // Reached only through a break, when id still holds the failed lookup's id. getResourceName
    // gives the full "package:type/entry" form, for example "com.selvatra.cristo:id/edtZip", so the
    // message names the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so callers see one exception type for any missing view and
    // never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
