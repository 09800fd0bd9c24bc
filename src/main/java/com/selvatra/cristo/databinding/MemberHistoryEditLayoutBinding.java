/*
 * Binds the views of member_history_edit_layout: a LinearLayout root with EditTexts for house
 * name, from, to and roles, two buttons, a title, an AppCompat toolbar and a plain view. inflate
 * creates the layout and defers to bind. bind finds all ten children in a set order and throws on
 * the first absent id. It covers the same kinds of views as LayoutMemberHistoryCreateBinding, but
 * it names the house and role fields edtHouseName and roles and looks them up under those ids, so
 * the two layouts cannot be bound with each other's class.
 */
package com.selvatra.cristo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

public final class MemberHistoryEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText edtHouseName;

  @NonNull
  public final EditText from;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView idDialogTitle;

  @NonNull
  public final Toolbar idDialogToolbar;

  /**
   * Held only as View, so any view class under idViewDialog7 is accepted, and callers must cast it
   * themselves if they need more.
   */
  @NonNull
  public final View idViewDialog7;

  @NonNull
  public final EditText roles;

  @NonNull
  public final EditText to;

  /**
   * Called only from bind. edtHouseName, from, roles and to are all EditTexts, so the argument
   * order in bind must match this list exactly or fields would point at the wrong inputs.
   */
  private MemberHistoryEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull EditText edtHouseName, @NonNull EditText from,
      @NonNull TextView houseTitle, @NonNull TextView idDialogTitle,
      @NonNull Toolbar idDialogToolbar, @NonNull View idViewDialog7, @NonNull EditText roles,
      @NonNull EditText to) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtHouseName = edtHouseName;
    this.from = from;
    this.houseTitle = houseTitle;
    this.idDialogTitle = idDialogTitle;
    this.idDialogToolbar = idDialogToolbar;
    this.idViewDialog7 = idViewDialog7;
    this.roles = roles;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberHistoryEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberHistoryEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the attach done by hand so that bind sees the new root
    // itself. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.member_history_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberHistoryEditLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, the code after
    // the block knows which id to report.
    missingId: {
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

      id = R.id.edtHouseName;
      EditText edtHouseName = ViewBindings.findChildViewById(rootView, id);
      if (edtHouseName == null) {
        break missingId;
      }

      id = R.id.from;
      EditText from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.house_title;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.idDialogTitle;
      TextView idDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTitle == null) {
        break missingId;
      }

      id = R.id.idDialogToolbar;
      // The AppCompat Toolbar type is required here; a view of another class under idDialogToolbar
      // fails the cast with a ClassCastException instead of the missing-view error.
      Toolbar idDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idDialogToolbar == null) {
        break missingId;
      }

      id = R.id.idViewDialog7;
      View idViewDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog7 == null) {
        break missingId;
      }

      id = R.id.roles;
      EditText roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.to;
      EditText to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The LinearLayout cast is the last check, so a
      // wrong root type surfaces here.
      return new MemberHistoryEditLayoutBinding((LinearLayout) rootView, btnNo, btnYes, edtHouseName,
          from, houseTitle, idDialogTitle, idDialogToolbar, idViewDialog7, roles, to);
    }
    // For example, if roles is missing, the message ends with the resource name ":id/roles". Only
    // that first failure is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
