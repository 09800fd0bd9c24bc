package com.selvatra.cristo.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.selvatra.cristo.R;
import com.selvatra.cristo.databinding.LayoutActionBarBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * Helpers shared by the screens: spinner, connectivity, keyboard, dates, display placeholders and
 * the image and call dialogs.
 */
public class Utils {
    /** Preference key of the light/dark theme flag. */
    public static String sThemeLight = "isThemeLight";

    private static final String PLACEHOLDER = "-----";
    private static final String DISPLAY_DATE = "dd-MM-yyyy";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    /** Shows or hides the spinner; while it shows, the window takes no touches. */
    public static void showProgressView(Window window, View progressView, boolean show) {
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (window != null) {
            if (show) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    public static boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public static void showNoInternetToast(Context context) {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Text for display: an empty value, or the server's false or null, shows as "-----". */
    public static String isData(String value) {
        if (value == null || value.trim().isEmpty() || value.equals("false") || value.equals("null")) {
            return PLACEHOLDER;
        }
        return value;
    }

    public static void retryPolicy(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Sends a request with the session token under the spinner. The listener gets the answer once
     * the spinner is hidden; an error hides it and shows a toast.
     */
    public static void tokenRequest(Activity activity, int method, String url, Response.Listener<JSONObject> listener) {
        showProgressView(activity.getWindow(), activity.findViewById(R.id.progressView), true);
        Request<JSONObject> request = new TokenJsonRequest(method, url, response -> {
            showProgressView(activity.getWindow(), activity.findViewById(R.id.progressView), false);
            listener.onResponse(response);
        }, error -> {
            showProgressView(activity.getWindow(), activity.findViewById(R.id.progressView), false);
            Toast.makeText(activity, "Server error please try again...!", Toast.LENGTH_SHORT).show();
        });
        retryPolicy(request);
        WebApiRequest.getInstance(activity).addToRequestQueue(request);
    }

    public static String getFirstUpperCase(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        return value.substring(0, 1).toUpperCase(Locale.ROOT) + value.substring(1);
    }

    /** Server date (yyyy-MM-dd) to display date (dd-MM-yyyy); other text comes back as it is. */
    public static String dateFormat(String serverDate) {
        Date date = parse(serverDate, SERVER_DATE);
        return date == null ? serverDate : new SimpleDateFormat(DISPLAY_DATE, Locale.ROOT).format(date);
    }

    /** Display date (dd-MM-yyyy) to server date (yyyy-MM-dd); a server date stays, other text gives "". */
    public static String sendDateFormat(String displayDate) {
        Date date = parse(displayDate, DISPLAY_DATE);
        if (date != null) {
            return new SimpleDateFormat(SERVER_DATE, Locale.ROOT).format(date);
        }
        return parse(displayDate, SERVER_DATE) != null ? displayDate : "";
    }

    private static Date parse(String value, String pattern) {
        if (value == null || value.length() != pattern.length()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static void datePicker(Context context, EditText editText) {
        datePicker(context, editText, editText.getText().toString());
    }

    /** Opens a date picker at the given display date (or today) and writes the pick as dd-MM-yyyy. */
    public static void datePicker(Context context, EditText editText, String preset) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(preset, DISPLAY_DATE);
        if (date != null) {
            calendar.setTime(date);
        }
        new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            editText.setText(new SimpleDateFormat(DISPLAY_DATE, Locale.ROOT).format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The name of a many2one value [id, "name"] under key, else the fallback. */
    public static String checkNullArrayStateValues(String fallback, JSONObject object, String key) {
        JSONArray pair = object.optJSONArray(key);
        if (pair != null && pair.length() > 1) {
            return pair.optString(1);
        }
        return fallback;
    }

    /** A number to dial: kept when it has a "+" code, else India's +91 goes before its ten digits. */
    public static String getCountryCode(String number) {
        String digits = number.replaceAll("[^0-9+]", "");
        if (digits.startsWith("+")) {
            return digits;
        }
        if (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits.length() == 10 ? "+91" + digits : digits;
    }

    public static void makeCallFunctionsDialog(Context context, String number, String name) {
        new AlertDialog.Builder(context)
                .setTitle(isValid(name) ? name : "Call")
                .setMessage(number)
                .setPositiveButton("Call", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number))))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Shows the image at imageUrl large, under its title. */
    public static void imageViewDialog(String imageUrl, String title, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        Glide.with(context).load(imageUrl).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imageView);
        new AlertDialog.Builder(context)
                .setTitle(title == null ? "" : title)
                .setView(imageView)
                .setPositiveButton("Close", null)
                .show();
    }

    /** A list screen's action bar: the title, back leaves, refresh reloads when online. */
    public static void setUpActionBar(LayoutActionBarBinding bar, Activity activity, String title, Runnable reload) {
        bar.textViewLocation.setText(title);
        bar.imageViewBackForImage.setOnClickListener(v -> {
            activity.onBackPressed();
            hideKeyboard(activity);
        });
        bar.imageRefresh.setOnClickListener(v -> {
            if (isOnline(activity)) {
                reload.run();
            } else {
                showNoInternetToast(activity);
            }
        });
    }

    /** Typing in search runs the filter of the shown list, once there is one. */
    public static void filterOnSearch(EditText search, Supplier<Filter> filter) {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (filter.get() != null) {
                    filter.get().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
