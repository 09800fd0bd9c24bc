/*
 * Binds the views of member_history_layout, where from, to, house name and roles are TextViews
 * that display values rather than take input. It also holds a LinearLayout lRoles and a
 * member_history_menu_list TextView. inflate creates the layout and hands its root to bind. bind
 * checks the seven children in field order and either builds the instance or throws, naming the
 * first missing id.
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

public final class MemberHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView houseTitle;

  /**
   * A container, separate from the roles TextView. Both ids must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout lRoles;

  @NonNull
  public final TextView memberHistoryMenuList;

  @NonNull
  public final TextView roles;

  @NonNull
  public final TextView to;

  /**
   * Only bind calls this. Six of the seven children are TextViews, so the argument order must line
   * up with the field list to avoid cross-wired fields.
   */
  private MemberHistoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView from,
      @NonNull TextView houseName, @NonNull TextView houseTitle, @NonNull LinearLayout lRoles,
      @NonNull TextView memberHistoryMenuList, @NonNull TextView roles, @NonNull TextView to) {
    this.rootView = rootView;
    this.from = from;
    this.houseName = houseName;
    this.houseTitle = houseTitle;
    this.lRoles = lRoles;
    this.memberHistoryMenuList = memberHistoryMenuList;
    this.roles = roles;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent forced to false, then added by hand if requested. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.member_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberHistoryLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each null lookup breaks out with id holding that view's id; reaching the return means all
    // seven children were found.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.houseName;
      TextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.house_title;
      TextView houseTitle = ViewBindings.findChildViewById(rootView, id);
      if (houseTitle == null) {
        break missingId;
      }

      id = R.id.lRoles;
      LinearLayout lRoles = ViewBindings.findChildViewById(rootView, id);
      if (lRoles == null) {
        break missingId;
      }

      id = R.id.member_history_menu_list;
      TextView memberHistoryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (memberHistoryMenuList == null) {
        break missingId;
      }

      id = R.id.roles;
      TextView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes, so a different root type
      // throws a ClassCastException here.
      return new MemberHistoryLayoutBinding((LinearLayout) rootView, from, houseName, houseTitle,
          lRoles, memberHistoryMenuList, roles, to);
    }
    // For example, a missing member_history_menu_list yields a message ending in
    // ":id/member_history_menu_list". Later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
