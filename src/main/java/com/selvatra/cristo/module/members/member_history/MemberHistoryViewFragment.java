package com.selvatra.cristo.module.members.member_history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.TokenJsonRequest;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Shows one house history row (house.member record) of a member: the house, the status, the
 * dates and the roles. Opened from the history list's "View" with house_member_id and member_id.
 */
public class MemberHistoryViewFragment extends Fragment {

    private Activity mActivity;
    private Context mContext;
    private View mView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_member_history_view, container, false);
        mActivity = getActivity();
        mContext = mView.getContext();
        mView.findViewById(R.id.idArrowBack).setOnClickListener(view -> mActivity.onBackPressed());

        Bundle bundle = getArguments();
        if (bundle != null) {
            getMemberHistory(bundle.getInt("member_id"), bundle.getInt("house_member_id"));
        }
        return mView;
    }

    private void getMemberHistory(int memberId, int houseMemberId) {
        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);
        // The search leaves the domain open after the member id; the id clause closes it.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + Keys.MEMBER_HISTORY_SEARCH + memberId
                + "),('id','='," + houseMemberId + ")]" + Keys.MEMBER_HISTORY_FIELDS;
        JsonObjectRequest request = new TokenJsonRequest(Request.Method.GET, url, response -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            JSONArray data = response.optJSONArray("data");
            if (!response.optString("status").equals("success") || data == null || data.length() == 0) {
                return;
            }
            try {
                JSONObject obj = data.getJSONObject(0);
                JSONArray house = obj.optJSONArray("house_id");
                // role_ids arrive as [{id, name}].
                JSONArray roles = obj.optJSONArray("role_ids");
                StringBuilder roleNames = new StringBuilder();
                for (int i = 0; roles != null && i < roles.length(); i++) {
                    roleNames.append(i > 0 ? ", " : "").append(roles.getJSONObject(i).getString("name"));
                }
                ((TextView) mView.findViewById(R.id.houseName)).setText(Utils.isData(house != null ? house.getString(1) : ""));
                ((TextView) mView.findViewById(R.id.status)).setText(Utils.getFirstUpperCase(Utils.isData(obj.getString("status"))));
                ((TextView) mView.findViewById(R.id.from)).setText(Utils.isData(Utils.dateFormat(obj.getString("date_from"))));
                ((TextView) mView.findViewById(R.id.to)).setText(Utils.isData(Utils.dateFormat(obj.getString("date_to"))));
                ((TextView) mView.findViewById(R.id.roles)).setText(Utils.isData(roleNames.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Log.d("DATA", "onErrorResponse: " + error);
        });
        WebApiRequest.getInstance(mContext).addToRequestQueue(request);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
