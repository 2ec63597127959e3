package app.attribution;

import java.io.Serializable;

public final class AttributionData implements Serializable {
    /**
     * A fresh instance describes organic traffic: channel "Others", with no campaign.
     */
    public SettingsSource source = SettingsSource.ORGANIC;
    public String channel = "Others";
    public String campaign = "";
    public boolean organic = true;

    public AttributionData() {
        EventStore event = EventStore.UNKNOWN;
    }
}
