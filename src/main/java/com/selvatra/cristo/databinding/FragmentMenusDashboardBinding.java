/*
 * Gives typed access to the views of the fragment_menus_dashboard layout, so callers do not need
 * their own id lookups. The inflate overloads build the view tree from
 * R.layout.fragment_menus_dashboard and pass its root to bind. bind looks up the 44 child ids
 * under that root in a fixed order and throws on the first one it cannot find. Only bind calls the
 * private constructor, so each instance holds 44 non-null child views and the root they were found
 * under. getRoot returns that root as a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;

/**
 * Final, with only a private constructor, so instances come only from inflate or bind. The stored
 * root is what satisfies getRoot from ViewBinding.
 */
public final class FragmentMenusDashboardBinding implements ViewBinding {
  /**
   * The layout's top view, private and reachable only through getRoot. bind casts the view it is
   * given to RelativeLayout, so a layout whose root is another view class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once from a lookup in bind, so a binding never changes
   * which views it points at. Binding a newly inflated tree needs a new bind call and a new
   * object.
   */
  @NonNull
  public final ImageView idArrowBack;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenuBtn;

  @NonNull
  public final LinearLayout idCircularMenuDashboard;

  @NonNull
  public final RelativeLayout idClickCircularMenu;

  @NonNull
  public final RelativeLayout idClickCommunity;

  /**
   * A separate field with its own id from idClickDailyCalender below, so a listener set on one
   * does not reach the other.
   */
  @NonNull
  public final RelativeLayout idClickDailyCalende;

  @NonNull
  public final RelativeLayout idClickDailyCalender;

  @NonNull
  public final RelativeLayout idClickMagazine;

  @NonNull
  public final RelativeLayout idClickNews;

  @NonNull
  public final RelativeLayout idClickNotification;

  @NonNull
  public final RelativeLayout idClickNotificationOtherMenu;

  @NonNull
  public final RelativeLayout idClickObituary;

  @NonNull
  public final RelativeLayout idClickObituaryOtherMenu;

  @NonNull
  public final RelativeLayout idClickProviceCalender;

  @NonNull
  public final RelativeLayout idClickVicarateMenu;

  @NonNull
  public final LinearLayout idLinCircularBtn;

  @NonNull
  public final LinearLayout idLinNotificationBtn;

  @NonNull
  public final LinearLayout idLinObituaryBtn;

  @NonNull
  public final TextView idOCDCircularText;

  @NonNull
  public final LinearLayout idOCDMenuDashboard;

  @NonNull
  public final LinearLayout idOCDOtherMenuDashboard;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imgInstitute;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgObituary;

  @NonNull
  public final ImageView imgVicarate;

  @NonNull
  public final TextView menuBirthDay;

  @NonNull
  public final TextView menuDaulyCalender;

  /**
   * Bound to its own id, distinct from menuDaulyCalender, and both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextView menuDaulyCalender1;

  @NonNull
  public final TextView menuHouses;

  @NonNull
  public final TextView menuInstitutions;

  @NonNull
  public final TextView menuMembers;

  @NonNull
  public final TextView menuMyCircular;

  @NonNull
  public final TextView menuMyInstitute;

  @NonNull
  public final TextView menuNew;

  @NonNull
  public final TextView menuNews;

  @NonNull
  public final TextView menuProvinceCalender;

  @NonNull
  public final TextView menuvicarate;

  @NonNull
  public final RelativeLayout newsRelative;

  @NonNull
  public final RelativeLayout obituaryRelative;

  /**
   * Typed as RelativeLayout, so only RelativeLayout and View methods are reachable through this
   * field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout vicarateRelative;

  /**
   * Reached only from bind, which passes the views in parameter order. Many parameters share a
   * type, such as the RelativeLayout ones, so two swapped arguments of the same type would still
   * compile and would store each view in the other's field.
   */
  private FragmentMenusDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idArrowBack, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenuBtn, @NonNull LinearLayout idCircularMenuDashboard,
      @NonNull RelativeLayout idClickCircularMenu, @NonNull RelativeLayout idClickCommunity,
      @NonNull RelativeLayout idClickDailyCalende, @NonNull RelativeLayout idClickDailyCalender,
      @NonNull RelativeLayout idClickMagazine, @NonNull RelativeLayout idClickNews,
      @NonNull RelativeLayout idClickNotification,
      @NonNull RelativeLayout idClickNotificationOtherMenu,
      @NonNull RelativeLayout idClickObituary, @NonNull RelativeLayout idClickObituaryOtherMenu,
      @NonNull RelativeLayout idClickProviceCalender,
      @NonNull RelativeLayout idClickVicarateMenu, @NonNull LinearLayout idLinCircularBtn,
      @NonNull LinearLayout idLinNotificationBtn, @NonNull LinearLayout idLinObituaryBtn,
      @NonNull TextView idOCDCircularText, @NonNull LinearLayout idOCDMenuDashboard,
      @NonNull LinearLayout idOCDOtherMenuDashboard, @NonNull LinearLayout idbottomMenus,
      @NonNull ImageView imgInstitute, @NonNull ImageView imgNews,
      @NonNull ImageView imgNotification, @NonNull ImageView imgObituary,
      @NonNull ImageView imgVicarate, @NonNull TextView menuBirthDay,
      @NonNull TextView menuDaulyCalender, @NonNull TextView menuDaulyCalender1,
      @NonNull TextView menuHouses, @NonNull TextView menuInstitutions,
      @NonNull TextView menuMembers, @NonNull TextView menuMyCircular,
      @NonNull TextView menuMyInstitute, @NonNull TextView menuNew,
      @NonNull TextView menuNews, @NonNull TextView menuProvinceCalender,
      @NonNull TextView menuvicarate, @NonNull RelativeLayout newsRelative,
      @NonNull RelativeLayout obituaryRelative, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout vicarateRelative) {
    // Plain assignments with no null checks; the @NonNull contract holds because bind breaks out
    // before reaching the constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.idArrowBack = idArrowBack;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenuBtn = idBottomMenuBtn;
    this.idCircularMenuDashboard = idCircularMenuDashboard;
    this.idClickCircularMenu = idClickCircularMenu;
    this.idClickCommunity = idClickCommunity;
    this.idClickDailyCalende = idClickDailyCalende;
    this.idClickDailyCalender = idClickDailyCalender;
    this.idClickMagazine = idClickMagazine;
    this.idClickNews = idClickNews;
    this.idClickNotification = idClickNotification;
    this.idClickNotificationOtherMenu = idClickNotificationOtherMenu;
    this.idClickObituary = idClickObituary;
    this.idClickObituaryOtherMenu = idClickObituaryOtherMenu;
    this.idClickProviceCalender = idClickProviceCalender;
    this.idClickVicarateMenu = idClickVicarateMenu;
    this.idLinCircularBtn = idLinCircularBtn;
    this.idLinNotificationBtn = idLinNotificationBtn;
    this.idLinObituaryBtn = idLinObituaryBtn;
    this.idOCDCircularText = idOCDCircularText;
    this.idOCDMenuDashboard = idOCDMenuDashboard;
    this.idOCDOtherMenuDashboard = idOCDOtherMenuDashboard;
    this.idbottomMenus = idbottomMenus;
    this.imgInstitute = imgInstitute;
    this.imgNews = imgNews;
    this.imgNotification = imgNotification;
    this.imgObituary = imgObituary;
    this.imgVicarate = imgVicarate;
    this.menuBirthDay = menuBirthDay;
    this.menuDaulyCalender = menuDaulyCalender;
    this.menuDaulyCalender1 = menuDaulyCalender1;
    this.menuHouses = menuHouses;
    this.menuInstitutions = menuInstitutions;
    this.menuMembers = menuMembers;
    this.menuMyCircular = menuMyCircular;
    this.menuMyInstitute = menuMyInstitute;
    this.menuNew = menuNew;
    this.menuNews = menuNews;
    this.menuProvinceCalender = menuProvinceCalender;
    this.menuvicarate = menuvicarate;
    this.newsRelative = newsRelative;
    this.obituaryRelative = obituaryRelative;
    this.toolbar = toolbar;
    this.vicarateRelative = vicarateRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so when the binding came from inflate this is the
    // view the inflater built.
    return rootView;
  }

  @NonNull
  public static FragmentMenusDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied until it is added somewhere that gives it
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentMenusDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_menus_dashboard, parent, false);
    // Adding the view by hand afterwards keeps root pointing at the inflated layout, which bind
    // needs because it casts this view to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and attaching finish before any lookup, so a missing id throws only after the view
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding for a view tree inflated elsewhere. The tree must contain every id looked up
   * below, each on a view of the class its field declares, or the call throws instead of
   * returning.
   */
  @NonNull
  public static FragmentMenusDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the last id tried. A successful run returns from inside the block, so the
    // code after the block runs only after a break, with id naming the view that was missing.
    missingId: {
      // Lookups follow field order. If several views are absent, only the first in this order is
      // reported; for example, if idArrowBack and toolbar were both absent, the message would name
      // idArrowBack.
      id = R.id.idArrowBack;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id but another class throws ClassCastException here instead of reaching the
      // missing-view error.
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

      id = R.id.idCircularMenuDashboard;
      // Same pattern with a LinearLayout target: the id must sit on a LinearLayout or a subclass
      // of it, or the assignment throws ClassCastException.
      LinearLayout idCircularMenuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idCircularMenuDashboard == null) {
        break missingId;
      }

      id = R.id.idClickCircularMenu;
      RelativeLayout idClickCircularMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickCircularMenu == null) {
        break missingId;
      }

      id = R.id.idClickCommunity;
      RelativeLayout idClickCommunity = ViewBindings.findChildViewById(rootView, id);
      if (idClickCommunity == null) {
        break missingId;
      }

      id = R.id.idClickDailyCalende;
      RelativeLayout idClickDailyCalende = ViewBindings.findChildViewById(rootView, id);
      if (idClickDailyCalende == null) {
        break missingId;
      }

      // Checked independently of idClickDailyCalende above; each of the two ids needs its own view
      // in the layout.
      id = R.id.idClickDailyCalender;
      RelativeLayout idClickDailyCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickDailyCalender == null) {
        break missingId;
      }

      id = R.id.idClickMagazine;
      RelativeLayout idClickMagazine = ViewBindings.findChildViewById(rootView, id);
      if (idClickMagazine == null) {
        break missingId;
      }

      id = R.id.idClickNews;
      RelativeLayout idClickNews = ViewBindings.findChildViewById(rootView, id);
      if (idClickNews == null) {
        break missingId;
      }

      id = R.id.idClickNotification;
      RelativeLayout idClickNotification = ViewBindings.findChildViewById(rootView, id);
      if (idClickNotification == null) {
        break missingId;
      }

      id = R.id.idClickNotificationOtherMenu;
      RelativeLayout idClickNotificationOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickNotificationOtherMenu == null) {
        break missingId;
      }

      id = R.id.idClickObituary;
      RelativeLayout idClickObituary = ViewBindings.findChildViewById(rootView, id);
      if (idClickObituary == null) {
        break missingId;
      }

      id = R.id.idClickObituaryOtherMenu;
      RelativeLayout idClickObituaryOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickObituaryOtherMenu == null) {
        break missingId;
      }

      id = R.id.idClickProviceCalenderṣ;
      RelativeLayout idClickProviceCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickProviceCalender == null) {
        break missingId;
      }

      id = R.id.idClickVicarateMenu;
      RelativeLayout idClickVicarateMenu = ViewBindings.findChildViewById(rootView, id);
      if (idClickVicarateMenu == null) {
        break missingId;
      }

      id = R.id.idLinCircularBtn;
      LinearLayout idLinCircularBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinCircularBtn == null) {
        break missingId;
      }

      id = R.id.idLinNotificationBtn;
      LinearLayout idLinNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinNotificationBtn == null) {
        break missingId;
      }

      id = R.id.idLinObituaryBtn;
      LinearLayout idLinObituaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinObituaryBtn == null) {
        break missingId;
      }

      id = R.id.idOCDCircularText;
      // The target here is a TextView, so a Button or EditText with this id would pass, because
      // both extend TextView, while an ImageView would not.
      TextView idOCDCircularText = ViewBindings.findChildViewById(rootView, id);
      if (idOCDCircularText == null) {
        break missingId;
      }

      id = R.id.idOCDMenuDashboard;
      LinearLayout idOCDMenuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idOCDMenuDashboard == null) {
        break missingId;
      }

      id = R.id.idOCDOtherMenuDashboard;
      LinearLayout idOCDOtherMenuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idOCDOtherMenuDashboard == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.imgInstitute;
      ImageView imgInstitute = ViewBindings.findChildViewById(rootView, id);
      if (imgInstitute == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgObituary;
      ImageView imgObituary = ViewBindings.findChildViewById(rootView, id);
      if (imgObituary == null) {
        break missingId;
      }

      id = R.id.imgVicarate;
      ImageView imgVicarate = ViewBindings.findChildViewById(rootView, id);
      if (imgVicarate == null) {
        break missingId;
      }

      id = R.id.menuBirthDay;
      TextView menuBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (menuBirthDay == null) {
        break missingId;
      }

      id = R.id.menuDaulyCalender;
      TextView menuDaulyCalender = ViewBindings.findChildViewById(rootView, id);
      if (menuDaulyCalender == null) {
        break missingId;
      }

      id = R.id.menuDaulyCalender1;
      // Second of the two menuDaulyCalender lookups; the ids are distinct, so dropping either view
      // from the layout breaks at its own step.
      TextView menuDaulyCalender1 = ViewBindings.findChildViewById(rootView, id);
      if (menuDaulyCalender1 == null) {
        break missingId;
      }

      id = R.id.menuHouses;
      TextView menuHouses = ViewBindings.findChildViewById(rootView, id);
      if (menuHouses == null) {
        break missingId;
      }

      id = R.id.menuInstitutions;
      TextView menuInstitutions = ViewBindings.findChildViewById(rootView, id);
      if (menuInstitutions == null) {
        break missingId;
      }

      id = R.id.menuMembers;
      TextView menuMembers = ViewBindings.findChildViewById(rootView, id);
      if (menuMembers == null) {
        break missingId;
      }

      id = R.id.menuMyCircular;
      TextView menuMyCircular = ViewBindings.findChildViewById(rootView, id);
      if (menuMyCircular == null) {
        break missingId;
      }

      id = R.id.menuMyInstitute;
      TextView menuMyInstitute = ViewBindings.findChildViewById(rootView, id);
      if (menuMyInstitute == null) {
        break missingId;
      }

      id = R.id.menuNew;
      TextView menuNew = ViewBindings.findChildViewById(rootView, id);
      if (menuNew == null) {
        break missingId;
      }

      id = R.id.menuNews;
      TextView menuNews = ViewBindings.findChildViewById(rootView, id);
      if (menuNews == null) {
        break missingId;
      }

      id = R.id.menuProvinceCalender;
      TextView menuProvinceCalender = ViewBindings.findChildViewById(rootView, id);
      if (menuProvinceCalender == null) {
        break missingId;
      }

      id = R.id.menuvicarate;
      TextView menuvicarate = ViewBindings.findChildViewById(rootView, id);
      if (menuvicarate == null) {
        break missingId;
      }

      id = R.id.newsRelative;
      RelativeLayout newsRelative = ViewBindings.findChildViewById(rootView, id);
      if (newsRelative == null) {
        break missingId;
      }

      id = R.id.obituaryRelative;
      RelativeLayout obituaryRelative = ViewBindings.findChildViewById(rootView, id);
      if (obituaryRelative == null) {
        break missingId;
      }

      // Resolved as a RelativeLayout, so in the layout the toolbar id must be on a RelativeLayout
      // or a subclass of it for this assignment to succeed.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vicarateRelative;
      RelativeLayout vicarateRelative = ViewBindings.findChildViewById(rootView, id);
      if (vicarateRelative == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null. The cast of rootView here is the one
      // place where a root that is not a RelativeLayout fails.
      return new FragmentMenusDashboardBinding((RelativeLayout) rootView, idArrowBack,
          idBottomHomeBtn, idBottomMenuBtn, idCircularMenuDashboard, idClickCircularMenu,
          idClickCommunity, idClickDailyCalende, idClickDailyCalender, idClickMagazine,
          idClickNews, idClickNotification, idClickNotificationOtherMenu, idClickObituary,
          idClickObituaryOtherMenu, idClickProviceCalender, idClickVicarateMenu, idLinCircularBtn,
          idLinNotificationBtn, idLinObituaryBtn, idOCDCircularText, idOCDMenuDashboard,
          idOCDOtherMenuDashboard, idbottomMenus, imgInstitute, imgNews, imgNotification, imgObituary,
          imgVicarate, menuBirthDay, menuDaulyCalender, menuDaulyCalender1, menuHouses,
          menuInstitutions, menuMembers, menuMyCircular, menuMyInstitute, menuNew, menuNews,
          menuProvinceCalender, menuvicarate, newsRelative, obituaryRelative, toolbar,
          vicarateRelative);
    }
    // Turns the int id into its resource name for the message in package:type/entry form. For
    // example, if toolbar were the first view not found, the text would end in id/toolbar.
    // getResourceName throws Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object and
    // can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
