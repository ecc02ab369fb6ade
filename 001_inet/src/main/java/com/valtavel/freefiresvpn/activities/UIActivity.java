package com.valtavel.freefiresvpn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.freefiresvpn.databinding.ActivityNewUiBinding;

/**
 * Placeholder of the main screen until its own issue: shows activity_new_ui.
 */
public class UIActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityNewUiBinding.inflate(getLayoutInflater()).getRoot());
    }
}
