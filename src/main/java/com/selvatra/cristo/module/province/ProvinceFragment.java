/*
 * Loads the logged-in user's province record with one token-authenticated GET and fills a
 * view-binding layout with its fields and image. onCreate caches the activity and context, and
 * onCreateView inflates the binding. onViewCreated wires the shared action bar, whose refresh
 * reruns getProvince, then makes the first request. onDestroyView clears the binding, and the
 * response callback checks it, so a reply that arrives after the view is gone changes nothing.
 */
package com.selvatra.cristo.module.province;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentProvinceBinding;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * The user's own province: name, code, superior, year of establishment, contacts and history.
 */
public class ProvinceFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentProvinceBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentProvinceBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title comes from the provinceType argument, or "" when there are no arguments.
        Utils.setUpActionBar(mBinding.actionbar, mActivity, getArguments() != null ? getArguments().getString("provinceType", "") : "", this::getProvince);
        getProvince();
    }

    private void getProvince() {
        // The stored province id is placed between the search and fields constants; 0 is used if
        // none was stored.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + Keys.PROVINCE_MEMBER_LOGIN_SEARCH
                + ApplicationSettings.read(Keys.USER_PROV_ID, 0) + Keys.PROVINCE_MEMBER_LOGIN_FIELDS;
        Utils.tokenRequest(mActivity, Request.Method.GET, url, response -> {
            if (mBinding == null) {
                return;
            }
            try {
                JSONArray data = response.getJSONArray("data");
                // Only the first row is used. An empty data array leaves the layout as it was
                // inflated.
                if (data.length() > 0) {
                    JSONObject obj = data.getJSONObject(0);
                    // isData shows "", "false" and "null" as "-----".
                    mBinding.provinceName.setText(Utils.isData(obj.getString("name")));
                    mBinding.provinceCode.setText(Utils.isData(obj.getString("code")));
                    // superior_id is read as an [id, name] pair; any other value shows "-----".
                    mBinding.provinceSuperior.setText(Utils.checkNullArrayStateValues("-----", obj, "superior_id"));
                    mBinding.provinceYear.setText(Utils.isData(obj.getString("establishment_year")));
                    mBinding.provinceEmail.setText(Utils.isData(obj.getString("email")));
                    mBinding.provinceMobile.setText(Utils.isData(obj.getString("mobile")));
                    mBinding.provincePhone.setText(Utils.isData(obj.getString("phone")));
                    mBinding.provinceWebsite.setText(Utils.isData(obj.getString("website")));
                    // history is rich text (HTML).
                    mBinding.provinceHistory.setText(Html.fromHtml(Utils.isData(obj.getString("history"))).toString().trim());
                    // Glide shows the logo while loading and when the load fails.
                    Glide.with(mContext).load(obj.getString("image_1920")).placeholder(R.drawable.ic_logo)
                            .error(R.drawable.ic_logo).into(mBinding.provinceImage);
                }
            } catch (JSONException e) {
                // Any missing key throws at that getString. Fields set before it keep their new
                // text, and the later fields and the image are skipped.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
