/*
 * One ServerClickListener serves three click targets, and row taps from the adapter go through
 * ServerRegionListAdapterListener to handleAdapterRegionSelected. The name of the chosen location
 * goes back as a result extra under UIActivity.EXTRA_LOCATION, which UIActivity.onActivityResult
 * reads.
 */
package com.valtavel.freefiresvpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtavel.freefiresvpn.R;
import com.valtavel.freefiresvpn.adapters.LocationListAdapter;
import com.valtavel.freefiresvpn.databinding.ActivityServerBinding;
import com.valtavel.freefiresvpn.dialog.CountryData;

import unified.vpn.sdk.AvailableLocations;
import unified.vpn.sdk.Callback;
import unified.vpn.sdk.ConnectionType;
import unified.vpn.sdk.VpnException;

/**
 * The server list: loads the backend's locations into LocationListAdapter and returns the picked
 * location's name to the main screen; a premium-locked row opens the premium screen instead.
 */
public class ServerActivity extends AppCompatActivity {
    public ActivityServerBinding binding;
    public LocationListAdapter adapter;
    public RegionChooserInterface regionChooser;

    interface RegionChooserInterface {
        void onRegionSelected(CountryData countryData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBarFaq.activityName.setText(R.string.select_country_server);
        ServerClickListener clickListener = new ServerClickListener(this);
        binding.toolBarFaq.finishActivity.setOnClickListener(clickListener);
        binding.proBtnServer.setOnClickListener(clickListener);
        binding.bottomPro.setOnClickListener(clickListener);
        // Assigned before the adapter is created, because the adapter's row taps read this field.
        regionChooser = new ServerRegionChooserListener(this);
        adapter = new LocationListAdapter(new ServerRegionListAdapterListener(this), this);
        binding.regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.regionsRecyclerView.setAdapter(adapter);
        binding.regionsProgress.setVisibility(View.VISIBLE);
        // Locations come from the backend of the SDK instance for the stored carrier and host,
        // requested for the WireGuard connection type; the spinner stays visible until one of the
        // two callbacks hides it.
        UIActivity.sdk(this).getBackend().locations(ConnectionType.WIREGUARD, new Callback<AvailableLocations>() {
            @Override
            public void success(AvailableLocations locations) {
                binding.regionsProgress.setVisibility(View.GONE);
                // The list is filled only on success; on failure it stays empty and a toast
                // reports the network error.
                adapter.setLocations(locations.getLocations());
            }

            @Override
            public void failure(VpnException e) {
                binding.regionsProgress.setVisibility(View.GONE);
                Toast.makeText(ServerActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The toolbar's back closes the list; the pro buttons open the premium screen. */
    static void onServerClick(ServerActivity activity, View view) {
        // The back arrow is recognised by its id; both pro buttons share this listener and take
        // the else branch.
        if (view.getId() == R.id.finish_activity) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, GetPremiumActivity.class));
        }
    }

    static void handleRegionSelected(ServerActivity activity, CountryData countryData) {
        // Only the region's name string is returned, and UIActivity stores it as selectedLocation.
        activity.setResult(RESULT_OK, new Intent().putExtra(UIActivity.EXTRA_LOCATION, countryData.getRegion().getName()));
        activity.finish();
    }

    /** A premium-locked row (selected) opens the premium screen; any other goes to the region chooser. */
    static void handleAdapterRegionSelected(ServerActivity activity, CountryData countryData) {
        if (countryData.isSelected()) {
            activity.startActivity(new Intent(activity, GetPremiumActivity.class));
        } else {
            activity.regionChooser.onRegionSelected(countryData);
        }
    }
}
