package com.selvatra.cristo.module.members.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.selvatra.cristo.R;
import com.selvatra.cristo.activity.HomeActivity;
import com.selvatra.cristo.listener.MembersDetailsEditOnClick;
import com.selvatra.cristo.listener.OnMemberViewDetailsClick;
import com.selvatra.cristo.module.members.province_members.ProvinceMemberListAdapter;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Members screen with two tabs. The own tab shows the logged-in member's profile and its detail
 * sections. The other tab lists other members. Which tab opens first and what it loads depend on
 * the stored user key, the navigation arguments and the app's package name.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {
    private View view;
    private RotateAnimation rotate;
    private ImageView idBottomMenu, idBottonHome;
    private TextView mTextViewTitle;
    private EditText mSearchView;
    private ImageView mImageRefresh;
    private ImageView mImageViewBack;
    Fragment fragment;
    private CircleImageView userImage;
    private HashMap<String, List<MemberListBean>> mMapList;
    private List<String> mParentList;
    private Activity mActivity;
    private Context mContext;
    private ProgressBar mLoadMoreProgressBar;
    private TextView mLoadMore;
    private TextView mProvince;
    private TextView mOtherProvince;
    private TextView mNoData;
    private NestedScrollView mNestedView;
    private LinearLayout mLoadMoreLinear;
    private View mProvinceTab;
    private View mOtherProvinceTab;
    private RecyclerView mOtherMembersListRecyclerView;
    private RecyclerView viewEducation, viewProfession, viewFormation, viewHolyOrder, viewFamilyInfo, viewMemberMinistry, viewMemberHistory;
    private TextView idHolyOrderTextView;
    private LinearLayout mLinearPublicationFullViewHide;
    private TextView memberProfileEdit;
    private RelativeLayout publications, publicationsExtra;
    private RelativeLayout educationLayout, professionLayout, formationLayout, familyInfoLayout, holyOrderLayout, memberMinistryLayout, emergencyContact,
            memberHistoryLayout, memberHealthLayout, awardLayout, renewalsLayout;
    private LinearLayout memberMainDetails;
    private TextView add3;
    private ArrayList<MemberBean> OwnMemberChildList;
    private MemberBean childBean;
    private ExpandableListView mExpandableListView;
    private ExpandableListView mExpandableMemberList;
    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private ArrayList<MemberParentBean> memberParentList;
    private OwnMemberAdapter ownMemberAdapter;
    private TextView txtAddress, txtDob, txtEmail, txtHouseCommunity, txtName, txtPhone, txtRoles;
    private LinearLayout viewMoreLayout;
    /**
     * Sent to the edit screen as the MyProfile flag; it is false unless changed elsewhere.
     */
    private Boolean valueFromMyProfileBundle = false;
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail = new HashMap<>();
    private int userId = 0;
    private int memberId = 0;
    private String userKey = "";
    int id = 0;
    /**
     * Size reported by the last list load, used as the load-more argument. 0 disables load more.
     */
    private int mListSize = 0;
    private boolean isLoadMoreClicked = false;
    /**
     * true while the own tab is selected, false for the other tab.
     */
    private boolean mSelectedTabs = true;
    private String memberImageUrl = "";
    private String memberName = "";
    /**
     * "provinceBack" here means the screen was reached by returning from a province list.
     */
    private String backHandleForProvince = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_members, container, false);
        mContext = getContext();
        mActivity = getActivity();
        fragment = this;
        txtName = view.findViewById(R.id.memberName);
        txtPhone = view.findViewById(R.id.phone);
        txtEmail = view.findViewById(R.id.email);
        txtDob = view.findViewById(R.id.edt_date_of_birth);
        txtHouseCommunity = view.findViewById(R.id.houseCommunityName);
        txtRoles = view.findViewById(R.id.roleName);
        txtAddress = view.findViewById(R.id.edt_address);
        mNestedView = view.findViewById(R.id.nestedView);

        add3 = view.findViewById(R.id.add3);
        emergencyContact = view.findViewById(R.id.idClickEmergency);
        memberProfileEdit = view.findViewById(R.id.memberProfileEdit);
        memberMainDetails = view.findViewById(R.id.memberMainDetails);
        mOtherMembersListRecyclerView = view.findViewById(R.id.otherMemberListRecycler);
        viewMoreLayout = view.findViewById(R.id.linearViewMore);
        userImage = view.findViewById(R.id.memberImage);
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
        // The load-more link and its progress bar start hidden.
        mLoadMore.setVisibility(View.GONE);
        mProvince = view.findViewById(R.id.ownProvince);
        mOtherProvince = view.findViewById(R.id.otherProvince);
        mProvinceTab = view.findViewById(R.id.provinceTab);
        mOtherProvinceTab = view.findViewById(R.id.otherProvinceTab);
        idBottonHome = view.findViewById(R.id.idBottomHomeBtn);
        idBottomMenu = view.findViewById(R.id.idBottomMenuBtn);
        idHolyOrderTextView = view.findViewById(R.id.menuHolyOrder);
        mLinearPublicationFullViewHide = view.findViewById(R.id.publicationFullLyt);

        // Kept hidden at first; the load-more click makes it visible.
        mNestedView.setVisibility(View.GONE);

        // One package relabels the holy order row as publications and hides the full publications
        // block. The click handler on that row depends on this label.
        if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.instituteBlessedVirginMary")){
            idHolyOrderTextView.setText("Publications");
            mLinearPublicationFullViewHide.setVisibility(View.GONE);
        }else {
            idHolyOrderTextView.setText("Holy Order");
            mLinearPublicationFullViewHide.setVisibility(View.VISIBLE);
        }
        // For these two packages, publications take the place of the holy order row through the
        // extra publications row.
        if ("com.boscosoft.deLaSalleBrothersMaduraiProvince".equalsIgnoreCase(TedPermissionProvider.context.getPackageName())
                || "com.boscosoft.stAnnesChennaiProvince".equalsIgnoreCase(TedPermissionProvider.context.getPackageName())) {
            holyOrderLayout.setVisibility(View.GONE);
            publications.setVisibility(View.GONE);
            publicationsExtra.setVisibility(View.VISIBLE);
        }
        // One package calls the address unit "Unit"; all others use "House".
        if (("com.boscosoft.svdINM").equals(mContext.getPackageName())){
            add3.setText("Unit");
        }else {
            add3.setText("House");
        }

        // Defaults apply when nothing was saved. memberId 0 is then sent to every detail screen,
        // and an empty userKey falls into the final else branches.
        memberId = ApplicationSettings.read("memberId", 0);
        userId = ApplicationSettings.read("userId", 0);
        userKey = ApplicationSettings.read("user_key", "");
        isLoadMoreClicked = false;
        OwnMemberChildList = new ArrayList<>();
        memberParentList = new ArrayList<>();
        OwnExpandableListDetail = new HashMap<>();
        // Defaults to 0 when the count was never stored, so the label reads "Other Members (0)".
        int otherListSize = ApplicationSettings.read("other_members", 0);
        ApplicationSettings.read("own_members", 0);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Utils.hideKeyboard(mActivity);
                // On the members destination, back goes to home through the action instead of
                // popping. Any other destination just pops the back stack.
                if (HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                    Navigation.findNavController(view).navigate(R.id.action_nav_members_to_navigation_home);
                } else {
                    HomeActivity.navController.popBackStack();
                }
            }
        };
        // Registering with the view lifecycle owner removes the callback when this view is
        // destroyed. That stops a callback from an old view handling back presses.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Without arguments, getArguments() returns null and the NullPointerException is
        // swallowed. backHandleForProvince then keeps its "" default, so the normal own-tab path
        // is taken.
        try {
            backHandleForProvince = getArguments().getString("provinceList", "");
        }catch (NullPointerException e){

        }

        // The user key decides the own-tab label. The province key relies on the label from the
        // layout or the later network branch. Community and institution keys show userName. Any
        // other key, including the empty default, shows memberName.
        if(userKey.equalsIgnoreCase("rel_province_id")){
            if (backHandleForProvince.equals("provinceBack")){
                // When coming back from a province list, the other tab is shown directly and the
                // own tab stays hidden.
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
            String memberName = ApplicationSettings.read("memberName", "");
            mProvince.setText(memberName);
            mOtherProvince.setText("Other Members (" +otherListSize+")");
        }

        userImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Utils.imageViewDialog(memberImageUrl,memberName,mContext);
            }
        });
        idBottonHome.setOnClickListener(new View.OnClickListener(){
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
        educationLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                // Every detail screen receives the memberId read from settings under the same
                // "memberId" key.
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
        holyOrderLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The destination is chosen by the label text set from the package name above. If
                // either label string changes, this comparison must change with it, or every click
                // will go to publications.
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
        // INVISIBLE keeps the row's layout space on other packages, whereas GONE would shift the
        // rows below it.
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

        mLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Load more does nothing while mListSize is 0. Refresh resets it to 0, so load
                // more stays inert until a list call sets a new size. The current size is passed
                // as the argument.
                if (mListSize > 0) {
                    isLoadMoreClicked = true;
                    mNestedView.setVisibility(View.VISIBLE);
                    getProvinceMemberList(mListSize);
                }
            }
        });
        // The member_id key means the user is viewing their own record, hence the "My Profile"
        // title.
        if (userKey.equalsIgnoreCase("member_id")) {
            mTextViewTitle.setText("My Profile");
        } else {
            mTextViewTitle.setText("Members");
        }
        mMapList = new HashMap<>();
        mParentList = new ArrayList<>();
        // Rotates 180 degrees about the view's centre over 5000 ms at a constant rate, which is 36
        // degrees per second.
        rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        // The search box starts hidden and is hidden again whenever the own tab is selected.
        mSearchView.setVisibility(View.GONE);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Either adapter is null until it is assigned, so each one is filtered only if it
                // exists. The query goes to both adapters whichever tab is showing.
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
        memberProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Bundle bundle = new Bundle();
                bundle.putBoolean("MyProfile", valueFromMyProfileBundle);
                // childBean is null until it is assigned, and then a null MemberBean is put in the
                // bundle.
                bundle.putSerializable("MemberBean", childBean);
                Navigation.findNavController(v).navigate(R.id.action_nav_members_to_membersEditFragment, bundle);
            }
        });
        mProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext.getPackageName().equalsIgnoreCase("com.boscosoft.southkeralaocd")){
                    mExpandableMemberList.setVisibility(View.GONE);
                }else {
                    mExpandableMemberList.setVisibility(View.GONE);
                    mExpandableListView.setVisibility(View.GONE);
                }
                // mSelectedTabs records the chosen tab. Refresh reads it to decide whether to
                // reload the profile or the other members.
                mSelectedTabs = true;
                mSearchView.setVisibility(View.GONE);
                mProvinceTab.setVisibility(View.VISIBLE);
                mSearchView.setVisibility(View.GONE);
                mOtherProvinceTab.setVisibility(View.GONE);
                // The member_id key loads the member list here. Every other key loads the profile.
                if (userKey.equalsIgnoreCase("member_id")) {
                   getMemberList();
                } else {
                    getMemberProfile();
                }
            }
        });

        mOtherProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false marks the other tab as selected for later refreshes.
                mSelectedTabs = false;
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
        });
        // Refresh needs network. Without it, only a toast is shown and the current lists are left
        // as they are.
        mImageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(mContext)) {
                    OwnMemberChildList = new ArrayList<>();
                    memberParentList = new ArrayList<>();
                    OwnExpandableListDetail = new HashMap<>();
                    mListSize = 0;

                    // Returning from a province list reloads the selected tab without touching the tab state
                    if (backHandleForProvince.equals("provinceBack") || "provinceBack".equals(ApplicationSettings.read("provinceList", ""))) {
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
                    Utils.showNoInternetToast(mContext);
                }
            }
        });
        mExpandableListView.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            return false;
        });
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet.
            int previousItem = -1;

            // Keeps only one group expanded at a time
            @Override
            public void onGroupExpand(int groupPosition) {

                if (groupPosition != previousItem) {
                    mExpandableListView.collapseGroup(previousItem);
                    previousItem = groupPosition;
                }
                // Hides the keyboard so the expanded group is not covered while searching.
                Utils.hideKeyboard(mActivity);
            }
        });
        // Without network, only a toast is shown and nothing is loaded, so the nested view stays
        // hidden.
        if (Utils.isNetworkAvailable(mContext)) {
            // With network available, this replaces the label set above from userName for the
            // community and institution keys. Those keys therefore show userName only when
            // offline.
            mProvince.setText(ApplicationSettings.read("memberName", ""));
            if (userKey.equalsIgnoreCase("rel_province_id")) {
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
            Utils.showNoInternetToast(mContext);
        }

        txtPhone.setOnClickListener(view -> {
            String number = txtPhone.getText().toString().trim();
            // Skips the empty text and the "-----" placeholder. Anything else is passed through
            // Utils.getCountryCode before the call dialog opens.
            if (!number.equalsIgnoreCase("") && !number.equalsIgnoreCase("-----")) {
                Utils.makeCallFunctionsDialog(mContext,Utils.getCountryCode(number),"");
            }
        });
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(mActivity);
                // Same rule as the back callback above. Keep the two in step so the toolbar arrow
                // and the system back behave alike.
                if (HomeActivity.navController.getCurrentDestination().getId() == R.id.nav_members) {
                    Navigation.findNavController(v).navigate(R.id.action_nav_members_to_navigation_home);
                } else {
                    HomeActivity.navController.popBackStack();
                }
            }
        });
        return view;
    }
}
