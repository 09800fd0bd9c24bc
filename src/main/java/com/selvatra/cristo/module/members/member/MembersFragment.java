/*
 * Drives a members screen that shows either one member's profile card or a list of members,
 * picking the tab and the request from the stored user_key, the provinceList navigation argument,
 * the other_member_clicked setting and the running app's package name. onCreateView binds the
 * views, wires navigation to the detail screens and fires the first Volley request, each carrying
 * a bearer token read from ApplicationSettings. The loaders write shared fields such as id,
 * childBean, memberImageUrl and memberName, which click handlers read later. Detail loaders run as
 * a chain: education, family, formation, profession, holy order, history, then ministry, each
 * handing off whatever its outcome. Edit dialogs first fetch pick lists, keep picked ids in
 * fields, then send a PUT write whose values map is escaped by literal and numbers and URL-encoded
 * by queryParam.
 */
package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.house_community.community.CommunityMemberModel;
import com.selvatra.cristo.module.members.member_details.EditStudyLevelBean;
import com.selvatra.cristo.module.members.member_details.RoleBean;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberExpandableListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListBean;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.utils.WebApiRequest;
import com.bumptech.glide.Glide;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.volley.VolleyError;
import android.text.TextUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.WindowManager;
import androidx.appcompat.app.AlertDialog;
import com.android.volley.toolbox.StringRequest;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import android.text.InputType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.DialogInterface;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Members screen with two tabs. The own tab shows the logged-in member's profile and its detail
 * sections. The other tab lists other members. Which tab opens first and what it loads depend on
 * the stored user key, the navigation arguments and the app's package name.
 *
 * Registers itself as the target of both the member view-details and member edit callbacks through
 * the two interfaces it implements.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    /**
     * Captured once in onCreateView and used for resources, package-name checks, toasts, Glide and
     * the request queue; every loader assumes it is already set, so no loader may run before
     * onCreateView.
     */
    private Context mContext;
    /**
     * Host activity, used for its window and its progressView when loaders call
     * Utils.showProgressView, and for hiding the keyboard.
     */
    private Activity mActivity;
    /**
     * Built in onCreateView as a half turn around the view's centre, lasting five seconds with a
     * linear interpolator.
     */
    private RotateAnimation rotate;
    /**
     * Shows the own-member list through OwnMemberAdapter for the province and community keys, and
     * the house or institution list through MemberListExpandableAdapter in
     * getOwnCommunityMemberList.
     */
    private ExpandableListView mExpandableListView;
    /**
     * Rebuilt from scratch on every successful response of getOtherMembersNameList and handed to
     * loadOtherMembersRecycler, so a refresh never mixes old and new names.
     */
    private ArrayList<ProvinceMemberListBean> mOtherMemberRecyclerList;
    private RecyclerView mOtherMembersListRecyclerView;
    /**
     * Recreated by each loadOtherMembersRecycler call; the search box's text watcher filters it on
     * every keystroke once it exists.
     */
    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private MemberListExpandableAdapter mMemberListAdapter;
    private List<String> mParentList;
    /**
     * Content containers for the own tab and the other tab; the click handlers and loaders keep
     * one VISIBLE and the other GONE.
     */
    private View mProvinceTab, mOtherProvinceTab;
    private List<String> mChildList;
    /**
     * Holds the category-grouped list that getOtherMembersNameListFiltered builds, with one group
     * per member type.
     */
    private ExpandableListView mExpandableMemberList;
    private LinearLayout mLinearPublicationFullViewHide;
    private LinearLayout mLoadMoreLinear;
    private RelativeLayout renewalsLayout;
    private TextView mLoadMore;
    private ProgressBar mLoadMoreProgressBar;
    private TextView mNoData;
    private TextView mProvince;
    private TextView mOtherProvince;
    private NestedScrollView mNestedView;
    /**
     * Child list for getOwnCommunityMemberList; it is replaced with a fresh list after each row so
     * that no two names share one list.
     */
    private ArrayList<CommunityMemberModel> memberChildList;
    private HashMap<String, List<MemberListBean>> mMapList;
    /**
     * Maps a member's display name to that member's one-element child list. Two members with the
     * same name leave only the later entry here, while memberParentList still holds both headers.
     */
    private HashMap<String, List<CommunityMemberModel>> expandableListDetail
            = new HashMap<String, List<CommunityMemberModel>>();
    /**
     * Own-member children keyed by header name, paired with memberParentList.
     * getProvinceMemberList appends to it across pages, while getMemberList and the refresh button
     * replace it.
     */
    private HashMap<String, List<MemberBean>> ownExpandableListDetail
            = new HashMap<String, List<MemberBean>>();
    /**
     * Groups for the category-wise list; getOtherMembersNameListFiltered resets it at the start of
     * each call.
     */
    private List<MemberListParent> mMemberListGroup = new ArrayList<>();
    private ArrayList<MemberBean> ownMemberChildList;
    private ArrayList<MemberListParent> memberListParent;
    private ArrayList<MemberParentBean> memberParentList;
    private ProvinceMemberExpandableListAdapter adapter;
    /**
     * Read from the userId setting; it is the value matched against the userKey field in the
     * search_read domains.
     */
    private int userId = 0;
    /**
     * Read from the memberId setting; getMemberProfile loads this record, and every section tap
     * passes it to the next screen.
     */
    private int memberId = 0;
    /**
     * Both a server field name used inside the domain filter and the switch for tab layout and
     * loaders; the branches compare it case-insensitively with rel_province_id, community_id,
     * institution_id and member_id.
     */
    private String userKey = "";
    /**
     * Set by the loaders to the id of the member read most recently, so after a loop it holds the
     * last row's id; the detail chain and getOwnCommunityMemberList read it.
     */
    int id = 0;
    /**
     * Set to this in onCreateView and handed to OwnMemberAdapter.
     */
    Fragment fragment;
    private ArrayList<MemberChildBean> memberChildBean;
    /**
     * The MemberBean built last by a loader. The profile edit button sends it, as a Serializable,
     * to the edit screen; before any load finishes it is null.
     */
    private MemberBean childBean;
    /**
     * Rebuilt after each own-member load; the search box filters it when it is not null.
     */
    private OwnMemberAdapter ownMemberAdapter;
    private EditText mSearchView;
    private ImageView mImageViewBack;
    private TextView mTextViewTitle;
    private ImageView mImageRefresh;
    private Boolean flag;

    private String photoStatus = "";
    /**
     * Stays false in the code shown. It is sent as MyProfile to the edit screen and, with the
     * MYPROFILE setting, picks the title in getMemberProfile.
     */
    private Boolean valueFromMyProfileBundle = false;

    private ImageView idBottomHome;
    private ImageView idBottomMenu;

    /**
     * Rebuilt at the start of each getMemberMinistryDetails call and filled with one RoleBean per
     * role in the response.
     */
    private ArrayList<RoleBean> mRoleBeanList;
    private TextView txtName, txtDob, txtPhone, txtEmail, txtAddress, txtRoles, txtHouseCommunity, txtHouseTitle;
    private View view;

    private CircleImageView userImage;
    private RecyclerView viewFamilyInfo, viewEducation, viewMemberHistory, viewProfession, viewFormation, viewMemberMinistry, viewHolyOrder;
    /**
     * Each of these lists is rebuilt when its section loader gets a response; each entry is a
     * FiveSetBean carrying labels, values, ids and a tab type.
     */
    private ArrayList<FiveSetBean> mSubDataFamilyInfoList;
    private ArrayList<FiveSetBean> mSubDataCommonList;
    private ArrayList<FiveSetBean> mSubDataEducationList;
    private ArrayList<FiveSetBean> mSubDataMemberHistoryList;
    private ArrayList<FiveSetBean> mSubDataProfessionList;
    private ArrayList<FiveSetBean> mSubDataFormationList;
    private ArrayList<FiveSetBean> mSubDataMemberMinistryList;
    private ArrayList<FiveSetBean> mSubDataHolyOrderList;

    private RelativeLayout publications, publicationsExtra;
    private RelativeLayout awardLayout;
    private RelativeLayout memberHealthLayout;
    private RelativeLayout memberHistoryLayout;
    private RelativeLayout formationLayout;
    private RelativeLayout memberMinistryLayout;
    private RelativeLayout holyOrderLayout;
    private LinearLayout memberMainDetails;
    private LinearLayout holyOrderHide;

    /**
     * Pick lists for the edit dialogs. The index of each entry matches the string array shown in
     * the picker, so a tapped index reads both the name and the id.
     */
    private ArrayList<EditStudyLevelBean> mSubEditProgramList;
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryRolesList;
    private TextView idHolyOrderTextView,memberProfileEdit;
    /**
     * Position of the row whose edit was requested, stored by onSubMenuClick.
     */
    int tabEditPosition = 0;
    /**
     * The arrays the edit pickers display. The loaders and dialogs reassign them, so each dialog
     * must set them just before opening its pickers.
     */
    String[] finalProgramArray, finalStudyArray;

    /**
     * Copy of the response's is_final flag. When it is true, getProvinceMemberList hides the
     * load-more controls.
     */
    private boolean finalStatus = false;

    /**
     * Reused for study levels, formation stages and ministry houses, whichever list was loaded
     * last; the formation and ministry dialogs copy it into finalStudyArray.
     */
    String[] arrayStudyLevel = {};
    /**
     * Reused for programs, formation houses and ministry roles, whichever list was loaded last.
     */
    String[] arrayProgram={};
    /**
     * Role names picked in the current ministry dialog, in tap order and without duplicates.
     */
    List<String> mMinistryRoles = new ArrayList<>();
    /**
     * Role ids that the ministry save matched from the picked names; it is rebuilt on each save.
     */
    List<Integer> mMinistryRolesId = new ArrayList<>();
    /**
     * Picked ids for the edit dialogs. A value of 0 means nothing was picked, and the save then
     * falls back to the id stored in the row's FiveSetBean.
     */
    int studyLevelId = 0;
    int programId = 0;
    String educationStatus = "";
    String formationStatus = "";
    String educationInstitution = "";
    String educationYearOfPassing = "";
    int formationStageId = 0;
    int formationHouseId = 0;
    int memberMinistryHouseId = 0;
    int memberMinistryRolesId = 0;
    /**
     * Count of header rows loaded so far on the own list; it is also the offset of the next page.
     * For example, after two pages of 30 it is 60.
     */
    private int mListSize = 0;
    private RelativeLayout familyInfoLayout;
    private RelativeLayout emergencyContact;
    private RelativeLayout educationLayout;
    private RelativeLayout professionLayout;
    private LinearLayout viewMoreLayout;
    /**
     * Chooses between the inline spinner (load more) and the full progress view (first page) in
     * getProvinceMemberList.
     */
    private boolean isLoadMoreClicked = false;
    /**
     * True while the own tab is active and false on the other tab; the refresh button reloads
     * whichever tab this names.
     */
    private boolean mSelectedTabs = true;
    private RecyclerView mRecyclerViewMembers;
    /**
     * Last member's image URL and name, shown by the profile image dialog; both start as "" until
     * a loader fills them.
     */
    private  String memberImageUrl = "";
    private String memberName = "";
    /**
     * The provinceList navigation argument; the value "provinceBack" makes the screen open on the
     * other-members tab.
     */
    private  String backHandleForProvince = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds the whole screen in one pass. It binds views, applies per-package labels and
     * visibility, reads ids from ApplicationSettings, registers the back handler, wires every
     * click and text listener, and starts the first load when the network is up. It returns the
     * inflated layout, which is also kept in the view field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the back callback calls Navigation.findNavController on it
        // later, outside this method.
        view = inflater.inflate(R.layout.fragment_members, container, false);
        mContext = getContext();
        mActivity = getActivity();
        // The listeners are anonymous classes, where this would mean the listener, so the fragment
        // is kept in a field for OwnMemberAdapter.
        fragment = this;
        txtName = view.findViewById(R.id.memberName);
        txtPhone = view.findViewById(R.id.phone);
        txtEmail = view.findViewById(R.id.email);
        txtDob = view.findViewById(R.id.edt_date_of_birth);
        txtHouseCommunity = view.findViewById(R.id.houseCommunityName);
        txtRoles = view.findViewById(R.id.roleName);
        txtAddress = view.findViewById(R.id.edt_address);
        mNestedView = view.findViewById(R.id.nestedView);

        txtHouseTitle = view.findViewById(R.id.add3);
        emergencyContact = view.findViewById(R.id.idClickEmergency);
        memberProfileEdit = view.findViewById(R.id.memberProfileEdit);
        memberMainDetails = view.findViewById(R.id.memberMainDetails);
        mOtherMembersListRecyclerView = view.findViewById(R.id.otherMemberListRecycler);
        viewMoreLayout = view.findViewById(R.id.linearViewMore);
        userImage = view.findViewById(R.id.memberImage);
        // The inline spinner stays hidden until a load-more request starts.
        mLoadMoreProgressBar = view.findViewById(R.id.loadMoreProgressBar);mLoadMoreProgressBar.setVisibility(View.GONE);
        viewEducation = view.findViewById(R.id.educationRecycler);
        viewProfession = view.findViewById(R.id.professionRecycler);
        viewFormation = view.findViewById(R.id.formationRecycler);
        viewHolyOrder = view.findViewById(R.id.holyOrderRecycler);
        viewMemberMinistry = view.findViewById(R.id.memberMinistryRecycler);
        viewMemberHistory = view.findViewById(R.id.memberHistoryRecycler);
        viewFamilyInfo = view.findViewById(R.id.familyInfoRecycler);
        educationLayout = view.findViewById(R.id.idClickEducation);
        professionLayout = view.findViewById(R.id.idClickProfession);
        formationLayout = view.findViewById(R.id.idClickFormation);
        familyInfoLayout = view.findViewById(R.id.idClickFamilyInfo);
        holyOrderLayout = view.findViewById(R.id.idClickHolyOrder);
        memberMinistryLayout = view.findViewById(R.id.idClickMemberMinistry);
        memberHistoryLayout = view.findViewById(R.id.idClickMemberHistory);
        memberHealthLayout = view.findViewById(R.id.idClickMemberHealth);
        awardLayout = view.findViewById(R.id.idClickAward);
        renewalsLayout = view.findViewById(R.id.idClickRenewals);
       publications = view.findViewById(R.id.idClickPublication);
       publicationsExtra = view.findViewById(R.id.idClickPublicationExtra);
        mImageViewBack = view.findViewById(R.id.imageViewBackForImage);
        mSearchView = view.findViewById(R.id.editTextSubjectSearch);
        mTextViewTitle = view.findViewById(R.id.textViewLocation);
        mImageRefresh = view.findViewById(R.id.image_refresh);
        mExpandableListView = view.findViewById(R.id.expandableMenberList);
        mExpandableMemberList = view.findViewById(R.id.expandableMemberList);
        mNoData = view.findViewById(R.id.no_data);
        mLoadMore = view.findViewById(R.id.loadMorePage);
        mLoadMoreLinear = view.findViewById(R.id.idMoreLyt);
        // The load-more link starts hidden; getProvinceMemberList hides it again, with its
        // container, once the server reports the last page.
        mLoadMore.setVisibility(View.GONE);
        mProvince = view.findViewById(R.id.ownProvince);
        mOtherProvince = view.findViewById(R.id.otherProvince);
        mProvinceTab = view.findViewById(R.id.provinceTab);
        mOtherProvinceTab = view.findViewById(R.id.otherProvinceTab);
        idBottomHome = view.findViewById(R.id.idBottomHomeBtn);
        idBottomMenu = view.findViewById(R.id.idBottomMenuBtn);
        idHolyOrderTextView = view.findViewById(R.id.menuHolyOrder);
        mLinearPublicationFullViewHide = view.findViewById(R.id.publicationFullLyt);

        // Hidden until a profile loader has something to show, so an empty card never flashes.
        mNestedView.setVisibility(View.GONE);

        // One app package relabels the holy-order entry as Publications and hides the full
        // publications row. The holyOrderLayout click handler later reads this label to pick its
        // destination.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary")){
            idHolyOrderTextView.setText("Publications");
            mLinearPublicationFullViewHide.setVisibility(View.GONE);
        }else {
            idHolyOrderTextView.setText("Holy Order");
            mLinearPublicationFullViewHide.setVisibility(View.VISIBLE);
        }
        // For two other packages the holy-order and main publications rows are hidden and the
        // extra publications row is shown. The package name here comes from the permission
        // library's stored context instead of mContext.
        if ("com.boscosoft.deLaSalleBrothersMaduraiProvince".equalsIgnoreCase(TedPermissionProvider.context.getPackageName())
                || "com.boscosoft.stAnnesChennaiProvince".equalsIgnoreCase(TedPermissionProvider.context.getPackageName())) {
            holyOrderLayout.setVisibility(View.GONE);
            publications.setVisibility(View.GONE);
            publicationsExtra.setVisibility(View.VISIBLE);
        }
        // One package calls the house field "Unit"; every other package uses "House".
        if (("com.boscosoft.svdINM").equals(mContext.getPackageName())){
            txtHouseTitle.setText("Unit");
        }else {
            txtHouseTitle.setText("House");
        }

        // Defaults are 0, 0 and ""; an empty userKey matches none of the named keys and falls into
        // every else branch below.
        memberId = ApplicationSettings.read("memberId", 0);
        userId = ApplicationSettings.read("userId", 0);
        userKey = ApplicationSettings.read("user_key", "");
        // Reset on every view creation, so a new view always starts with the full-screen progress
        // view rather than the inline spinner.
        isLoadMoreClicked = false;
        // Fresh containers for this view; the refresh button replaces them the same way before
        // reloading.
        ownMemberChildList = new ArrayList<>();
        memberParentList = new ArrayList<>();
        ownExpandableListDetail = new HashMap<>();
        // Count for the other tab's label, captured once so the refresh listener can reuse it. A
        // stored 12 gives "Other Members (12)".
        int otherListSize = ApplicationSettings.read("other_members", 0);
        ApplicationSettings.read("own_members", 0);
        // Enabled from the start. At the members destination, back goes home; anywhere else it
        // pops the back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Utils.hideKeyboard(mActivity);
                if (HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                    Navigation.findNavController(view).navigate(R.id.action_nav_members_to_navigation_home);
                } else {
                    HomeActivity.navController.popBackStack();
                }
            }
        };
        // Tied to the view's lifecycle, so the callback is removed with the view and does not pile
        // up over repeated visits.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // getArguments() is null when the screen was opened without arguments; the caught
        // NullPointerException leaves backHandleForProvince as "".
        try {
            backHandleForProvince = getArguments().getString("provinceList", "");
        }catch (NullPointerException e){

        }

        // Tab set-up by key. A province user coming back from a province list starts on the other
        // tab; otherwise the own tab is shown.
        if(userKey.equalsIgnoreCase("rel_province_id")){
            if (backHandleForProvince.equals("provinceBack")){
                mOtherProvince.setText("Other Members (" +otherListSize+")");
                mProvinceTab.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.VISIBLE);
            }else {
                mProvinceTab.setVisibility(View.VISIBLE);
                mOtherProvince.setVisibility(View.VISIBLE);
                mOtherProvince.setText("Other Members (" +otherListSize+")");
                mOtherProvinceTab.setVisibility(View.GONE);
            }
        }else if(userKey.equalsIgnoreCase("community_id")){
            mProvince.setText(ApplicationSettings.read("userName", ""));
            mOtherProvince.setText("Other Members (" +otherListSize+")");
        }else if(userKey.equalsIgnoreCase("institution_id")){
            mProvince.setText(ApplicationSettings.read("userName", ""));
            mOtherProvince.setText("Other Members (" +otherListSize+")");
        }else {
            // This local shadows the memberName field, so the field used by the image dialog is
            // not changed here.
            String memberName = ApplicationSettings.read("memberName", "");
            mProvince.setText(memberName);
            mOtherProvince.setText("Other Members (" +otherListSize+")");
        }

        // Shows whatever image and name the last loader stored; before any load both are "".
        userImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Utils.imageViewDialog(memberImageUrl,memberName,mContext);
            }
        });
        idBottomHome.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_navigation_home);
            }
        });
        idBottomMenu.setOnClickListener(new View.OnClickListener(){
            @Override
                public void onClick(View v){
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_menusDashboardFragment);
            }
        });
        // Each section opens its own screen with memberId from settings, not with the id field
        // taken from the last response.
        educationLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_educationFragment,bundle);
            }
        });
        professionLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_professionFragment,bundle);
            }
        });
        formationLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_formationFragment,bundle);
            }
        });
        familyInfoLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_familyInfoFragment,bundle);
            }
        });
        // The destination follows the label set above. "Holy Order" opens the holy-order screen;
        // the relabelled "Publications" opens the publications screen.
        holyOrderLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (idHolyOrderTextView.getText().toString().equalsIgnoreCase("Holy Order")){
                    Bundle bundle = new Bundle();
                    bundle.putInt("memberId", memberId);
                    Navigation.findNavController(v).navigate(R.id.action_nav_members_to_holyOrderFragment,bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("memberId", memberId);
                    Navigation.findNavController(v).navigate(R.id.action_nav_members_to_publicationsFragment,bundle);
                }

            }
        });

        memberMinistryLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberMinistryFragment, bundle);
            }
        });

        memberHistoryLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberHistoryFragment, bundle);
            }
        });

        memberHealthLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberHealthFragment, bundle);
            }
        });

        awardLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_memberAwardFragment,bundle);
            }
        });

        renewalsLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_renewalsFragment,bundle);
            }
        });

        publications.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_publicationsFragment,bundle);
            }
        });

        publicationsExtra.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_publicationsFragment,bundle);
            }
        });
        // Only one package shows the emergency-contact row. INVISIBLE rather than GONE keeps its
        // space in the layout for the others.
        if (("com.boscosoft.svdINM").equals(mContext.getPackageName())){
            emergencyContact.setVisibility(View.VISIBLE);
        }else {
            emergencyContact.setVisibility(View.INVISIBLE);
        }
        emergencyContact.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", memberId);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_emergencyContactFragment,bundle);
            }
        });

        // Does nothing until a first page has loaded. Otherwise it asks for the next page at
        // offset mListSize; with 30 rows loaded, that is rows 31 to 60.
        mLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListSize > 0) {
                    isLoadMoreClicked = true;
                    mNestedView.setVisibility(View.VISIBLE);
                    getProvinceMemberList(mListSize);
                }
            }
        });
        // Only the member_id key titles the screen "My Profile"; every other key uses "Members".
        if (userKey.equalsIgnoreCase("member_id")) {
            mTextViewTitle.setText("My Profile");
        } else {
            mTextViewTitle.setText("Members");
        }
        mMapList = new HashMap<>();
        mParentList = new ArrayList<>();
        // Rotation from 0 to 180 degrees, pivoting at half the view's width and height.
        rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        // The search box stays hidden until a list that supports search has loaded.
        mSearchView.setVisibility(View.GONE);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each keystroke filters whichever adapters exist; an adapter that has not been
                // built yet is skipped.
                if (ownMemberAdapter != null) {
                    ownMemberAdapter.getFilter().filter(charSequence);
                    ownMemberAdapter.notifyDataSetChanged();
                }

                if (mOtherMemberListAdapter != null){
                    mOtherMemberListAdapter.getFilter().filter(charSequence);
                    mOtherMemberListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Sends the current childBean and the MyProfile flag to the edit screen. If no load has
        // finished, the bean sent is null.
        memberProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putBoolean("MyProfile", valueFromMyProfileBundle);
                bundle.putSerializable("MemberBean", childBean);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_membersEditFragment, bundle);
            }
        });
        // Switching to the own tab hides the lists, then reloads. member_id users get
        // getMemberList; every other key gets getMemberProfile.
        mProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches hide the grouped list; only packages other than the named one also
                // hide mExpandableListView.
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                    mExpandableMemberList.setVisibility(View.GONE);
                }else {
                    mExpandableMemberList.setVisibility(View.GONE);
                    mExpandableListView.setVisibility(View.GONE);
                }
                mSelectedTabs = true;
                mSearchView.setVisibility(View.GONE);
                mProvinceTab.setVisibility(View.VISIBLE);
                mSearchView.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.GONE);
                if (userKey.equalsIgnoreCase("member_id")) {
                   getMemberList();
                } else {
                    getMemberProfile();
                }
            }
        });

        // Switching to the other tab hides the profile scroll view. One package gets the
        // category-grouped list; every other package gets the flat name list.
        mOtherProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedTabs = false;
                mProvinceTab.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.VISIBLE);
                mNestedView.setVisibility(View.GONE);
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                    getOtherMembersNameListFiltered();
                }else {
                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                        getOtherMembersNameListFiltered();
                    }else {
                        getOtherMembersNameList();
                    }
                }
            }
        });
        // Refresh only when online. It clears the own-member containers and resets paging, then
        // reloads whichever tab mSelectedTabs names.
        mImageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(mContext)) {
                    ownMemberChildList = new ArrayList<>();
                    memberParentList = new ArrayList<>();
                    ownExpandableListDetail = new HashMap<>();
                    // Resetting to 0 makes the next province load start again from the first page.
                    mListSize = 0;

                    // Returning from a province list reloads the selected tab without touching the tab state
                    if (backHandleForProvince.equals("provinceBack") || "provinceBack".equals(ApplicationSettings.read("provinceList", ""))) {
                        // The back-from-province case also matches when the provinceList setting
                        // holds "provinceBack", even if the navigation argument was empty.
                        if (mSelectedTabs) {
                            getMemberProfile();
                        } else {
                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                getOtherMembersNameListFiltered();
                            }else {
                                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                    getOtherMembersNameListFiltered();
                                }else {
                                    getOtherMembersNameList();
                                }
                            }
                        }
                    } else if (userKey.equalsIgnoreCase("rel_province_id")) {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility(View.VISIBLE);
                            mOtherProvinceTab.setVisibility(View.GONE);
                            mOtherProvince.setVisibility(View.VISIBLE);
                            mOtherProvince.setText("Other Members (" +otherListSize+")");
                            getMemberProfile();
                        } else {
                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                getOtherMembersNameListFiltered();
                            }else {
                                getOtherMembersNameList();
                            }
                        }
                    } else if (userKey.equalsIgnoreCase("community_id")){
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility(View.VISIBLE);
                            mOtherProvinceTab.setVisibility(View.GONE);
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility(View.GONE);
                            mOtherProvinceTab.setVisibility(View.VISIBLE);
                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                getOtherMembersNameListFiltered();
                            }else {
                                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                    getOtherMembersNameListFiltered();
                                }else {
                                    getOtherMembersNameList();
                                }
                            }
                        }
                    } else if (userKey.equalsIgnoreCase("institution_id")){
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility(View.VISIBLE);
                            mOtherProvinceTab.setVisibility(View.GONE);
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility(View.GONE);
                            mOtherProvinceTab.setVisibility(View.VISIBLE);
                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                getOtherMembersNameListFiltered();
                            }else {
                                getOtherMembersNameList();
                            }
                        }
                    }else {
                        if (mSelectedTabs) {
                            mProvinceTab.setVisibility(View.VISIBLE);
                            mOtherProvinceTab.setVisibility(View.GONE);
                            getMemberProfile();
                        } else {
                            mProvinceTab.setVisibility(View.GONE);
                            mOtherProvinceTab.setVisibility(View.VISIBLE);
                            if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                                getOtherMembersNameListFiltered();
                            }else {
                                getOtherMembersNameList();
                            }
                        }
                    }
                } else {
                    // Offline, the refresh leaves the current views as they are and only shows the
                    // no-internet toast.
                    Utils.showNoInternetToast(mContext);
                }
            }
        });
        // Returning false leaves child clicks unconsumed, so the list's default handling still
        // runs.
        mExpandableListView.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            return false;
        });
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 stands for "no group expanded yet".
            int previousItem = -1;

            // Keeps only one group expanded at a time
            @Override
            public void onGroupExpand(int groupPosition) {

                // Re-expanding the group that is already recorded collapses nothing; expanding a
                // different group collapses the previous one first.
                if (groupPosition != previousItem) {
                    mExpandableListView.collapseGroup(previousItem);
                    previousItem = groupPosition;
                }
                Utils.hideKeyboard(mActivity);
            }
        });
        // First load, when online. The branch order is: province key (with or without
        // provinceBack), then the other_member_clicked setting, then community, then institution,
        // and finally the default own-profile load.
        if (Utils.isNetworkAvailable(mContext)) {
            // Shows the stored member name at once; the profile loaders overwrite it with the
            // fresh full name.
            mProvince.setText(ApplicationSettings.read("memberName", ""));
            if (userKey.equalsIgnoreCase("rel_province_id")) {
                // Back from a province list opens the other tab straight away and loads its list
                // instead of the profile.
                if (backHandleForProvince.equals("provinceBack")){
                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                        mExpandableMemberList.setVisibility(View.GONE);
                    }else {
                        mExpandableMemberList.setVisibility(View.GONE);
                        mExpandableListView.setVisibility(View.GONE);
                    }

                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                        getOtherMembersNameListFiltered();
                    }else {
                        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                            getOtherMembersNameListFiltered();
                        }else {
                            getOtherMembersNameList();
                        }
                    }mProvince.setText(ApplicationSettings.read("memberName", ""));
                    mOtherProvince.setText("Other Members (" +otherListSize+")");
                }else {
                    mProvinceTab.setVisibility(View.VISIBLE);
                    mOtherProvinceTab.setVisibility(View.GONE);
                    mOtherProvince.setVisibility(View.VISIBLE);
                    mOtherProvince.setText("Other Members (" +otherListSize+")");
                    getMemberProfile();
                }
            } else if (ApplicationSettings.read("other_member_clicked",false)){
                mProvinceTab.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.VISIBLE);
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                    mExpandableMemberList.setVisibility(View.GONE);
                }else {
                    mExpandableMemberList.setVisibility(View.GONE);
                    mExpandableListView.setVisibility(View.GONE);
                }
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                    getOtherMembersNameListFiltered();
                }else {
                    getOtherMembersNameList();
                }
            } else if (userKey.equalsIgnoreCase("community_id")) {
                getMemberProfile();
            }else if (userKey.equalsIgnoreCase("institution_id")){
                getMemberProfile();
            }else if (ApplicationSettings.read("other_member_clicked",false)){
                mProvinceTab.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.VISIBLE);
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                    mExpandableMemberList.setVisibility(View.GONE);
                }else {
                    mExpandableMemberList.setVisibility(View.GONE);
                    mExpandableListView.setVisibility(View.GONE);
                }
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                    getOtherMembersNameListFiltered();
                }else {
                    getOtherMembersNameList();
                }
            }else{
                mProvinceTab.setVisibility(View.VISIBLE);
                mOtherProvinceTab.setVisibility(View.GONE);
                mOtherProvince.setVisibility(View.VISIBLE);
                mOtherProvince.setText("Other Members (" +otherListSize+")");
                getMemberProfile();
            }
        } else {
            // Offline at start, nothing loads; the refresh button can retry later.
            Utils.showNoInternetToast(mContext);
        }

        // Tapping the phone number opens the call dialog, except for an empty number or the
        // "-----" placeholder.
        txtPhone.setOnClickListener(view -> {
            String number = txtPhone.getText().toString().trim();
            if (!number.equalsIgnoreCase("") && !number.equalsIgnoreCase("-----")) {
                Utils.makeCallFunctionsDialog(mContext,Utils.getCountryCode(number),"");
            }
        });
        // Same rule as the system back callback: home when at the members destination, otherwise
        // pop the back stack.
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(mActivity);
                if (HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                    Navigation.findNavController(v).navigate(R.id.action_nav_members_to_navigation_home);
                } else {
                    HomeActivity.navController.popBackStack();
                }
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Loads one page of at most 30 members matching userKey = userId. The offset is the count of
     * rows to skip, so offset 30 fetches rows 31 to 60. Results are appended to memberParentList
     * and ownExpandableListDetail, which therefore grow across pages.
     */
    private void getProvinceMemberList(int offset) {
        // Hides the list this package would use before loading, so stale rows are not visible
        // while the page is fetched.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }

        // The first page blocks the screen with the full progress view. Load more shows the inline
        // spinner instead and clears the overlay.
        if (!isLoadMoreClicked) {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
            mExpandableListView.setVisibility(View.GONE);
        } else {
            mLoadMoreProgressBar.setVisibility(View.VISIBLE);
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
        }

        // The domain matches the userKey field against userId; for example, userKey community_id
        // with userId 7 gives domain=[('community_id','=',7)]. Rows are sorted by member_name, 30
        // at a time, starting at offset.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "search_read" + "/res.member?" +
                "domain=[('" + userKey + "','='," + userId + ")]" +
                "&fields=['full_name','name','display_roles','middle_name','image_1920','last_name'," +
                "'membership_type','community_id','role_ids','member_type','place_of_birth'," +
                "'unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id'," +
                "'parish_id','personal_mobile','personal_email','street','street2','place'," +
                "'city','district_id','state_id','country_id','zip','mobile','email']" +
                "&order=member_name asc&limit=30&offset=" + offset;

        // Hidden before the request; every failure path below shows it again.
        mNoData.setVisibility(View.GONE);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only a "success" status fills the views; any other status clears the
                        // progress view and shows the no-data text.
                        if (response.optString("status").equals("success")) {

                            try {
                                // is_final is read before the data array; it controls the
                                // load-more controls further down.
                                finalStatus = response.getBoolean("is_final");
                                // An empty page hides the member card and shows the no-data text;
                                // is_final has already been stored.
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() <= 0) {
                                    memberMainDetails.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                } else {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // Every row overwrites the field, so after the loop it
                                        // holds the last row's id. This applies to memberImageUrl
                                        // and memberName further down as well.
                                        int id = jsonObject.getInt("id");
                                        MembersFragment.this.id = id;
                                        // getString throws JSONException when a key is missing, so
                                        // one incomplete row sends the whole page to the catch
                                        // below and nothing from it is shown.
                                        String name = jsonObject.getString("full_name");
                                        String aliasName = jsonObject.getString("name");
                                        String middleName = jsonObject.getString("middle_name");
                                        String image_1920 = jsonObject.getString("image_1920");
                                        String last_name = jsonObject.getString("last_name");
                                        String membership_type = jsonObject.getString("membership_type");
                                        String display_roles = jsonObject.getString("display_roles");
                                        String member_type = jsonObject.getString("member_type");
                                        String placeOfBirth = jsonObject.getString("place_of_birth");
                                        String uniqueCode = jsonObject.getString("unique_code");
                                        String gender = jsonObject.getString("gender");
                                        String dob = jsonObject.getString("dob");
                                        // Pairs arrive as [id, name]. A value that is not an
                                        // array, such as false, makes getJSONArray throw, and the
                                        // catch keeps id 0 and name "".
                                        int physicalStatusStateId = 0;
                                        String physicalStatusStateName = "";
                                        try {
                                            JSONArray physicalStatusStateArray = jsonObject.getJSONArray("physical_status_id");
                                            if (physicalStatusStateArray != null) {
                                                physicalStatusStateId = physicalStatusStateArray.getInt(0);
                                                physicalStatusStateName = physicalStatusStateArray.getString(1);
                                            } else {
                                                physicalStatusStateId = 0;
                                                physicalStatusStateName = "";
                                            }
                                        } catch (Exception e) {
                                            physicalStatusStateName = "";
                                        }
                                        // Diocese, parish and community follow the same pair
                                        // pattern; a failed read keeps 0 and "".
                                        String diocese_name = "";
                                        int dioceseId = 0;
                                        try {
                                            JSONArray dioceseArray = jsonObject.getJSONArray("diocese_id");
                                            if (dioceseArray != null) {
                                                dioceseId = dioceseArray.getInt(0);
                                                diocese_name = dioceseArray.getString(1);
                                            } else {
                                                dioceseId = 0;
                                                diocese_name = "";
                                            }
                                        } catch (Exception e) {
                                            diocese_name = "";
                                        }

                                        String rel_parish_name = "";
                                        int rel_parish_id = 0;
                                        try {
                                            JSONArray parishArray = jsonObject.getJSONArray("parish_id");
                                            if (parishArray != null) {
                                                rel_parish_id = parishArray.getInt(0);
                                                rel_parish_name = parishArray.getString(1);
                                            } else {
                                                rel_parish_id = 0;
                                                rel_parish_name = "";
                                            }
                                        } catch (Exception e) {
                                            rel_parish_name = "";
                                        }

                                        String community_name = "";
                                        int community_id = 0;
                                        try {
                                            JSONArray communityArray = jsonObject.getJSONArray("community_id");
                                            if (communityArray != null) {
                                                community_id = communityArray.getInt(0);
                                                community_name = communityArray.getString(1);
                                            } else {
                                                community_id = 0;
                                                community_name = "";
                                            }
                                        } catch (Exception e) {
                                            community_name = "";
                                        }

                                        // Address parts are read as plain strings; the district,
                                        // state and country pairs below follow the pair pattern.
                                        String personalMobile = jsonObject.getString("personal_mobile");
                                        String personalEmail = jsonObject.getString("personal_email");
                                        String street = jsonObject.getString("street");
                                        String street2 = jsonObject.getString("street2");
                                        String place = jsonObject.getString("place");
                                        String city = jsonObject.getString("city");
                                        int districtId = 0;
                                        String districtName = "";
                                        try {
                                            JSONArray districtArray = jsonObject.getJSONArray("district_id");
                                            if (districtArray != null) {
                                                districtId = districtArray.getInt(0);
                                                districtName = districtArray.getString(1);
                                            } else {
                                                districtId = 0;
                                                districtName = "";
                                            }
                                        } catch (Exception e) {
                                            districtName = "";
                                        }
                                        int stateId = 0;
                                        String stateName = "";
                                        try {
                                            JSONArray stateArray = jsonObject.getJSONArray("state_id");
                                            if (stateArray != null) {
                                                stateId = stateArray.getInt(0);
                                                stateName = stateArray.getString(1);
                                            } else {
                                                stateId = 0;
                                                stateName = "";
                                            }
                                        } catch (Exception e) {
                                            stateName = "";
                                        }
                                        int countryId = 0;
                                        String countryName = "";
                                        try {
                                            JSONArray countryArray = jsonObject.getJSONArray("country_id");
                                            if (countryArray != null) {
                                                countryId = countryArray.getInt(0);
                                                countryName = countryArray.getString(1);
                                            } else {
                                                countryId = 0;
                                                countryName = "";
                                            }
                                        } catch (Exception e) {
                                            countryName = "";
                                        }
                                        String zip = jsonObject.getString("zip");
                                        String mobile = jsonObject.getString("mobile");
                                        String email = jsonObject.getString("email");

                                        String splitStreet, splitStreet2, splitPlace, splitCity, splitStateName, splitCountryName, splitZip;

                                        // Each non-empty part gets ", " appended and the country
                                        // gets "."; an empty part adds nothing, so the address has
                                        // no doubled separators.
                                        if (street.equals("")) {
                                            splitStreet = "";
                                        } else {
                                            splitStreet = street + ", ";
                                        }

                                        if (street2.equals("")) {
                                            splitStreet2 = "";
                                        } else {
                                            splitStreet2 = street2 + ", ";
                                        }

                                        if (place.equals("")) {
                                            splitPlace = "";
                                        } else {
                                            splitPlace = place + ", ";
                                        }

                                        if (city.equals("")) {
                                            splitCity = "";
                                        } else {
                                            splitCity = city + ", ";
                                        }


                                        if (stateName.equals("")) {
                                            splitStateName = "";
                                        } else {
                                            splitStateName = stateName + ", ";
                                        }

                                        if (countryName.equals("")) {
                                            splitCountryName = "";
                                        } else {
                                            splitCountryName = countryName + ".";
                                        }


                                        if (zip.equals("")) {
                                            splitZip = "";
                                        } else {
                                            splitZip = zip + ", ";
                                        }


                                        // The order is street, street2, place, city, state, zip,
                                        // country. With street "1 Main", city "Pune" and country
                                        // "India" and the rest empty, the result is "1 Main, Pune,
                                        // India.".
                                        String address = splitStreet + splitStreet2 + splitPlace + splitCity + splitStateName + splitZip + splitCountryName;


                                        // dob is reformatted by Utils.dateFormat before
                                        // Utils.isData, so the formatted text is what gets
                                        // checked.
                                        dob = Utils.dateFormat(dob);

                                        // Only the displayed text fields pass through
                                        // Utils.isData; aliasName, placeOfBirth, uniqueCode and
                                        // the pair names are used as read.
                                        name = Utils.isData(name);
                                        address = Utils.isData(address);
                                        membership_type = Utils.isData(membership_type);
                                        member_type = Utils.isData(member_type);
                                        gender = Utils.isData(gender);
                                        dob = Utils.isData(dob);
                                        email = Utils.isData(email);
                                        mobile = Utils.isData(mobile);
                                        display_roles = Utils.isData(display_roles);

                                        // Overwritten by every row, so the image dialog shows the
                                        // last row of the page.
                                        memberImageUrl = image_1920;
                                        memberName = name;


                                        // Built from the id field just set, so header and child
                                        // carry the same member id.
                                        MemberParentBean memberParentBean = new MemberParentBean(MembersFragment.this.id, name, image_1920);
                                        // MemberBean takes all its values by position; fields this
                                        // request does not fetch get literal text or 0 in their
                                        // slots. The final two slots, which getMemberList fills
                                        // with language ids and names, get "".
                                        childBean = new MemberBean(id, name, aliasName, image_1920,
                                                last_name, membership_type, member_type, display_roles, placeOfBirth, uniqueCode, "aadhar_proof",
                                                gender, community_id, community_name, "age", dob, "living_status",
                                                physicalStatusStateId, physicalStatusStateName,
                                                0, "mother_tongue_name", 0, "citizenship_name", dioceseId, diocese_name,
                                                0, "vicariate_name", rel_parish_id, rel_parish_name, personalMobile, personalEmail,
                                                splitStreet, splitStreet2, place, city, districtId, districtName, stateId, stateName,
                                                countryId, countryName, zip, mobile, email, "website", "bapt_date",
                                                0, "baptism_parish_name", "cnf_date", 0, "cnf_parish_name", "fhc_date", 0, "fhc_parish_name",
                                                middleName, "certificate_name", "known_popularly_as", "is_dob_or_age", 0, "blood_group_name",
                                                "", "", "native_place", 0, "native_district_name", 0, "native_diocese_name",
                                                0, "native_parish_name", "pancard_no", "pan_proof", "twitter_account", "fb_account",
                                                "linkedin_account", "whatsapp_no", "passport_no", "passport_proof", "voter_id", "voter_proof",
                                                "parish_mobile", "parish_email", "fax", 0, "rel_parish_name", "parish_street", "parish_street2",
                                                "parish_place", "parish_city", 0, "parish_district_name", 0, "parish_state_name", 0, "parish_country_name",
                                                "parish_zip", address, "emer_name", 0, "emer_phone", "emer_relationship_name", "", "");

                                        // Province and community keys show the list; every other
                                        // key fills the profile card from the row, so after the
                                        // loop the card shows the last row.
                                        if (userKey.equalsIgnoreCase("rel_province_id")) {
                                            mNestedView.setVisibility(View.GONE);
                                            mExpandableListView.setVisibility(View.VISIBLE);
                                            mLoadMoreLinear.setVisibility(View.VISIBLE);
                                        } else if (userKey.equalsIgnoreCase("community_id")) {
                                            mNestedView.setVisibility(View.GONE);
                                            mExpandableListView.setVisibility(View.VISIBLE);
                                            mLoadMoreLinear.setVisibility(View.VISIBLE);
                                        } else {
                                            mNestedView.setVisibility(View.VISIBLE);
                                            memberMainDetails.setVisibility(View.VISIBLE);

                                            txtName.setText(name);
                                            txtPhone.setText(mobile);
                                            txtEmail.setText(email);
                                            txtDob.setText(dob);
                                            txtAddress.setText(address);
                                            txtHouseCommunity.setText(community_name);
                                            txtRoles.setText(display_roles);

                                            // The bundled no-image drawable is shown as a
                                            // thumbnail until the remote image loads.
                                            Glide.with(mContext).load(image_1920)
                                                    .thumbnail(
                                                            Glide.with(mContext).load(R.drawable.ic_no_image_black)
                                                    )
                                                    .into(userImage);
                                        }
                                        // Each member becomes one header with a one-element child
                                        // list keyed by its name; a fresh list is made for the
                                        // next row so that no two headers share one list.
                                        ownMemberChildList.add(childBean);
                                        memberParentList.add(memberParentBean);
                                        ownExpandableListDetail.put(memberParentBean.getName(), ownMemberChildList);
                                        ownMemberChildList = new ArrayList<>();
                                    }


                                    // For province users the paging state is updated after the
                                    // whole page is read. mListSize becomes the total number of
                                    // headers so far, which is the next offset.
                                    if (userKey.equalsIgnoreCase("rel_province_id")) {
                                        mSearchView.setVisibility(View.VISIBLE);
                                        mSearchView.setHint("Search Members");

                                        mExpandableListView.setVisibility(View.VISIBLE);
                                        mListSize = memberParentList.size();
                                        // When the server marks the last page, both the link and
                                        // its container are hidden, so no further offsets can be
                                        // requested.
                                        if (finalStatus) {
                                            mLoadMore.setVisibility(View.GONE);
                                            mLoadMoreLinear.setVisibility(View.GONE);
                                        }
                                        // A new adapter is built over the accumulated lists on
                                        // every page, so earlier pages stay visible after load
                                        // more.
                                        ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity,
                                                memberParentList, ownExpandableListDetail, "Own_Member", fragment);
                                        mExpandableListView.setAdapter(ownMemberAdapter);
                                        // mListSize is one past the last index, so this scrolls
                                        // toward the end of the list.
                                        mExpandableListView.smoothScrollToPosition(mListSize);
                                        mLoadMoreProgressBar.setVisibility(View.GONE);
                                        ownMemberAdapter.notifyDataSetChanged();
                                        // Re-applies any search text already typed, so a filtered
                                        // view stays filtered after a new page arrives.
                                        if (ownMemberAdapter != null) {
                                            String query = mSearchView.getText().toString().trim();
                                            if (!query.isEmpty()) {
                                                ownMemberAdapter.getFilter().filter(query);
                                                ownMemberAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else if (userKey.equalsIgnoreCase("community_id")) {
                                        mSearchView.setVisibility(View.VISIBLE);
                                        mExpandableListView.setVisibility(View.VISIBLE);
                                        ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity,
                                                memberParentList, ownExpandableListDetail, "Own_Member", fragment);
                                        mExpandableListView.setAdapter(ownMemberAdapter);
                                    } else {
                                        // Here id is the fragment field holding the last row's id.
                                        // When a member was read, the detail chain starts 500 ms
                                        // later with getEducationDetails.
                                        if (id != 0) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getEducationDetails(MembersFragment.this.id);
                                                }
                                            }, 500);
                                        }
                                    }

                                    // Cleared again after a non-empty page, since it may have been
                                    // shown by an earlier failure.
                                    mNoData.setVisibility(View.GONE);
                                }

                                // The progress view is cleared once the whole page has been
                                // parsed.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A status other than "success" shows no rows and only the no-data
                            // text.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    }

                }, error -> {
            // On a network or server error the progress view is cleared, a toast is shown and the
            // no-data text appears.
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {

            // Every request adds the stored token as a bearer Authorization header; an empty token
            // still sends "Bearer ".
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // Five-minute timeout, one retry and a backoff multiplier of 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));

    }


    /**
     * Loads the own-tab data with a URL chosen by the user_key setting. member_id reads the single
     * member whose id is userId; institution_id and community_id call server methods with the
     * stored institution or house id; anything else searches userKey = userId, first 50 by name.
     * Each response replaces the own-member containers rather than appending. The save handlers
     * also call it after a successful write.
     */
    private void getMemberList() {
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")) {
            mExpandableMemberList.setVisibility(View.GONE);
        } else {
            mExpandableListView.setVisibility(View.GONE);
        }
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String url;
        // Reads user_key from settings again rather than using the userKey field; the two match
        // unless the setting changed after onCreateView.
        if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("member_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "search_read/res.member?fields=['name','full_name','image_1920','community_id','middle_name','last_name','middle_name','membership_type','member_type','display_roles','place_of_birth','unique_code','aadhar_proof','gender','dob','physical_status_id','diocese_id','parish_id','whatsapp_no', 'pancard_no','pan_proof','passport_no','passport_proof','voter_id','voter_proof','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&domain=[('id','=',"
                    + userId + ")]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("institution_id")) {
            // The server methods take a one-element argument list, for example args=[4] for
            // institution 4.
            url = mContext.getResources().getString(R.string.DOMAIN_URL) +
                    "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id", 0) + "]";
        } else if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("community_id")) {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id", 0) + "]";
        } else {
            url = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "search_read/res.member?domain=[('" + userKey + "','='," + userId + ")]&fields=['full_name','name','middle_name','image_1920','last_name','membership_type','display_roles','member_type','place_of_birth','unique_code','aadhar_proof','whatsapp_no','pancard_no','pan_proof','passport_no','passport_proof','voter_id','voter_proof','gender','dob','physical_status_id','diocese_id','parish_id','personal_mobile','personal_email','street','street2','place','city','district_id','state_id','country_id','zip','mobile','email']&order=member_name asc&limit=50&offset=0";

        }

        mNoData.setVisibility(View.GONE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Each response starts from empty containers, so a reload never duplicates
                // headers.
                ownMemberChildList = new ArrayList<>();
                memberParentList = new ArrayList<>();
                ownExpandableListDetail = new HashMap<>();

                String status = response.optString("status");
                // optBoolean yields false when member_edit is missing, so a reply without the flag
                // stores editing as disabled.
                boolean memberEditEnable = response.optBoolean("member_edit");
                ApplicationSettings.write("isEditEnable", memberEditEnable);
                // Declared outside the loop and reassigned for each row; only the last row's
                // values remain after it.
                String middleName, lastName, displayRoles, placeOfBirth, uniqueCode, gender, dob;
                String address, zip, mobile, email;
                String phyName, communityName, dioceseName, street2, distName, stateName, countryName;
                String parishName;
                String memberType, membershipType;
                String street, place, city;
                String personalMobile, personalEmail;
                // fullName holds the full name of the member being read.
                String fullName = "", aadharProof, rolesName;
                String whatsappNo, panCardNo, panProof, passportNo, passportProof, voterNo, voterProof;
                // Language names and ids of the member being read
                String languageIds = "", languageNames = "";
                if (status.equals("success")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("data");
                        // No rows hides the profile card and shows the no-data text.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object = jsonArray.getJSONObject(i);

                                // Every key reads the member's id and full name, so each member
                                // gets its own header.
                                id = object.getInt("id");
                                fullName = object.getString("full_name");

                                String name = object.getString("name");
                                String imageUrl = object.getString("image_1920");
                                middleName = object.getString("middle_name");
                                lastName = object.getString("last_name");

                                membershipType = object.getString("membership_type");
                                memberType = object.getString("member_type");
                                displayRoles = object.getString("display_roles");
                                placeOfBirth = object.getString("place_of_birth");
                                uniqueCode = object.getString("unique_code");

                                gender = object.getString("gender");
                                // Community, physical status, diocese, parish, district, state and
                                // country all use the [id, name] pair pattern; any read failure
                                // keeps id 0 and name "".
                                int communityId = 0;
                                try {
                                    JSONArray community_id = object.getJSONArray("community_id");
                                    if (community_id != null) {
                                        communityId = community_id.getInt(0);
                                        communityName = community_id.getString(1);
                                    } else {
                                        communityId = 0;
                                        communityName = "";
                                    }
                                } catch (Exception ignored) {
                                    communityName = "";
                                }
                                // Reformatted once here; Utils.isData is applied further down.
                                dob = Utils.dateFormat(object.getString("dob"));

                                int physicalStatusId = 0;
                                try {
                                    JSONArray physical_status_id = object.getJSONArray("physical_status_id");
                                    if (physical_status_id != null) {
                                        physicalStatusId = physical_status_id.getInt(0);
                                        phyName = physical_status_id.getString(1);
                                    } else {
                                        physicalStatusId = 0;
                                        phyName = "";
                                    }
                                } catch (Exception ignored) {
                                    phyName = "";
                                }

                                int dioceseId = 0;
                                try {
                                    JSONArray diocese_id = object.getJSONArray("diocese_id");
                                    if (diocese_id != null) {
                                        dioceseId = diocese_id.getInt(0);
                                        dioceseName = diocese_id.getString(1);
                                    } else {
                                        dioceseId = 0;
                                        dioceseName = "";
                                    }
                                } catch (Exception ignored) {
                                    dioceseName = "";
                                }
                                int parishId = 0;
                                try {
                                    JSONArray parish_id = object.getJSONArray("parish_id");
                                    if (parish_id != null) {
                                        parishId = parish_id.getInt(0);
                                        parishName = parish_id.getString(1);
                                    } else {
                                        parishId = 0;
                                        parishName = "";
                                    }
                                } catch (Exception ignored) {
                                    parishName = "";
                                }

                                personalMobile = object.getString("personal_mobile");
                                personalEmail = object.getString("personal_email");
                                street = object.getString("street");
                                street2 = object.getString("street2");
                                place = object.getString("place");
                                city = object.getString("city");

                                int districtId = 0;
                                try {
                                    JSONArray district_id = object.getJSONArray("district_id");
                                    if (district_id != null) {
                                        districtId = district_id.getInt(0);
                                        distName = district_id.getString(1);
                                    } else {
                                        districtId = 0;
                                        distName = "";
                                    }
                                } catch (Exception ignored) {
                                    distName = "";
                                }

                                int stateId = 0;
                                try {
                                    JSONArray state_id = object.getJSONArray("state_id");
                                    if (state_id != null) {
                                        stateId = state_id.getInt(0);
                                        stateName = state_id.getString(1);
                                    } else {
                                        stateId = 0;
                                        stateName = "";
                                    }
                                } catch (Exception ignored) {
                                    stateName = "";
                                }

                                int countryId = 0;
                                try {
                                    JSONArray country_id = object.getJSONArray("country_id");
                                    if (country_id != null) {
                                        countryId = country_id.getInt(0);
                                        countryName = country_id.getString(1);
                                    } else {
                                        countryId = 0;
                                        countryName = "";
                                    }
                                } catch (Exception ignored) {
                                    countryName = "";
                                }

                                zip = object.getString("zip");
                                mobile = object.getString("mobile");
                                email = object.getString("email");

                                // Non-institution responses must contain the identity and proof
                                // fields, since getString throws on a missing key. Institution
                                // responses skip them and the fields are set to "".
                                if (!userKey.equalsIgnoreCase("institution_id")) {
                                    panCardNo = object.getString("pancard_no");
                                    panProof = object.getString("pan_proof");
                                    aadharProof = object.getString("aadhar_proof");
                                    whatsappNo = object.getString("whatsapp_no");
                                    passportNo = object.getString("passport_no");
                                    passportProof = object.getString("passport_proof");
                                    voterNo = object.getString("voter_id");
                                    voterProof = object.getString("voter_proof");
                                    String state = "";
                                    // The address uses this state text from
                                    // Utils.checkNullArrayStateValues, while the bean's state slot
                                    // gets the pair name read above.
                                    state = Utils.checkNullArrayStateValues(state, object, "state_id");
                                    String country = "";
                                    country = Utils.checkNullArrayStateValues(country, object, "country_id");

                                    // The ", " suffix is added to street and street2 themselves,
                                    // so those suffixed values also go into the bean's street
                                    // slots.
                                    if (street.equals("")) {
                                        street = "";
                                    } else {
                                        street = street + ", ";
                                    }
                                    if (street2.equals("")) {
                                        street2 = "";
                                    } else {
                                        street2 = street2 + ", ";
                                    }
                                    String bPlace;
                                    if (place.equals("")) {
                                        bPlace = "";
                                    } else {
                                        bPlace = place + ", ";
                                    }
                                    String bCity;
                                    if (city.equals("")) {
                                        bCity = "";
                                    } else {
                                        bCity = city + ", ";
                                    }
                                    if (state.equals("")) {
                                        state = "";
                                    } else {
                                        state = state + ", ";
                                    }
                                    if (country.equals("")) {
                                        country = "";
                                    } else {
                                        country = country + ".";
                                    }

                                    String bZip;
                                    if (zip.equals("")) {
                                        bZip = "";
                                    } else {
                                        bZip = zip + ", ";
                                    }
                                    // Same joining rule as in getProvinceMemberList: empty parts
                                    // add nothing and the country ends with ".".
                                    address = street + street2 + bPlace + bCity + state + bZip + country;
                                } else {
                                    String state = "";
                                    state = Utils.checkNullArrayStateValues(state, object, "state_id");
                                    String country = "";
                                    country = Utils.checkNullArrayStateValues(country, object, "country_id");

                                    if (street.equals("")) {
                                        street = "";
                                    } else {
                                        street = street + ", ";
                                    }
                                    if (street2.equals("")) {
                                        street2 = "";
                                    } else {
                                        street2 = street2 + ", ";
                                    }
                                    String bPlace;
                                    if (place.equals("")) {
                                        bPlace = "";
                                    } else {
                                        bPlace = place + ", ";
                                    }
                                    String bCity;
                                    if (city.equals("")) {
                                        bCity = "";
                                    } else {
                                        bCity = city + ", ";
                                    }
                                    if (state.equals("")) {
                                        state = "";
                                    } else {
                                        state = state + ", ";
                                    }
                                    if (country.equals("")) {
                                        country = "";
                                    } else {
                                        country = country + ".";
                                    }
                                    String bZip;
                                    if (zip.equals("")) {
                                        bZip = "";
                                    } else {
                                        bZip = zip + ", ";
                                    }
                                    address = street + street2 + bPlace + bCity + state + bZip + country;
                                    // Institution members get "" for every identity and proof
                                    // field, so the bean never carries values left over from an
                                    // earlier row.
                                    aadharProof = "";
                                    panCardNo = "";
                                    panProof = "";
                                    whatsappNo = "";
                                    passportNo = "";
                                    passportProof = "";
                                    voterNo = "";
                                    voterProof = "";
                                }

                                // Each member starts with no languages. If the response has no
                                // known_language_ids key, the exception is caught and both strings
                                // stay empty.
                                languageIds = "";
                                languageNames = "";
                                try {
                                    // For the entries Tamil (3) and English (5), the names become
                                    // "Tamil, English, " and lose the last two characters, and the
                                    // ids become "3,5," and lose the last one, leaving "Tamil,
                                    // English" and "3,5".
                                    JSONArray languageArray = object.getJSONArray("known_language_ids");
                                    if (languageArray != null) {
                                        for (int j = 0; j < languageArray.length(); j++) {
                                            JSONObject languageObject = languageArray.getJSONObject(j);
                                            int fieldId = languageObject.getInt("id");
                                            String fieldName = languageObject.getString("name");
                                            languageNames = languageNames + fieldName + ", ";
                                            languageIds = languageIds + fieldId + ",";
                                        }
                                        if (languageNames.length() > 2) {
                                            int lastIndex = languageNames.length() - 2;
                                            languageNames = languageNames.substring(0, lastIndex);
                                        }
                                        if (languageIds.length() > 2) {
                                            int lastIndex = languageIds.length() - 1;
                                            languageIds = languageIds.substring(0, lastIndex);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Utils.isData is applied after the address is built, so the
                                // address uses the raw parts.
                                communityName = Utils.isData(communityName);
                                fullName = Utils.isData(fullName);
                                membershipType = Utils.isData(membershipType);
                                memberType = Utils.isData(memberType);
                                gender = Utils.isData(gender);
                                dob = Utils.isData(dob);
                                email = Utils.isData(email);
                                mobile = Utils.isData(mobile);
                                // The age slot gets Utils.isData applied to "", since age is not
                                // requested here.
                                String memberAge = Utils.isData("");

                                rolesName = Utils.isData(displayRoles);

                                // Set for every row; the last row's pass is the one that stays.
                                if (userKey.equalsIgnoreCase("member_id")) {
                                    mTextViewTitle.setText("My Profile");
                                } else {
                                    mTextViewTitle.setText("Members");
                                }
                                // The own-tab label and the stored memberName follow the member
                                // read, so the next onCreateView shows this name at once.
                                mProvince.setText(fullName);


                                ApplicationSettings.write("memberName", fullName);

                                memberImageUrl = imageUrl;

                                memberName = fullName;

                                MemberParentBean headerBean = new MemberParentBean(id, fullName, imageUrl);
                                // Same positional constructor as in getProvinceMemberList, but
                                // with the real proof fields and, in the final two slots, the
                                // language ids and names.
                                childBean = new MemberBean(id, fullName, name, imageUrl, lastName, membershipType,
                                        memberType, rolesName, placeOfBirth, uniqueCode, aadharProof, gender, communityId, communityName,
                                        memberAge, dob, "", physicalStatusId, phyName, 0, "", 0, "", dioceseId, dioceseName,
                                        0, "", parishId, parishName, personalMobile, personalEmail, street, street2,
                                        place, city, districtId, distName, stateId, stateName, countryId, countryName, zip, mobile,
                                        email, "", "", 0, "", "", 0, "", "", 0, "",
                                        middleName, "certificate_name", "known_popularly_as", "is_dob_or_age",
                                        0, "", "", "", "", 0, "", 0, "", 0, "",
                                        panCardNo, panProof, "twitter_account", "fb_account", "linkedin_account", whatsappNo,
                                        passportNo, passportProof, voterNo, voterProof, "parish_mobile", "parish_email", "fax", 0, "",
                                        "parish_street", "parish_street2", "parish_place", "parish_city", 0,
                                        "parish_district_name", 0, "parish_state_name", 0,
                                        "parish_country_name", "parish_zip", address, "emer_name", 0, "emer_phone", "", languageIds, languageNames);


                                // Province and community keys show the list; any other key fills
                                // the card, hides the lists and load-more, and shows this member's
                                // details.
                                if (userKey.equalsIgnoreCase("rel_province_id")) {

                                    mNestedView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                } else if (userKey.equalsIgnoreCase("community_id")) {
                                    mNestedView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.VISIBLE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                } else {
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                    txtName.setText(fullName);
                                    txtPhone.setText(mobile);
                                    txtEmail.setText(email);
                                    txtDob.setText(dob);
                                    txtAddress.setText(address);
                                    txtHouseCommunity.setText(communityName);
                                    txtRoles.setText(rolesName);

                                    // Two app packages use a female placeholder icon while the
                                    // image loads; the rest use the no-image drawable.
                                    if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                                            mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")) {

                                        Glide.with(mContext)
                                                .load(imageUrl)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_female_icon_black))   /*Default Image*/
                                                .into(userImage);
                                    } else {
                                        Glide.with(mContext)
                                                .load(imageUrl)
                                                .thumbnail(Glide.with(mContext).load(R.drawable.ic_no_image_black))   /*Default Image*/
                                                .into(userImage);
                                    }
                                }
                                // One header and a one-element child list per member, keyed by
                                // full name.
                                ownMemberChildList.add(childBean);
                                memberParentList.add(headerBean);
                                ownExpandableListDetail.put(headerBean.getName(), ownMemberChildList);
                                ownMemberChildList = new ArrayList<>();

                            }
                            // These three keys get the expandable-list adapter after the loop. The
                            // province and community lists stay VISIBLE as set inside the loop;
                            // the institution list stays GONE behind the member card shown there.
                            if (userKey.equalsIgnoreCase("rel_province_id")) {
                                mSearchView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.VISIBLE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, ownExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            }else if(userKey.equalsIgnoreCase("community_id")) {
                                mSearchView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.VISIBLE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, ownExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            }else if(userKey.equalsIgnoreCase("institution_id")) {
                                mSearchView.setVisibility(View.GONE);
                                mExpandableListView.setVisibility(View.GONE);
                                mLoadMoreLinear.setVisibility(View.VISIBLE);
                                ownMemberAdapter = new OwnMemberAdapter(mContext, mActivity, memberParentList, ownExpandableListDetail, "Own_Member", fragment);
                                mExpandableListView.setAdapter(ownMemberAdapter);
                            }else {
                                if(id != 0){
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }, 500);
                                }
                            }


                        } else {
                            // An empty data array hides the card and shows no-data.
                            memberMainDetails.setVisibility(View.GONE);
                            mNoData.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("MembersFramgent", "onResponse: ", e);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                }

                // Reached for every parsed response, whatever its status, so the progress view
                // never stays up after a reply.
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return params;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        // Five-minute timeout, one retry, no backoff growth.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
    }


    /**
     * Loads the full record of memberId, not userId, with a long field list and fills the profile
     * card. The open-screen, own-tab and refresh paths use it for every key except member_id.
     */
    private void getMemberProfile() {
        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
            mExpandableMemberList.setVisibility(View.GONE);
        }else{
            mExpandableMemberList.setVisibility(View.GONE);
            mExpandableListView.setVisibility(View.GONE);
        }
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView),true);
        // The record id is part of the path rather than a domain filter, so the reply holds at
        // most that one member.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member/"
                +memberId
                +"?fields=['id','full_name','name','image_1920','last_name','unique_code','aadhar_proof',"+
                "'membership_type','member_type','role_ids',"+
                "'place_of_birth','gender','community_id','age','dob',"+
        "'living_status','physical_status_id','mother_tongue_id','citizenship_id',"+
        "'diocese_id','vicariate_id','parish_id','personal_mobile','personal_email',"+
                "'street','street2','place','city','district_id','state_id','country_id','zip',"+
                "'mobile','email','website',"+
                "'bapt_date',"+
                "'baptism_parish_id',"+
                "'cnf_date',"+
                "'cnf_parish_id',"+
                "'fhc_date',"+
                "'fhc_parish_id',"+
                "'middle_name',"+
                "'certificate_name',"+
                "'known_popularly_as',"+
                "'is_dob_or_age',"+
                "'age',"+
                "'blood_group_id',"+
                "'member_tag_ids',"+
                "'native_place',"+
                "'native_district_id',"+
                "'native_diocese_id',"+
                "'native_parish_id',"+
                "'pancard_no',"+
                "'pan_proof',"+
                "'twitter_account',"+
                "'fb_account',"+
                "'linkedin_account',"+
                "'whatsapp_no',"+
                "'passport_no',"+
                "'passport_proof',"+
                "'voter_id',"+
                "'voter_proof',"+
                "'parish_mobile',"+
                "'parish_email',"+
                "'fax',"+
                "'website',"+
                "'rel_parish_id',"+
                "'street',"+
                "'street2',"+
                "'place',"+
                "'city',"+
                "'district_id',"+
                "'state_id',"+
                "'country_id',"+
                "'zip',"+
                "'parish_street',"+
                "'parish_street2',"+
                "'parish_place',"+
                "'parish_city',"+
                "'parish_district_id',"+
                "'parish_state_id',"+
                "'parish_country_id',"+
                "'parish_zip',"+
                "'known_language_ids',"+
                "'community_address']";
        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        String status = jsonObject.optString("status");
                        // The title depends on the local flag or the MYPROFILE setting, not on
                        // userKey as in the other loaders.
                        if (valueFromMyProfileBundle|| ApplicationSettings.read("MYPROFILE",false)) {
                            mTextViewTitle.setText("My Profile");
                        } else {
                            mTextViewTitle.setText("Members");
                        }
                        // Any reply, success or not, updates isEditEnable; a missing member_edit
                        // stores false.
                        ApplicationSettings.write("isEditEnable", jsonObject.optBoolean("member_edit"));
                        if (status.equals("success")) {
                            String fullname;

                            try {
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                if (dataArray.length() > 0) {
                                    // Roles and languages carry over from one record to the next
                                    String roleNames = "";
                                    String languageNames = "";
                                    String languageIds = "";
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject vObject = dataArray.getJSONObject(i);
                                        // Every key reads the record's id, so the bean carries the
                                        // member shown.
                                        id = vObject.getInt("id");
                                        fullname = vObject.getString("full_name");
                                        String name = vObject.getString("name");
                                        String imageUrl = vObject.getString("image_1920");
                                        String middleName = vObject.getString("middle_name");
                                        String lastName = vObject.getString("last_name");
                                        String membershipType = vObject.getString("membership_type");
                                        String memberType = vObject.getString("member_type");
                                        // Not wrapped in its own try, so a role_ids value that is
                                        // not an array sends the whole reply to the catch below
                                        // and no card is filled.
                                        JSONArray roleIdArray = vObject.getJSONArray("role_ids");
                                        for (int j = 0; j < roleIdArray.length(); j++) {
                                            JSONObject roleObj = roleIdArray.getJSONObject(j);
                                            if (roleObj != null) {
                                                // The inner loop runs roleObj.length() - 1 times; a
                                                // role object with exactly the keys id and name
                                                // therefore adds its name once.
                                                for (int k = 1; k < roleObj.length(); k++) {
                                                    int roleId = roleObj.getInt("id");
                                                    String roleName = roleObj.getString("name");
                                                    roleNames += roleName + ",";
                                                }
                                            }
                                        }

                                        // Drops the final comma, so "Superior,Bursar," becomes
                                        // "Superior,Bursar".
                                        if (roleNames.endsWith(",")) {
                                            roleNames = roleNames.substring(0, roleNames.length() - 1);
                                        }
                                        String place_of_birth = vObject.getString("place_of_birth");
                                        String unique_code = vObject.getString("unique_code");
                                        String gender = vObject.getString("gender");
                                        // Community uses the pair pattern without an else branch;
                                        // a missing or non-array value keeps 0 and "".
                                        int community = 0;
                                        String community_name = "";
                                        try {
                                            JSONArray communityArray = vObject.getJSONArray("community_id");
                                            if (communityArray != null) {
                                                community = communityArray.getInt(0);
                                                community_name = communityArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                            // a missing or malformed value keeps its default
                                        }
                                        // The dob is reformatted here and passed through
                                        // Utils.isData further down.
                                        String dob = vObject.getString("dob");
                                        dob = Utils.dateFormat(dob);
                                        String physicalStatusName = "";
                                        int physicalStatusId = 0;
                                        // This reads the physical_status_id pair into
                                        // physicalStatusId and physicalStatusName. Any failure
                                        // keeps 0 and "".
                                        try {
                                            JSONArray physicalStatusArray = vObject.getJSONArray("physical_status_id");
                                            if (physicalStatusArray != null) {
                                                physicalStatusId = physicalStatusArray.getInt(0);
                                                physicalStatusName = physicalStatusArray.getString(1);
                                            }
                                        }catch (Exception e){

                                        }

                                        String dioceseName = "";
                                        int dioceseId = 0;
                                        try {
                                            // This reads the diocese_id pair into dioceseId and
                                            // dioceseName, which fill the diocese slots of the
                                            // bean. Any failure keeps 0 and "".
                                            JSONArray dioceseArray = vObject.getJSONArray("diocese_id");
                                            if (dioceseArray != null) {
                                                dioceseId = dioceseArray.getInt(0);
                                                dioceseName = dioceseArray.getString(1);
                                            }
                                        }catch (Exception e){

                                        }
                                        int parish_id = 0;
                                        String parishName = "";
                                        try {
                                            JSONArray parishIdArray = vObject.getJSONArray("parish_id");
                                            if (parishIdArray != null) {
                                                parish_id = parishIdArray.getInt(0);
                                                parishName = parishIdArray.getString(1);
                                            }
                                        }catch (Exception e){

                                        }

                                        // Address parts and phone fields must all be present,
                                        // since getString throws on a missing key.
                                        String personalMobile = vObject.getString("personal_mobile");
                                        String personalEmail = vObject.getString("personal_email");
                                        String streetViewData = vObject.getString("street");
                                        String street2ViewData = vObject.getString("street2");
                                        String placeViewData = vObject.getString("place");
                                        String cityViewData = vObject.getString("city");
                                        int districtId = 0;
                                        String districtName = "";
                                        try {
                                            JSONArray districtIdArray = vObject.getJSONArray("district_id");
                                            if (districtIdArray != null) {
                                                districtId = districtIdArray.getInt(0);
                                                districtName = districtIdArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                        }
                                        int stateId = 0;
                                        String stateNameData = "";
                                        try {
                                            JSONArray stateArray = vObject.getJSONArray("state_id");
                                            if (stateArray != null) {
                                                stateId = stateArray.getInt(0);
                                                stateNameData = stateArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                        }
                                        int countryId = 0;
                                        String  countryNameData = "";
                                        try {
                                            JSONArray countryArray = vObject.getJSONArray("country_id");
                                            if (countryArray != null) {
                                                countryId = countryArray.getInt(0);
                                                countryNameData = countryArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                        }
                                        String zipData = vObject.getString("zip");
                                        String phone = vObject.getString("mobile");
                                        String email = vObject.getString("email");
                                        // Identity and proof fields start as "" and are filled
                                        // only for non-institution users below.
                                        String passport_no = "", passport_proof = "", aadhar_proof = "", pancard_no = "", pan_proof = "",
                                                whatsapp_no = "";
                                        String voterId = "", voterProof = "";

                                        String addressMain = "";
                                        // Both branches build the address in the same way: each
                                        // non-empty part gets ", " and the country gets "."; only
                                        // the non-institution branch also reads the identity
                                        // fields.
                                        if(!userKey.equalsIgnoreCase("institution_id")){
                                            pancard_no = vObject.getString("pancard_no");
                                            pan_proof = vObject.getString("pan_proof");
                                            aadhar_proof= vObject.getString("aadhar_proof");
                                            whatsapp_no = vObject.getString("whatsapp_no");
                                            passport_no = vObject.getString("passport_no");
                                            passport_proof = vObject.getString("passport_proof");
                                            voterId = vObject.getString("voter_id");
                                            voterProof = vObject.getString("voter_proof");
                                            String stateName = "";
                                            stateName = Utils.checkNullArrayStateValues(stateName,vObject,"state_id");
                                            String countryName = "";
                                            countryName = Utils.checkNullArrayStateValues(countryName,vObject,"country_id");
                                            if (streetViewData.equals("")) {
                                                streetViewData = "";
                                            } else {
                                                streetViewData = streetViewData+ ", ";
                                            }
                                            if (street2ViewData.equals("")) {
                                                street2ViewData = "";
                                            } else {
                                                street2ViewData = street2ViewData+ ", ";
                                            }
                                            String placeAddress;
                                            if (placeViewData.equals("")) {
                                                placeAddress = "";
                                            } else {
                                                placeAddress = placeViewData+ ", ";
                                            }
                                            String cityAddress;
                                            if (cityViewData.equals("")) {
                                                cityAddress = "";
                                            } else {
                                                cityAddress = cityViewData+ ", ";
                                            }
                                            if (stateName.equals("")) {
                                                stateName = "";
                                            } else {
                                                stateName = stateName + ", ";
                                            }
                                            String zipAddress;
                                            if (zipData.equals("")) {
                                                zipAddress = "";
                                            } else {
                                                zipAddress = zipData+ ", ";
                                            }
                                            if (countryName.equals("")) {
                                                countryName = "";
                                            } else {
                                                countryName = countryName+ ".";
                                            }
                                            addressMain =  streetViewData + street2ViewData+ placeAddress  + cityAddress + stateName + zipAddress+countryName;
                                        }else {
                                            String stateName = "";
                                            stateName = Utils.checkNullArrayStateValues(stateName,vObject,"state_id");
                                            String countryName = "";
                                            countryName = Utils.checkNullArrayStateValues(countryName,vObject,"country_id");
                                            if (streetViewData.equals("")) {
                                                streetViewData = "";
                                            } else {
                                                streetViewData = streetViewData+ ", ";
                                            }
                                            if (street2ViewData.equals("")) {
                                                street2ViewData = "";
                                            } else {
                                                street2ViewData = street2ViewData+ ", ";
                                            }
                                            String placeAddress;
                                            if (placeViewData.equals("")) {
                                                placeAddress = "";
                                            } else {
                                                placeAddress = placeViewData+ ", ";
                                            }
                                            String cityAddress;
                                            if (cityViewData.equals("")) {
                                                cityAddress = "";
                                            } else {
                                                cityAddress = cityViewData+ ", ";
                                            }
                                            if (stateName.equals("")) {
                                                stateName = "";
                                            } else {
                                                stateName = stateName + ", ";
                                            }
                                            String zipAddress;
                                            if (zipData.equals("")) {
                                                zipAddress = "";
                                            } else {
                                                zipAddress = zipData+ ", ";
                                            }
                                            if (countryName.equals("")) {
                                                countryName = "";
                                            } else {
                                                countryName = countryName+ ".";
                                            }
                                            addressMain = streetViewData + street2ViewData+ placeAddress  + cityAddress + stateName + zipAddress+countryName;
                                        }

                                        String addressView = addressMain;
                                        // Names are joined with ", " and ids with ","; the
                                        // trailing separators are trimmed as in getMemberList.
                                        try {
                                            JSONArray languageArray = vObject.getJSONArray("known_language_ids");
                                            if (languageArray != null) {
                                                for (int j = 0; j < languageArray.length(); j++) {
                                                    JSONObject languageObject = languageArray.getJSONObject(j);
                                                    int lId = languageObject.getInt("id");
                                                    String lName = languageObject.getString("name");

                                                    languageNames +=  lName + ", ";
                                                    languageIds +=  lId + ",";
                                                }
                                                if (languageNames.length() > 2){
                                                    languageNames = languageNames.substring(0, languageNames.length() - 2);
                                                }
                                                if (languageIds.length() > 2){
                                                    languageIds = languageIds.substring(0, languageIds.length() - 1);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Utils.isData is applied to the displayed text fields
                                        // after the address has been built.
                                        community_name = Utils.isData(community_name);
                                        fullname = Utils.isData(fullname);
                                        membershipType = Utils.isData(membershipType);
                                        memberType = Utils.isData(memberType);
                                        gender = Utils.isData(gender);
                                        dob = Utils.isData(dob);
                                        email = Utils.isData(email);
                                        phone = Utils.isData(phone);
                                        // The age slot gets Utils.isData applied to "", not the
                                        // requested age field.
                                        String emptyData = Utils.isData("");
                                        roleNames = Utils.isData(roleNames);
                                        // The tab label and the stored memberName follow the
                                        // loaded member, and the image dialog fields are updated
                                        // to match.
                                        mProvince.setText(fullname);
                                        ApplicationSettings.write("memberName", fullname);
                                        memberImageUrl = imageUrl;
                                        memberName = fullname;
                                        // The street slots get the ", "-suffixed texts, while
                                        // state and country get the pair names, not the suffixed
                                        // address parts.
                                        childBean =  new MemberBean(id, fullname, name
                                                , imageUrl, lastName, membershipType, memberType, roleNames, place_of_birth
                                                , unique_code, aadhar_proof, gender, community, community_name, emptyData, dob, "", physicalStatusId, physicalStatusName
                                                , 0, "", 0, "", dioceseId, dioceseName, 0, ""
                                                , parish_id, parishName, personalMobile, personalEmail, streetViewData, street2ViewData, placeViewData, cityViewData,
                                                districtId, districtName, stateId, stateNameData, countryId, countryNameData, zipData, phone, email, "", ""
                                                ,0,"", "" ,0,"", "",0 ,"",middleName,"certificate_name",
                                                "known_popularly_as", "is_dob_or_age",0,"","","","",0,
                        "",0,"",0,"", pancard_no,pan_proof,
                                                "twitter_account","fb_account","linkedin_account",whatsapp_no,passport_no,passport_proof,voterId,voterProof, "parish_mobile","parish_email","fax",
                                                0,"","parish_street","parish_street2","parish_place","parish_city",0,"parish_district_name",0
                                                ,"parish_state_name",0,"parish_country_name","parish_zip",addressView,"emer_name",0, "emer_phone", "", languageIds, languageNames);

                                        // The profile card replaces any list: the other-members
                                        // recycler, the load-more container and the expandable
                                        // list are hidden.
                                        mNestedView.setVisibility(View.VISIBLE);
                                        memberMainDetails.setVisibility(View.VISIBLE);
                                        mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                        mLoadMoreLinear.setVisibility(View.GONE);
                                        mExpandableListView.setVisibility(View.GONE);
                                        txtName.setText(fullname);
                                        txtPhone.setText(phone);
                                        txtEmail.setText(email);
                                        txtDob.setText(dob);
                                        txtAddress.setText(addressView);
                                        txtHouseCommunity.setText(community_name);
                                        txtRoles.setText(roleNames);
                                        // Two packages use a female placeholder icon while the
                                        // image loads.
                                        if(mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary") ||
                                                mContext.getPackageName().equalsIgnoreCase("com.boscosoft.stAnnesChennaiProvince")){
                                            Glide.with(mContext).load(imageUrl).thumbnail(
                                                    Glide.with(mContext).load(R.drawable.ic_female_icon_black)
                                            ).into(userImage);
                                        }else{
                                            Glide.with(mContext).load(imageUrl).thumbnail(
                                                    Glide.with(mContext).load(R.drawable.ic_no_image_black)
                                            ).into(userImage);
                                        }
                                        mNestedView.setVisibility(View.VISIBLE);
                                        memberMainDetails.setVisibility(View.VISIBLE);
                                        mLoadMoreLinear.setVisibility(View.GONE);
                                        mExpandableListView.setVisibility(View.GONE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 500);
                                    }
                                } else {
                                    // An empty data array still shows the card, leaving the texts
                                    // from the layout or an earlier load; mNoData is not shown
                                    // here.
                                    mNestedView.setVisibility(View.VISIBLE);
                                    memberMainDetails.setVisibility(View.VISIBLE);
                                    mLoadMoreLinear.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("MembersFramgent", "onResponse: ", e);
                                // After a parse error the scroll view is shown with whatever the
                                // card held before.
                                mNestedView.setVisibility(View.VISIBLE);
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            }
                        } else {
                            // A non-success status only clears the progress view; the title and
                            // edit flag have already been updated.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            mNoData.setVisibility(View.VISIBLE);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000 * 10, 1, 1.0f));
    }


    /**
     * Loads house or institution members into the expandable list in Other_Members mode. The URL
     * uses the stored institution id for institution users and the stored house id for everyone
     * else.
     */
    private void getOwnCommunityMemberList() {
        Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), true);
        // The list is made visible and the profile scroll view hidden before the request, so the
        // progress view covers an empty list.
        mExpandableListView.setVisibility(View.VISIBLE);
        mNestedView.setVisibility(View.GONE);
        String URL = "";
        if (userKey.equalsIgnoreCase("institution_id")){
            URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/res.member/api_get_institution_members?args=[" + ApplicationSettings.read("user_inst_id", 0) + "]";
        } else {
            URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                    + "call/res.member/api_get_house_members?args=[" + ApplicationSettings.read("user_comu_id", 0) + "]";
        }

        mNoData.setVisibility(View.GONE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Fresh containers for each reply, so a reload replaces the list rather
                        // than extending it.
                        memberChildList = new ArrayList<>();
                        memberParentList = new ArrayList<>();
                        expandableListDetail = new HashMap<>();
                        // Only a "success" status fills the list. Any other status is handled as a
                        // network error is.
                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);

                                        // All nine keys are required; one missing key aborts the
                                        // parse and hides the list.
                                        String name = obj.getString("name");
                                        String mobile = obj.getString("mobile");
                                        String dateFrom = obj.getString("date_from");
                                        String dateTo = obj.getString("date_to");
                                        String role = obj.getString("role");
                                        String nameImage = obj.getString("image_1920");
                                        String email = obj.getString("email");
                                        String house = obj.getString("house");
                                        String dob = obj.getString("dob");

                                        // Utils.isData is applied to most fields; role and the
                                        // image URL are passed as read.
                                        String username = Utils.isData(name);
                                        String mobileNo = Utils.isData(mobile);
                                        String from = Utils.isData(dateFrom);
                                        String to = Utils.isData(dateTo);

                                        String emailId = Utils.isData(email);
                                        String houseName = Utils.isData(house);
                                        String date = Utils.isData(dob);

                                        CommunityMemberModel model = new CommunityMemberModel(username, nameImage, houseName, emailId,mobileNo,
                                                from,to,role,date);
                                        memberChildList.add(model);

                                        // Every header takes the fragment's id field, not an id
                                        // from the row, so all headers here carry the same id.
                                        MemberParentBean el = new MemberParentBean(id, username, nameImage);
                                        memberParentList.add(el);
                                        // Keyed by display name; two members with the same name
                                        // leave only the later child list in the map.
                                        expandableListDetail.put(el.getName(), memberChildList);
                                        memberChildList = new ArrayList<>();
                                    }
                                    mSearchView.setVisibility(View.VISIBLE);
                                    mMemberListAdapter = new MemberListExpandableAdapter(mContext, memberParentList, expandableListDetail, "Other_Members");
                                    mExpandableListView.setAdapter(mMemberListAdapter);

                                    mNoData.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                                } else {

                                    // An empty list shows no-data and hides both list views.
                                    mNoData.setVisibility(View.VISIBLE);
                                    mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                    mExpandableListView.setVisibility(View.GONE);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {

                                e.printStackTrace();
                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                                mNoData.setVisibility(View.VISIBLE);
                                mExpandableListView.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-success status is handled like a network error: toast, no-data
                            // text and a hidden list.
                            Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                            mNoData.setVisibility(View.VISIBLE);
                            mExpandableListView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                mNoData.setVisibility(View.VISIBLE);
                mExpandableListView.setVisibility(View.GONE);
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // A five-minute timeout with Volley's default retry count and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * It is used to get Education details and based on Member id
     * @param id - Member Id
     */
    private void getEducationDetails(int id) {

        // First link of the detail chain. The URL filters education rows by member id, oldest year
        // of passing first.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.member.education?domain=[('member_id','='," + id + ")]" +
                "&fields=['study_level_id','program_id','institution','year_of_passing','state','mode','result','attachment']" +
                "&order=year_of_passing asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Rebuilt on every reply, so a failed reply leaves the list empty rather
                        // than stale.
                        mSubDataEducationList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        // The record id is read as text and parsed; it becomes the
                                        // last constructor argument, and the edit save writes to
                                        // that record.
                                        int slId = Integer.parseInt(obj.getString("id"));
                                        int level_id = 0;
                                        String level_name = "";
                                        int program_id = 0;
                                        String program_name = "";
                                        try {
                                            JSONArray levelArray = obj.getJSONArray("study_level_id");
                                            if (levelArray != null) {
                                                level_id = levelArray.getInt(0);
                                                level_name = levelArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                            level_name = "";
                                        }
                                        try {
                                            JSONArray programArray = obj.getJSONArray("program_id");
                                            if (programArray != null) {
                                                program_id = programArray.getInt(0);
                                                program_name = programArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                            program_name = "";
                                        }

                                        String institution = obj.getString("institution");
                                        String yearOfPassing = obj.getString("year_of_passing");
                                        String status = obj.getString("state");

                                        // Server states open and done become Active and Completed;
                                        // any other value is kept as read.
                                        if (status.equalsIgnoreCase("open")) {
                                            status = "Active";
                                        } else if (status.equalsIgnoreCase("done")) {
                                            status = "Completed";
                                        }
                                        String year_of_passing = Utils.isData(yearOfPassing);
                                        String institution_name = Utils.isData(institution);
                                        String status_name = Utils.isData(status);

                                        // Labels and values go in matching slots; the sixth label
                                        // is "", so the edit dialog hides its sixth row. The two
                                        // pair ids fill the id slots, which the save uses when no
                                        // new pick was made.
                                        FiveSetBean el = new FiveSetBean("Study Level", "Program", "Institution",
                                                "Year Of Passing",
                                                "Status", "", level_id, program_id, level_name,
                                                program_name, institution_name,year_of_passing,status_name,"","Education", slId);
                                        mSubDataEducationList.add(el);
                                    }
                                    // The education recycler stays hidden; tapping the section
                                    // opens the education screen instead.
                                    viewEducation.setVisibility(View.GONE);

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

                                    // Every outcome of this reply hands the same member id to
                                    // getFamilyInfoDetails, so one failed section never stops the
                                    // sections after it.
                                    getFamilyInfoDetails(id);

                                } else{
                                    getFamilyInfoDetails(id);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getFamilyInfoDetails(id);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            getFamilyInfoDetails(id);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();

                // Even a network error continues the chain after its toast.
                getFamilyInfoDetails(id);

                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // Five-second timeout with Volley's default retry count and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * It is used to view list of Profession details based on Member id
     * @param id - Member Id
     */
    private void getProfessionDetails(int id) {

        // Profession rows of one member, oldest profession date first; the chain then continues to
        // holy orders.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.profession?domain=[('member_id','='," + id + ")]" +
                "&fields=['profession_date','place','type','years','state']" +
                "&order=profession_date asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        mSubDataProfessionList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        // This id is the profession record's own, scoped to the
                                        // loop; after the loop, id means the member id passed in
                                        // again, which goes to getHolyOrderDetails.
                                        int id = obj.getInt("id");
                                        String profession_date = obj.getString("profession_date");
                                        String place = obj.getString("place");
                                        String type = obj.getString("type");
                                        String years = obj.getString("years");
                                        String state = obj.getString("state");

                                        // Reformatted before Utils.isData, as the other dates are.
                                        profession_date = Utils.dateFormat(profession_date);

                                        if (state.equalsIgnoreCase("open")) {
                                            state = "Active";
                                        } else if (state.equalsIgnoreCase("done")) {
                                            state = "Completed";
                                        }

                                        String professionDate = Utils.isData(profession_date);
                                        String professionPlace = Utils.isData(place);
                                        String professionType = Utils.isData(type);
                                        String year = Utils.isData(years);
                                        String status = Utils.isData(state);

                                        // No pair ids exist for professions, so both id slots are
                                        // 0; the record id goes last for the edit save.
                                        FiveSetBean el = new FiveSetBean("Type", "Date", "Place",
                                                "Year",
                                                "Status", "", 0, 0, professionType, professionDate,
                                                professionPlace, year,status,"","Profession", id);
                                        mSubDataProfessionList.add(el);
                                    }

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewProfession.setVisibility(View.GONE);
                                    // Rows, no rows, a parse error, a bad status and a network
                                    // error all continue to getHolyOrderDetails.
                                    getHolyOrderDetails(id);
                                } else{
                                    getHolyOrderDetails(id);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHolyOrderDetails(id);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            getHolyOrderDetails(id);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);

                getHolyOrderDetails(id);

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * It is used to get Formation details and based on Member id
     * @param id - Member Id
     */
    private void getFormationDetails(int id) {

        // Formation rows of one member, earliest start year first; the chain then continues to
        // professions.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.formation?domain=[('member_id','='," + id + ")]" +
                "&fields=['formation_stage_id','house_id','start_year','end_year','study_info','state']" +
                "&order=start_year asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        mSubDataFormationList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        int slId = Integer.parseInt(obj.getString("id"));
                                        int stage_id = 0;
                                        String stage_name = "";
                                        int house_id = 0;
                                        String house_name = "";
                                        try {
                                            JSONArray stageArray = obj.getJSONArray("formation_stage_id");
                                            if (stageArray != null) {
                                                stage_id = stageArray.getInt(0);
                                                stage_name = stageArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                            stage_name = "";
                                        }
                                        String start_year = obj.getString("start_year");
                                        String end_year = obj.getString("end_year");
                                        String study_info = obj.getString("study_info");
                                        // An empty study info or state is shown as "-----" instead
                                        // of a blank.
                                        if (study_info.equalsIgnoreCase("")) {
                                            study_info = "-----";
                                        }
                                        String state = obj.getString("state");
                                        // The open and done states are mapped before the empty
                                        // check, so only a genuinely empty state becomes "-----".
                                        if (state.equalsIgnoreCase("open")) {
                                            state = "Active";
                                        } else if (state.equalsIgnoreCase("done")) {
                                            state = "Completed";
                                        }
                                        if (state.equalsIgnoreCase("")) {
                                            state = "-----";
                                        }

                                        try {
                                            JSONArray houseArray = obj.getJSONArray("house_id");
                                            if (houseArray != null) {
                                                house_id = houseArray.getInt(0);
                                                house_name = houseArray.getString(1);
                                            }
                                        } catch (Exception e) {
                                            house_name = "";
                                        }

                                        // Six labels, so the edit dialog shows its sixth row. The
                                        // stage and house ids fill the id slots used by the save's
                                        // fallback.
                                        FiveSetBean el = new FiveSetBean("Stage", "House Name", "Start Year", "End Year",
                                                "Any Study Done", "Status", stage_id, house_id, stage_name,
                                                house_name, start_year, end_year, study_info, state, "Formation", slId);
                                        mSubDataFormationList.add(el);
                                    }

                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewFormation.setVisibility(View.GONE);
                                    // Every outcome continues to getProfessionDetails with the
                                    // same member id.
                                    getProfessionDetails(id);
                                } else{
                                    getProfessionDetails(id);
                                }

                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getProfessionDetails(id);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            getProfessionDetails(id);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();

                getProfessionDetails(id);

                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        // The retry policy comes from Utils.retryPolicy rather than an inline DefaultRetryPolicy.
        Utils.retryPolicy(jsonObjectRequest);

    }


    /**
     * It is used to get Holy order details and based on Member id
     * @param id - Member Id
     */
    private void getHolyOrderDetails(int id) {

        // Holy-order rows of one member, earliest date first; the chain then continues to member
        // history.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL)
                + "search_read/res.holyorder?domain=[('member_id','='," + id + ")]" +
                "&fields=['date','place','order','minister','state']" +
                "&order=date asc";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        mSubDataHolyOrderList = new ArrayList<>();
                        if (response.optString("status").equals("success")) {

                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        int holyId = obj.getInt("id");
                                        String date = obj.getString("date");
                                        String place = obj.getString("place");
                                        String order = obj.getString("order");
                                        String minister = obj.getString("minister");
                                        String state = obj.getString("state");

                                        // Reformatted before Utils.isData.
                                        date = Utils.dateFormat(date);

                                        if (state.equalsIgnoreCase("open")) {
                                            state = "Active";
                                        } else if (state.equalsIgnoreCase("done")) {
                                            state = "Completed";
                                        }

                                        String holyOrderMinister = Utils.isData(minister);
                                        String holyOrderPlace = Utils.isData(place);
                                        String holyOrderName = Utils.isData(order);
                                        String holyOrderDate = Utils.isData(date);
                                        String holyOrderState = Utils.isData(state);


                                        // The order, date, place, minister and status fill the
                                        // value slots; the record id goes last for the edit save.
                                        FiveSetBean el = new FiveSetBean("Order", "Date", "Place",
                                                "Minister",
                                                "Status", "", 0, 0, holyOrderName,
                                                holyOrderDate, holyOrderPlace, holyOrderMinister,holyOrderState,"","Holy Order", holyId);
                                        mSubDataHolyOrderList.add(el);
                                    }
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                    viewHolyOrder.setVisibility(View.GONE);
                                    // Every outcome continues to getMemberHistoryDetails.
                                    getMemberHistoryDetails(id);

                                } else{
                                    getMemberHistoryDetails(id);
                                }


                                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {

                                e.printStackTrace();
                                getMemberHistoryDetails(id);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                            getMemberHistoryDetails(id);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(),mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);

                getMemberHistoryDetails(id);

            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }




    /**
     * Loads the family rows for one member, then always moves on to getFormationDetails. That
     * hand-off happens for rows, no rows, a JSON error, a status other than "success" or a network
     * error.
     */
    private void getFamilyInfoDetails(int member) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Family rows of one member, sorted by relationship.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.religious.family?domain=[('member_id','='," + member + ")]&fields=['name','gender','relationship','contact_number','occupation','birth_date']&order=relationship asc";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            mSubDataFamilyInfoList = new ArrayList<>();
            String status = response.optString("status");
            if (status.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);

                            int id = Integer.parseInt(obj.getString("id"));
                            String mName = obj.getString("name");
                            String mGender = obj.getString("gender");
                            String relationship = obj.getString("relationship");
                            String contactNumber = obj.getString("contact_number");
                            String mChild = Utils.isData(mName);
                            String mGenderValue = Utils.isData(mGender);
                            // The gender label is capitalised by Utils.getFirstUpperCase after
                            // Utils.isData.
                            String mGenderLabel = Utils.getFirstUpperCase(mGenderValue);
                            String mRelationship = Utils.isData(relationship);
                            String mMobile = Utils.isData(contactNumber);
                            // Only four labels are set; the fifth and sixth are "", so the edit
                            // dialog hides both of those rows.
                            FiveSetBean mResponseBean = new FiveSetBean("Name", "Gender", "Relationship", "Contact Number","","",0,0,mChild,mGenderLabel,mRelationship,mMobile,"","","Family Info",id);
                            mSubDataFamilyInfoList.add(mResponseBean);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        viewFamilyInfo.setVisibility(View.GONE);
                        // Every outcome continues to getFormationDetails.
                        getFormationDetails(member);
                    } else {
                        getFormationDetails(member);
                    }

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getFormationDetails(member);
                }
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                getFormationDetails(member);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
            getFormationDetails(member);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        // Five-second timeout, one retry, no backoff growth.
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }




    /**
     * Last link of the detail chain; it reads the member's current ministry and calls no further
     * loader.
     */
    private void getMemberMinistryDetails(int member) {
        // Cleared at call time, before the reply, so roles from an earlier member never remain.
        mRoleBeanList = new ArrayList<>();
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry?args=["+member+"]";

        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            String status = response.optString("status");
            if (status.equals("success")) {
                // The bean list is rebuilt only on a successful status; other replies leave the
                // previous list in place.
                mSubDataMemberMinistryList = new ArrayList<>();
                try {
                    // data is a single object here, not an array, so the result is always one
                    // bean.
                    JSONObject ministryData = response.getJSONObject("data");
                    int houseId = Integer.parseInt(ministryData.getString("house_id"));
                    String dateFrom = ministryData.getString("date_from");
                    String house_name = ministryData.getString("house_name");
                    String dateTo = ministryData.getString("date_to");
                    // mTextFrom holds date_from and mTextTo holds date_to. The bean gets house
                    // name, from and to in that order.
                    String mTextFrom = Utils.isData(dateFrom);
                    String mTextHouse = Utils.isData(house_name);
                    String mTextTo = Utils.isData(dateTo);
                    String roleNames = "";
                    // Ends as the id of the last role in role_ids, or 0 when the array is empty or
                    // unreadable.
                    int roleId = 0;
                    try {
                        JSONArray roleArray = ministryData.getJSONArray("role_ids");
                        if (roleArray != null) {
                            for (int j = 0; j < roleArray.length(); j++) {
                                JSONObject roleObj = roleArray.getJSONObject(j);
                                // Ministry roles use the keys role_id and role_name, unlike the
                                // profile's id and name.
                                roleId = roleObj.getInt("role_id");
                                String roleName = roleObj.getString("role_name");
                                roleNames = roleNames + roleName + ", ";
                                mRoleBeanList.add(new RoleBean(roleId,roleName));
                            }
                            // Drops the final ", ", so "Superior, Bursar, " becomes "Superior,
                            // Bursar".
                            if (roleNames.length() > 2) {
                                roleNames = roleNames.substring(0, roleNames.length() - 2);
                            }
                        }

                    }catch (Exception e){
                        // role_ids is optional; keep whatever roles were read so far
                    }
                    // The house id fills the first id slot and the record id slot, and the last
                    // role id fills the second id slot; a later save therefore writes to
                    // house.member with this house id.
                    FiveSetBean mResponseBean = new FiveSetBean("House ID", "From", "To", "Role","","",houseId,roleId,mTextHouse,mTextFrom,mTextTo,roleNames,"","","Member Ministry",houseId);
                    mSubDataMemberMinistryList.add(mResponseBean);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    viewMemberMinistry.setVisibility(View.GONE);
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                }
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }



    /**
     * Loads past ministry rows, then always moves on to getMemberMinistryDetails. That happens on
     * rows, no rows, a JSON error, a non-success status or a network error.
     */
    private void getMemberHistoryDetails(int member) {
        // Past ministry rows of one member, as returned by the server method; the chain then
        // continues to the current ministry.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_member_ministry_history?args=["+member+"]";

        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            String status = response.optString("status");
            if (status.equals("success")) {
                // Rebuilt only on a successful status.
                mSubDataMemberHistoryList = new ArrayList<>();
                try {
                    JSONArray historyArray = response.getJSONArray("data");
                    if(historyArray.length() > 0){
                        for (int i = 0; i < historyArray.length(); i++) {
                            JSONObject mData = historyArray.getJSONObject(i);
                            String dateFrom = mData.getString("date_from");
                            String dateTo = mData.getString("date_to");
                            // house_id and role arrive as plain strings here, not as pairs.
                            String houseName = mData.getString("house_id");
                            String roles = mData.getString("role");
                            // The record id slot gets the fragment's id field. onSubMenuClick has
                            // no branch for "Member History", so these rows open no edit dialog.
                            FiveSetBean mResponseBean = new FiveSetBean("House Name", "From", "To", "Roles","Status","",0,0, houseName, dateFrom, dateTo, roles,"state","","Member History",id);
                            mSubDataMemberHistoryList.add(mResponseBean);
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        viewMemberHistory.setVisibility(View.GONE);
                        // Every outcome continues to getMemberMinistryDetails.
                        getMemberMinistryDetails(member);
                    } else {
                        getMemberMinistryDetails(member);
                    }

                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getMemberMinistryDetails(member);
                }
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                getMemberMinistryDetails(member);
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
            getMemberMinistryDetails(member);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        Utils.retryPolicy(mJsonRequest);
    }


    /**
     * Routes an edit request by tab type. Education loads study levels first; Formation loads
     * stages, then houses; Member Ministry loads houses, then roles; Profession, Holy Order and
     * Family Info open the dialog at once. Any other tab type is ignored.
     */
    @Override
    public void onSubMenuClick(FiveSetBean fiveSetBean, int position, TextView menuView) {
        tabEditPosition = position;
        if (fiveSetBean.getTabType().equalsIgnoreCase("Education")) {
            callStudyLevel(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Profession")) {
            editMembersDetailsDialog(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Formation")) {
            callFormationStage(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Holy Order")) {
            editMembersDetailsDialog(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Family Info")) {
            editMembersDetailsDialog(fiveSetBean);
        }else if (fiveSetBean.getTabType().equalsIgnoreCase("Member Ministry")) {
            callMemberMinistryHouse(fiveSetBean);
        }
    }


    private void callStudyLevel(FiveSetBean fiveSetBean) {
        // Each edit starts with no picked ids, so the save falls back to this record's own.
        studyLevelId = 0;
        programId = 0;
        // The study-level pick list is fetched fresh for every edit, before the dialog opens.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.study.level?fields=['name']";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            // Rebuilt on each reply, so the picker's index lines up with this list.
            mSubEditStudyLevelList = new ArrayList<>();
            String status = response.optString("status");
            if (status.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            int id = obj.getInt("id");
                            String mName = obj.getString("name");
                            EditStudyLevelBean levelBean = new EditStudyLevelBean(id, mName);
                            mSubEditStudyLevelList.add(levelBean);
                        }
                       if (mSubEditStudyLevelList != null){
                           for (int i = 0 ; i <mSubEditStudyLevelList.size();i++) {
                               // TextUtils.equals accepts nulls. If no level matches value1,
                               // studyLevelId stays 0. If several levels share a name, the last
                               // one wins.
                               if (TextUtils.equals(mSubEditStudyLevelList.get(i).getName(), fiveSetBean.getValue1())) {
                                    studyLevelId = mSubEditStudyLevelList.get(i).getId();

                               }
                               // arrayStudyLevel is refilled with every name on each pass of the
                               // outer loop; the final result is the names in server order,
                               // index-aligned with mSubEditStudyLevelList.
                               arrayStudyLevel = new String[mSubEditStudyLevelList.size()];
                               for (int j = 0 ; j<mSubEditStudyLevelList.size();j++) {
                                   arrayStudyLevel[j] = mSubEditStudyLevelList.get(j).getName();
                               }
                           }
                       }
                        // The dialog opens only when at least one level came back; an empty reply
                        // just clears the progress view and opens nothing.
                        if (fiveSetBean != null){
                            finalStudyArray = arrayStudyLevel;
                        editMembersDetailsDialog(fiveSetBean);}
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }


    /**
     * Fetches the programs of one study level and opens the program picker on the given field as
     * soon as they arrive.
     */
    private void getPrograms(int studyLevel,EditText editText) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.program?domain=[('study_level_id','='," +  studyLevel + ")]&fields=['name']";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            // Rebuilt per reply, so the program picker's indices match the newest list.
            mSubEditProgramList = new ArrayList<>();
            String status = response.optString("status");
            if (status.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            int id = obj.getInt("id");
                            String mName = obj.getString("name");
                            EditStudyLevelBean programBean = new EditStudyLevelBean(id, mName);
                            mSubEditProgramList.add(programBean);
                        }
                        if (mSubEditProgramList != null){
                            for (int i = 0 ; i <mSubEditProgramList.size();i++) {
                                arrayProgram = new String[mSubEditProgramList.size()];
                                for (int j = 0 ; j<mSubEditProgramList.size();j++) {
                                    arrayProgram[j] = mSubEditProgramList.get(j).getName();
                                }
                            }
                        }
                            // Only a non-empty reply opens the picker; an empty one leaves
                            // arrayProgram and finalProgramArray as they were.
                            finalProgramArray = arrayProgram;
                            getProgramsArray(editText,finalProgramArray,"Programs");
                            mTextViewTitle.setVisibility(View.VISIBLE);

                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }


    /**
     * Fetches every community name as the formation house pick list, then opens the formation edit
     * dialog.
     */
    private void getFormationHouse(FiveSetBean fiveSetBean) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";
        final JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.GET, URL, null, response -> {
            mSubEditFormationHouseList = new ArrayList<>();
            String status = response.optString("status");
            if (status.equals("success")) {
                try {
                    JSONArray array = response.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            int id = obj.getInt("id");
                            String mName = obj.getString("name");
                            EditStudyLevelBean houseBean = new EditStudyLevelBean(id, mName);
                            mSubEditFormationHouseList.add(houseBean);
                        }
                        if (mSubEditFormationHouseList != null){
                            for (int i = 0 ; i <mSubEditFormationHouseList.size();i++) {
                                // Fills arrayProgram with the house names, index-aligned with
                                // mSubEditFormationHouseList for getFormationHouseArray.
                                arrayProgram = new String[mSubEditFormationHouseList.size()];
                                for (int j = 0 ; j<mSubEditFormationHouseList.size();j++) {
                                    arrayProgram[j] = mSubEditFormationHouseList.get(j).getName();
                                }
                            }
                            finalProgramArray = arrayProgram;
                            // The dialog opens only after the houses are loaded, since its house
                            // picker needs finalProgramArray.
                            editMembersDetailsDialog(fiveSetBean);
                            mTextViewTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            } else {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                String auth = "Bearer "+ApplicationSettings.read("token","");
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", auth);
                return params;
            }

        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(mJsonRequest);
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
    }


    /**
     * Fetches every member role name as the ministry role pick list, then opens the ministry edit
     * dialog.
     */
    private void getMemberMinistryRoles(FiveSetBean fiveSetBean) {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.member.role?fields=['name']";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mSubEditMemberMinistryRolesList = new ArrayList<>();
                if (response.optString("status").equals("success")) {
                    try {

                        JSONArray jsonArray = response.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                int id = jsonObject.getInt("id");
                                String name = jsonObject.getString("name");

                                EditStudyLevelBean roleBean = new EditStudyLevelBean(id, name);
                                mSubEditMemberMinistryRolesList.add(roleBean);

                            }

                            if (mSubEditMemberMinistryRolesList != null) {
                                for (int i = 0; i < mSubEditMemberMinistryRolesList.size(); i++) {
                                    // Fills arrayProgram with role names, index-aligned with
                                    // mSubEditMemberMinistryRolesList.
                                    arrayProgram = new String[mSubEditMemberMinistryRolesList.size()];
                                    for (int j = 0; j < mSubEditMemberMinistryRolesList.size(); j++) {
                                        arrayProgram[j] = mSubEditMemberMinistryRolesList.get(j).getName();
                                    }
                                }
                            }

                            finalProgramArray = arrayProgram;
                            // Opens the dialog after both the houses and the roles are loaded.
                            editMembersDetailsDialog(fiveSetBean);
                            mTextViewTitle.setVisibility(View.VISIBLE);

                        }
                        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                } else {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                }
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }



    /**
     * Writes one education record with a PUT. Ids are sent as bare numbers and texts pass through
     * literal. For example, institution A's becomes 'A\'s' inside the values map.
     */
    private void updateEducationData(int studyLevelId, int programId, String institution, String yearOfPassing, String state, int id, AlertDialog dialog) {

        String values = "{'study_level_id':" + studyLevelId + ",'program_id':" + programId + ",'institution':" + literal(institution) + ",'year_of_passing':" + literal(yearOfPassing) + ",'state':" + literal(state) + "}";
        // The record id is placed in ids=[...], and the whole values map is URL-encoded as a
        // single query parameter.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.member.education?ids=[" + id + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // A StringRequest is used so that the body can be parsed by hand; a non-JSON body lands in
        // the catch.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            // The value is unused, but getString throws when "message" is missing.
                            // A reply without it therefore lands in the catch block, which clears
                            // the progress view and shows the error toast without dismissing.
                            object.getString("message");
                            // On success the member list reloads through getMemberList and the
                            // dialog closes; on failure the dialog stays open so the user can
                            // retry.
                            if (status.equals("success")) {
                                Toast.makeText(mContext, "Education Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        // No retry policy is set here, so Volley's default applies.
        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }


    /**
     * Writes one profession record. The years value passes through numbers and is sent unquoted;
     * for example, "3 yrs" is sent as 3 followed by a space.
     */
    private void updateProfessionData(String professionType, String
            professionDate, String professionPlace, String professionYears, String
                                              professionState, int id, AlertDialog dialog) {

        String values = "{'profession_date':" + literal(professionDate) + ",'place':" + literal(professionPlace) + ",'type':" + literal(professionType) + ",'years':" + numbers(professionYears) + ",'state':" + literal(professionState) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.profession?ids=[" + id + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Profession Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                // Success reloads the member list and closes the dialog.
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }


    /**
     * Writes one formation record, with the stage and house ids as bare numbers and the years,
     * study info and state quoted.
     */
    private void updateFormationData(int formationStageId, int houseId, String
            startYear, String endYear, String studyInfo, String isState, int formationId, AlertDialog dialog) {


        String values = "{'formation_stage_id':" + formationStageId + ",'house_id':" + houseId + ",'start_year':" + literal(startYear) + ",'end_year':" + literal(endYear) + ",'study_info':" + literal(studyInfo) + ",'state':" + literal(isState) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.formation?ids=[" + formationId + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            // Success reloads the member list and closes the dialog.
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Formation Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!!", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }


    /**
     * Writes one holy-order record; all five values are quoted texts.
     */
    private void updateHolyOrderData(String holyOrderType, String holyOrderDate, String
            holyOrderPlace, String holyOrderLocalBishop, String holyOrderState, int holyOrderId, AlertDialog dialog) {

        String values = "{'date':" + literal(holyOrderDate) + ",'place':" + literal(holyOrderPlace) + ",'order':" + literal(holyOrderType) + ",'minister':" + literal(holyOrderLocalBishop) + ",'state':" + literal(holyOrderState) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.holyorder?ids=[" + holyOrderId + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            // Unlike the education, profession, formation and family saves,
                            // success here closes the dialog without reloading the member list.
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Holy Order Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }


    /**
     * Writes one family record; name, gender, relationship and contact number are all quoted
     * texts.
     */
    private void updateFamilyInfo(String familyInfoName, String
            familyInfoGender, String familyInfoRelationship, String familyInfoContactNo, int
                                          familyInfoId, AlertDialog dialog) {


        String values = "{'name':" + literal(familyInfoName) + ",'gender':" + literal(familyInfoGender) + ",'relationship':" + literal(familyInfoRelationship) + ",'contact_number':" + literal(familyInfoContactNo) + "}";
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/res.religious.family?ids=[" + familyInfoId + "]&values=" + queryParam(values);


        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            // Success reloads the member list and closes the dialog.
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Family Info Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getMemberList();
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }


    private void updateMemberMinistry(int houseId, String memberMinistryRoleId, String
            startDate, String endDate, int memberMinistryId, AlertDialog dialog) {


        // Role ids go through numbers and sit inside brackets, so an input of "3,7" is sent as
        // 'role_ids': [3,7].
        String values = "{'house_id':" + houseId + ",'date_from':" + literal(startDate) + ",'date_to':" + literal(endDate) + ",'role_ids': [" + numbers(memberMinistryRoleId) + "]}";
        // The record id passed in becomes ids=[...] on house.member; the ministry bean sets this
        // to the house id.
        String URL = mContext.getResources().getString(R.string.DOMAIN_URL) +
                "write/house.member?ids=[" + memberMinistryId + "]&values=" + queryParam(values);

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        StringRequest stringRequest = new StringRequest(Request.Method.PUT,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response));
                            String status = object.getString("status");
                            object.getString("message");
                            // Success closes the dialog without reloading the member list.
                            if (status.equals("success")) {
                                Toast.makeText(mContext, " Member Ministry Updated Successfully...", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                dialog.dismiss();
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Response Error...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                Toast.makeText(mContext, "Server error, Please try again!!! ", Toast.LENGTH_SHORT).show();
                Log.d("DATA", "onErrorResponse: " + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                return headers;
            }
        };

        WebApiRequest.getInstance(mContext).addToRequestQueue(stringRequest);

    }



    /**
     * Makes a single-quoted literal for the values map. Backslashes are doubled first, so the
     * escapes added afterwards are not doubled again; then quotes, newlines and carriage returns
     * are escaped. For example, O'Neil becomes 'O\'Neil', and a null value becomes 'null'.
     */
    public static String literal(String value) {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r") + "'";
    }


    /**
     * Keeps only digits, dots, commas, whitespace and minus signs. For example, "3, 7x" becomes
     * "3, 7", and null becomes "".
     */
    private static String numbers(String value) {
        return String.valueOf(value).replaceAll("[^0-9.,\\s-]", "");
    }


    /**
     * Encodes the value as UTF-8 form data, so spaces become '+' and quotes and braces are
     * percent-encoded. Every Java platform must support UTF-8, so the wrapped exception is not
     * expected.
     */
    public static String queryParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Opens one edit dialog for any tab type and hands it to the filler for that type. The dialog
     * cannot be cancelled by tapping outside, so only its yes and no buttons, or a successful
     * save, close it.
     */
    private void editMembersDetailsDialog(FiveSetBean fiveSetBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
        builder.setView(R.layout.layout_member_profile_update_dialog);
        // The dialog is shown before any findViewById call, since its content views exist only
        // once it has been created.
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // Leaves a 20 px transparent margin on every side of the full-width dialog.
        InsetDrawable insets = new InsetDrawable(back, 20);
        dialog.getWindow().setBackgroundDrawable(insets);

        TextView mTitle = dialog.findViewById(R.id.idDialogTitle);
        // The tab type doubles as the dialog title, for example "Education".
        mTitle.setText(fiveSetBean.getTabType());

        if (fiveSetBean.getTabType().equalsIgnoreCase("Education")) {
            getEducationUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Profession")) {
            getProfessionUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Formation")) {
            getFormationUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Holy Order")) {
            getHolyOrderUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Family Info")) {
            getFamilyInfoUpdatingDetails(dialog, fiveSetBean);
        } else if (fiveSetBean.getTabType().equalsIgnoreCase("Member Ministry")) {
            getMemberMinistryUpdatingDetails(dialog, fiveSetBean);
        }

    }


    /**
     * Fills the education dialog: rows one, two and five are pickers, and rows three and four are
     * typed. The save sends picked ids, falling back to the stored ones.
     */
    private void getEducationUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {

        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        // Picker fields are not focusable, so tapping them opens a list instead of the keyboard.
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setInputType(InputType.TYPE_CLASS_DATETIME);


        // callStudyLevel left the study-level names in arrayStudyLevel just before this dialog
        // opened.
        finalStudyArray = arrayStudyLevel;
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a level also loads that level's programs and opens the program picker on
                // row two.
                getStudyLevel((EditText) dialog.findViewById(R.id.edtValueOne), finalStudyArray, "Study Level", (EditText) dialog.findViewById(R.id.edtValueTwo));
            }
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the programs from the latest getPrograms reply; before any level is picked
                // it shows whatever finalProgramArray held last.
                getProgramsArray((EditText) dialog.findViewById(R.id.edtValueTwo), finalProgramArray, "Program");
            }
        });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arrayType = new String[]{"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueFive), arrayType, "Status");
            }
        });

        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());

        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());

        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());

        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());

        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());


        // Education rows have no sixth label, so row six is hidden.
        if (bean.getKey6().isEmpty()) {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);

            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));

            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));

        }


        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Any text other than Completed, including an empty field, is saved as Active.
            if (((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString().equalsIgnoreCase("Completed")) {
                educationStatus = "Completed";
            } else {
                educationStatus = "Active";
            }


            // Fall back to the record's stored ids for selections left unchanged
            if (studyLevelId == 0 && programId == 0) {
                studyLevelId = bean.getIdOne();
                programId = bean.getIdTwo();
            } else {
                // For example, if a level was picked but no program, the program falls back to the
                // row's stored id. callStudyLevel presets studyLevelId from the row's level name,
                // so it is usually already non-zero.
                if (programId == 0) {
                    programId = bean.getIdTwo();
                } else if (studyLevelId == 0) {
                    studyLevelId = bean.getIdOne();
                }
            }

            // Rows three and four are sent as typed, and the record id comes from the bean.
            updateEducationData(studyLevelId, programId,
                    ((TextView) dialog.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((TextView) dialog.findViewById(R.id.edtValueFour)).getText().toString(),
                    educationStatus,
                    bean.getTabId(),
                    dialog);
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());
    }


    /**
     * Fills the profession dialog. Type and status are pickers, the date uses a date picker, and
     * the place and years are typed.
     */
    private void getProfessionUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {


        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());

        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());

        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());

        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());

        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());

        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // Profession rows have no sixth label, so row six is hidden.
        if (bean.getKey6().isEmpty()) {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);

            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));

            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));

        }


        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);


        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type picker offers First, Renewal and Final.
                final String[] arrayType = new String[]{"First", "Renewal", "Final"};
                getProfessionType((EditText) dialog.findViewById(R.id.edtValueOne), arrayType, "Status");
            }
        });

        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.datePicker(mContext, ((EditText) dialog.findViewById(R.id.edtValueTwo)));
            }
        });

        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arrayType = new String[]{"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueFive), arrayType, "Status");
            }
        });


        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            String typeLabel = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();

            String type = "";
            // First and Renewal are kept, case-insensitively; any other text, including an empty
            // field, is saved as Final.
            if (typeLabel.equalsIgnoreCase("First")) {
                type = "First";
            } else {
                if (typeLabel.equalsIgnoreCase("Renewal")) {
                    type = "Renewal";
                } else {
                    type = "Final";
                }
            }

            // Any text other than Completed is saved as Active.
            String status = "";
            if (((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString()
                    .equalsIgnoreCase("Completed")) {
                status = "Completed";
            } else {
                status = "Active";
            }

            String dateMonthYear = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String place = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String year = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();


            // If the date text does not parse, date stays "" and the empty string is still sent to
            // the server.
            String date = "";
            SimpleDateFormat simpleDateFormat = null;
            try {
                simpleDateFormat = new SimpleDateFormat("dd-mm-yyyy");
                Date mDate = simpleDateFormat.parse(dateMonthYear);
                date = new SimpleDateFormat("yyyy-mm-dd").format(mDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The type, converted date, place, years and status go to the write for this record's
            // id.
            updateProfessionData(type, date, place, year, status, bean.getTabId(), dialog);
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());

    }


    /**
     * Fills the formation dialog. Stage, house and status are pickers; the start and end years use
     * datetime input; study info is typed.
     */
    private void getFormationUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {


        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

        ((TextView) dialog.findViewById(R.id.edtValueThree)).setInputType(InputType.TYPE_CLASS_DATETIME);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setInputType(InputType.TYPE_CLASS_DATETIME);

        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueSix).setFocusable(false);

        // callFormationStage left the stage names in arrayStudyLevel, so the stage picker lists
        // stages.
        finalStudyArray = arrayStudyLevel;
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFormationStage((EditText) dialog.findViewById(R.id.edtValueOne), finalStudyArray, "Select Stage", (EditText) dialog.findViewById(R.id.edtValueTwo));
            }
        });
        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the house names from getFormationHouse, index-aligned with
                // mSubEditFormationHouseList.
                getFormationHouseArray((EditText) dialog.findViewById(R.id.edtValueTwo), finalProgramArray, "Select House");
            }
        });
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arrayType = new String[]{"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueSix), arrayType, "Status");
            }
        });

        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());

        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());

        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());

        String key5 = bean.getKey5();
        // The label "Any Study Done" is shown in the dialog as "Any study done"; other labels are
        // not changed.
        if (key5.equalsIgnoreCase("Any Study Done")) {
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
        }
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());

        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // Formation rows have six labels, so row six shows the status.
        if (bean.getKey6().isEmpty()) {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);

            if (key5.equalsIgnoreCase("Any Study Done")) {
                ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText("Any study done");
            }
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));

            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));

        }


        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // The status is read from row six here, not row five; anything but Completed is saved
            // as Active.
            if (((EditText) dialog.findViewById(R.id.edtValueSix)).getText().toString().equalsIgnoreCase("Completed")) {
                formationStatus = "Completed";
            } else {
                formationStatus = "Active";
            }

            // Fall back to the record's stored ids for selections left unchanged
            if (formationStageId == 0 && formationHouseId == 0) {
                formationStageId = bean.getIdOne();
                formationHouseId = bean.getIdTwo();
            } else {
                if (formationHouseId == 0) {
                    formationHouseId = bean.getIdTwo();
                } else if (formationStageId == 0) {
                    formationStageId = bean.getIdOne();
                }
            }

            // Rows three, four and five are sent as typed, in the order start year, end year,
            // study info.
            updateFormationData(formationStageId,
                    formationHouseId,
                    ((TextView) dialog.findViewById(R.id.edtValueThree)).getText().toString(),
                    ((TextView) dialog.findViewById(R.id.edtValueFour)).getText().toString(),
                    ((TextView) dialog.findViewById(R.id.edtValueFive)).getText().toString(),
                    formationStatus,
                    bean.getTabId(),
                    dialog);
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> dialog.dismiss());

    }


    /**
     * Fills the holy-order dialog. Order and status are pickers, the date uses a date picker, and
     * place and minister are typed.
     */
    private void getHolyOrderUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {


        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // Holy-order rows have no sixth label, so row six is hidden.
        if (bean.getKey6().isEmpty()) {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
        }

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFive).setFocusable(false);
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);

        ((TextView) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The order picker shows the five order labels in this fixed order.
                    String[] arrayType = {"Lector", "Acolyte", "Deacon", "Priest", "Bishop"};
                    getProfessionType((EditText) dialog.findViewById(R.id.edtValueOne), arrayType, "Select Order");
            }
        });

        ((EditText) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date field is not focusable, so the date picker sets its text and the
                // keyboard is hidden.
                Utils.datePicker(mContext, (EditText) dialog.findViewById(R.id.edtValueTwo));
                Utils.hideKeyboard(mActivity);
            }
        });
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayType = {"Completed", "Active"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueFive), arrayType, "Select Status");
            }
        });

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String orderLabel = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            // Lector maps to "lector", Acolyte to "acolyte", Deacon to "deacon" and Priest to
            // "priest". Any other text, including an empty field, maps to "bishop".
            String orderValue = orderLabel.equalsIgnoreCase("Lector") ? "lector" : orderLabel.equalsIgnoreCase("Acolyte") ? "acolyte" : orderLabel.equalsIgnoreCase("Deacon") ? "deacon" : orderLabel.equalsIgnoreCase("Priest") ? "priest" : "bishop";

            // The reverse of the load mapping: Completed is sent as done and anything else as
            // open.
            String statusValue = ((EditText) dialog.findViewById(R.id.edtValueFive)).getText().toString();
            String stateValue = statusValue.equalsIgnoreCase("Completed") ? "done" : "open";

            String dateValue = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String placeValue = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String ministerValue = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();

            // If the date does not parse, the empty string is sent.
            String formattedDate = "";
            try {
                Date date = new SimpleDateFormat("dd-mm-yyyy").parse(dateValue);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");
                formattedDate = sdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            updateHolyOrderData(orderValue, formattedDate, placeValue, ministerValue, stateValue, bean.getTabId(), dialog);

        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });

    }


    /**
     * Fills the family dialog. Gender and relationship are pickers, and the name and contact
     * number are typed.
     */
    private void getFamilyInfoUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {

        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());

         // A stored relationship of "parent" is shown as Parent; any other value is shown as
         // Siblings.
         if (bean.getValue3().equalsIgnoreCase("parent")){
             ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Parent");
         }else{
             ((TextView) dialog.findViewById(R.id.edtValueThree)).setText("Siblings");
         }


        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // Family rows set neither the fifth nor the sixth label, so both rows are hidden.
        if (bean.getKey6().isEmpty() && bean.getKey5().isEmpty()) {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
            dialog.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        } else {
            if (bean.getKey5().isEmpty()) {
                dialog.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
            } else if (bean.getKey6().isEmpty()) {
                dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
            } else {

            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
            ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));
            ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
            ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
        }
        }


        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        // The pickers replace typing in the gender and relationship fields.
        dialog.findViewById(R.id.edtValueTwo).setFocusable(false);
        dialog.findViewById(R.id.edtValueThree).setFocusable(false);


        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayType = {"Male", "Female"};
                getProfessionType((EditText) dialog.findViewById(R.id.edtValueTwo), arrayType, "Select Gender");
            }
        });

        ((TextView) dialog.findViewById(R.id.edtValueThree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayType = {"Parent", "Siblings"};
                getEducationStatus((EditText) dialog.findViewById(R.id.edtValueThree), arrayType, "Select Relationship");
            }
        });
        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {

            // Anything other than Male, including an empty field, is saved as Female.
            String gender = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString().equalsIgnoreCase("Male") ? "Male" : "Female";
            String status = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();

            // This local finalStatus shadows the field of the same name; any text other than
            // Parent is saved as Siblings.
            String finalStatus = status.equalsIgnoreCase("Parent") ? "Parent" : "Siblings";
            updateFamilyInfo(((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString(), gender, finalStatus, ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString(), bean.getTabId(), dialog);

        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }





    /**
     * Fills the ministry dialog. House and roles are pickers, and the two dates use datetime
     * input. The save maps the picked role names back to ids.
     */
    private void getMemberMinistryUpdatingDetails(AlertDialog dialog, FiveSetBean bean) {
        ((TextView) dialog.findViewById(R.id.textViewTitleOne)).setText(bean.getKey1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setText(bean.getValue1());
        ((TextView) dialog.findViewById(R.id.edtValueOne)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setInputType(InputType.TYPE_CLASS_DATETIME);
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setInputType(InputType.TYPE_CLASS_DATETIME);

        dialog.findViewById(R.id.edtValueOne).setFocusable(false);
        dialog.findViewById(R.id.edtValueFour).setFocusable(false);
        // callMemberMinistryHouse left the house names in arrayStudyLevel, so the house picker
        // lists houses.
        finalStudyArray = arrayStudyLevel;
        // This starts the picked role names and the id list empty for this dialog.
        mMinistryRoles = new ArrayList<>();
        mMinistryRolesId = new ArrayList<>();
        ((EditText) dialog.findViewById(R.id.edtValueOne)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a house stores its id in memberMinistryHouseId by list index.
                getMemberMinistryHouse((EditText) dialog.findViewById(R.id.edtValueOne), finalStudyArray, "Select House",(EditText) dialog.findViewById(R.id.edtValueTwo));

            }
        });

        ((EditText) dialog.findViewById(R.id.edtValueFour)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the role names from getMemberMinistryRoles; each tap adds to the field's
                // comma-joined list.
                getMemberMinistryRolesArray((EditText) dialog.findViewById(R.id.edtValueFour), finalProgramArray, "Select Roles");
            }
        });
        ((TextView) dialog.findViewById(R.id.textViewTitleTwo)).setText(bean.getKey2());
        ((TextView) dialog.findViewById(R.id.edtValueTwo)).setText(bean.getValue2());
        ((TextView) dialog.findViewById(R.id.textViewTitleThree)).setText(bean.getKey3());
        ((TextView) dialog.findViewById(R.id.edtValueThree)).setText(bean.getValue3());
        ((TextView) dialog.findViewById(R.id.textViewTitleFour)).setText(bean.getKey4());
        ((TextView) dialog.findViewById(R.id.edtValueFour)).setText(bean.getValue4());
        ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
        ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(bean.getValue5());
        ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
        ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(bean.getValue6());

        // Ministry rows set neither the fifth nor the sixth label, so both rows are hidden.
        if (bean.getKey6().isEmpty() && bean.getKey5().isEmpty()) {
            dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
            dialog.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
        } else {
            if (bean.getKey5().isEmpty()) {
                dialog.findViewById(R.id.idRelDialog5).setVisibility(View.GONE);
            } else if (bean.getKey6().isEmpty()) {
                dialog.findViewById(R.id.idRelDialog6).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.idRelDialog6).setVisibility(View.VISIBLE);
                ((TextView) dialog.findViewById(R.id.textViewTitleFive)).setText(bean.getKey5());
                ((TextView) dialog.findViewById(R.id.edtValueFive)).setText(Utils.getFirstUpperCase(bean.getValue5()));
                ((TextView) dialog.findViewById(R.id.textViewTitleSix)).setText(bean.getKey6());
                ((TextView) dialog.findViewById(R.id.edtValueSix)).setText(Utils.getFirstUpperCase(bean.getValue6()));
            }
        }

        dialog.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            String nameValue = ((EditText) dialog.findViewById(R.id.edtValueOne)).getText().toString();
            String dateFrom = ((EditText) dialog.findViewById(R.id.edtValueTwo)).getText().toString();
            String dateTo = ((EditText) dialog.findViewById(R.id.edtValueThree)).getText().toString();
            String rolesText = ((EditText) dialog.findViewById(R.id.edtValueFour)).getText().toString();


            // Splits the field on commas; the picker writes "A,B" with no spaces, which yields
            // ["A", "B"].
            String[] roleNames = rolesText.split("[,]",0);

            // Each picked name is compared case-insensitively with every entry in
            // mSubEditMemberMinistryRolesList. A name matching several entries adds every matching
            // id, and a name matching none adds nothing. Each save builds the id list anew.
            mMinistryRolesId = new ArrayList<>();
            for (int i=0; i<roleNames.length; i++){
                for (int j=0;j<mSubEditMemberMinistryRolesList.size();j++){
                    if (roleNames[i].equalsIgnoreCase(mSubEditMemberMinistryRolesList.get(j).getName())){
                        mMinistryRolesId.add(mSubEditMemberMinistryRolesList.get(j).getId());
                    }
                }
            }

            String roleIdsText = mMinistryRolesId.toString();
            // Turns the list text into a bare id string, so [3, 7] becomes "3,7" and an empty list
            // becomes "".
            String roleIds = roleIdsText.substring(1, roleIdsText.length() - 1).replace(", ",",");

            // The fallback to stored ids mirrors the education and formation saves; only the house
            // id is used by the call below.
            if (memberMinistryHouseId == 0 && memberMinistryRolesId == 0) {
                memberMinistryHouseId = bean.getIdOne();
                memberMinistryRolesId = bean.getIdTwo();
            } else {
                if (memberMinistryRolesId == 0) {
                    memberMinistryRolesId = bean.getIdTwo();
                } else if (memberMinistryHouseId == 0) {
                    memberMinistryHouseId = bean.getIdOne();
                }
            }
            // Only the house id is passed as a number. The roles go as the comma-joined id string
            // built above, so memberMinistryRolesId does not reach this call.
            updateMemberMinistry(memberMinistryHouseId, roleIds, dateFrom, dateTo, bean.getTabId(), dialog);
        });

        dialog.findViewById(R.id.btn_no).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }




     /**
      * Study-level picker. A tap writes the name, stores that level's id, and then fetches the
      * level's programs into the second field.
      */
     private void getStudyLevel(EditText editText, String[] arrayType,String title,EditText viewById) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            // The tapped index is valid in mSubEditStudyLevelList because
                            // arrayType was built from that list in the same order.
                            studyLevelId = mSubEditStudyLevelList.get(which).getId();
                            getPrograms(mSubEditStudyLevelList.get(which).getId(),viewById);
                       }
                  });
          builder.create();
          builder.show();
     }

     /**
      * Program picker; the tapped index reads the id from mSubEditProgramList, which must still
      * match the array shown.
      */
     private void getProgramsArray(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            programId = mSubEditProgramList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }

     /**
      * House picker for formation; the tapped index reads the id from mSubEditFormationHouseList.
      */
     private void getFormationHouseArray(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            formationHouseId = mSubEditFormationHouseList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }


     /**
      * Role picker for the ministry dialog; see the loop inside for how picks accumulate.
      */
     private void getMemberMinistryRolesArray(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                           // Picks accumulate in mMinistryRoles across every opening of this
                           // picker in one dialog, each name once, and the field shows the whole
                           // list joined with ",". For example, ["A","B"] shows "A,B".
                           if (!mMinistryRoles.contains(arrayType[which])) {
                               mMinistryRoles.add(arrayType[which]);
                           }

                           String roleNamesText = mMinistryRoles.toString();
                           String roleNames = roleNamesText.substring(1, roleNamesText.length() - 1).replace(", ",",");

                           editText.setText(roleNames);
                            // Holds the id of the role tapped last, whatever other roles are
                            // already in the list.
                            memberMinistryRolesId = mSubEditMemberMinistryRolesList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }


     /**
      * Plain picker: the tapped text is written into the field and no id is stored.
      */
     private void getEducationStatus(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);

                       }
                  });
          builder.create();
          builder.show();
     }

     /**
      * Same plain behaviour as getEducationStatus: only the text is written.
      */
     private void getProfessionType(EditText editText, String[] arrayType, String title) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                       }
                  });
          builder.create();
          builder.show();
     }

     /**
      * Stage picker for formation; the tapped index reads the id from mSubEditFormationList.
      */
     private void getFormationStage(EditText editText, String[] arrayType,String title,EditText viewById) {
          AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
          builder.setTitle(title)
                  .setItems(arrayType, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int which) {
                            editText.setText(arrayType[which]);
                            formationStageId = mSubEditFormationList.get(which).getId();
                       }
                  });
          builder.create();
          builder.show();
     }



    /**
     * Shows a single-choice dialog of names; picking one writes the name into editText and
     * stores the matching community id.
     */
    private void getMemberMinistryHouse(EditText editText, String[] arrayType, String title, EditText viewById) {
        // Builds the single-choice list from arrayType and shows it at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title)
                .setItems(arrayType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(arrayType[which]);
                        // arrayType must list names in the same order as
                        // mSubEditMemberMinistryList, because the tapped index picks both the
                        // shown text and the stored id.
                        memberMinistryHouseId = mSubEditMemberMinistryList.get(which).getId();
                    }
                });
        builder.create();
        builder.show();
    }


    /**
     * Loads the formation stages, then the houses; the formation dialog opens only after both have
     * loaded.
     */
    private void callFormationStage(FiveSetBean bean) {
        // Each edit starts with no picked ids, so the save falls back to this record's own.
        formationStageId = 0;
        formationHouseId = 0;
        // The progress view stays up across both loads until the house reply clears it.
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // Every stage name is fetched, with no filter.
        String formationStageUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.formation.stage?fields=['name']";
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, formationStageUrl, null, new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject response) {
                        // Rebuilt on each reply, so the stage picker's indices match this list.
                        mSubEditFormationList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                if (json.length() > 0) {

                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);

                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        EditStudyLevelBean stageBean = new EditStudyLevelBean(id, name);

                                        mSubEditFormationList.add(stageBean);
                                    }
                                    if (mSubEditFormationList != null) {
                                        for (int i = 0; i < mSubEditFormationList.size(); i++) {
                                            // Only an exact, case-sensitive name match sets
                                            // formationStageId; if several entries match, the last
                                            // one wins, and with no match it stays 0.
                                            if (mSubEditFormationList.get(i).getName().equals(bean.getValue1())) formationStageId = mSubEditFormationList.get(i).getId();

                                            // arrayStudyLevel gets every stage name in server
                                            // order; the formation dialog copies it into
                                            // finalStudyArray.
                                            arrayStudyLevel = new String[mSubEditFormationList.size()];
                                            for (int j = 0; j < mSubEditFormationList.size(); j++) {
                                                arrayStudyLevel[j] = mSubEditFormationList.get(j).getName();
                                            }
                                        }
                                    }
                                    // The bean is always non-null here, since getValue1() was
                                    // already read above; the house load then opens the dialog.
                                    if (bean != null) {
                                        finalStudyArray = arrayProgram;
                                        getFormationHouse(bean);
                                    }

                                    mTextViewTitle.setVisibility(View.VISIBLE);
                                }

                                // An empty stage list opens no dialog; only the progress view is
                                // cleared.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjRequest);
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));


    }


    /**
     * Loads the ministry houses, then the roles; the ministry dialog opens only after both have
     * loaded.
     */
    private void callMemberMinistryHouse(FiveSetBean bean) {
        // Each edit starts with no picked ids, so the save falls back to this record's own.
        memberMinistryHouseId = 0;
        memberMinistryRolesId = 0;
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        // Ministry houses come from the full community list, the same source as formation houses.
        String communityUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "search_read/res.community?fields=['name']";
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, communityUrl, null, new Response.Listener<JSONObject>() {


                    @Override
                    public void onResponse(JSONObject response) {
                        // Rebuilt on each reply, so the house picker's indices match this list.
                        mSubEditMemberMinistryList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                if (json.length() > 0) {
                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);

                                        int id = object.getInt("id");
                                        String name = object.getString("name");
                                        EditStudyLevelBean houseBean = new EditStudyLevelBean(id, name);

                                        mSubEditMemberMinistryList.add(houseBean);
                                    }
                                    if (mSubEditMemberMinistryList != null) {
                                        for (int i = 0; i < mSubEditMemberMinistryList.size(); i++) {
                                            // Only an exact, case-sensitive name match sets
                                            // memberMinistryHouseId; if several entries match, the
                                            // last one wins, and with no match it stays 0.
                                            if (mSubEditMemberMinistryList.get(i).getName().equals(bean.getValue1())) memberMinistryHouseId = mSubEditMemberMinistryList.get(i).getId();

                                            // arrayStudyLevel gets every house name; the ministry
                                            // dialog copies it into finalStudyArray.
                                            arrayStudyLevel = new String[mSubEditMemberMinistryList.size()];
                                            for (int j = 0; j < mSubEditMemberMinistryList.size(); j++) {
                                                arrayStudyLevel[j] = mSubEditMemberMinistryList.get(j).getName();
                                            }
                                        }
                                    }
                                    if (bean != null) {
                                        finalStudyArray = arrayProgram;
                                        // The role load opens the dialog once the roles arrive.
                                        getMemberMinistryRoles(bean);
                                    }
                                    mTextViewTitle.setVisibility(View.VISIBLE);
                                }

                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(mContext, "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(mContext).addToRequestQueue(jsonObjRequest);
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));
    }


    /**
     * Loads the flat list of member names for the stored province id and shows it in the
     * other-members recycler.
     */
    private void getOtherMembersNameList() {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);


        String getOtherMembersUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.religious.province/api_get_member_name_list?args=[" +
                ApplicationSettings.read("user_prov_id", 0) + "]";

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, getOtherMembersUrl, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Rebuilt per reply, so names never pile up across refreshes.
                        mOtherMemberRecyclerList = new ArrayList<>();

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                if (json.length() > 0) {
                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);

                                        int id = object.getInt("id");
                                        // Utils.isData is applied to member_name; the id is kept
                                        // for the list row.
                                        String memberName = Utils.isData(object.getString("member_name"));
                                        ProvinceMemberListBean memberBean = new ProvinceMemberListBean(id, memberName);

                                        mOtherMemberRecyclerList.add(memberBean);
                                    }
                                    // A non-empty list shows the recycler and the search box; the
                                    // adapter then applies any search text already typed.
                                    if (mOtherMemberRecyclerList.size() > 0) {
                                        mOtherMembersListRecyclerView.setVisibility(View.VISIBLE);
                                        mSearchView.setVisibility(View.VISIBLE);

                                        mNoData.setVisibility(View.GONE);
                                        loadOtherMembersRecycler(mOtherMembersListRecyclerView, mOtherMemberRecyclerList);
                                    } else {
                                        mOtherMembersListRecyclerView.setVisibility(View.GONE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                                // An empty data array changes no visibility and only clears the
                                // progress view.
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                            }
                        } else {
                            // A non-success status keeps the old list on screen and shows a toast.
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(getContext(), "Server error please try again...!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(getContext(), "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjRequest);
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));
    }


    /**
     * Loads members grouped by type for the package that uses the category view, and shows them in
     * the grouped expandable list.
     */
    private void getOtherMembersNameListFiltered() {

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // Reset at call time, so a reply always builds its groups from empty.
        mMemberListGroup = new ArrayList<>();

        String getOtherMembersUrl = mContext.getResources().getString(R.string.DOMAIN_URL) + "call/res.member/api_get_members_category_wise";

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest
                (Request.Method.GET, getOtherMembersUrl, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        if (response.optString("status").equals("success")) {
                            try {
                                JSONArray json = response.getJSONArray("data");
                                if (json.length() > 0) {
                                    for (int i = 0; i < json.length(); i++) {
                                        JSONObject object = json.getJSONObject(i);
                                        // Empty objects are skipped; each other object must carry
                                        // type, values and count, or the whole parse fails.
                                        if (object.length() > 0) {
                                            String type = object.getString("type");
                                            JSONArray values = object.getJSONArray("values");
                                            // The group header shows the server's count, not the
                                            // length of values.
                                            int totalValues = object.getInt("count");

                                            MemberListParent memberListParent = new MemberListParent(type, totalValues);
                                            List<MemberChildBean> memberChildBeans = new ArrayList<>();
                                            // A group with no values is not added, so every group
                                            // in the list has children.
                                            if (values.length() > 0) {
                                                for (int j = 0; j < values.length(); j++) {
                                                    JSONObject valuesObject = values.getJSONObject(j);

                                                    MemberChildBean memberChildBean = new MemberChildBean("", valuesObject.getString("name"), valuesObject.getInt("id"));

                                                    memberChildBeans.add(memberChildBean);
                                                }
                                                memberListParent.setValues(memberChildBeans);

                                                mMemberListGroup.add(memberListParent);
                                            }
                                        }
                                    }
                                    // At least one group shows the grouped list; with no usable
                                    // groups the scroll view and the no-data text are shown.
                                    if (mMemberListGroup.size() > 0) {
                                        mExpandableMemberList.setVisibility(View.VISIBLE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.GONE);
                                        showMemberValues(mMemberListGroup);
                                    } else {
                                        mExpandableMemberList.setVisibility(View.GONE);
                                        mNestedView.setVisibility(View.VISIBLE);
                                        mSearchView.setVisibility(View.GONE);
                                        mNoData.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A reply with no objects at all hides the scroll view as well
                                    // as the list.
                                    mExpandableMemberList.setVisibility(View.GONE);
                                    mNestedView.setVisibility(View.GONE);
                                    mSearchView.setVisibility(View.GONE);
                                    mNoData.setVisibility(View.VISIBLE);
                                }
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } catch (JSONException e) {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                e.printStackTrace();
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            Toast.makeText(getContext(), "Server error please try again...!", Toast.LENGTH_SHORT).show();
                            mNoData.setVisibility(View.VISIBLE);
                            mNestedView.setVisibility(View.GONE);
                        }

                    }

                    // Province users get the ProvinceUser mode and everyone else gets MemberUser;
                    // an empty group list leaves the previous adapter in place.
                    private void showMemberValues(List<MemberListParent> mParentList) {
                        if (mParentList.size() > 0) {
                            if (userKey.equalsIgnoreCase("rel_province_id")) {
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, mParentList, "ProvinceUser");
                            } else {
                                adapter = new ProvinceMemberExpandableListAdapter(mActivity, mParentList, "MemberUser");
                            }
                            mExpandableMemberList.setAdapter(adapter);
                        }
                    }
                }, error -> {
                    Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                    Toast.makeText(getContext(), "Server error please try again...!",
                            Toast.LENGTH_SHORT).show();
                    // On error the no-data text replaces the scroll view.
                    mNoData.setVisibility(View.VISIBLE);
                    mNestedView.setVisibility(View.GONE);
                    Log.d("DATA", "onErrorResponse: " + error);
                }) {
                    /**
                     * Passing some request headers
                     * */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
                        return headers;
                    }
                };
        WebApiRequest.getInstance(getContext()).addToRequestQueue(jsonObjRequest);
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1
        ));
    }



    /**
     * Builds a new vertical layout manager and adapter for every load, so the recycler always
     * reflects the latest list.
     */
    private void loadOtherMembersRecycler(RecyclerView recyclerView, ArrayList<ProvinceMemberListBean> otherMemberRecyclerList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Province users get the ProvinceUser mode, as the grouped list does; everyone else gets
        // MemberUser.
        if (userKey.equalsIgnoreCase("rel_province_id")) {
            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMemberRecyclerList, "ProvinceUser");
        } else {
            mOtherMemberListAdapter = new ProvinceMemberListAdapter(mContext, otherMemberRecyclerList, "MemberUser");
        }
        recyclerView.setAdapter(mOtherMemberListAdapter);
        if (mOtherMemberListAdapter != null) {
            // Re-applies the current search text, trimmed, so a new list opens already filtered.
            String text = mSearchView.getText().toString().trim();
            mOtherMemberListAdapter.getFilter().filter(text);
            mOtherMemberListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Required by OnMemberViewDetailsClick; taps that reach it here do nothing.
     */
    @Override
    public void onMemberViewMoreClick(MemberBean memberBean, int id) {

    }
}
