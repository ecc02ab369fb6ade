/*
 * Connects LocationListAdapter to ServerActivity. The adapter calls onRegionSelected with the
 * tapped row's CountryData, and this class forwards it with the stored activity to the static
 * handleAdapterRegionSelected.
 */
package com.valtavel.freefiresvpn.activities;

import com.valtavel.freefiresvpn.adapters.LocationListAdapter;
import com.valtavel.freefiresvpn.dialog.CountryData;

public final class ServerRegionListAdapterListener implements LocationListAdapter.RegionListAdapterInterface {
    public final ServerActivity activity;

    public ServerRegionListAdapterListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegionSelected(CountryData countryData) {
        ServerActivity.handleAdapterRegionSelected(activity, countryData);
    }
}
