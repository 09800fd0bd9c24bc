/*
 * Fetches the members' birthdays and then their ordinations as two requests run one after the
 * other. Both sets of rows are appended to a single list, and only after the second response does
 * showList build the adapter and set the empty notice. The chain is getBirthdays, then load, then
 * getOrdinations, then load, then showList; each step passes the next as a Runnable. onDestroyView
 * nulls the binding, and every response checks it, so a reply that arrives after the view is gone
 * is dropped and the chain stops there.
 */
package com.selvatra.cristo.module.birthday;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.FragmentBirthdayBinding;
import com.selvatra.cristo.listener.Keys;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The month's birthdays, then its ordination anniversaries, of the members the user's key and id
 * cover, with a search by name.
 */
public class BirthdayFragment extends Fragment {
    Context mContext;
    Activity mActivity;
    FragmentBirthdayBinding mBinding;
    BirthdayAdapter mAdapter;
    private ArrayList<BirthdayBean> mBirthdayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentBirthdayBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.birthdayRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // The title argument defaults to "" when absent. The refresh callback restarts the whole
        // two-request chain.
        Utils.setUpActionBar(mBinding.actionBar.actionbar, mActivity, getArguments() != null ? getArguments().getString("title", "") : "", this::getBirthdays);
        // Returns null until the first showList, because the adapter is created only there.
        Utils.filterOnSearch(mBinding.actionBar.editTextSubjectSearch, () -> mAdapter == null ? null : mAdapter.getFilter());
        getBirthdays();
    }

    /** args [{'field_name': user key, 'id': its id}], in the shape of Keys.FEAST_DAY_FIELDS. */
    private String args() {
        // A user key k with id 7 gives [{'field_name':'k','id':'7'}]; the value is appended to the
        // URL exactly as built.
        return "[{'field_name':'" + ApplicationSettings.read(Keys.USER_KEY, "") + "','id':'" + ApplicationSettings.read(Keys.USERID, 0) + "'}]";
    }

    private void getBirthdays() {
        // A new list on each run keeps a refresh from doubling the rows; ordination rows always
        // follow birthday rows.
        mBirthdayList = new ArrayList<>();
        load(Keys.BIRTHDAY_ARGS, "birthday", this::getOrdinations);
    }

    private void getOrdinations() {
        load(Keys.ORDINATION_ARGS, "ordination", this::showList);
    }

    private void showList() {
        mAdapter = new BirthdayAdapter(mActivity, mBirthdayList);
        mBinding.birthdayRecycler.setAdapter(mAdapter);
        // The notice shows only when neither request gave a row.
        mBinding.noData.setVisibility(mBirthdayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Adds the rows of one call to the list as isBday rows, then runs next. */
    private void load(String path, String isBday, Runnable next) {
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + path + args();
        Utils.tokenRequest(mActivity, Request.Method.GET, url, response -> {
            // Returning here skips next, so nothing more is loaded or shown for a destroyed view.
            if (mBinding == null) {
                return;
            }
            try {
                // A JSONException stops the loop at the failing row; the rows added before it stay
                // in the list.
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    // No number comes as false: it is passed on as "", which the row's actions treat as none.
                    String mobile = obj.get("mobile") instanceof String ? obj.getString("mobile") : "";
                    mBirthdayList.add(new BirthdayBean(Utils.isData(obj.getString("name")), obj.getString("date"), isBday,
                            obj.getString("image_1920"), mobile));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a parse failure, so a bad birthday response still goes on to fetch
            // ordinations and show the list.
            next.run();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
