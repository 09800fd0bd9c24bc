/*
 * Builds the add or edit news form, checks the title and sends the values to the server as
 * URI-encoded JSON through Utils.tokenRequest. onCreateView reads the arguments once and sets
 * isEdit and newsId. saveNews later uses these to choose the write or create route, the HTTP
 * method and the toast text. Dates are shown as dd-MM-yyyy and converted to yyyy-MM-dd by
 * Utils.sendDateFormat before sending. On success the screen pops the back stack; on any other
 * status it shows the server's message and stays open.
 */
package com.selvatra.cristo.module.news;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Adds a published news item, or edits the one the bundle names (isEdit with id, newsTitle,
 * newsDescription, newsDate), then goes back to the news list. A province user's news goes to the
 * province list, anyone else's to their community's list, as NewsFragment queries them.
 */
public class AddNewsFragment extends Fragment {
    private Context mContext;
    private Activity mActivity;
    private EditText mTitle, mDate, mDescription;
    /**
     * Set only from the arguments, so a fragment opened without isEdit stays in add mode and
     * newsId stays 0.
     */
    private boolean isEdit = false;
    private int newsId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_news, container, false);
        mContext = getContext();
        mActivity = getActivity();
        mTitle = view.findViewById(R.id.edtNewsTitle);
        mDate = view.findViewById(R.id.edtNewsDate);
        mDescription = view.findViewById(R.id.edtNewsDescription);
        // The shared action bar's refresh icon is hidden, since this form has nothing to reload.
        view.findViewById(R.id.image_refresh).setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("isEdit")) {
            isEdit = true;
            newsId = bundle.getInt("id");
            mTitle.setText(bundle.getString("newsTitle"));
            mDescription.setText(bundle.getString("newsDescription"));
            // The list shows "-----" for a news item without a date.
            String date = bundle.getString("newsDate");
            mDate.setText("-----".equals(date) ? "" : date);
        } else {
            // A new item defaults to today's date in the display format, two-digit day and month
            // and four-digit year.
            mDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));
        }
        ((TextView) view.findViewById(R.id.textViewLocation)).setText(isEdit ? "Edit News" : "Add News");

        view.findViewById(R.id.imageViewBackForImage).setOnClickListener(v -> {
            Utils.hideKeyboard(mActivity);
            Navigation.findNavController(v).popBackStack();
        });
        // The picker opens at the field's current text, or at today when that text is empty or not
        // a valid dd-MM-yyyy date.
        mDate.setOnClickListener(v -> Utils.datePicker(mContext, mDate));
        view.findViewById(R.id.btnNewsSave).setOnClickListener(this::saveNews);
        return view;
    }

    private void saveNews(View button) {
        String title = mTitle.getText().toString().trim();
        // Only the title is required; the description and date may be empty.
        if (TextUtils.isEmpty(title)) {
            mTitle.setError("Please enter title");
            return;
        }
        JSONObject values = new JSONObject();
        try {
            values.put("name", title);
            values.put("description", mDescription.getText().toString().trim());
            // A date field that matches neither format, including an empty one, is sent as "",
            // because sendDateFormat returns "" for such text.
            values.put("date", Utils.sendDateFormat(mDate.getText().toString()));
            // An edit sends only name, description and date, so the existing record's state, type
            // and owner ids are not resent.
            if (!isEdit) {
                values.put("state", "publish");
                // For a province user the stored userId is the province id. Other users send their
                // stored province and community ids, which default to 0 when unset.
                if (ApplicationSettings.read("user_key", "").equalsIgnoreCase("rel_province_id")) {
                    values.put("type", "Province");
                    values.put("rel_province_id", ApplicationSettings.read("userId", 0));
                } else {
                    values.put("type", "Community");
                    values.put("rel_province_id", ApplicationSettings.read("user_prov_id", 0));
                    values.put("community_id", ApplicationSettings.read("user_comu_id", 0));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The values travel in the query string. The edit route names the record as a one-element
        // list, for example ids=[7].
        String url = mContext.getResources().getString(R.string.DOMAIN_URL) + (isEdit
                ? "write/res.news?ids=[" + newsId + "]&values=" + Uri.encode(values.toString())
                : "create/res.news?values=" + Uri.encode(values.toString()));

        // tokenRequest blocks touches under the spinner until a reply arrives. On a network or
        // server error only its own toast is shown, and this listener does not run.
        Utils.tokenRequest(mActivity, isEdit ? Request.Method.PUT : Request.Method.POST, url, response -> {
            // optString returns "" when status is missing, which falls into the else branch.
            if (response.optString("status").equals("success")) {
                Toast.makeText(mContext, isEdit ? "News updated successfully..." : "News created successfully...", Toast.LENGTH_SHORT).show();
                Utils.hideKeyboard(mActivity);
                // button is the tapped Save view, from which findNavController finds the hosting
                // graph.
                Navigation.findNavController(button).popBackStack();
            } else {
                Toast.makeText(mContext, response.optString("message"), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
