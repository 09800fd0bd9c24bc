/*
 * Turns the emergency contact edit layout resource into one object that holds a typed reference to
 * each required view in it. The inflate overloads build the view tree from
 * R.layout.emergency_contact_edit_layout, attach it to a parent if asked, and pass the root to
 * bind. Bind looks up every required child by id in a fixed order and builds the holder only when
 * all of them are found. If one is absent, it throws a NullPointerException naming the first id
 * that failed. The private constructor receives the found views, so callers get an instance only
 * through inflate or bind, and its fields never change after that.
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
 * Every field is final and public except the root, and each is set once from bind's results. A
 * holder therefore always refers to views of the single tree it was bound from, and rebinding
 * means calling bind again on a new root.
 */
public final class EmergencyContactEditLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout there; callers read it through getRoot, not
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.address3 among the root's descendants; like every public field here, it is
   * non-null once an instance exists because bind throws before construction when any lookup
   * fails.
   */
  @NonNull
  public final ImageView address3;

  @NonNull
  public final ImageView birthday;

  /**
   * Bound from R.id.btn_no, so a rename in the layout must change the underscore id, not this
   * camel-case field name; btnYes below follows the same pattern with R.id.btn_yes.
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
   * First of eleven EditText fields that run through edtZip; all share one type, so their order in
   * the constructor and in bind's call must match exactly or values land in the wrong fields
   * without a compile error.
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
   * ProgressBar found by R.id.idDialogProgressBar; this class only holds the reference and sets no
   * visibility or progress on it.
   */
  @NonNull
  public final ProgressBar idDialogProgressBar;

  @NonNull
  public final TextView idDialogTitle;

  /**
   * Typed as the AndroidX appcompat Toolbar, so the layout element with this id must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar idDialogToolbar;

  /**
   * First of eleven RelativeLayout fields numbered 1 to 11; like the plain View fields that
   * follow, they are required, so deleting any from the layout makes bind throw.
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
   * Plain View fields are typed as View, so the layout may use any view class for these ids
   * without breaking the cast in bind.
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
  public final View idViewDialog8;

  @NonNull
  public final View idViewDialog9;

  /**
   * Bound from R.id.img_study; as with the buttons, the resource id uses underscores while the
   * field does not.
   */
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
   * TextView fields from R.id.textViewTitle10 onward through textViewTitleTwo are looked up in the
   * order declared here, which mixes numbered and spelled-out suffixes.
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

  /**
   * Private and without checks of its own: it trusts bind to have verified that each argument is
   * non-null and of the right type. Many parameters share a type, so any edit to the list must be
   * mirrored exactly in bind's constructor call.
   */
  private EmergencyContactEditLayoutBinding(@NonNull RelativeLayout rootView,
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
      @NonNull View idViewDialog7, @NonNull View idViewDialog8, @NonNull View idViewDialog9,
      @NonNull ImageView imgStudy, @NonNull ImageView place, @NonNull ImageView role,
      @NonNull ImageView state, @NonNull ImageView street, @NonNull TextView textViewTitle10,
      @NonNull TextView textViewTitle11, @NonNull TextView textViewTitle8,
      @NonNull TextView textViewTitle9, @NonNull TextView textViewTitleFive,
      @NonNull TextView textViewTitleFour, @NonNull TextView textViewTitleOne,
      @NonNull TextView textViewTitleSeven, @NonNull TextView textViewTitleSix,
      @NonNull TextView textViewTitleThree, @NonNull TextView textViewTitleTwo,
      @NonNull ImageView zip) {
    // Stored privately and exposed only through getRoot, which narrows the interface's View return
    // type to RelativeLayout.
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
    this.idViewDialog8 = idViewDialog8;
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
   * Returns the same RelativeLayout that bind received, that is, the top of the inflated tree that
   * callers add to a window or dialog.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent the inflater has no ViewGroup
   * from which to build layout params for the root, so the caller supplies them when it adds the
   * view.
   */
  @NonNull
  public static EmergencyContactEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater read the root's layout attributes even when attachToParent
   * is false. Passing true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static EmergencyContactEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root, not the parent; with
    // true, LayoutInflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.emergency_contact_edit_layout, parent, false);
    // Attaching happens here instead of inside the inflater, so the view is added to the parent
    // before bind runs; a bind failure then leaves the view already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding from the inflated root, not from the parent, keeps lookups limited to this layout's
    // own views.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate, but it must be the root of this layout. Each
   * required id is searched among its descendants in the fixed order below, and the first null
   * result stops the search and leads to the throw after the labeled block.
   */
  @NonNull
  public static EmergencyContactEditLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it is the id whose view was
    // missing.
    int id;
    // Labeled block: a break jumps past the return to the throw below, so the only normal exit is
    // constructing the binding, and no partly filled binding can be returned.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and its generic result is cast to the declared type at this assignment. A
      // view with the right id but a different class fails here with a ClassCastException, not the
      // missing-id error.
      id = R.id.address3;
      ImageView address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      // Example: if address3 is found but this lookup returns null, id still equals R.id.birthday
      // at the break, so the exception names birthday and no later id is checked.
      id = R.id.birthday;
      ImageView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // Uses the layout's underscore id btn_no for the camel-case field btnNo; the same mapping
      // applies to btn_yes and img_study further down.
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

      // From here through edtZip each EditText is looked up in turn; a layout that drops any one
      // of these inputs fails at binding time, not when the field is later used.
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
      // Declared as the AndroidX Toolbar, so the lookup's implicit cast fails if the layout uses
      // the platform android.widget.Toolbar for this id.
      Toolbar idDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idDialogToolbar == null) {
        break missingId;
      }

      // The numbered lookups run in the order 1, 10, 11, 2 and so on. If both idRelDialog2 and
      // idRelDialog10 were missing, the exception would name idRelDialog10, because it is checked
      // first.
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

      // The plain View lookups follow the same order rule, checking 1, 10, 11, 12 and 13 before 2,
      // so the reported id may not be the lowest-numbered missing one.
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

      id = R.id.idViewDialog8;
      View idViewDialog8 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog8 == null) {
        break missingId;
      }

      id = R.id.idViewDialog9;
      View idViewDialog9 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog9 == null) {
        break missingId;
      }

      // R.id.img_study is stored in the field imgStudy.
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

      // TextView titles are checked as 10, 11, 8, 9 and then the spelled-out names, and the first
      // absent one in that sequence is reported.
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

      // Last lookup; when it succeeds, every local is non-null and the constructor call below
      // cannot receive a null.
      id = R.id.zip;
      ImageView zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all lookups succeed. A root of
      // another type therefore throws a ClassCastException here, not the missing-id error. The
      // argument order must match the constructor's parameters one for one.
      return new EmergencyContactEditLayoutBinding((RelativeLayout) rootView, address3, birthday,
          btnNo, btnYes, city, country, district, edtAddress, edtCity, edtCountry, edtDistrict,
          edtName, edtPhone, edtPlace, edtRelationship, edtState, edtStreet, edtZip,
          idDialogProgressBar, idDialogTitle, idDialogToolbar, idRelDialog1, idRelDialog10,
          idRelDialog11, idRelDialog2, idRelDialog3, idRelDialog4, idRelDialog5, idRelDialog6,
          idRelDialog7, idRelDialog8, idRelDialog9, idViewDialog1, idViewDialog10, idViewDialog11,
          idViewDialog12, idViewDialog13, idViewDialog2, idViewDialog3, idViewDialog4, idViewDialog5,
          idViewDialog7, idViewDialog8, idViewDialog9, imgStudy, place, role, state, street,
          textViewTitle10, textViewTitle11, textViewTitle8, textViewTitle9, textViewTitleFive,
          textViewTitleFour, textViewTitleOne, textViewTitleSeven, textViewTitleSix,
          textViewTitleThree, textViewTitleTwo, zip);
    }
    // Reached only by a break from the block. getResourceName returns the full name in
    // package:type/entry form, for example something ending in id/birthday, which makes the
    // message readable without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null return, so the method's NonNull contract holds
    // and callers never see a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
