/*
 * Loads the institutions visible to the logged-in user and shows each one as an expandable group
 * whose single child holds its details. The stored user key picks the search domain. The response
 * handler builds the group rows and a map from name to detail list, then hands both to a new
 * InstituteExpandableAdapter. The action bar's refresh and the first view creation both run
 * getInstitutions, and the search box filters through whichever adapter the latest response built.
 */
package com.selvatra.cristo.module.institutions.institute;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentDirectoryListBinding;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own institutions, one group each that expands to its details; "Members" opens the
 * institution's members.
 */
public class InstituteFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentDirectoryListBinding mBinding;
    /**
     * Stays null until the first response arrives, so the search filter supplier returns null
     * until then.
     */
    InstituteExpandableAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDirectoryListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title comes from the "instituteType" argument, or is "" when there are no arguments.
        // The refresh action reloads the list.
        Utils.setUpActionBar(mBinding.actionBar.actionbar, mActivity, getArguments() != null ? getArguments().getString("instituteType", "") : "", this::getInstitutions);
        // A supplier is passed rather than the filter itself, because each reload replaces
        // mAdapter.
        Utils.filterOnSearch(mBinding.actionBar.editTextSubjectSearch, () -> mAdapter == null ? null : mAdapter.getFilter());
        getInstitutions();
    }

    /** Member users read the ids the dashboard stored (flag "1": one id, else a list); the others by their key. */
    private String url() {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL);
        String userKey = ApplicationSettings.read(Keys.USER_KEY, "");
        if (userKey.equalsIgnoreCase(Keys.USER_MEMBER_KEY)) {
            String ids = ApplicationSettings.read(Keys.OWN_INSTITUTION_ID_VALUE, "0");
            // Flag "1" means a single id, so the domain closes with ")]". Otherwise the stored
            // value is set inside a list and closed with "])]".
            if (ApplicationSettings.read(Keys.OWN_INSTITUTION_ID, "0").equals("1")) {
                return url + Keys.INSTITUTE_MEMBER_LOGIN_SEARCH + Keys.INSTITUTE_MEMBER_LOGIN_FIELDS + ids + ")]";
            }
            return url + Keys.INSTITUTE_MEMBER_LOGIN_SEARCH + Keys.INSTITUTE_MEMBER_LOGIN_FIELDS_NEW_LIST + ids + "])]";
        } else if (userKey.equalsIgnoreCase(Keys.USER_INSTITUTION_KEY)) {
            return url + Keys.INSTITUTION_SEARCH + Keys.INSTITUTION_FIELDS + "[('id','='," + ApplicationSettings.read(Keys.USER_INST_ID, 0) + ")]";
        } else if (userKey.equalsIgnoreCase(Keys.USER_COMMUNITY_KEY)) {
            return url + Keys.INSTITUTION_SEARCH + Keys.INSTITUTION_FIELDS + "[('community_id','='," + ApplicationSettings.read(Keys.USER_COMU_ID, 0) + ")]";
        }
        // Any other user key, including an empty one, falls through to the province filter.
        return url + Keys.INSTITUTION_SEARCH + Keys.INSTITUTION_FIELDS + "[('rel_province_id','='," + ApplicationSettings.read(Keys.USER_PROV_ID, 0) + ")]";
    }

    private void getInstitutions() {
        Utils.tokenRequest(mActivity, Request.Method.GET, url(), response -> {
            // A reply that arrives after onDestroyView finds mBinding null and is dropped.
            if (mBinding == null) {
                return;
            }
            List<InstituteParentBean> parentList = new ArrayList<>();
            // Keyed by name, so two institutions with the same name keep two group rows, but the
            // map holds only the later one's details.
            Map<String, List<InstituteChildBean>> mapList = new HashMap<>();
            try {
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    String name = Utils.isData(obj.getString("name"));
                    String image = obj.getString("image_1920");
                    // Each group maps to a one-element list: the institution's own details.
                    List<InstituteChildBean> details = new ArrayList<>();
                    details.add(new InstituteChildBean(obj.getInt("id"), name, image,
                            Utils.checkNullArrayStateValues("-----", obj, "community_id"),
                            Utils.isData(obj.getString("superior_name")),
                            Utils.checkNullArrayStateValues("-----", obj, "institution_category_id"),
                            Utils.checkNullArrayStateValues("-----", obj, "diocese_id"),
                            Utils.checkNullArrayStateValues("-----", obj, "parish_id"),
                            names(obj.optJSONArray("ministry_ids")),
                            Utils.isData(obj.getString("mobile")),
                            Utils.isData(obj.getString("email")),
                            address(obj)));
                    parentList.add(new InstituteParentBean(name, image));
                    mapList.put(name, details);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mAdapter = new InstituteExpandableAdapter(mActivity, parentList, mapList);
            mBinding.expandableList.setAdapter(mAdapter);
            mBinding.noData.setVisibility(parentList.isEmpty() ? View.VISIBLE : View.GONE);
            // Back from an institution's members, its group opens again.
            int position = ApplicationSettings.read(Keys.INSTITUTIONS_GROUP_POS, 0);
            // The bound check keeps a stale stored position from expanding a group that is no
            // longer there. For example, position 5 with only 3 groups does nothing.
            if (ApplicationSettings.read(Keys.INSTITUTIONS_CLICK_STATUS, false) && position < parentList.size()) {
                mBinding.expandableList.expandGroup(position);
            }
        });
    }

    /** The names of a many2many value [{id, name}], comma-separated. */
    private static String names(JSONArray list) {
        List<String> names = new ArrayList<>();
        // A missing or false field gives null from optJSONArray, which skips the loop and yields
        // "-----".
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Elements that are not objects are skipped.
            if (item != null) {
                names.add(item.optString("name"));
            }
        }
        // For example, [{id:1,name:"A"},{id:2,name:"B"}] gives "A, B".
        return names.isEmpty() ? "-----" : String.join(", ", names);
    }

    /** Street to country, the parts that are set, comma-separated. */
    private static String address(JSONObject obj) {
        List<String> parts = new ArrayList<>();
        // The array order fixes the order of the joined address.
        for (String key : new String[]{"street", "street2", "place", "city", "district_id", "state_id", "zip", "country_id"}) {
            String part = Utils.checkNullArrayStateValues(obj.optString(key), obj, key);
            // Keys whose value comes out as "-----" are dropped, so unset parts leave no empty
            // slots between commas.
            if (!Utils.isData(part).equals("-----")) {
                parts.add(part);
            }
        }
        return parts.isEmpty() ? "-----" : String.join(", ", parts);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what makes late responses return early in getInstitutions.
        mBinding = null;
    }
}
