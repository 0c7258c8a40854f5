/*
 * Turns a JSON object into an immutable list of ad units, builds it outside the lock, swaps it in
 * under the lock, and then passes it to the observers.
 */
package com.renvolia.framework.model.okhttp3;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A feed of ad units: {"adUnits": [{"type": .., "adverts": [{"imageUrl": .., "linkUrl": ..}]}]}.
 * Each load replaces the units and notifies the observers with them; before the first load there
 * are none.
 */
public class AimAdvertFeed extends JSONFeed {

    private List<AimAdvertAdUnit> adUnits = Collections.emptyList();

    @Override
    public void parseData(JSONObject data) {
        List<AimAdvertAdUnit> units = new ArrayList<>();
        JSONArray unitsJson = data.optJSONArray("adUnits");
        // A missing or non-list adUnits yields no units, and entries that aren't objects are
        // skipped.
        for (int i = 0; unitsJson != null && i < unitsJson.length(); i++) {
            JSONObject unit = unitsJson.optJSONObject(i);
            if (unit == null) continue;
            List<AimAdvert> adverts = new ArrayList<>();
            JSONArray advertsJson = unit.optJSONArray("adverts");
            for (int a = 0; advertsJson != null && a < advertsJson.length(); a++) {
                JSONObject advert = advertsJson.optJSONObject(a);
                if (advert != null) {
                    // optString gives an empty string for a missing field, so an advert is kept
                    // even without its URLs.
                    adverts.add(new AimAdvert(advert.optString("imageUrl"), advert.optString("linkUrl")));
                }
            }
            units.add(new AimAdvertAdUnit(unit.optString("type"), adverts));
        }
        // Only the swap is locked, so getAdUnits sees either the old list or the whole new one.
        synchronized (this) {
            adUnits = Collections.unmodifiableList(units);
        }
        setChanged();
        // Observers run after the lock is released and are told even when the list is empty.
        notifyObservers(units);
    }

    public synchronized List<AimAdvertAdUnit> getAdUnits() {
        return adUnits;
    }
}
