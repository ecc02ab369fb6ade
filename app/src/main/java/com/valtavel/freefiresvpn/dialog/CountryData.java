/*
 * Holds one region from LocationListAdapter with a selection flag that starts false, so a list can
 * mark which region was picked.
 */
package com.valtavel.freefiresvpn.dialog;

import com.valtavel.freefiresvpn.adapters.LocationListAdapter;

public class CountryData {
    public LocationListAdapter.Region region;
    public boolean selected = false;

    public LocationListAdapter.Region getRegion() {
        return this.region;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setRegion(LocationListAdapter.Region region) {
        this.region = region;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
