package com.selvatra.cristo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvatra.cristo.databinding.ActivityMain2Binding;

/**
 * Holds the light/dark theme flag that HomeFragment's theme dialog sets; its screen is
 * activity_main2.
 */
public class MainActivity extends AppCompatActivity {
    public static boolean isThemeLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityMain2Binding.inflate(getLayoutInflater()).getRoot());
    }
}
