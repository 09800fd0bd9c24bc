/*
 * Reads the trimmed login, wraps it as {"params": {"login": ...}} and POSTs it to DOMAIN_URL +
 * "forgot_password" on WebApiRequest's shared Volley queue, but only after Utils.isOnline passes.
 * The progressView spinner goes up before the request and comes down in both the response callback
 * and the error callback. Only a reply whose "result" object has status true moves on:
 * MailVerificationActivity gets the same login as its "login" extra, and this screen finishes. Any
 * other reply keeps the user here with a toast.
 */
package com.selvatra.cristo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * Asks for the login and posts it to forgot_password, which mails a verification code. On success
 * the same login is handed on to MailVerificationActivity.
 */
public class ForgetPasswordActivity extends AppCompatActivity {
    private EditText mEdtLogin;
    /**
     * Held so that the click listener and the Volley callbacks, which run later, can build toasts
     * and intents from this activity.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        mContext = this;
        mEdtLogin = findViewById(R.id.edt_login);
        Button submit = findViewById(R.id.btn_submit);

        submit.setOnClickListener(view -> {
            String login = mEdtLogin.getText().toString().trim();
            // An entry that Utils.isValid rejects gets an inline error, and no request is built.
            if (!Utils.isValid(login)) {
                mEdtLogin.setError("Enter your username");
            } else {
                // Request body shape: {"params": {"login"}}.
                JSONObject params_json = new JSONObject();
                JSONObject finalJson = new JSONObject();
                try {
                    params_json.put("login", login);
                    finalJson.put("params", params_json);
                    // When offline, a tap only shows a toast and nothing is queued.
                    if (Utils.isOnline(mContext)) {
                        sendVerificationCode(finalJson, login);
                    } else {
                        Utils.showNoInternetToast(mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendVerificationCode(JSONObject finalJson, String login) {
        String url = getResources().getString(R.string.DOMAIN_URL) + "forgot_password";

        Utils.showProgressView(getWindow(), findViewById(R.id.progressView), true);
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, finalJson,
                response -> {
                    Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
                    // optJSONObject returns null when "result" is absent or is not an object, and
                    // optBoolean defaults to false. A malformed reply therefore takes the else
                    // branch instead of throwing.
                    JSONObject jsonObject = response.optJSONObject("result");
                    if (jsonObject != null && jsonObject.optBoolean("status")) {
                        Toast.makeText(mContext, "Verification code sent to your mail", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, MailVerificationActivity.class);
                        // The same trimmed login goes on as the "login" extra. finish() then
                        // removes this screen, so Back does not return to it.
                        intent.putExtra("login", login);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mContext, "Please enter valid username", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
            // Network and HTTP failures also take the spinner down, so it does not stay up on this
            // path either.
            Utils.showProgressView(getWindow(), findViewById(R.id.progressView), false);
            Toast.makeText(mContext, "Server error please try again...!", Toast.LENGTH_SHORT).show();
        });

        WebApiRequest.getInstance(this).addToRequestQueue(postRequest);
    }
}
