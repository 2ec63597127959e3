/*
 * Holds one install's attribution as a mutable, serializable record whose defaults describe an
 * organic install with nothing known: source ORGANIC, channel "Others", unknown age range and
 * gender, and empty strings for ids and names.
 */
package app.attribution;

import java.io.Serializable;

public final class AttributionData implements Serializable {
    public SettingsSource source = SettingsSource.ORGANIC;
    public String channel = "Others";
    public String campaign = "";
    public boolean organic = true;

    /** What app.util6.AppUtils.parseAttribution reads from the stored conversion data. */
    public SettingsSource sourceType = SettingsSource.UNKNOWN;
    public String mediaSource = "";
    public String campaignId = "";
    public String campaignName = "";
    public String campaignNetwork = "";
    public String ageRange = "unknown";
    public AttributionGender gender = AttributionGender.UNKNOWN;
    public String adset = "";
    public String adGroup = "";
    public String adGroupId = "";
    /**
     * These flags start false while organic starts true, so a fresh record reads as organic and
     * unpaid.
     */
    public boolean isPaid;
    public boolean isFb;
    public String adId = "";
    public String adsetId = "";
    public boolean isSearch;
    public boolean isAttributionSent;

    public AttributionData() {
        SettingsSource event = SettingsSource.UNKNOWN;
    }
}
