/*
 * Builds the home dashboard screen. It restores the cached background image list, shows one of two
 * dashboard layouts chosen by the application's package name, and wires the tiles to Navigation
 * actions that carry a Bundle of arguments. When the device is online it requests the dashboard
 * counts; that response caches the profile and counts in ApplicationSettings and then requests the
 * news that fills the scrolling message line. Role-dependent URLs and labels branch on the
 * user_key setting, and the requests that set headers send the stored token as a Bearer header.
 * Logout and a successful password change clear the same settings keys and go to the login
 * destination.
 */
package com.selvatra.cristo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.Model.HomeBackground;
import com.selvatra.cristo.Model.MenuModel;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.activity.MainActivity;
import com.selvatra.cristo.adapter.ImageAdapter;
import com.selvatra.cristo.adapter.MenuGridAdapter;
import com.selvatra.cristo.adapter.MenuViewPagerAdapter;
import com.selvatra.cristo.module.news.NewsBean;
import com.selvatra.cristo.utils.AppController;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the home dashboard. Much of its state is read from and written to
 * ApplicationSettings, and several fields are static, so a new instance sees the values an earlier
 * one left until onCreateView replaces them.
 */
public class HomeFragment extends Fragment {
    private View mView;
    private TextView mTxtProvince , mTxtHouses , mTxtMembers, mTxtBirthDay , mTxtNews ,
            mTxtCalendar , mTxtProvinceCalendar , mTxtInstitutes, mUserName, mUserRole;
    private ImageView mHomeUserImage;
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private static MenuViewPagerAdapter menuViewPagerAdapter;
    private ImageView mImgLogout, mImgTheme, mLeftArrow, mRightArrow, mImgRefresh;
    private TextView mMemberCount, mHouseCount, mInstituteCount;
    /**
     * Background image list shared as a public static field. onCreateView fills it from the JSON
     * cached under sHomeImageList, and getSlidingImages replaces it with the server list or with a
     * single default-image entry.
     */
    public static  ArrayList<HomeBackground> sHomeDetailsList;
    private static  GridView mGridView;
    private static Gallery sGallery;
    private static String mHomeImage = "";
    private static ArrayList<MenuModel> menuList;
    private static MenuModel menuModel;
    private LinearLayout mHomeBg;
    private boolean viewPage = true;
    private static ViewPager sViewPagerMenu;
    public static Activity mActivity;
    public static Context mContext;
    private int selectedImagePosition = 0;
    private static  ImageView leftArrow,rightArrow;
    private RelativeLayout mBtnProvince, mBtnMembers, mBtnCommunity,
            mBtnDailyCalendar, mBtnProvinceCalendar, mBtnWishes, mBtnObituary, mBtnNews, mBtnMyInstitute;
    private String[] mImageList = new String[]{"https://images.pexels.com/photos/929778/pexels-photo-929778.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260",
            "https://images.pexels.com/photos/929778/pexels-photo-929778.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260",
            "https://images.pexels.com/photos/929778/pexels-photo-929778.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260"};

    /**
     * Parallel to mGridViewImage: entry i of each array belongs to the same tile, so both must
     * keep ten entries in the same order.
     */
    private String[] mGridViewString = {"Own Province", "Other Province", "House/Community", "Institutions","Members","Birthdays/Ordinations","News", "Daily Calendar","Province Calendar","Feast Day"};

    private int[] mGridViewImage={ R.drawable.ic_grid_province, R.drawable.ic_grid_province, R.drawable.ic_grid_house,
            R.drawable.ic_grid_institute,  R.drawable.ic_grid_members, R.drawable.ic_grid_wishes,
            R.drawable.ic_news_black, R.drawable.ic_grid_daily_cal, R.drawable.ic_grid_province_cal,R.drawable.ic_grid_feast};
    /**
     * Rebuilt from scratch on each news response or network error, then handed to loadFlashNews.
     */
    private ArrayList<NewsBean> mNewsList;
    private List<HomeBackground> mGalleryList;
    private TextView mTextViewWelcome , mTextViewPushMessage;
    private TextView mLoginUserName , mLoginUserRole ,mLoginAsRole, mOcdMemberTextView;
    private ImageView mBtnLogout, mBtnHome, mBtnMenus ,  imgProvince ,
            imgCommunity, imgMembers, imgBirthday , imgInstitute , imgDailyCalendar,imgNews,imgProvinceCalendar;
    private ShapeableImageView mLoginUserImage;
    private RelativeLayout prayerRelative , obituaryRelative ,provinceCalRelative, provinceRelative , communityRelative ,
            memberRelative , birthdayRelative , newsRelative;
    private LinearLayout idbottomMenus, idLinCircularBtn;
    private TextView txtCommunity, textView2,textView3;
    private LinearLayout mOCDDashboard, mOtherAppDashboard, mLinProvinceBtn, mLinBdayBtn,
            mLinCommunityBtn, mLinNewsBtn, mLinProvinceCalBtn, mLinDailyCalendarBtn, mLinMyInstituteBtn,
            mLinMembersBtn;
    /**
     * Role key read from the user_key setting in onCreateView. The branches compare it, ignoring
     * case, with member_id, rel_province_id, institution_id and community_id to pick labels, URLs
     * and navigation arguments.
     */
    private String userKey = "";
    /**
     * Owner id from the userId setting, defaulting to 0. It is the argument of the dashboard count
     * call and the province filter in the province news URL.
     */
    private int userId=0;
    private ImageView mImageViewBirthday, mImageViewOrdination,leftLogo,idSideMenu,mSideMenu;
    private LinearLayout mMemberDashboard;
    private RelativeLayout mProvinceDashboard;
    private RelativeLayout idTopView;

    /**
     * Filled from head_name and image_1920 of the count response; they stay null until that
     * response has been parsed.
     */
    private String loginHeadName ,loginUserImage;
    private static MenuGridAdapter menuGridAdapter;


    /**
     * Turns on options-menu callbacks for this fragment before its view is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Order matters here. The settings are read before ocdDashboardClickFunction because that
     * method labels the members tile from userKey, and it also assigns mSideMenu, which is used a
     * few lines later. The online branch then takes one of three paths by the startup and logout
     * flags, and the back-press callback is registered last, against the view lifecycle.
     */
    @SuppressLint({"CommitPrefEdits", "ResourceAsColor"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext and mActivity are static and are replaced on every view creation. Static
        // helpers such as loadImages rely on them.
        mView = inflater.inflate(R.layout.fragment_home_layout, container, false);
        mContext = requireContext();
        mActivity = requireActivity();
        Utils.hideKeyboard(mActivity);
        Gson gson = new Gson();
        // Restores the list that getSlidingImages writes under the same key. The TypeToken keeps
        // the element type, so Gson builds HomeBackground objects and not generic maps.
        String homeImagesJson = ApplicationSettings.read("sHomeImageList", "");
        Type type = new TypeToken<ArrayList<HomeBackground>>() {}.getType();
        sHomeDetailsList = new ArrayList<>();
        sHomeDetailsList= gson.fromJson(homeImagesJson, type);

        userKey = ApplicationSettings.read("user_key", "");
        userId = ApplicationSettings.read("userId", 0);
        // Must stay after userKey is read and before mSideMenu.setVisibility below. This call
        // finds mSideMenu, so moving the visibility call above it would throw a
        // NullPointerException.
        ocdDashboardClickFunction(mView);
        mBtnProvince = mView.findViewById(R.id.idClickProvince);
        mBtnCommunity = mView.findViewById(R.id.idClickCommunity);
        mBtnObituary = mView.findViewById(R.id.idClickObituary);
        mBtnMembers = mView.findViewById(R.id.idClickMembers);
        mBtnWishes = mView.findViewById(R.id.idClickBirthDay);
        mBtnNews = mView.findViewById(R.id.idClickNews);
        mBtnMyInstitute = mView.findViewById(R.id.idClickMyInstitution);
        mBtnDailyCalendar = mView.findViewById(R.id.idClickDailyCalender);
        mBtnProvinceCalendar = mView.findViewById(R.id.idClickProviceCalenderṣ);
        mBtnLogout = mView.findViewById(R.id.idLogout);
        mLoginUserImage = mView.findViewById(R.id.idLoginUserImage);
        mLoginUserName = mView.findViewById(R.id.idLoginUserName);
        mLoginUserRole = mView.findViewById(R.id.idLoginUserRole);
        mLoginAsRole = mView.findViewById(R.id.idLoginRole);
        mTextViewPushMessage = mView.findViewById(R.id.push_message);
        leftLogo = mView.findViewById(R.id.imageView);

        idTopView = mView.findViewById(R.id.idTopView);
        textView3 = mView.findViewById(R.id.textView3);
        textView2 = mView.findViewById(R.id.textView2);

        imgProvince = mView.findViewById(R.id.imgProvince);
        imgCommunity = mView.findViewById(R.id.imgCommunity);
        imgMembers = mView.findViewById(R.id.imgMembers);
        imgBirthday = mView.findViewById(R.id.imgBirthday);
        imgInstitute = mView.findViewById(R.id.imgInstitute);
        imgDailyCalendar = mView.findViewById(R.id.imgDailyClaender);
        imgNews = mView.findViewById(R.id.imgNews);
        imgProvinceCalendar = mView.findViewById(R.id.imgProvinceCalendar);
        provinceRelative = mView.findViewById(R.id.provinceRalative);
        communityRelative = mView.findViewById(R.id.communityRelative);
        memberRelative = mView.findViewById(R.id.memberRelative);

        birthdayRelative = mView.findViewById(R.id.birthdayRelative);
        newsRelative = mView.findViewById(R.id.newsRelative);
        obituaryRelative = mView.findViewById(R.id.obituaryRelative);
        provinceCalRelative = mView.findViewById(R.id.provinceCalRelative);
        idbottomMenus = mView.findViewById(R.id.idbottomMenus);
        txtCommunity = mView.findViewById(R.id.txtCommunity);


        // user_community is written by getDashboardCount from head_community, so the label shows
        // the last known community until new counts arrive.
        String community = ApplicationSettings.read("user_community", "");
        // Comparisons with the package name switch text, size and styling per application id. Only
        // the matching application gets the larger bold community label.
        if ("com.boscosoft.stAnnesChennaiProvince".equals(mContext.getPackageName())) {
            mLoginAsRole.setTextSize(13);
            mLoginAsRole.setTypeface(null, Typeface.BOLD);
        }
        mLoginAsRole.setText(community);


        mTxtProvince = mView.findViewById(R.id.menuProvince);
        mTxtHouses = mView.findViewById(R.id.menuHouses);
        if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            mTxtHouses.setText("Unit");
        }
        // The name and image are read when the tap happens. After getDashboardCount has parsed
        // they carry the fresh head_name and image_1920; before that Utils.imageViewDialog
        // receives null for both.
        mLoginUserImage.setOnClickListener(view -> Utils.imageViewDialog(loginUserImage, loginHeadName, mContext));
        mTxtMembers = mView.findViewById(R.id.menuMembers);
        mTxtBirthDay = mView.findViewById(R.id.menuBirthDay);
        mTxtNews = mView.findViewById(R.id.menuNews);

        mTxtCalendar = mView.findViewById(R.id.menuDaulyCalender);
        mTxtProvinceCalendar = mView.findViewById(R.id.menuProvinceCalender);


        mBtnHome = mView.findViewById(R.id.idBottomHomeBtn);
        mBtnMenus = mView.findViewById(R.id.idBottomMenusBtn);
        // Marks Home as the selected tab of the bottom bar on this screen.
        mBtnHome.setImageResource(R.drawable.ic_home_selected);
        mBtnMenus.setImageResource(R.drawable.ic_menu_list);

        mOCDDashboard = mView.findViewById(R.id.idOCDDashboard);
        mOtherAppDashboard = mView.findViewById(R.id.idOtherInstanceDasboard);
        mSideMenu.setVisibility(View.VISIBLE);
        clickActions();


        // One application id shows the mOCDDashboard layout. Every other id shows
        // mOtherAppDashboard and hides the eight icon views of the tiles.
        if ("com.boscosoft.southkeralaocd".equals(mContext.getPackageName())) {
            mOCDDashboard.setVisibility(View.VISIBLE);
            mOtherAppDashboard.setVisibility(View.GONE);
            mSideMenu.setVisibility(View.VISIBLE);
        } else {
            mOCDDashboard.setVisibility(View.GONE);
            mOtherAppDashboard.setVisibility(View.VISIBLE);
            imgProvince.setVisibility(View.GONE);
            imgCommunity.setVisibility(View.GONE);
            imgMembers.setVisibility(View.GONE);
            imgBirthday.setVisibility(View.GONE);
            imgInstitute.setVisibility(View.GONE);
            imgDailyCalendar.setVisibility(View.GONE);
            imgNews.setVisibility(View.GONE);
            imgProvinceCalendar.setVisibility(View.GONE);
        }
        // Another application id swaps the left logo and the logout icon and turns both header
        // texts white.
        if ("com.boscosoft.missionariesofScreatjesus".equals(mContext.getPackageName())) {
            leftLogo.setImageResource(R.drawable.ic_mssc_founder);
            textView3.setTextColor(Color.parseColor("#FFFFFF"));
            textView2.setTextColor(Color.parseColor("#FFFFFF"));
            mBtnLogout.setImageResource(R.drawable.ic_msscc_logout);
        }
        // Houses-tile wording per application: Diocese and Parishes for one id, Unit for another.
        // For rel_province_id users the count response later rewrites this label with a number.
        if ("com.boscosoft.chingleputDiocese".equals(mContext.getPackageName())) {
            mTxtProvince.setText("Diocese");
            mTxtHouses.setText("Parishes");
        } else if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
            mTxtHouses.setText("Unit");
        }
        // Three paths. If AppController reports the first load, the count request is delayed by
        // 200 ms and the flag is cleared. Right after a logout the request is sent at once and
        // isLogout is reset. Otherwise the request is sent and the labels are filled from cached
        // settings, so the screen has values before the response arrives.
        if (Utils.isOnline(mContext)) {
            if (userKey.equalsIgnoreCase("member_id")) {
                mTxtMembers.setText("My Profile");
            }
            if (AppController.getInstance().isFirstTimeLoaded()) {
                // The Handler uses the calling thread's looper, here the main thread, so
                // getDashboardCount runs on the UI thread after 200 ms. The flag below is cleared
                // at once, before the delayed call runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDashboardCount();
                    }

                }, 200);


                AppController.getInstance().setFirstTimeLoaded(false);
            } else if (ApplicationSettings.read("isLogout", false)) {
                getDashboardCount();
                ApplicationSettings.write("isLogout", false);
            } else {
                // This path both requests fresh counts and paints cached values. getDashboardCount
                // later overwrites the same labels and calls getParishNews itself, so news is
                // requested from both places.
                getDashboardCount();
                String userName = ApplicationSettings.read("Username", "");
                String userRole = ApplicationSettings.read("UserRole", "");
                ApplicationSettings.read("UserImage", "");
                ApplicationSettings.read("own_province", 0);
                int ownCommunity = ApplicationSettings.read("own_community", 0);
                ApplicationSettings.read("own_institution", 0);
                ApplicationSettings.read("own_members", 0);

                // Labels by role, using the community count cached by the previous count response.
                // For example, a rel_province_id user whose cached own_community is 12 sees
                // "Community (12)" unless the package name picks Parishes or Unit.
                if (userKey.equalsIgnoreCase("member_id")) {
                    mTxtMembers.setText("My Profile");

                } else if (userKey.equalsIgnoreCase("rel_province_id")) {
                    if ("com.boscosoft.chingleputDiocese".equals(mContext.getPackageName())) {
                        mTxtHouses.setText("Parishes (" + ownCommunity + ")");
                    } else if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
                        mTxtHouses.setText("Unit (" + ownCommunity + ")");
                    } else {
                        mTxtHouses.setText("Community (" + ownCommunity + ")");
                    }
                    mTxtMembers.setText("Members " );

                } else if (userKey.equalsIgnoreCase("institution_id")) {
                    mTxtMembers.setText("Members" );
                } else if (userKey.equalsIgnoreCase("community_id")) {
                    mTxtMembers.setText("Members " );
                }


                mLoginUserName.setText(userName);
                // The role is compared with the text "false" because org.json getString turns a
                // JSON false into that string. Such a role is shown blank.
                if (!userRole.equalsIgnoreCase("false")) {
                    mLoginUserRole.setText(userRole);
                } else {
                    mLoginUserRole.setText("");
                }

                getParishNews();

            }

            // Each online home view resets the saved list position to 0 and the clicked flag to
            // false for the community, institution and member lists.
            ApplicationSettings.write("community_position", 0);
            ApplicationSettings.write("community_clicked", false);
            ApplicationSettings.write("istitutions_position", 0);
            ApplicationSettings.write("istitutions_clicked", false);
            ApplicationSettings.write("other_member_position", 0);
            ApplicationSettings.write("other_member_clicked", false);

        } else {
            // Offline, no request is made. The labels keep their layout text and the cached
            // user_community, and no news is loaded.
            Utils.showNoInternetToast(mContext);
        }

        // Registered with getViewLifecycleOwner, so the callback is removed when this view is
        // destroyed. While it is enabled, back opens the exit dialog and does not pop the back
        // stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                exitConfirmation(mContext);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        return mView;
    }

    /**
     * Binds the mOCDDashboard tiles. Each tile navigates with a Bundle: the own-province,
     * own-community and own-institution tiles pass a type string, and the others pass a title. The
     * members tile uses mView instead of the tapped view; both are in this fragment's hierarchy,
     * so findNavController reaches the same controller.
     */
    private void ocdDashboardClickFunction(View view) {
        mOcdMemberTextView = view.findViewById(R.id.idOCDMembersText);
        // mSideMenu is found through the field mView, so onCreateView must assign mView before
        // calling this method.
        mSideMenu = mView.findViewById(R.id.idSideMenu);
        mLinProvinceBtn = view.findViewById(R.id.idLinProvinceBtn);
        mLinCommunityBtn = view.findViewById(R.id.idLinCommunityBtn);
        mLinMembersBtn = view.findViewById(R.id.idLinMembersBtn);
        mLinBdayBtn = view.findViewById(R.id.idLinBdayBtn);
        idLinCircularBtn = view.findViewById(R.id.idLinAtCircularBtn);
        mLinNewsBtn = view.findViewById(R.id.idLinNewsBtn);
        mLinMyInstituteBtn = view.findViewById(R.id.idLinMyInstituteBtn);
        mLinDailyCalendarBtn = view.findViewById(R.id.idLinDailyCalBtn);
        mLinProvinceCalBtn = view.findViewById(R.id.idLinProvinceCalBtn);

        // userKey must already hold the setting at this point. A member_id user sees this tile
        // labelled as their own profile.
        if (userKey.equalsIgnoreCase("member_id")) {
            mOcdMemberTextView.setText("My Profile");
        } else {
            mOcdMemberTextView.setText("Members");
        }
        mLinProvinceBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("provinceType", "Own Province");
            Navigation.findNavController(v).navigate(R.id.action_navigation_home_to_nav_province_fragment, bundle);
        });
        mLinCommunityBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("communityType", "Own Community");
            Navigation.findNavController(v).navigate(R.id.nav_home_to_house_community, bundle);
        });
        mLinMyInstituteBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("instituteType", "Own Institution");
            Navigation.findNavController(v).navigate(R.id.action_home_to_institutions, bundle);
        });
        // The side menu opens the profile dialog with its change password, logout and my profile
        // buttons.
        mSideMenu.setOnClickListener(v -> {
            changePasswordAndMyProfile();
        });
        idLinCircularBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Circular Page");
            Navigation.findNavController(v).navigate(R.id.action_navigation_home_to_atCircularFragment, bundle);
        });
        // Opens the members screen in profile mode, with myProfile set to true and the title My
        // Profile, whatever the tile label reads.
        mLinMembersBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "My Profile");
            bundle.putBoolean("myProfile",true);
            Navigation.findNavController(mView).navigate(R.id.action_navigation_home_to_MembersFragment, bundle);
        });
        mLinBdayBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Birthdays/Ordinations");
            Navigation.findNavController(v).navigate(R.id.action_nav_home_to_wishes, bundle);
        });
        mLinNewsBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "News");
            Navigation.findNavController(v).navigate(R.id.nav_home_to_news, bundle);
        });
        mLinProvinceCalBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Province Calendar");
            Navigation.findNavController(v).navigate(R.id.nav_home_to_province_calendar, bundle);
        });
        mLinDailyCalendarBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Daily Calendar");
            Navigation.findNavController(v).navigate(R.id.action_navigation_home_to_navigation_events, bundle);
        });
    }

    /**
     * Binds the mOtherAppDashboard tiles, the bottom menus button and the logout icon. Their views
     * are looked up in onCreateView just before the call, so this must run after those
     * findViewById calls, or the setOnClickListener calls hit null fields.
     */
    private void clickActions() {
        mBtnProvince.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("provinceType" , "Own Province");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_nav_province_fragment, bundle);
        });
        mBtnCommunity.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("communityType" , "Own Community");
            Navigation.findNavController(view).navigate(R.id.nav_home_to_house_community, bundle);
        });
        // Both role paths open the members screen with the title Members and myProfile set to
        // true.
        mBtnMembers.setOnClickListener(view -> {
            if (userKey.equalsIgnoreCase("rel_province_id")) {

                Bundle bundle = new Bundle();
                bundle.putString("title", "Members");
                bundle.putBoolean("myProfile",true);
                Navigation.findNavController(mView).navigate(R.id.action_navigation_home_to_MembersFragment, bundle);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", "Members");
                bundle.putBoolean("myProfile",true);
                Navigation.findNavController(mView).navigate(R.id.action_navigation_home_to_MembersFragment, bundle);
            }
        });
        mBtnWishes.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Birthdays/Ordinations");
            Navigation.findNavController(view).navigate(R.id.action_nav_home_to_wishes, bundle);
        });
        mBtnNews.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "News");
            Navigation.findNavController(view).navigate(R.id.nav_home_to_news, bundle);
        });

        mBtnProvinceCalendar.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Province Calendar");
            Navigation.findNavController(view).navigate(R.id.nav_home_to_province_calendar, bundle);
        });
        // The menus button navigates without arguments.
        mBtnMenus.setOnClickListener(view -> {
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_menusDashboardFragment);
        });


        mBtnMyInstitute.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("instituteType" , "Own Institution");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_nav_institution, bundle);
        });


        mBtnDailyCalendar.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "Daily Calendar");
            Navigation.findNavController(view).navigate(R.id.action_navigation_home_to_navigation_events, bundle);

        });
        // Logout goes through a confirmation dialog; the settings are cleared only when Yes is
        // pressed.
        mBtnLogout.setOnClickListener(view -> {
            logoutConfirmation(mContext);


        });


    }
    /**
     * Shows a full-width profile dialog that closes only through its cancel icon or one of its
     * buttons, because outside taps and back are disabled. Name, role and image come from the
     * settings that getDashboardCount writes.
     */
    public void changePasswordAndMyProfile() {
        try {
            WindowManager.LayoutParams lp;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.add_dialog_for_change_password);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            lp = new WindowManager.LayoutParams();
            // copyFrom starts from the dialog's current window attributes, so after show() only
            // the width (MATCH_PARENT) and the height (WRAP_CONTENT) differ.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            Button btnlogout = dialog.findViewById(R.id.logout);
            ImageView imgCancel = dialog.findViewById(R.id.cancel);
            Button btnchange = dialog.findViewById(R.id.changePassword);
            Button btnMyProfile = dialog.findViewById(R.id.myProfile);

            // Name, role and image are filled only on API level N (24) and above. Below that these
            // views keep their layout contents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                TextView username = dialog.findViewById(R.id.userName);
                TextView userRole = dialog.findViewById(R.id.userRoleNew);
                ImageView userImage=dialog.findViewById(R.id.userImage);
                // An empty stored name or role hides its view.
                if (Objects.equals(ApplicationSettings.read("Username", ""), "")) {
                    username.setVisibility(View.GONE);
                } else {
                    username.setText(ApplicationSettings.read("Username", ""));
                }
                if (Objects.equals(ApplicationSettings.read("UserRole", ""), "")) {
                    userRole.setVisibility(View.GONE);
                } else {
                    userRole.setText(ApplicationSettings.read("UserRole", ""));
                }
                // Glide loads the stored UserImage URL into the dialog and shows the person icon
                // while loading and when the load fails.
                Glide.with(mContext)
                        .load(ApplicationSettings.read("UserImage", ""))
                        .placeholder(R.drawable.ic_person_black_24dp)
                        .error(R.drawable.ic_person_black_24dp)
                        .into(userImage);
            }

            btnchange.setOnClickListener(v -> {
                changePassword();

            });
            imgCancel.setOnClickListener(v -> dialog.dismiss());

            // The logout confirmation is a separate AlertDialog, so this dialog can be dismissed
            // right after opening it.
            btnlogout.setOnClickListener(v -> {
                logoutConfirmation(mContext);
                dialog.dismiss();
            });

            // Same destination and arguments as the members tiles: the title Members and myProfile
            // set to true.
            btnMyProfile.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", "Members");
                bundle.putBoolean("myProfile",true);
                Navigation.findNavController(mView).navigate(R.id.action_navigation_home_to_MembersFragment, bundle);
                dialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while building the dialog only triggers a gc request, and other
            // exceptions are printed. In both cases the method returns without rethrowing.
            System.gc();
        }
    }


    /**
     * Shows the change-password dialog. Checks run in order and only the first failure is flagged:
     * empty new password, empty confirm password, new password against the pattern, confirm
     * password against the pattern, then the two must be equal. Only when all pass is the API
     * called, and the dialog closes before the response arrives.
     */
    public void changePassword() {
        try {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.change_password);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            // Needs at least one of @ # $ % ^ & + =, no whitespace anywhere and at least 8
            // characters. For example, abc@defg (8 characters) matches, abcdefgh fails the
            // special-character lookahead, and abc@def fails for having only 7 characters.
            final Pattern passwordPattern = Pattern.compile("^" + "(?=.*[@#$%^&+=])" +     //at least 1 special character
                    "(?=\\S+$)" +            // no white spaces
                    ".{8,}" +                // at least 8 characters
                    "$");

            dialog.getWindow().setAttributes(lp);
            // One-element arrays let the click lambda store the EditText references, since
            // captured locals must be effectively final.
            final EditText[] etNewPwd = new EditText[1];
            final EditText[] etConPwd = new EditText[1];

            final Button btnChangePassword = dialog.findViewById(R.id.btn_change_password);
            final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            final ImageView cancel=dialog.findViewById(R.id.cancelImg);

            btnCancel.setOnClickListener(v -> dialog.dismiss());

            cancel.setOnClickListener(v -> dialog.dismiss());

            btnChangePassword.setOnClickListener(view -> {
                etNewPwd[0] = dialog.findViewById(R.id.new_password);
                etConPwd[0] = dialog.findViewById(R.id.confirm_password);

                // Input is trimmed before the checks, so " abc@defg " is tested and sent as
                // abc@defg; the no-whitespace rule only sees inner spaces.
                String newPwd = etNewPwd[0].getText().toString().trim();
                String confirmPwd = etConPwd[0].getText().toString().trim();
                if (!Utils.isValid(newPwd)) {
                    etNewPwd[0].setError("Enter your New Password");
                } else if (!Utils.isValid(confirmPwd)) {
                    etConPwd[0].setError("Enter your Confirm Password");
                } else if (!passwordPattern.matcher(newPwd).matches()) {
                    etNewPwd[0].setError("Passwords should contain at least 8 letters, one number, one uppercase character, and one special character without any white spaces");
                } else if (!passwordPattern.matcher(confirmPwd).matches()) {
                    etConPwd[0].setError("Passwords should contain at least 8 letters, one number, one uppercase character, and one special character without any white spaces");
                } else {
                    if (newPwd.equals(confirmPwd)) {
                        etNewPwd[0].setError(null);
                        etConPwd[0].setError(null);
                        // confirmPwd is sent, and at this point it equals newPwd.
                        changePasswordAPICall(confirmPwd);
                        dialog.dismiss();
                    } else {
                        etNewPwd[0].setError("New password should be same as Confirm password");
                        etConPwd[0].setError("New password should be same as Confirm password");
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }



    /**
     * Requests published news for the user's scope and shows the names in the scrolling message
     * line. The URL embeds the filter as a domain list of (field, operator, value) tuples,
     * requests only name, state, description and date, and sets the sort order.
     */
    private void getParishNews() {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = "";
        // rel_province_id filters Province news by userId and member_id filters by user_prov_id,
        // both newest first.
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news?domain=[('rel_province_id','=',"
                    + userId + "),('type','=','Province'),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news?domain=[('rel_province_id','=',"
                    + ApplicationSettings.read("user_prov_id", 0) + "),('type','=','Province'),('state','=','publish')]&fields=['name','state','description','date']&order=date desc";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
            // community_id filters Community news by user_comu_id, oldest first.
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.news?domain=[('community_id','='," +
                    ApplicationSettings.read("user_comu_id", 0) + "),('type','=','Community')," +
                    "('state','=','publish')]&fields=['name','state','description','date']&order=date asc";
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A non-success status leaves this list empty and the message line
                        // unchanged.
                        mNewsList = new ArrayList<NewsBean>();
                        if (response.optString("status").equals("success")) {
                            try {

                                JSONArray newsArray = response.getJSONArray("data");
                                // An empty data array yields a single Greetings entry. Otherwise
                                // each item whose state, after Utils.isData, equals Publish
                                // ignoring case becomes a NewsBean, and any other state adds a
                                // Greetings entry in its place.
                                if (newsArray.length() > 0) {
                                    for (int i = 0; i < newsArray.length(); i++) {

                                        JSONObject newsItem = newsArray.getJSONObject(i);
                                        // getInt and getString throw JSONException when a field is
                                        // missing, which ends the loop. The message line then
                                        // keeps what the last loadFlashNews call, made once per
                                        // published item, had shown.
                                        int id = newsItem.getInt("id");
                                        String mName = newsItem.getString("name");
                                        String mState = newsItem.getString("state");
                                        String mDescription = newsItem.getString("description");
                                        String mDate = newsItem.getString("date");

                                        // Dates arrive as yyyy-MM-dd and are shown as dd-MM-yyyy;
                                        // an empty or unreadable date (false when unset) is
                                        // shown as "-----".
                                        String displayDate = "";
                                        if (mDate.equalsIgnoreCase("")) {
                                            displayDate = "-----";
                                        } else {
                                            Date date = null;
                                            try {
                                                date = new SimpleDateFormat("yyyy-MM-dd").parse(mDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                            displayDate = date == null ? "-----" : formatter.format(date);
                                        }
                                        String mIsNewsName = Utils.isData(mName);
                                        String mIsState = Utils.isData(mState);
                                        String mIsDescription = Utils.isData(mDescription);


                                        if (mIsState.equalsIgnoreCase("Publish")){
                                            NewsBean newsBean = new NewsBean(id, mIsNewsName, mIsState, mIsDescription, displayDate);
                                            mNewsList.add(newsBean);
                                            loadFlashNews(mNewsList);
                                        }
                                        else{
                                            mNewsList.add(new NewsBean(0, "Greetings!!!                               ","publish","",""));
                                        }
                                    }
                                }
                                else {
                                    mNewsList.add(new NewsBean(0, "Greetings!!!                                         ","publish","",""));
                                    loadFlashNews(mNewsList);
                                }
                                // Final render with the complete list; for an empty array it
                                // repeats the render just above.
                                loadFlashNews(mNewsList);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                                }catch (JSONException e) {
                            e.printStackTrace();

                                }
                        }
                        // Also hidden on a non-success status or a news item missing a field.
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            // A network error shows a single Greetings entry, so the message line still has text.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            mNewsList = new ArrayList<NewsBean>();
            mNewsList.add(new NewsBean(0, "Greetings!!!                                         ","publish","",""));
            loadFlashNews(mNewsList);

            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Each request here that overrides getHeaders sends the token the same way, read
                // from settings when Volley asks for the headers.
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }
    /**
     * Joins the names, each preceded by twelve spaces; names A and B give twelve spaces, A, twelve
     * spaces, B. An empty list leaves the message line untouched, and a null mTextViewPushMessage
     * skips the update.
     */
    private void loadFlashNews(ArrayList<NewsBean> newsList) {
        String topNews="";
        if (newsList.size()>0){
            for (int i=0;i<newsList.size();i++){
                topNews=topNews+"            "+newsList.get(i).getName();
            }
            if (mTextViewPushMessage!=null){
                if (topNews.isEmpty()){
                    mTextViewPushMessage.setText("Greetings!!! Welcome to Salesian Province of Chennai - INM                               ");
                }
                else {
                    mTextViewPushMessage.setText(topNews);
                }
                // A TextView set to marquee ellipsizing scrolls only while it is selected.
                mTextViewPushMessage.setSelected(true);
            }
        }
    }
    /**
     * idField is used as the field name and ownerId as the value, so ("community_id", 5) filters
     * on ('community_id','=',5). A success response replaces the list and saves it for the next
     * onCreateView. A network error puts the default image in memory only, without saving it.
     */
    private void getSlidingImages(String idField, int ownerId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/org.image?fields=['name','image_1920']&domain=[('" + idField + "','='," + ownerId + ")]";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The list is replaced before the status check. A non-success status
                        // leaves an empty list in memory and the cache unchanged, and a
                        // JSONException part-way through leaves the items parsed so far, also
                        // unsaved.
                        sHomeDetailsList = new ArrayList<HomeBackground>();
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray slideImages = response.getJSONArray("data");
                                for (int i = 0; i < slideImages.length(); i++) {
                                    JSONObject slide = slideImages.getJSONObject(i);
                                    int id = slide.getInt("id");
                                    String mImageName = slide.getString("name");
                                    String mImageUrl = slide.getString("image_1920");
                                    HomeBackground homeBackground = new HomeBackground(id, mImageName, mImageUrl);
                                    sHomeDetailsList.add(homeBackground);
                                }
                                ApplicationSettings.write("sHomeImageList", new Gson().toJson(sHomeDetailsList));

                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                                } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


                        }
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);


            // This fallback entry uses the default dashboard drawable and is not written under
            // sHomeImageList, so the next onCreateView still restores the last cached server list.
            sHomeDetailsList = new ArrayList<HomeBackground>();
            sHomeDetailsList.add(new HomeBackground(R.drawable.ic_default_dashboard_img,"yes"));
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }
    /**
     * Sets the gallery adapter from the given list through the static mContext and sGallery. A
     * null or empty list falls back to a one-entry list that holds the default dashboard drawable.
     */
    public static void loadImages(List<HomeBackground> images) {
        if (images!=null && images.size()>0){
            ImageAdapter adapter = new ImageAdapter(mContext, images);
            sGallery.setAdapter(adapter);
        }
        else {

            List<HomeBackground> homeBackgrounds=new ArrayList<>();
            homeBackgrounds.add(new HomeBackground(R.drawable.ic_default_dashboard_img,"yes"));
            loadImages(homeBackgrounds);
            ImageAdapter adapter = new ImageAdapter(mContext, homeBackgrounds);
            sGallery.setAdapter(adapter);
        }
    }

    /**
     * Asks before leaving the app; the dialog closes only through its buttons. Yes calls
     * finishAffinity, which finishes this activity and the activities below it in the task that
     * share its affinity.
     */
    public void exitConfirmation(Context context) {
        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog).setCancelable(false);
            builder.setView(R.layout.error_dialog);
            final AlertDialog d = builder.show();
            // The transparent window background removes the default dialog frame, so only the
            // error_dialog layout is drawn.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setCancelable(false);
            ((TextView) d.findViewById(R.id.txt_title)).setText("Alert");
            ((TextView) d.findViewById(R.id.txt_message)).setText("Do you want to exit?");
            ((Button) d.findViewById(R.id.btn_yes)).setText("Yes");
            ((Button) d.findViewById(R.id.btn_no)).setText("No");


            d.findViewById(R.id.btn_yes).setOnClickListener(v -> {
                d.dismiss();
                mActivity.finishAffinity();
            });
            d.findViewById(R.id.btn_no).setOnClickListener(v -> d.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Theme chooser. Tapping a row updates MainActivity.isThemeLight and saves it under
     * Utils.sThemeLight at once. Yes recreates the activity; No only closes the dialog and leaves
     * the saved choice in place.
     */
    public void openMenu() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.theme_dialog);
        final AlertDialog d = builder.show();
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout themeLightLyt = d.findViewById(R.id.themeLightLyt);
        LinearLayout themeDarkLyt = d.findViewById(R.id.themeDarkLyt);
        ImageView icon_light = d.findViewById(R.id.icon_light);
        ImageView icon_dark = d.findViewById(R.id.icon_dark);

        // The radio icons start from the current value of MainActivity.isThemeLight.
        if (MainActivity.isThemeLight) {
            icon_light.setImageResource(R.drawable.ic_radio_selected);
            icon_dark.setImageResource(R.drawable.ic_radio_unselected);
        } else {
            icon_light.setImageResource(R.drawable.ic_radio_unselected);
            icon_dark.setImageResource(R.drawable.ic_radio_selected);
        }
        themeLightLyt.setOnClickListener(v -> {
            MainActivity.isThemeLight=true;
            icon_light.setImageResource(R.drawable.ic_radio_selected);
            icon_dark.setImageResource(R.drawable.ic_radio_unselected);
            ApplicationSettings.write(Utils.sThemeLight, MainActivity.isThemeLight);
            Toast.makeText(mContext, "Theme changed to Light", Toast.LENGTH_SHORT).show();

        });
        themeDarkLyt.setOnClickListener(v -> {
            MainActivity.isThemeLight=false;
            icon_light.setImageResource(R.drawable.ic_radio_unselected);
            icon_dark.setImageResource(R.drawable.ic_radio_selected);
            ApplicationSettings.write(Utils.sThemeLight, MainActivity.isThemeLight);
            Toast.makeText(mContext, "Theme changed to Dark", Toast.LENGTH_SHORT).show();
        });


        ((Button) d.findViewById(R.id.btn_yes)).setText("Yes");
        ((Button) d.findViewById(R.id.btn_no)).setText("No");


        // Recreating the activity rebuilds its UI, this fragment included.
        d.findViewById(R.id.btn_yes).setOnClickListener(v -> {
            if (MainActivity.isThemeLight) {
                mActivity.recreate();
            } else {
                mActivity.recreate();
            }
            d.dismiss();
        });
        d.findViewById(R.id.btn_no).setOnClickListener(v -> d.dismiss());

    }

    /**
     * Requests counts and profile data for userId. On success it caches the profile, eight counts
     * and, for member_id users, the institution id lists, then updates the labels. getParishNews
     * follows on each of the four outcomes shown: parsed success, JSONException, non-success
     * status and network error, so news loads even when the counts fail.
     */
    private void getDashboardCount() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The id is the single positional argument in args=[...]; userId 42 gives args=[42].
        String app_url = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_data_count?args=[" + userId + "]";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, app_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONObject object = response.getJSONObject("data");

                                int own_province = object.getInt("own_province");
                                int own_community = object.getInt("own_community");
                                int own_institution = object.getInt("own_institution");
                                int own_members = object.getInt("own_members");

                                int other_province = object.getInt("oth_province");
                                int other_community = object.getInt("oth_community");
                                int other_institution = object.getInt("oth_institution");
                                int other_members = object.getInt("oth_members");

                                loginHeadName =  object.getString("head_name");
                                loginUserImage =  object.getString("image_1920");
                                String loginRole =  object.getString("head_roles");
                                String loginCommunity =  object.getString("head_community");

                                // For member_id users each institution id array becomes a
                                // comma-separated string plus a flag: [4,7,9] gives "4,7,9" with
                                // flag "0", [4] gives "4" with flag "1", and an empty array gives
                                // value "0" and flag "0".
                                if (userKey.equalsIgnoreCase("member_id")){
                                    JSONArray ids = object.getJSONArray("oth_institution_ids");
                                    if (ids.length() > 0) {
                                        // 110 is only the starting capacity; the buffer grows as
                                        // ids are appended.
                                        StringBuffer buffer = new StringBuffer(
                                                110);
                                        if (ids.length() > 1) {
                                            ApplicationSettings.write("oth_institution_ids", "0");
                                            for (int i = 0; i < ids.length(); i++) {
                                                buffer.append(ids.getInt(i));
                                                buffer.append(",");
                                            }
                                            String str = String.valueOf(buffer);
                                            ApplicationSettings.write("oth_institution_ids_value", str.substring(0, str.length() - 1));
                                            // to delete the last comma character
                                        } else {
                                            ApplicationSettings.write("oth_institution_ids", "1");
                                            for (int i = 0; i < ids.length(); i++) {
                                                buffer.append(ids.getInt(i));
                                            }
                                            ApplicationSettings.write("oth_institution_ids_value",  String.valueOf(buffer));
                                        }
                                    }
                                    else {
                                        ApplicationSettings.write("oth_institution_ids_value",  "0");
                                        ApplicationSettings.write("oth_institution_ids",  "0");
                                    }
                                    // own_institution_ids is flattened the same way into its own
                                    // keys; here the flag is written after the value.
                                    JSONArray ownids = object.getJSONArray("own_institution_ids");
                                    if (ownids.length() > 0) {
                                        StringBuffer buffer = new StringBuffer();
                                        if (ownids.length() > 1) {
                                            for (int i = 0; i < ownids.length(); i++) {
                                                buffer.append(ownids.getInt(i));
                                                buffer.append(",");
                                            }
                                            String str = String.valueOf(buffer);
                                            ApplicationSettings.write("own_institution_ids_value", str.substring(0, str.length() - 1));   // to delete the last comma character
                                            ApplicationSettings.write("own_institution_ids", "0");
                                        } else {
                                            for (int i = 0; i < ownids.length(); i++) {
                                                buffer.append(ownids.getInt(i));
                                            }
                                            ApplicationSettings.write("own_institution_ids_value", String.valueOf(buffer));
                                            ApplicationSettings.write("own_institution_ids", "1");
                                        }

                                    }
                                    else {
                                        ApplicationSettings.write("own_institution_ids_value",  "0");
                                        ApplicationSettings.write("own_institution_ids",  "0");
                                    }

                                }


                                // The profile cached just below feeds onCreateView's cached path,
                                // the community label and changePasswordAndMyProfile.
                                mLoginUserName.setText(loginHeadName);
                                if (!loginRole.equalsIgnoreCase("false")) {
                                    mLoginUserRole.setText(loginRole);
                                } else {
                                    mLoginUserRole.setText("");
                                }
                                mLoginAsRole.setText(loginCommunity);
                                ApplicationSettings.write("user_community", loginCommunity);
                                ApplicationSettings.write("Username", loginHeadName);
                                ApplicationSettings.write("UserRole", loginRole);
                                ApplicationSettings.write("UserImage", loginUserImage);


                                Glide.with(mContext)
                                        .load(loginUserImage)
                                        .placeholder(R.drawable.ic_logo)
                                        .error(R.drawable.ic_logo)
                                        .into(mLoginUserImage);
                                // Only the top-right corner is rounded, with the _8sdp dimension
                                // as its radius; the other corners keep the current shape model.
                                float radius = getResources().getDimension(R.dimen._8sdp);
                                mLoginUserImage.setShapeAppearanceModel(mLoginUserImage.getShapeAppearanceModel()
                                        .toBuilder()
                                        .setTopRightCorner(CornerFamily.ROUNDED, radius)
                                        .build());

                                // These eight counts are cached, and onCreateView reads
                                // own_community back for the houses label.
                                ApplicationSettings.write("own_province", own_province);
                                ApplicationSettings.write("other_province", other_province);
                                ApplicationSettings.write("own_community", own_community);
                                ApplicationSettings.write("other_community", other_community);
                                ApplicationSettings.write("own_institution", own_institution);
                                ApplicationSettings.write("other_institution", other_institution);
                                ApplicationSettings.write("own_members", own_members);
                                ApplicationSettings.write("other_members", other_members);

                                // Labels now use the fresh counts. For example, own_institution 3
                                // for an institution_id user gives "Members (3)", and
                                // own_community 12 for a rel_province_id user gives "Community
                                // (12)" unless the package name picks Parishes or Unit.
                                if (userKey.equalsIgnoreCase("member_id")) {
                                    mTxtMembers.setText("My Profile");

                                } else if (userKey.equalsIgnoreCase("rel_province_id")) {
                                    if ("com.boscosoft.chingleputDiocese".equals(mContext.getPackageName())) {
                                        mTxtHouses.setText("Parishes (" + own_community + ")");
                                    } else if ("com.boscosoft.svdINM".equals(mContext.getPackageName())) {
                                        mTxtHouses.setText("Unit (" + own_community + ")");
                                    } else {
                                        mTxtHouses.setText("Community (" + own_community + ")");
                                    }
                                    mTxtMembers.setText("Members ");

                                } else if (userKey.equalsIgnoreCase("institution_id")) {

                                    mTxtMembers.setText("Members (" + own_institution + ")" );
                                } else if (userKey.equalsIgnoreCase("community_id")) {
                                    mTxtMembers.setText("Members ");
                                }
                                getParishNews();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                } catch (JSONException e) {
                                e.printStackTrace();
                            // A missing field ends the parse part-way, so some settings may
                            // already be written and the labels only partly updated; news is still
                            // requested.
                            getParishNews();
                        }
                        }
                        else {
                            getParishNews();

                        }
                    }
                }, error -> {
            // A network error hides progress, shows a toast and still requests news; the labels
            // stay as onCreateView painted them.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            getParishNews();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " +ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }
    /**
     * Sends the new password as a PUT to the write endpoint of res.users for the stored uid, with
     * the Bearer header.
     */
    private void changePasswordAPICall(String confirmPwd) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // values is a dictionary literal with the password inside single quotes, so escapeLiteral
        // backslash-escapes quotes and backslashes first; ab'c gives {"password":'ab\'c'}.
        String values = "{\"password\":'" + escapeLiteral(confirmPwd) + "'}";
        // Uri.encode percent-encodes the braces, double quotes, backslashes and the special
        // characters the password pattern asks for, such as &, # and +, which would otherwise
        // split or end the query string.
        String app_url = mContext.getResources().getString(R.string.DOMAIN_URL) + "write/res.users?ids=["+ApplicationSettings.read("uid", 0)+"]"+ "&values=" + Uri.encode(values);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, app_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // On success the session is cleared with the same keys as logout, so the
                        // user must sign in again with the new password. A non-success status
                        // leaves the session as it was and shows the server error message.
                        if (response.optString("status").equals("success")) {
                            Toast.makeText(mContext, "Your password changed successfully", Toast.LENGTH_SHORT).show();
                            ApplicationSettings.write("isLogin", false);
                            ApplicationSettings.write("Authorization", "");
                            ApplicationSettings.write("uid", 0);
                            ApplicationSettings.write("token", "");
                            ApplicationSettings.write("user_role", "");
                            ApplicationSettings.write("user_key", "");
                            ApplicationSettings.write("userName", "");
                            ApplicationSettings.write("userId", 0);
                            ApplicationSettings.write("user_prov_id", 0);
                            ApplicationSettings.write("user_comu_id", 0);
                            ApplicationSettings.write("user_inst_id", 0);
                            ApplicationSettings.write("isRemember", false);
                            ApplicationSettings.write("province_tab_val", "");
                            ApplicationSettings.write("Username", "");
                            ApplicationSettings.write("UserRole", "");
                            ApplicationSettings.write("UserImage", "");
                            ApplicationSettings.write("HouseName", "");
                            // Setting isLogout makes the next home view take the logout branch in
                            // onCreateView, unless it is the first load.
                            ApplicationSettings.write("isLogout", true);
                            ApplicationSettings.write("user_community", "");
                            ApplicationSettings.write("memberName", "");
                            // Navigation uses mView because the dialog that started this call is
                            // already dismissed.
                            Navigation.findNavController(mView).navigate(R.id.nav_login);

                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            getParishNews();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }
    /**
     * Puts a backslash before each backslash, single quote and double quote and copies other
     * characters unchanged; ab'c"d\ becomes ab\'c\"d\\. A null value throws NullPointerException
     * at value.length().
     */
    private static String escapeLiteral(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                builder.append('\\');
            }
            builder.append(c);
        }
        return builder.toString();
    }
    /**
     * Fetches full_name and image_1920 of the user's own record, choosing the model by user_key
     * (province, member, institution or community) and filtering by the userId setting. The image
     * of each returned record is loaded into HomeActivity.sUserImage.
     */
    private void getImageList() {
        int ownerId=ApplicationSettings.read("userId", 0);
        String url = "";
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")){
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.province?domain=[('id','='," + ownerId + ")]&fields=['full_name','image_1920']";
        }
        else if (ApplicationSettings.read("user_key","").equalsIgnoreCase("member_id")){
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member?domain=[('id','=',"
                    + ownerId + ")]&fields=['full_name','image_1920']";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.institution?domain=[('id','='," + ownerId + ")]&fields=['full_name','image_1920']";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?domain=[('id','=',"
                    + ownerId + ")]&fields=['full_name','image_1920']";
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.optString("status").equals("success")) {
                            try {

                                JSONArray userArray = response.getJSONArray("data");
                                if (userArray.length() > 0) {
                                    for (int i = 0; i < userArray.length(); i++) {

                                        JSONObject userDetail = userArray.getJSONObject(i);
                                        userDetail.getInt("id");
                                        userDetail.getString("full_name");
                                        String mProfileImage = userDetail.getString("image_1920");
                                        ApplicationSettings.write("", mProfileImage);
                                        // Glide shows no_image while the image loads.
                                        Glide.with(mContext).load(mProfileImage).placeholder(R.drawable.no_image).into(HomeActivity.sUserImage);



                                    }
                                }



                            }catch (JSONException e) {
                                e.printStackTrace();


                            }
                        }
                    }
                }, error -> {
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }
    /**
     * Asks before logging out; only Yes clears the session. The keys written match the ones a
     * successful password change clears, and the login destination is reached through mView's
     * navigation controller.
     */
    public void logoutConfirmation(Context context) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog).setCancelable(false);
            builder.setView(R.layout.error_dialog);
            final AlertDialog d = builder.show();
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ((TextView) d.findViewById(R.id.txt_title)).setText("Alert");
            ((TextView) d.findViewById(R.id.txt_message)).setText("Do you want to logout?");
            ((Button) d.findViewById(R.id.btn_yes)).setText("Yes");
            ((Button) d.findViewById(R.id.btn_no)).setText("No");


            d.findViewById(R.id.btn_yes).setOnClickListener(v -> {
                d.dismiss();

                ApplicationSettings.write("isLogin", false);
                ApplicationSettings.write("Authorization", "");
                ApplicationSettings.write("uid", 0);
                ApplicationSettings.write("token", "");
                ApplicationSettings.write("user_role", "");
                ApplicationSettings.write("user_key", "");
                ApplicationSettings.write("userName", "");
                ApplicationSettings.write("userId", 0);
                ApplicationSettings.write("user_prov_id", 0);
                ApplicationSettings.write("user_comu_id", 0);
                ApplicationSettings.write("user_inst_id", 0);
                ApplicationSettings.write("isRemember", false);
                ApplicationSettings.write("province_tab_val", "");
                ApplicationSettings.write("Username", "");
                ApplicationSettings.write("UserRole", "");
                ApplicationSettings.write("UserImage", "");
                ApplicationSettings.write("HouseName", "");
                // isLogout true makes the next home view send the count request at once and then
                // reset the flag.
                ApplicationSettings.write("isLogout", true);
                ApplicationSettings.write("user_community", "");
                ApplicationSettings.write("memberName", "");
                Navigation.findNavController(mView).navigate(R.id.nav_login);

            });
            d.findViewById(R.id.btn_no).setOnClickListener(v -> d.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the given JSON body to the device token delete endpoint. When result.status is true it
     * goes on to deleteUserToken; a missing result or status field is printed and ends the chain
     * there.
     */
    private void deleteDeviceToken(JSONObject jsonObject) {
        String server_url = mContext.getResources().getString(R.string.DOMAIN_URL) + "device/delete/token";
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, server_url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject json = response.getJSONObject("result");
                    Boolean status = json.getBoolean("status");

                    // Only a true status continues to the user token request.
                    if (status == true) {
                        deleteUserToken();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        });
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
    }

    /**
     * Sends a GET to the user token delete endpoint with the Bearer header. The error path hides
     * progress and shows the server error toast.
     */
    private void deleteUserToken() {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String app_url = mContext.getResources().getString(R.string.DOMAIN_URL) + "user/delete_token";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, app_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.optString("status").equals("success");
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        Utils.retryPolicy(request);
    }
}
