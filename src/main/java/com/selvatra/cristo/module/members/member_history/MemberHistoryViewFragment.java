/*
 * Loads and shows a single house history row. onCreateView inflates the layout, wires the back
 * arrow and, only when arguments are present, calls getMemberHistory with member_id and
 * house_member_id; the request's callback fills the five TextViews from the first record of the
 * answer. Without arguments no request is made and the layout stays as inflated.
 */
package com.selvatra.cristo.module.members.member_history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.Utils;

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
            // getInt returns 0 for a missing key, so a bundle lacking either id still sends a
            // request, with 0 in that clause.
            getMemberHistory(bundle.getInt("member_id"), bundle.getInt("house_member_id"));
        }
        return mView;
    }

    private void getMemberHistory(int memberId, int houseMemberId) {
        // The search leaves the domain open after the member id; the id clause closes it.
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + Keys.MEMBER_HISTORY_SEARCH + memberId
                + "),('id','='," + houseMemberId + ")]" + Keys.MEMBER_HISTORY_FIELDS;
        Utils.tokenRequest(mActivity, Request.Method.GET, url, response -> {
            JSONArray data = response.optJSONArray("data");
            // A failed status, a missing data array or an empty one leave the screen as it is;
            // only data[0] is read after this.
            if (!response.optString("status").equals("success") || data == null || data.length() == 0) {
                return;
            }
            try {
                JSONObject obj = data.getJSONObject(0);
                // The second entry of house_id is shown as the house name; when the field is not
                // an array, the empty string goes to Utils.isData instead.
                JSONArray house = obj.optJSONArray("house_id");
                // role_ids arrive as [{id, name}].
                JSONArray roles = obj.optJSONArray("role_ids");
                StringBuilder roleNames = new StringBuilder();
                // Joins role names with ", ", so [{name:"Rector"},{name:"Bursar"}] gives "Rector,
                // Bursar"; with no role_ids array the text stays empty.
                for (int i = 0; roles != null && i < roles.length(); i++) {
                    roleNames.append(i > 0 ? ", " : "").append(roles.getJSONObject(i).getString("name"));
                }
                ((TextView) mView.findViewById(R.id.houseName)).setText(Utils.isData(house != null ? house.getString(1) : ""));
                ((TextView) mView.findViewById(R.id.status)).setText(Utils.getFirstUpperCase(Utils.isData(obj.getString("status"))));
                ((TextView) mView.findViewById(R.id.from)).setText(Utils.isData(Utils.dateFormat(obj.getString("date_from"))));
                ((TextView) mView.findViewById(R.id.to)).setText(Utils.isData(Utils.dateFormat(obj.getString("date_to"))));
                ((TextView) mView.findViewById(R.id.roles)).setText(Utils.isData(roleNames.toString()));
            } catch (JSONException e) {
                // getString throws when a key is missing, so the views after the failing one are
                // left unset.
                e.printStackTrace();
            }
        });
    }
}
