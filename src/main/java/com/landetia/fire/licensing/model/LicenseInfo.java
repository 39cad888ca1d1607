/*
 * Holds a license's lock, validity window, numeric version and per-feature seat counts, set once
 * in the constructor and read through getters. The features map is kept as passed in, so later
 * changes the caller makes to it show through every feature query.
 */
package com.landetia.fire.licensing.model;

import com.landetia.jx.core.time.JxDateTime;

import java.util.Map;

public final class LicenseInfo {

    /**
     * Sentinel version that getVersionString shows as DEV-SNAPSHOT rather than -1.0.
     */
    public static final Double DEV_SNAPSHOT_VERSION = -1.0;

    private final JxDateTime start;
    private final JxDateTime end;
    private final Double version;
    private final Map<String, Integer> features;
    private final String licenseLock;

    public LicenseInfo(String licenseLock, JxDateTime start, JxDateTime end, Double version,
                       Map<String, Integer> features) {
        this.licenseLock = licenseLock;
        this.start = start;
        this.end = end;
        this.version = version;
        this.features = features;
    }

    public JxDateTime getStart() {
        return start;
    }

    public JxDateTime getEnd() {
        return end;
    }

    public Double getVersion() {
        return version;
    }

    /**
     * A null version gives "0.0", the sentinel gives "DEV-SNAPSHOT", anything else uses
     * Double.toString, so 3.2 gives "3.2".
     */
    public String getVersionString() {
        if (version == null) {
            return "0.0";
        }
        if (version.equals(DEV_SNAPSHOT_VERSION)) {
            return "DEV-SNAPSHOT";
        }

        return version.toString();
    }

    public Map<String, Integer> getFeatures() {
        return features;
    }

    @Override
    public String toString() {
        return
                "LicenseInfo{" +
                        "version=" + version +
                        ", lock=" + licenseLock +
                        ", start=" + start +
                        ", end=" + end +
                        ", features=" + features +
                        '}';
    }

    /**
     * An unlisted feature yields 0 seats, the same as a feature listed with 0 seats; hasFeature
     * tells them apart.
     */
    public int getSeatCountForFeature(String feature) {
        return features.getOrDefault(feature, 0);
    }

    /**
     * Checks only that the key is present, so a feature listed with 0 seats still counts as
     * present.
     */
    public boolean hasFeature(final String feature) {
        return getFeatures().containsKey(feature);
    }
}
