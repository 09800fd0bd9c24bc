/*
 * Inflates activity_home, keeps its progressView and publishes the NavController of the
 * nav_host_fragment container through a static field.
 */
package com.selvatra.cristo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selvatra.cristo.R;

/**
 * Hosts the navigation graph, whose start destination is HomeFragment, and the spinner that the
 * screens drive through Utils.showProgressView.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Static, so other classes can navigate through it. It is null until onCreate runs, and
     * afterwards it holds the controller of the most recently created HomeActivity.
     */
    public static NavController navController;
    public static ImageView sUserImage;
    private View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        progressView = findViewById(R.id.progressView);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
    }
}
