/*
 * Implements ServerActivity.RegionChooserInterface by passing each selected CountryData, plus the
 * activity captured at construction, to the static ServerActivity.handleRegionSelected.
 */
package com.valtavel.freefiresvpn.activities;

import com.valtavel.freefiresvpn.dialog.CountryData;

public final class ServerRegionChooserListener implements ServerActivity.RegionChooserInterface {
    public final ServerActivity activity;

    public ServerRegionChooserListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegionSelected(CountryData countryData) {
        ServerActivity.handleRegionSelected(activity, countryData);
    }
}
