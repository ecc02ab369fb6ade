/*
 * Turns a list of SDK Location objects into CountryData rows for a RecyclerView and renders them.
 * setLocations builds the rows and decides, by each location's index in the input, whether a row
 * shows the pro badge. onBindViewHolder fills each row's flag, title and limit label, using
 * countryCodeOf to map the location name to a two-letter drawable name. Taps are reported to the
 * RegionListAdapterInterface listener. Until setLocations has run, countries is null and the list
 * shows no rows.
 */
package com.valtavel.freefiresvpn.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.freefiresvpn.BuildConfig;
import com.valtavel.freefiresvpn.Preference;
import com.valtavel.freefiresvpn.R;
import com.valtavel.freefiresvpn.dialog.CountryData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unified.vpn.sdk.Location;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {

    /**
     * Rebuilt as a new list by each setLocations call; adapter positions index into it. A null
     * value means no rows, as getItemCount shows.
     */
    public List<CountryData> countries;


    /**
     * Receives the CountryData of whichever row the user taps.
     */
    public RegionListAdapterInterface listener;
    public Context context;
    /**
     * Built from the context passed to the constructor; setLocations reads the stored premium flag
     * from it.
     */
    public Preference preference;

    public LocationListAdapter(RegionListAdapterInterface listener, Activity context) {
        this.listener = listener;
        this.context = context;
        preference = new Preference(context);
    }

    public void setLocations(List<Location> locations) {
        try {
            // The new list is assigned before the empty check, so a null or empty input clears any
            // earlier rows and the notify below shows zero rows.
            countries = new ArrayList<>();
            if (locations == null || locations.isEmpty()) {
                // Handle empty locations list
                notifyDataSetChanged();
                return;
            }

            // The premium decision uses i, the index in the input, not the index in countries.
            // Example: input [A, null, C, D] keeps A (i=0) and C (i=2) free and drops the null
            // entry. D (i=3) becomes row 2 and may get the badge.
            for (int i = 0; i < locations.size(); i++) {
                try {
                    Location location = locations.get(i);
                    // Entries that are null or have no name are dropped rather than added as blank
                    // rows.
                    if (location != null && location.getName() != null && !location.getName().isEmpty()) {
                        CountryData data = new CountryData();
                        data.setRegion(new Region(location.getName()));
                        
                        // Odd rows are marked premium-only unless the user already has premium
                        if(i % 2 == 0) {
                            data.setSelected(false);
                        } else if(BuildConfig.premiumEnabled) {
                            // When the stored flag reads true the user is treated as premium and
                            // the badge stays off; when it reads false the odd-index row shows the
                            // badge.
                            if (preference.readFlag("primium_state")) {
                                data.setSelected(false);
                            } else {
                                data.setSelected(true);
                            }
                        } else {
                            // With BuildConfig.premiumEnabled false, no row is marked, whatever
                            // its index.
                            data.setSelected(false);
                        }
                        countries.add(data);
                    }
                } catch (Exception e) {
                    // An exception here only skips this one entry; the loop goes on with the next
                    // index.
                    e.printStackTrace();
                    // Continue with next item
                }
            }

            // A single full refresh is issued after the whole list is built, not one per added
            // row.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Guards the period before the first setLocations call, when countries is still null.
        return countries != null ? countries.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // If the holder has no adapter position (-1), get throws, and the outer catch ends the
            // bind without setting any views.
            CountryData data = countries.get(holder.getAdapterPosition());
            // A row without a region or a region name returns here without binding, leaving the
            // holder's views as they were.
            if (data == null || data.getRegion() == null) {
                return;
            }
            
            Region countryRegion = data.getRegion();
            if (countryRegion.getName() == null || countryRegion.getName().isEmpty()) {
                return;
            }
            
            String countryName = countryRegion.getName();

            // Example: "Germany-Frankfurt" gives "de", which becomes the drawable name looked up
            // below.
            String countryCode = countryCodeOf(countryName);

            Locale locale = new Locale("", countryCode);

            // Set flag and title based on position
            if (position == 0) {
                // The first position is shown as the best-performance entry with the earth icon,
                // whatever location it holds, and its limit label is hidden.
                holder.flag.setImageResource(R.drawable.ic_earth);
                holder.title.setText(R.string.best_performance_server);
                holder.limit.setVisibility(View.GONE);
            } else {
                // Safe resource loading with fallback
                int flagResourceId = context.getResources().getIdentifier(countryCode.toLowerCase(), "drawable", context.getPackageName());
                
                if (flagResourceId != 0) {
                    holder.flag.setImageResource(flagResourceId);
                } else {
                    // Fallback to a default flag if resource not found
                    holder.flag.setImageResource(R.drawable.ic_earth);
                }
                // Other rows show the raw location name as given by the SDK, including any suffix
                // after the hyphen.
                holder.title.setText(countryName);
                holder.limit.setVisibility(View.VISIBLE);
            }

            // Handle premium icon visibility
            if (data.isSelected()) {
                holder.proIcon.setVisibility(View.VISIBLE);
            } else {
                // Set in both branches because holders are reused. Without the GONE, a badge from
                // an earlier marked row would stay visible on a recycled view.
                holder.proIcon.setVisibility(View.GONE);
            }

            // Set click listener with position checks
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The position is read at click time rather than captured at bind time, so
                        // a row that moved reports its current data. The checks below reject
                        // NO_POSITION and a list shrunk by a later setLocations.
                        int currentPosition = holder.getAdapterPosition();
                        if (currentPosition != RecyclerView.NO_POSITION && 
                            countries != null && 
                            currentPosition < countries.size()) {
                            
                            CountryData selectedData = countries.get(currentPosition);
                            listener.onRegionSelected(selectedData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Log the error but don't crash
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Prevent crash in adapter
        }
    }

    /**
     * Get proper country code from country name
     * Handles special cases and provides fallback
     */
    public final String countryCodeOf(String countryName) {
        if (countryName == null || countryName.isEmpty()) {
            return "";
        }
        
        // Matching is case-insensitive and by prefix, so "United-States-Dallas" gives "us".
        // Multi-word names are checked before splitting, because splitting on "-" would leave
        // "UNITED" and the fallback would return "un".
        String upperName = countryName.toUpperCase();
        
        // Multi-word country names
        if (upperName.startsWith("UNITED-KINGDOM") || upperName.startsWith("UNITED KINGDOM")) return "gb";
        if (upperName.startsWith("SOUTH-KOREA") || upperName.startsWith("SOUTH KOREA")) return "kr";
        if (upperName.startsWith("SOUTH-AFRICA") || upperName.startsWith("SOUTH AFRICA")) return "za";
        if (upperName.startsWith("NEW-ZEALAND") || upperName.startsWith("NEW ZEALAND")) return "nz";
        if (upperName.startsWith("HONG-KONG") || upperName.startsWith("HONG KONG")) return "hk";
        if (upperName.startsWith("COSTA-RICA") || upperName.startsWith("COSTA RICA")) return "cr";
        if (upperName.startsWith("CZECH-REPUBLIC") || upperName.startsWith("CZECH REPUBLIC")) return "cz";
        if (upperName.startsWith("UNITED-STATES") || upperName.startsWith("UNITED STATES")) return "us";
        
        // Look up the part before the first "-"
        String[] parts = countryName.split("-");
        // The guard matters: a name made only of hyphens, such as "-", splits into an empty array
        // and falls through to return "".
        if (parts.length > 0) {
            // Trimming lets "Germany - Berlin" match "GERMANY".
            String firstPart = parts[0].trim();
            switch (firstPart.toUpperCase()) {
                case "ISRAEL": return "il";
                case "LATVIA": return "lv";
                case "INDONESIA": return "id";
                case "DENMARK": return "dk";
                case "MEXICO": return "mx";
                case "NORWAY": return "no";
                case "ICELAND": return "is";
                case "PANAMA": return "pa";
                case "POLAND": return "pl";
                case "RUSSIA": return "ru";
                case "SERBIA": return "rs";
                case "SWEDEN": return "se";
                case "TAIWAN": return "tw";
                case "TURKEY": return "tr";
                case "IRELAND": return "ie";
                case "KAZAKHSTAN": return "kz";
                case "SWITZERLAND": return "ch";
                case "ESTONIA": return "ee";
                case "AUSTRALIA": return "au";
                case "BULGARIA": return "bg";
                case "NETHERLANDS": return "nl";
                case "SLOVAKIA": return "sk";
                case "SLOVENIA": return "si";
                case "FINLAND": return "fi";
                case "PHILIPPINES": return "ph";
                case "UK": return "gb";
                case "USA": return "us";
                case "PERU": return "pe";
                case "CHILE": return "cl";
                case "CHINA": return "cn";
                case "EGYPT": return "eg";
                case "INDIA": return "in";
                case "ITALY": return "it";
                case "JAPAN": return "jp";
                case "AUSTRIA": return "at";
                case "KOREA": return "kr";
                case "SPAIN": return "es";
                case "COLOMBIA": return "co";
                case "ARGENTINA": return "ar";
                case "UKRAINE": return "ua";
                case "BELGIUM": return "be";
                case "URUGUAY": return "uy";
                case "CAMBODIA": return "kh";
                case "GERMANY": return "de";
                case "MALAYSIA": return "my";
                case "LUXEMBOURG": return "lu";
                case "VIETNAM": return "vn";
                case "SINGAPORE": return "sg";
                case "PORTUGAL": return "pt";
                case "VENEZUELA": return "ve";
                case "CROATIA": return "hr";
                case "PAKISTAN": return "pk";
                case "THAILAND": return "th";
                case "BRAZIL": return "br";
                case "CANADA": return "ca";
                case "HUNGARY": return "hu";
                case "CYPRUS": return "cy";
                case "FRANCE": return "fr";
                case "ROMANIA": return "ro";
                case "GREECE": return "gr";
                case "LITHUANIA": return "lt";
                default:
                    // Fallback to first 2 letters logic
                    String lowerFirstPart = firstPart.toLowerCase();
                    // For unlisted names the first two letters are used, e.g. "Qatar-Doha" gives
                    // "qa". A one-letter part gives one letter, and an empty part, as in "-Foo",
                    // gives "".
                    return lowerFirstPart.substring(0, Math.min(2, lowerFirstPart.length()));
            }
        }
        
        return "";
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_free, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the four child views once per inflated row so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView flag;
        public TextView title;
        public TextView limit;
        public ImageView proIcon;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.region_title);
            limit = view.findViewById(R.id.region_limit);
            flag = view.findViewById(R.id.country_flag);
            proIcon = view.findViewById(R.id.pro);
        }
    }

    /**
     * Implemented by the screen hosting the list; called with the CountryData stored at the tapped
     * position.
     */
    public interface RegionListAdapterInterface {
        void onRegionSelected(CountryData country);
    }

    /**
     * Mutable holder for a location name, wrapped by CountryData; countryCodeOf and the row title
     * both read this name.
     */
    public static class Region {
        public String name;

        public Region() {
        }

        public Region(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
