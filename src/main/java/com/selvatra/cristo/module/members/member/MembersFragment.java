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

/**
 * Registers itself as the target of both the member view-details and member edit callbacks through
 * the two interfaces it implements.
 */
public class MembersFragment extends Fragment implements OnMemberViewDetailsClick, MembersDetailsEditOnClick {

    private Context mContext;
    private Activity mActivity;
    private RotateAnimation rotate;
    private ExpandableListView mExpandableListView;
    private ArrayList<ProvinceMemberListBean> mOtherMemberRecyclerList;
    private RecyclerView mOtherMembersListRecyclerView;
    private ProvinceMemberListAdapter mOtherMemberListAdapter;
    private MemberListExpandableAdapter mMemberListAdapter;
    private List<String> mParentList;
    private View mProvinceTab, mOtherProvinceTab;
    private List<String> mChildList;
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
    private ArrayList<CommunityMemberModel> memberChildList;
    private HashMap<String, List<MemberListBean>> mMapList;
    /**
     * Unlike most collections in this class, this map and the one below exist as soon as the
     * fragment is built, so puts and lookups work before any data arrives. A get on an absent key
     * still returns null, not an empty list.
     */
    private HashMap<String, List<CommunityMemberModel>> expandableListDetail
            = new HashMap<String, List<CommunityMemberModel>>();
    private HashMap<String, List<MemberBean>> OwnExpandableListDetail
            = new HashMap<String, List<MemberBean>>();
    /**
     * Starts empty rather than null. The other list fields without an initializer, such as
     * mParentList, mChildList and memberListParent, are null until assigned.
     */
    private List<MemberListParent> mMemberListGroup = new ArrayList<>();
    private ArrayList<MemberBean> OwnMemberChildList;
    private ArrayList<MemberListParent> memberListParent;
    private ArrayList<MemberParentBean> memberParentList;
    private ProvinceMemberExpandableListAdapter adapter;
    private int userId = 0;
    private int memberId = 0;
    private String userKey = "";
    int id = 0;
    Fragment fragment;
    private ArrayList<MemberChildBean> memberChildBean;
    private MemberBean childBean;
    private OwnMemberAdapter ownMemberAdapter;
    private EditText mSearchView;
    private ImageView mImageViewBack;
    private TextView mTextViewTitle;
    private ImageView mImageRefresh;
    /**
     * Boxed Boolean with no initializer, so it starts null. Testing it in a condition before
     * something assigns it throws NullPointerException on unboxing.
     */
    private Boolean flag;

    private String photoStatus = "";
    /**
     * Also boxed, but it starts as false, so unboxing it cannot throw until something sets it to
     * null.
     */
    private Boolean valueFromMyProfileBundle = false;

    private ImageView idBottonHome;
    private ImageView idBottomMenu;

    private ArrayList<RoleBean> mRoleBeanList;
    private TextView txtName, txtDob, txtPhone, txtEmail, txtAddress, txtRoles, txtHouseCommunity, add3;
    private View view;

    private CircleImageView userImage;
    private RecyclerView viewFamilyInfo, viewEducation, viewMemberHistory, viewProfession, viewFormation, viewMemberMinistry, viewHolyOrder;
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

    private ArrayList<EditStudyLevelBean> mSubEditProgramList;
    private ArrayList<EditStudyLevelBean> mSubEditStudyLevelList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationList;
    private ArrayList<EditStudyLevelBean> mSubEditFormationHouseList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryList;
    private ArrayList<EditStudyLevelBean> mSubEditMemberMinistryRolesList;
    private TextView idHolyOrderTextView,memberProfileEdit;
    int tabEditPostition = 0;
    String[] finalProgramArray, finalStudyArray;

    private boolean finalStatus = false;

    /**
     * These start as empty arrays, so length checks and loops see zero items instead of failing.
     * finalProgramArray and finalStudyArray above have no initializer and stay null until
     * assigned.
     */
    String[] arrayStudyLevel = {};
    String[] arrayProgram={};
    List<String> mMinistryRoles = new ArrayList<>();
    List<Integer> mMinistryRolesId = new ArrayList<>();
    int studyLevelId = 0;
    int programId = 0;
    String educationStatus = "";
    String formationStatus = "";
    String educationInstitution = "";
    String educationYearOfPassing = "";
    int formationStageId = 0;
    int formationHouseId = 0;
    int memberMisistryHouseId = 0;
    int memberMisistryRolesId = 0;
    private int mListSize = 0;
    private RelativeLayout familyInfoLayout;
    private RelativeLayout emergencyContact;
    private RelativeLayout educationLayout;
    private RelativeLayout professionLayout;
    private LinearLayout viewMoreLayout;
    private boolean isLoadMoreClicked = false;
    private boolean mSelectedTabs = true;
    private RecyclerView mRecyclerViewMembers;
    private  String memberImageUrl = "";
    private String memberName = "";
    private  String backHandleForProvince = "";

    /**
     * onCreate runs before the fragment's view exists, so none of the view fields can be bound
     * here. This override only hands the saved state to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
