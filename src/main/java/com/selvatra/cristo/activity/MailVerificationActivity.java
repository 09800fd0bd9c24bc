/*
 * Second step of password recovery: takes the login name passed in the "login" extra and a code
 * typed by the user, then posts them as {"params": {"login", "code"}} to
 * confirm_verification_code. When result.status is true, the same login is forwarded to
 * NewPasswordActivity. The username field is set once in onCreate and reused by both the request
 * body and the next screen's extras, so the starting intent must supply the "login" extra.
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

import timber.log.Timber;

public class MailVerificationActivity extends AppCompatActivity {
    private Button mVerificationBtn;
    private EditText mVerificationCode;
    private String username = "";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_verification);

        mVerificationBtn = findViewById(R.id.btn_verfication);
        mVerificationCode = findViewById(R.id.verificationCode);
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this screen relies on its
        // caller always attaching them.
        username = bundle.getString("login");
        mContext = this;
        
        mVerificationBtn.setOnClickListener(view -> {
            
            String enterCode = mVerificationCode.getText().toString().trim();
            // An empty code gets a field error locally and no request is made.
            if (!Utils.isValid(enterCode)) {
                mVerificationCode.setError("Enter your Code");
            } else {
                JSONObject params_json = new JSONObject();
                JSONObject finalJson = new JSONObject();
                try {
                    params_json.put("login", username);
                    params_json.put("code", enterCode);
                    finalJson.put("params", params_json);

                    // When offline, a toast is shown and the verification request is never queued.
                    if (Utils.isOnline(mContext)) {
                        confirmVerificationCode(finalJson);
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
     * Shows the progress overlay before queuing the request. The rejected-code and error branches
     * hide it again, while the success branch finishes the activity instead.
     */
    private void confirmVerificationCode(JSONObject finalJson) {

        String url = getResources().getString(R.string.DOMAIN_URL) + "confirm_verification_code";

        Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), true);
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, finalJson,
                response -> {
                    Log.d("DATA", "onResponse: " + response);

                    JSONObject jsonObject = response.optJSONObject("result");
                    if (jsonObject != null) {
                        boolean status = jsonObject.optBoolean("status");
                        // Only a result.status of true counts as verified. The login is copied
                        // into a fresh Bundle so NewPasswordActivity finds it under the same
                        // "login" key.
                        if (status) {
                            Toast.makeText(mContext, "Verification code verified successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, NewPasswordActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("login", username);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else {
                            Toast.makeText(mContext, "Please enter valid code", Toast.LENGTH_SHORT).show();
                            Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), false);
                        }
                    }
                }, error -> {
            Utils.showProgressView(this.getWindow(), this.findViewById(R.id.progressView), false);
            // Errors hide the overlay and are logged without a toast, so the user can simply tap
            // the button again.
            Timber.tag("DATA").d("onErrorResponse: " + error);
        });

        WebApiRequest.getInstance(this).addToRequestQueue(postRequest);
    }
}
