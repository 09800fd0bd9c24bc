/*
 * Binds the views of the layout_member_history_create layout: a LinearLayout root holding
 * EditTexts for from, to, house name and role, two buttons, a title TextView, a toolbar and a
 * plain view. inflate creates the layout and passes its root to bind, or callers call bind on an
 * existing root. bind finds each of the ten children by id in turn. It either returns an instance
 * with every field non-null or throws, naming the first id it could not find.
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

public final class LayoutMemberHistoryCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final EditText from;

  @NonNull
  public final EditText houseName;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView idDialogTitle;

  @NonNull
  public final Toolbar idDialogToolbar;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View idViewDialog7;

  @NonNull
  public final EditText rolesMemberDetail;

  @NonNull
  public final EditText to;

  /**
   * Only bind calls this, with arguments in exactly this order. from, to, houseName and
   * rolesMemberDetail are all EditTexts, so a swap here would compile and silently mix them up.
   */
  private LayoutMemberHistoryCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull EditText from, @NonNull EditText houseName,
      @NonNull TextView houseTitle, @NonNull TextView idDialogTitle,
      @NonNull Toolbar idDialogToolbar, @NonNull View idViewDialog7,
      @NonNull EditText rolesMemberDetail, @NonNull EditText to) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.from = from;
    this.houseName = houseName;
    this.houseTitle = houseTitle;
    this.idDialogTitle = idDialogTitle;
    this.idDialogToolbar = idDialogToolbar;
    this.idViewDialog7 = idViewDialog7;
    this.rolesMemberDetail = rolesMemberDetail;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberHistoryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberHistoryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind always works on the fresh root; a given
    // parent only supplies layout parameters. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_member_history_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberHistoryCreateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order. The first null breaks out with id still holding the failed
    // lookup, so views after it are never searched.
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

      id = R.id.from;
      EditText from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.houseName;
      EditText houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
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
      // This is the AppCompat Toolbar class, so a framework android.widget.Toolbar under this id
      // would fail the implicit cast with a ClassCastException rather than producing the
      // missing-view message.
      Toolbar idDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idDialogToolbar == null) {
        break missingId;
      }

      id = R.id.idViewDialog7;
      View idViewDialog7 = ViewBindings.findChildViewById(rootView, id);
      if (idViewDialog7 == null) {
        break missingId;
      }

      id = R.id.rolesMemberDetail;
      EditText rolesMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (rolesMemberDetail == null) {
        break missingId;
      }

      id = R.id.to;
      EditText to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast happens only after all ten lookups succeed, so a
      // wrong root type shows up as a ClassCastException rather than as a missing id.
      return new LayoutMemberHistoryCreateBinding((LinearLayout) rootView, btnNo, btnYes, from,
          houseName, houseTitle, idDialogTitle, idDialogToolbar, idViewDialog7, rolesMemberDetail,
          to);
    }
    // For example, if houseName is absent, getResourceName yields a name ending in
    // ":id/houseName", and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
