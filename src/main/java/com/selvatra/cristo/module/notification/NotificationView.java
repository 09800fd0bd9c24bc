/*
 * Activity that inflates its layout, then fills the title and description views from the launching
 * intent's "title" and "description" string extras.
 */
package com.selvatra.cristo.module.notification;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvatra.cristo.R;

/**
 * One notification in full: the title and description the list passes as extras.
 */
public class NotificationView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the lookups below, or findViewById returns null.
        setContentView(R.layout.activity_notification_view);
        ((TextView) findViewById(R.id.notificationTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.notificationDescription)).setText(getIntent().getStringExtra("description"));
    }
}
