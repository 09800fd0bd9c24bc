/*
 * Holds direct, typed references to the views in the fragment_home_layout resource, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes a root it already inflated straight to
 * bind. bind searches under the root for each view by resource id, in a fixed order, and stops at
 * the first required view it cannot find, throwing an exception that names that id. Four views may
 * be absent and are then stored as null. Every other field is non-null once an instance exists,
 * and the root itself also serves as idHomeThemeBg.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatra.cristo.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so instances come only from bind, and each binding reflects one
 * complete pass of that method over one view tree. The fields are public and final, so callers
 * read views directly and no reference can be replaced after binding.
 */
public final class FragmentHomeLayoutBinding implements ViewBinding {
  /**
   * This is the inflated layout root. getRoot exposes it, and bind passes the same object again as
   * idHomeThemeBg.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each non-null field is filled from a lookup in bind that throws if its view is absent, so none
   * of them can be null on a constructed binding.
   */
  @NonNull
  public final RelativeLayout birthdayRelative;

  @NonNull
  public final RelativeLayout communityRelative;

  @NonNull
  public final LinearLayout flashLinearLayout;

  /**
   * The guidelines are looked up like any other view with an id, so removing either one from the
   * layout makes bind fail, even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView idBottomHomeBtn;

  @NonNull
  public final ImageView idBottomMenusBtn;

  @NonNull
  public final RelativeLayout idClickBirthDay;

  @NonNull
  public final RelativeLayout idClickCommunity;

  @NonNull
  public final RelativeLayout idClickDailyCalender;

  @NonNull
  public final RelativeLayout idClickMembers;

  @NonNull
  public final RelativeLayout idClickMyInstitution;

  @NonNull
  public final RelativeLayout idClickNews;

  @NonNull
  public final RelativeLayout idClickProviceCalender;

  @NonNull
  public final RelativeLayout idClickProvince;

  /**
   * This view is not looked up by id. bind assigns the root view itself, so this is the same
   * object that rootView and getRoot() return.
   */
  @NonNull
  public final ConstraintLayout idHomeThemeBg;

  /**
   * This field, idLinAtPrayerBtn, idProviceMenuTxt and idSideMenu are the only nullable fields.
   * bind stores null when the inflated layout lacks the view, so callers must check each of these
   * four before using it.
   */
  @Nullable
  public final LinearLayout idLinAtCircularBtn;

  @Nullable
  public final LinearLayout idLinAtPrayerBtn;

  @NonNull
  public final LinearLayout idLinBdayBtn;

  @NonNull
  public final LinearLayout idLinCommunityBtn;

  @NonNull
  public final LinearLayout idLinDailyCalBtn;

  @NonNull
  public final LinearLayout idLinMembersBtn;

  @NonNull
  public final LinearLayout idLinMyInstituteBtn;

  @NonNull
  public final LinearLayout idLinNewsBtn;

  @NonNull
  public final LinearLayout idLinProvinceBtn;

  @NonNull
  public final LinearLayout idLinProvinceCalBtn;

  @NonNull
  public final TextView idLoginRole;

  @NonNull
  public final TextView idLoginRole1;

  @NonNull
  public final ShapeableImageView idLoginUserImage;

  @NonNull
  public final TextView idLoginUserName;

  @NonNull
  public final TextView idLoginUserRole;

  @NonNull
  public final ImageView idLogout;

  @NonNull
  public final LinearLayout idOCDDashboard;

  @NonNull
  public final TextView idOCDMembersText;

  @NonNull
  public final LinearLayout idOtherInstanceDasboard;

  @Nullable
  public final TextView idProviceMenuTxt;

  @Nullable
  public final ImageView idSideMenu;

  @NonNull
  public final RelativeLayout idTopView;

  @NonNull
  public final LinearLayout idbottomMenus;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgCommunity;

  @NonNull
  public final ImageView imgDailyClaender;

  @NonNull
  public final ImageView imgInstitute;

  @NonNull
  public final ImageView imgMembers;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final ImageView imgProvince;

  @NonNull
  public final ImageView imgProvinceCalendar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout memberRelative;

  @NonNull
  public final TextView menuBirthDay;

  @NonNull
  public final TextView menuDailyClaender;

  @NonNull
  public final TextView menuHouses;

  @NonNull
  public final TextView menuMembers;

  @NonNull
  public final TextView menuMyInstitute;

  @NonNull
  public final TextView menuNews;

  @NonNull
  public final TextView menuProvince;

  @NonNull
  public final TextView menuProvinceCalender;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout newsRelative;

  @NonNull
  public final RelativeLayout provinceCalRelative;

  @NonNull
  public final RelativeLayout provinceRalative;

  @NonNull
  public final TextView pushMessage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtCommunity;

  /**
   * The constructor only stores the references it receives and performs no lookups or checks, so
   * the non-null guarantees rest entirely on bind. The arguments are positional and many share a
   * type, so swapping two arguments of the same type would still compile and would attach views to
   * the wrong fields.
   */
  private FragmentHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout birthdayRelative, @NonNull RelativeLayout communityRelative,
      @NonNull LinearLayout flashLinearLayout, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageView idBottomHomeBtn,
      @NonNull ImageView idBottomMenusBtn, @NonNull RelativeLayout idClickBirthDay,
      @NonNull RelativeLayout idClickCommunity, @NonNull RelativeLayout idClickDailyCalender,
      @NonNull RelativeLayout idClickMembers, @NonNull RelativeLayout idClickMyInstitution,
      @NonNull RelativeLayout idClickNews, @NonNull RelativeLayout idClickProviceCalender,
      @NonNull RelativeLayout idClickProvince, @NonNull ConstraintLayout idHomeThemeBg,
      @Nullable LinearLayout idLinAtCircularBtn, @Nullable LinearLayout idLinAtPrayerBtn,
      @NonNull LinearLayout idLinBdayBtn, @NonNull LinearLayout idLinCommunityBtn,
      @NonNull LinearLayout idLinDailyCalBtn, @NonNull LinearLayout idLinMembersBtn,
      @NonNull LinearLayout idLinMyInstituteBtn, @NonNull LinearLayout idLinNewsBtn,
      @NonNull LinearLayout idLinProvinceBtn, @NonNull LinearLayout idLinProvinceCalBtn,
      @NonNull TextView idLoginRole, @NonNull TextView idLoginRole1,
      @NonNull ShapeableImageView idLoginUserImage, @NonNull TextView idLoginUserName,
      @NonNull TextView idLoginUserRole, @NonNull ImageView idLogout,
      @NonNull LinearLayout idOCDDashboard, @NonNull TextView idOCDMembersText,
      @NonNull LinearLayout idOtherInstanceDasboard, @Nullable TextView idProviceMenuTxt,
      @Nullable ImageView idSideMenu, @NonNull RelativeLayout idTopView,
      @NonNull LinearLayout idbottomMenus, @NonNull ImageView imageView,
      @NonNull ImageView imgBirthday, @NonNull ImageView imgCommunity,
      @NonNull ImageView imgDailyClaender, @NonNull ImageView imgInstitute,
      @NonNull ImageView imgMembers, @NonNull ImageView imgNews, @NonNull ImageView imgProvince,
      @NonNull ImageView imgProvinceCalendar, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout memberRelative, @NonNull TextView menuBirthDay,
      @NonNull TextView menuDailyClaender, @NonNull TextView menuHouses,
      @NonNull TextView menuMembers, @NonNull TextView menuMyInstitute, @NonNull TextView menuNews,
      @NonNull TextView menuProvince, @NonNull TextView menuProvinceCalender,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout newsRelative,
      @NonNull RelativeLayout provinceCalRelative, @NonNull RelativeLayout provinceRalative,
      @NonNull TextView pushMessage, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView txtCommunity) {
    // The root reaches this object twice, here and as idHomeThemeBg, because bind passes the same
    // view for both parameters.
    this.rootView = rootView;
    this.birthdayRelative = birthdayRelative;
    this.communityRelative = communityRelative;
    this.flashLinearLayout = flashLinearLayout;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.idBottomHomeBtn = idBottomHomeBtn;
    this.idBottomMenusBtn = idBottomMenusBtn;
    this.idClickBirthDay = idClickBirthDay;
    this.idClickCommunity = idClickCommunity;
    this.idClickDailyCalender = idClickDailyCalender;
    this.idClickMembers = idClickMembers;
    this.idClickMyInstitution = idClickMyInstitution;
    this.idClickNews = idClickNews;
    this.idClickProviceCalender = idClickProviceCalender;
    this.idClickProvince = idClickProvince;
    this.idHomeThemeBg = idHomeThemeBg;
    this.idLinAtCircularBtn = idLinAtCircularBtn;
    this.idLinAtPrayerBtn = idLinAtPrayerBtn;
    this.idLinBdayBtn = idLinBdayBtn;
    this.idLinCommunityBtn = idLinCommunityBtn;
    this.idLinDailyCalBtn = idLinDailyCalBtn;
    this.idLinMembersBtn = idLinMembersBtn;
    this.idLinMyInstituteBtn = idLinMyInstituteBtn;
    this.idLinNewsBtn = idLinNewsBtn;
    this.idLinProvinceBtn = idLinProvinceBtn;
    this.idLinProvinceCalBtn = idLinProvinceCalBtn;
    this.idLoginRole = idLoginRole;
    this.idLoginRole1 = idLoginRole1;
    this.idLoginUserImage = idLoginUserImage;
    this.idLoginUserName = idLoginUserName;
    this.idLoginUserRole = idLoginUserRole;
    this.idLogout = idLogout;
    this.idOCDDashboard = idOCDDashboard;
    this.idOCDMembersText = idOCDMembersText;
    this.idOtherInstanceDasboard = idOtherInstanceDasboard;
    this.idProviceMenuTxt = idProviceMenuTxt;
    this.idSideMenu = idSideMenu;
    this.idTopView = idTopView;
    this.idbottomMenus = idbottomMenus;
    this.imageView = imageView;
    this.imgBirthday = imgBirthday;
    this.imgCommunity = imgCommunity;
    this.imgDailyClaender = imgDailyClaender;
    this.imgInstitute = imgInstitute;
    this.imgMembers = imgMembers;
    this.imgNews = imgNews;
    this.imgProvince = imgProvince;
    this.imgProvinceCalendar = imgProvinceCalendar;
    this.linearLayout = linearLayout;
    this.memberRelative = memberRelative;
    this.menuBirthDay = menuBirthDay;
    this.menuDailyClaender = menuDailyClaender;
    this.menuHouses = menuHouses;
    this.menuMembers = menuMembers;
    this.menuMyInstitute = menuMyInstitute;
    this.menuNews = menuNews;
    this.menuProvince = menuProvince;
    this.menuProvinceCalender = menuProvinceCalender;
    this.nestedScrollView = nestedScrollView;
    this.newsRelative = newsRelative;
    this.provinceCalRelative = provinceCalRelative;
    this.provinceRalative = provinceRalative;
    this.pushMessage = pushMessage;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtCommunity = txtCommunity;
  }

  /**
   * Satisfies ViewBinding by returning the view that bind received, already cast to
   * ConstraintLayout when the binding was constructed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates without a parent, so the layout_ attributes on the root element get no
   * parent LayoutParams. Callers that later add the view to a container can pass that container to
   * the three-argument form instead.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the null parent is never
    // dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can build LayoutParams that suit it, while the fixed
   * false keeps inflation from attaching. If it attached, inflate would return the parent instead
   * of the layout root, and bind would then search the wrong view.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent this branch
    // reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view tree. The root must be a ConstraintLayout, or the cast for
   * idHomeThemeBg throws ClassCastException once the lookups before it have succeeded. If the root
   * is not a ViewGroup at all, every lookup returns null, and the first check fails and names
   * birthdayRelative.
   */
  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Each required view that is absent breaks out with its id for the error below.
    int id;
    // The labeled block gives every failure one exit: a break skips the constructor call and lands
    // on the error code after the block, with id still holding its last value. A successful run
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup rather than after, so whichever check breaks reports exactly
      // the view just searched for. For example, if birthdayRelative is found but
      // communityRelative is not, id equals R.id.communityRelative at the break, and the message
      // names that id.
      id = R.id.birthdayRelative;
      // findChildViewById searches the descendants of the root but not the root itself, and
      // returns null when no descendant has the id. The result is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException here rather
      // than reaching the null check.
      RelativeLayout birthdayRelative = ViewBindings.findChildViewById(rootView, id);
      if (birthdayRelative == null) {
        break missingId;
      }

      id = R.id.communityRelative;
      RelativeLayout communityRelative = ViewBindings.findChildViewById(rootView, id);
      if (communityRelative == null) {
        break missingId;
      }

      // Resource ids with underscores become camel-case fields, so flash_linear_layout becomes
      // flashLinearLayout and push_message becomes pushMessage. Renaming an id in the layout
      // changes the R constant that this line refers to.
      id = R.id.flash_linear_layout;
      LinearLayout flashLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLinearLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.idBottomHomeBtn;
      ImageView idBottomHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomHomeBtn == null) {
        break missingId;
      }

      id = R.id.idBottomMenusBtn;
      ImageView idBottomMenusBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBottomMenusBtn == null) {
        break missingId;
      }

      id = R.id.idClickBirthDay;
      RelativeLayout idClickBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (idClickBirthDay == null) {
        break missingId;
      }

      id = R.id.idClickCommunity;
      RelativeLayout idClickCommunity = ViewBindings.findChildViewById(rootView, id);
      if (idClickCommunity == null) {
        break missingId;
      }

      id = R.id.idClickDailyCalender;
      RelativeLayout idClickDailyCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickDailyCalender == null) {
        break missingId;
      }

      id = R.id.idClickMembers;
      RelativeLayout idClickMembers = ViewBindings.findChildViewById(rootView, id);
      if (idClickMembers == null) {
        break missingId;
      }

      id = R.id.idClickMyInstitution;
      RelativeLayout idClickMyInstitution = ViewBindings.findChildViewById(rootView, id);
      if (idClickMyInstitution == null) {
        break missingId;
      }

      id = R.id.idClickNews;
      RelativeLayout idClickNews = ViewBindings.findChildViewById(rootView, id);
      if (idClickNews == null) {
        break missingId;
      }

      id = R.id.idClickProviceCalenderṣ;
      RelativeLayout idClickProviceCalender = ViewBindings.findChildViewById(rootView, id);
      if (idClickProviceCalender == null) {
        break missingId;
      }

      id = R.id.idClickProvince;
      RelativeLayout idClickProvince = ViewBindings.findChildViewById(rootView, id);
      if (idClickProvince == null) {
        break missingId;
      }

      // The root is taken directly here because findChildViewById never matches the root itself.
      // The cast runs only after the fifteen lookups above have succeeded, so a root of the wrong
      // type shows up as ClassCastException only when those views all exist.
      ConstraintLayout idHomeThemeBg = (ConstraintLayout) rootView;

      // Optional: not present in every layout variant.
      id = R.id.idLinAtCircularBtn;
      // No null check follows, so a null result goes straight into the constructor. The id set
      // here is overwritten by the next assignment and never appears in an error message.
      LinearLayout idLinAtCircularBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idLinAtPrayerBtn;
      LinearLayout idLinAtPrayerBtn = ViewBindings.findChildViewById(rootView, id);

      // Checks resume here for required views. Because id is reassigned first, a failure reports
      // this view and never an optional id set just above.
      id = R.id.idLinBdayBtn;
      LinearLayout idLinBdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinBdayBtn == null) {
        break missingId;
      }

      id = R.id.idLinCommunityBtn;
      LinearLayout idLinCommunityBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinCommunityBtn == null) {
        break missingId;
      }

      id = R.id.idLinDailyCalBtn;
      LinearLayout idLinDailyCalBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinDailyCalBtn == null) {
        break missingId;
      }

      id = R.id.idLinMembersBtn;
      LinearLayout idLinMembersBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinMembersBtn == null) {
        break missingId;
      }

      id = R.id.idLinMyInstituteBtn;
      LinearLayout idLinMyInstituteBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinMyInstituteBtn == null) {
        break missingId;
      }

      id = R.id.idLinNewsBtn;
      LinearLayout idLinNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinNewsBtn == null) {
        break missingId;
      }

      id = R.id.idLinProvinceBtn;
      LinearLayout idLinProvinceBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinProvinceBtn == null) {
        break missingId;
      }

      id = R.id.idLinProvinceCalBtn;
      LinearLayout idLinProvinceCalBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLinProvinceCalBtn == null) {
        break missingId;
      }

      id = R.id.idLoginRole;
      TextView idLoginRole = ViewBindings.findChildViewById(rootView, id);
      if (idLoginRole == null) {
        break missingId;
      }

      id = R.id.idLoginRole1;
      TextView idLoginRole1 = ViewBindings.findChildViewById(rootView, id);
      if (idLoginRole1 == null) {
        break missingId;
      }

      id = R.id.idLoginUserImage;
      ShapeableImageView idLoginUserImage = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserImage == null) {
        break missingId;
      }

      id = R.id.idLoginUserName;
      TextView idLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserName == null) {
        break missingId;
      }

      id = R.id.idLoginUserRole;
      TextView idLoginUserRole = ViewBindings.findChildViewById(rootView, id);
      if (idLoginUserRole == null) {
        break missingId;
      }

      id = R.id.idLogout;
      ImageView idLogout = ViewBindings.findChildViewById(rootView, id);
      if (idLogout == null) {
        break missingId;
      }

      id = R.id.idOCDDashboard;
      LinearLayout idOCDDashboard = ViewBindings.findChildViewById(rootView, id);
      if (idOCDDashboard == null) {
        break missingId;
      }

      id = R.id.idOCDMembersText;
      TextView idOCDMembersText = ViewBindings.findChildViewById(rootView, id);
      if (idOCDMembersText == null) {
        break missingId;
      }

      id = R.id.idOtherInstanceDasboard;
      LinearLayout idOtherInstanceDasboard = ViewBindings.findChildViewById(rootView, id);
      if (idOtherInstanceDasboard == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      id = R.id.idProviceMenuTxt;
      // Handled like the first two optional views: the result may be null and is stored unchanged.
      TextView idProviceMenuTxt = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idSideMenu;
      ImageView idSideMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.idTopView;
      RelativeLayout idTopView = ViewBindings.findChildViewById(rootView, id);
      if (idTopView == null) {
        break missingId;
      }

      id = R.id.idbottomMenus;
      LinearLayout idbottomMenus = ViewBindings.findChildViewById(rootView, id);
      if (idbottomMenus == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgBirthday;
      ImageView imgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.imgCommunity;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }

      id = R.id.imgDailyClaender;
      ImageView imgDailyClaender = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyClaender == null) {
        break missingId;
      }

      id = R.id.imgInstitute;
      ImageView imgInstitute = ViewBindings.findChildViewById(rootView, id);
      if (imgInstitute == null) {
        break missingId;
      }

      id = R.id.imgMembers;
      ImageView imgMembers = ViewBindings.findChildViewById(rootView, id);
      if (imgMembers == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgProvince;
      ImageView imgProvince = ViewBindings.findChildViewById(rootView, id);
      if (imgProvince == null) {
        break missingId;
      }

      id = R.id.imgProvinceCalendar;
      ImageView imgProvinceCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgProvinceCalendar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.memberRelative;
      RelativeLayout memberRelative = ViewBindings.findChildViewById(rootView, id);
      if (memberRelative == null) {
        break missingId;
      }

      id = R.id.menuBirthDay;
      TextView menuBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (menuBirthDay == null) {
        break missingId;
      }

      id = R.id.menuDailyClaender;
      TextView menuDailyClaender = ViewBindings.findChildViewById(rootView, id);
      if (menuDailyClaender == null) {
        break missingId;
      }

      id = R.id.menuHouses;
      TextView menuHouses = ViewBindings.findChildViewById(rootView, id);
      if (menuHouses == null) {
        break missingId;
      }

      id = R.id.menuMembers;
      TextView menuMembers = ViewBindings.findChildViewById(rootView, id);
      if (menuMembers == null) {
        break missingId;
      }

      id = R.id.menuMyInstitute;
      TextView menuMyInstitute = ViewBindings.findChildViewById(rootView, id);
      if (menuMyInstitute == null) {
        break missingId;
      }

      id = R.id.menuNews;
      TextView menuNews = ViewBindings.findChildViewById(rootView, id);
      if (menuNews == null) {
        break missingId;
      }

      id = R.id.menuProvince;
      TextView menuProvince = ViewBindings.findChildViewById(rootView, id);
      if (menuProvince == null) {
        break missingId;
      }

      id = R.id.menuProvinceCalender;
      TextView menuProvinceCalender = ViewBindings.findChildViewById(rootView, id);
      if (menuProvinceCalender == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsRelative;
      RelativeLayout newsRelative = ViewBindings.findChildViewById(rootView, id);
      if (newsRelative == null) {
        break missingId;
      }

      id = R.id.provinceCalRelative;
      RelativeLayout provinceCalRelative = ViewBindings.findChildViewById(rootView, id);
      if (provinceCalRelative == null) {
        break missingId;
      }

      id = R.id.provinceRalative;
      RelativeLayout provinceRalative = ViewBindings.findChildViewById(rootView, id);
      if (provinceRalative == null) {
        break missingId;
      }

      id = R.id.push_message;
      TextView pushMessage = ViewBindings.findChildViewById(rootView, id);
      if (pushMessage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This is the last lookup. Because the checks run in declaration order and stop at the first
      // failure, when several views are missing only the earliest is reported, and restoring it
      // can expose the next one on a later run.
      id = R.id.txtCommunity;
      TextView txtCommunity = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunity == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootView is cast again for the
      // root field, which yields the same object already held as idHomeThemeBg. Reaching this line
      // means every required lookup succeeded.
      return new FragmentHomeLayoutBinding((ConstraintLayout) rootView, birthdayRelative,
          communityRelative, flashLinearLayout, guideline3, guideline4, idBottomHomeBtn,
          idBottomMenusBtn, idClickBirthDay, idClickCommunity, idClickDailyCalender, idClickMembers,
          idClickMyInstitution, idClickNews, idClickProviceCalender, idClickProvince,
          idHomeThemeBg, idLinAtCircularBtn, idLinAtPrayerBtn, idLinBdayBtn, idLinCommunityBtn,
          idLinDailyCalBtn, idLinMembersBtn, idLinMyInstituteBtn, idLinNewsBtn, idLinProvinceBtn,
          idLinProvinceCalBtn, idLoginRole, idLoginRole1, idLoginUserImage, idLoginUserName,
          idLoginUserRole, idLogout, idOCDDashboard, idOCDMembersText, idOtherInstanceDasboard,
          idProviceMenuTxt, idSideMenu, idTopView, idbottomMenus, imageView, imgBirthday,
          imgCommunity, imgDailyClaender, imgInstitute, imgMembers, imgNews, imgProvince,
          imgProvinceCalendar, linearLayout, memberRelative, menuBirthDay, menuDailyClaender,
          menuHouses, menuMembers, menuMyInstitute, menuNews, menuProvince, menuProvinceCalender,
          nestedScrollView, newsRelative, provinceCalRelative, provinceRalative, pushMessage,
          textView, textView2, textView3, txtCommunity);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // package:type/entry form, so a missing textView3 gives a message ending in id/textView3. If
    // the id has no resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate methods are not forced to
    // catch it, and a partially bound object is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
