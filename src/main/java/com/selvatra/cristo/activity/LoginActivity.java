/*
 * Signs a user in: the login button checks that the username and password are non-empty, wraps
 * them with the db_params string under a "params" object and posts them to the user/get_token
 * endpoint. A successful reply's user fields and access token are written to ApplicationSettings.
 * The stored device messaging token is then posted to device/token, the user is subscribed to a
 * per-user messaging topic, and HomeActivity replaces this screen. The remember switch and the
 * token fetch in onCreate only write the isRemember and deviceId settings. The login callback
 * reads both later, so their values when the reply arrives decide whether isLogin is set and which
 * device token is sent.
 */
package com.selvatra.cristo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity {

    private EditText mEdtUsername, mEdtPassword;
    private Button mButtonLogin;
    /**
     * Static, so it holds whichever LoginActivity ran onCreate most recently; getDeviceId and
     * onBackPressed reach the activity through these fields rather than through this.
     */
    private static Context mContext;
    private static Activity mActivity;
    private TextView mForgetPassword;
    private SwitchMaterial mSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(R.layout.activity_login);

        mEdtUsername = findViewById(R.id.edt_username);
        mEdtPassword = findViewById(R.id.edt_password);
        mButtonLogin = findViewById(R.id.btn_login);
        mForgetPassword = findViewById(R.id.forgetPassword);
        mSwitch = findViewById(R.id.rememberSwitch);
        // The switch starts off on every new screen, so the stored flag starts off with it.
        ApplicationSettings.write("isRemember", false);
        // The token arrives asynchronously and is stored as deviceId. A login reply that comes
        // back before this finishes reads whatever deviceId was stored earlier, or an empty string
        // if none was.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure only a warning is logged, and deviceId keeps its previous value.
                    if (!task.isSuccessful()) {
                        Timber.tag("ContentValues").w(task.getException(), "Fetching FCM registration token failed");
                        return;
                    }

                    String token = task.getResult();
                    Timber.d("TOKEN --> " + token);
                    ApplicationSettings.write("deviceId", token);
                });

        mForgetPassword.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ForgetPasswordActivity.class));
            // Finishing here removes the login screen from the back stack; NewPasswordActivity
            // later starts a fresh LoginActivity at the end of the recovery flow.
            finish();
        });

        mButtonLogin.setOnClickListener(view -> {
            // Clearing the token first means a rejected or failed attempt leaves no earlier
            // session token in the settings.
            ApplicationSettings.write("token", "");
            // Both values are trimmed before validation and before sending, so surrounding spaces
            // never reach the server.
            String username = mEdtUsername.getText().toString().trim();
            String password = mEdtPassword.getText().toString().trim();

            // Only the first failing field gets an error, so an empty username hides a missing
            // password until the username is filled.
            if (!Utils.isValid(username)) {
                mEdtUsername.setError("Enter your username");
            } else if (!Utils.isValid(password)) {
                mEdtPassword.setError("Enter your password");
            } else {

                // Request body shape: {"params": {"username", "password", "db"}}, where db comes
                // from the db_params string resource.
                JSONObject params_json = new JSONObject();
                JSONObject finalJson = new JSONObject();
                try {
                    params_json.put("username", username);
                    params_json.put("password", password);
                    params_json.put("db",getResources().getString(R.string.db_params));
                    finalJson.put("params", params_json);

                    // The connectivity check comes after the JSON is built; when offline, a toast
                    // is shown and nothing is sent.
                    if (Utils.isOnline(mContext)) {
                        authenticateUser(finalJson);
                    } else {
                        Utils.showNoInternetToast(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // Turning the switch on sticks only when at least one of the two fields has text. With
        // both empty, it is flipped back off, which re-enters this listener on the false branch
        // and writes false again.
        mSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                ApplicationSettings.write("isRemember", true);
                if (mEdtUsername.getText().toString().isEmpty() && mEdtPassword.getText().toString().isEmpty()) {
                    mSwitch.setChecked(false);
                    ApplicationSettings.write("isRemember", false);
                    Toast.makeText(mContext, "Please enter username and password..", Toast.LENGTH_SHORT).show();
                } else {
                    // Setting an already checked switch to true does not trigger this listener
                    // again, because CompoundButton only notifies on a change of state.
                    mSwitch.setChecked(true);
                }
            } else {
                ApplicationSettings.write("isRemember", false);
            }
        });

    }

    /**
     * Posts {"params": {"token", "user_id"}} to the device/token endpoint to pair this device's
     * messaging token with the signed-in user. It is called from inside the login success
     * callback, so Volley delivers this reply after that callback has already started
     * HomeActivity.
     */
    private void getDeviceId(JSONObject finalJson) {
        String url = getResources().getString(R.string.DOMAIN_URL) + "device/token";

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, finalJson,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // getJSONObject and getBoolean throw JSONException when the key is
                            // missing or has the wrong type, and that exception is caught below.
                            JSONObject jsonObject = response.getJSONObject("result");
                            jsonObject.getBoolean("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
            }
        });

        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }

    /**
     * Posts the body built by the click listener to user/get_token and handles the outcome in
     * Volley callbacks, which run on the main thread.
     */
    private void authenticateUser(JSONObject finalJson) {

        String url = getResources().getString(R.string.DOMAIN_URL) + "user/get_token";

        Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), true);

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, finalJson,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("DATA", "onResponse received");

                        // optJSONObject returns null when result is absent or not an object, and
                        // optBoolean defaults to false, so a missing status takes the same branch
                        // as rejected credentials.
                        JSONObject jsonObject = response.optJSONObject("result");
                        if (jsonObject != null) {
                            boolean status = jsonObject.optBoolean("status");
                            if (status) {
                                // The opt getters fall back to 0 or an empty string for absent
                                // keys, and those defaults are what gets stored below.
                                int mUserId = jsonObject.optInt("user_id");
                                String mUserRole = jsonObject.optString("user_role");
                                int mUid = jsonObject.optInt("uid");
                                String mToken = jsonObject.optString("access_token");
                                String mUserKey = jsonObject.optString("user_key");
                                String userName = jsonObject.optString("user_name");
                                int mUserProvId = jsonObject.optInt("user_prov_id");
                                int mUserComuId = jsonObject.optInt("user_comu_id");
                                int mUserInstId = jsonObject.optInt("user_inst_id");
                                int mMemberId = jsonObject.optInt("member_id");
                                String message = jsonObject.optString("message");
                                // Other screens read the session through these settings keys. The
                                // device token request below sends uid, not user_id, in its
                                // user_id field.
                                ApplicationSettings.write("uid", mUid);
                                ApplicationSettings.write("token", mToken);
                                ApplicationSettings.write("user_role", mUserRole);
                                ApplicationSettings.write("user_key", mUserKey);
                                ApplicationSettings.write("userName", userName);
                                ApplicationSettings.write("userId", mUserId);
                                ApplicationSettings.write("memberId", mMemberId);
                                ApplicationSettings.write("user_prov_id", mUserProvId);
                                ApplicationSettings.write("user_comu_id", mUserComuId);
                                ApplicationSettings.write("user_inst_id", mUserInstId);

                                JSONObject params = new JSONObject();
                                JSONObject finalJson = new JSONObject();
                                try {
                                    // Both values are read back from ApplicationSettings, so uid
                                    // here is the value written a few lines above.
                                    params.put("token", ApplicationSettings.read("deviceId", ""));
                                    params.put("user_id", ApplicationSettings.read("uid", 0));
                                    finalJson.put("params", params);

                                    getDeviceId(finalJson);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // isLogin is set only when the remember switch was on at reply
                                // time; SplashActivity checks it to go straight to HomeActivity on
                                // a later launch.
                                if (ApplicationSettings.read("isRemember", false)) {
                                    ApplicationSettings.write("isLogin", true);
                                }

                                // Per-user topic name: a user_id of 42 gives "42_" followed by the
                                // db_params string, the same string SplashActivity subscribes to
                                // on its own.
                                String userTopic = mUserId + "_" + getResources().getString(R.string.db_params);

                                // The subscription result is only logged; navigation below does
                                // not wait for it.
                                FirebaseMessaging.getInstance().subscribeToTopic(userTopic).addOnCompleteListener(task -> {
                                    String msg = "Subscribed";
                                    if (!task.isSuccessful()) {
                                        msg = "Subscribe failed";
                                    }
                                    Log.d("TAG", msg);
                                });

                                // Navigation happens at once, so the device token request and the
                                // topic subscription complete after this screen has finished.
                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                                Utils.showProgressView(LoginActivity.this.getWindow(), LoginActivity.this.findViewById(R.id.progressView), false);
                                finish();
                            } else {
                                // A false or missing status shows a toast and hides the progress
                                // view, leaving the typed values in place for another try.
                                Toast.makeText(LoginActivity.this, "Check username & password...!", Toast.LENGTH_SHORT).show();
                                Utils.showProgressView(LoginActivity.this.getWindow(), LoginActivity.this.findViewById(R.id.progressView), false);

                            }
                        }
                    }
                }, error -> {
            // Volley network and HTTP errors arrive here, separate from a rejected login, which
            // comes back as a normal response with a false status.
            Toast.makeText(LoginActivity.this, "Server error please try again...!", Toast.LENGTH_SHORT).show();
            Utils.showProgressView(LoginActivity.this.getWindow(), LoginActivity.this.findViewById(R.id.progressView), false);
            Log.d("DATA", "onErrorResponse: " + error);
        }) {


        };
        WebApiRequest.getInstance(LoginActivity.this).addToRequestQueue(postRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so Back on the login screen leaves the app instead of returning to an earlier
        // screen.
        mActivity.finishAffinity();
    }

}
