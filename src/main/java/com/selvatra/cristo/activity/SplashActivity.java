/*
 * Launch screen that subscribes the device to the messaging topic named by the db_params string,
 * builds a request body holding the installed version code, and then routes onward through
 * getIntoLogin within onCreate. getIntoLogin sends a remembered user (isLogin true) to
 * HomeActivity and everyone else to LoginActivity after clearing the stored token.
 * getCurrentVersionUpdate posts a version body to app/version. When the reply flags a newer
 * version, it shows the non-cancellable dialog from showUpdateDialog; every other outcome
 * continues to getIntoLogin.
 */
package com.selvatra.cristo.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.ApplicationSettings;
import com.selvatra.cristo.utils.Utils;
import com.selvatra.cristo.utils.WebApiRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

   private Context mContext;
    private Activity mActivity;
    ShapeableImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature request must come before setContentView, which is why the title removal
        // and fullscreen flags are set first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        mContext = this;
        mActivity = this;

        // LoginActivity builds per-user topic names from this same string, so every install also
        // joins this shared topic.
        String topic=getResources().getString(R.string.db_params);

            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                String msg = "Subscribed";
                if (!task.isSuccessful()) {
                    msg = "Subscribe failed";
                }
                Log.d("TAG", msg);
            }
        });


        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // versionCode is the integer build number declared for the installed package.
            int versionNumber = packageInfo.versionCode;

            JSONObject params_json = new JSONObject();
            JSONObject finalJson = new JSONObject();

            try {

                // Body shape: {"params": {"version": n}}, where n is the version code read above.
                params_json.put("version", versionNumber);

                finalJson.put("params", params_json);
                // Routing happens here inside onCreate, without waiting for any server reply.
                getIntoLogin();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the version body to app/version. A result.status of true with isNewVersion true opens
     * the update dialog. A false status, a false isNewVersion, a JSON error or a network error all
     * hide the overlay and go to getIntoLogin.
     */
    private void getCurrentVersionUpdate(JSONObject finalJson) {
        String url = getResources().getString(R.string.DOMAIN_URL) + "app/version";

        Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), true);

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, finalJson,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONObject jsonObject = response.getJSONObject("result");
                            if (jsonObject.getBoolean("status")) {
                                boolean isNewVersion = jsonObject.getBoolean("isNewVersion");
                                if (isNewVersion) {
                                    // When the dialog is shown, routing waits for the user's
                                    // choice, because getIntoLogin is then reached only through
                                    // the dialog's no button.
                                    showUpdateDialog("https://play.google.com/store/apps/details?id=com.boscosoft.cristo");
                                } else {
                                    getIntoLogin();
                                }
                                Utils.showProgressView(SplashActivity.this.mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                            } else {
                                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                                getIntoLogin();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getIntoLogin();
                            Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Utils.showProgressView(mActivity.getWindow(), mActivity.findViewById(R.id.progressView), false);
                getIntoLogin();
            }
        });

        WebApiRequest.getInstance(mContext).addToRequestQueue(postRequest);
    }


    /**
     * Builds a dialog from layout_app_update with setCancelable(false), so the back key and
     * outside taps cannot dismiss it and the user has to choose yes or no.
     */
    private void showUpdateDialog(String storeUrl) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog).setCancelable(false);
            builder.setView(R.layout.layout_app_update);

            final AlertDialog alertDialog = builder.show();
            // A transparent window background lets the custom layout draw its own shape instead of
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView dialogTitle = alertDialog.findViewById(R.id.txt_title);
            TextView dialogMessage = alertDialog.findViewById(R.id.txt_message);
            dialogTitle.setText("Alert");
            dialogMessage.setText("Your app has a new version in play store.");
            // Yes first tries a market: URI, which an installed store app can handle. When no
            // activity handles that scheme, it falls back to the web store page. The splash and
            // dialog stay open behind either one.
            alertDialog.findViewById(R.id.btn_yes).setOnClickListener((view) -> {

                final String packageName = getPackageName();

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + packageName)));
                }
            });
            // No continues routing to the login or home screen and then dismisses the dialog.
            alertDialog.findViewById(R.id.btn_no).setOnClickListener((view) -> {
                getIntoLogin();
                alertDialog.dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Chooses the next screen from the isLogin setting written by LoginActivity. Either way this
     * activity finishes, so Back never returns to the splash.
     */
    private void getIntoLogin(){
        if (ApplicationSettings.read("isLogin", false)) {
            Intent intentLogin = new Intent(mContext, HomeActivity.class);
            startActivity(intentLogin);
            finish();
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
            // Clearing the token makes a user who was not remembered start on the login screen
            // with no stored session token.
            ApplicationSettings.write("token", "");
            finish();
        }
    }
}
