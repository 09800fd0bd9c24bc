/*
 * Makes one GET whose URL depends on the provinceCalendar argument, turns each event into a
 * two-line string, and shows the strings in a plain ArrayAdapter. The refresh action reruns
 * getEvents. Each run builds a new adapter, so the list is replaced rather than appended to. A
 * response that arrives after onDestroyView has nulled the binding is ignored.
 */
package com.selvatra.cristo.module.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentDirectorySimpleListBinding;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A calendar's events in date order, one row each (name, start date, place): the province
 * calendar when the argument provinceCalendar is true, else the daily calendar.
 */
public class CalendarFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentDirectorySimpleListBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentDirectorySimpleListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was opened without arguments; the title defaults
        // to "".
        Utils.setUpActionBar(mBinding.actionbar, mActivity, requireArguments().getString("title", ""), this::getEvents);
        getEvents();
    }

    private String url() {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL);
        // getBoolean returns false when the key is absent, so a missing argument gives the daily
        // calendar.
        if (requireArguments().getBoolean("provinceCalendar")) {
            // The province id comes from settings, with a default of 0.
            return url + Keys.PROVINCE_EVENT_SEARCH + ApplicationSettings.read(Keys.USER_PROV_ID, 0) + Keys.PROVINCE_EVENT_FIELDS;
        }
        // Only the daily calendar adds an explicit ascending order on start_date.
        return url + Keys.EVENTS_SEARCH + "&order=start_date asc";
    }

    private void getEvents() {
        Utils.tokenRequest(mActivity, Request.Method.GET, url(), response -> {
            if (mBinding == null) {
                return;
            }
            List<String> rows = new ArrayList<>();
            try {
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    // An all-day event has a start_date, a timed one a start_datetime.
                    String start = Utils.isData(obj.getString("start_date"));
                    // When isData returns "-----" for start_date, start_datetime is used as it
                    // comes; otherwise start_date is reformatted through Utils.dateFormat.
                    start = start.equals("-----") ? Utils.isData(obj.getString("start_datetime")) : Utils.dateFormat(start);
                    // For example, name "Retreat" and location "Hall" give "Retreat\n<start>,
                    // Hall", which shows as two lines.
                    rows.add(Utils.isData(obj.getString("name")) + "\n" + start + ", " + Utils.isData(obj.getString("location")));
                }
            } catch (JSONException e) {
                // Rows parsed before the failure are still shown.
                e.printStackTrace();
            }
            mBinding.listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
            mBinding.noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
