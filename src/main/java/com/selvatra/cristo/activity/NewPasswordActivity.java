/*
 * Final step of password recovery: the user types a new password twice. When both entries are
 * non-empty and identical, the login from the "login" extra is posted to set_password together
 * with both values. A true result.status opens a new LoginActivity; any other reply shows a retry
 * toast and hides the progress overlay.
 */
package com.selvatra.cristo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPasswordActivity extends AppCompatActivity {
    private Button mBtnSubmit;
    private Context mContext;
    private EditText mConfirmPassword;
    private EditText mNewPassword;
    private String username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);

        mContext = this;
        mBtnSubmit = findViewById(R.id.btn_setPassword);
        mNewPassword = findViewById(R.id.new_password);
        mConfirmPassword = findViewById(R.id.confirm_password);
        Bundle bundle = getIntent().getExtras();
        // The login name must arrive in the intent extras under "login", as
        // MailVerificationActivity puts it there; it goes unchanged into the request body.
        username = bundle.getString("login");

        mBtnSubmit.setOnClickListener(view -> {
            String mNewPasswordStr = mNewPassword.getText().toString().trim();
            String mConfirmPasswordStr = mConfirmPassword.getText().toString().trim();
            // Checks run in order: new password empty, confirmation empty, then equality. Because
            // both fields are trimmed first, "abc " and "abc" count as a match, and only a match
            // builds a request.
            if (!Utils.isValid(mNewPasswordStr)) {
                mNewPassword.setError("Enter your new password");
            } else if (!Utils.isValid(mConfirmPasswordStr)) {
                mConfirmPassword.setError("Enter your conform password");
            } else if (mNewPasswordStr.equals(mConfirmPasswordStr)) {
                JSONObject params_json = new JSONObject();
                JSONObject finalJson = new JSONObject();

                try {
                    params_json.put("login", username);
                    params_json.put("password", mNewPasswordStr);
                    // The server receives both fields, even though they have already been compared
                    // for equality here.
                    params_json.put("confirm_password", mConfirmPasswordStr);
                    finalJson.put("params", params_json);

                    // When offline, a toast is shown and set_password is never called.
                    if (Utils.isOnline(mContext)) {
                        setNewPassword(finalJson);
                    } else {
                        Utils.showNoInternetToast(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Posts the body to set_password with the overlay shown; every reply path either hides the
     * overlay or leaves this screen.
     */
    private void setNewPassword(JSONObject finalJson) {

        String url = getResources().getString(R.string.DOMAIN_URL) + "set_password";

        Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), true);
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, finalJson,
                response -> {
                    Log.d("DATA", "onResponse: " + response);

                    // A response without a "result" object counts as a failure.
                    JSONObject jsonObject = response.optJSONObject("result");
                    if (jsonObject != null) {
                        boolean status = jsonObject.optBoolean("status");
                        if (status) {
                            Toast.makeText(mContext, "Password changed successfully", Toast.LENGTH_SHORT).show();
                            // A fresh LoginActivity is started because the one that began the
                            // recovery flow finished itself when its forgot-password link was
                            // tapped.
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }else {
                            Toast.makeText(mContext, "Password not changed, please try again", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), false);
                        }
                    } else {
                        Toast.makeText(mContext, "Password not changed, please try again", Toast.LENGTH_SHORT).show();
                        Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), false);
                    }
                }, error -> {
            // Network errors hide the overlay and are only logged, leaving the entered passwords
            // in place for a retry.
            Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), false);
            Log.d("DATA", "onErrorResponse: " + error);
        });

        WebApiRequest.getInstance(this).addToRequestQueue(postRequest);
    }
}
