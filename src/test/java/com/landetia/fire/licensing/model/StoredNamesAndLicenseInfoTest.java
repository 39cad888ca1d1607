/*
 * Checks that stored names map to enum constants only in their stored spelling, while a constant's
 * own name or an unknown key throws IllegalArgumentException. It also checks that LicenseInfo
 * formats its version, including the special cases, and answers seat counts and feature presence
 * from its feature map.
 */
package com.landetia.fire.licensing.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.landetia.fire.auth.model.FireUserRole;
import com.landetia.fire.cloud.shared.model.AlertCustomDataField;
import com.landetia.fire.cloud.shared.model.PreferencesField;

import java.util.Map;

import org.junit.jupiter.api.Test;

class StoredNamesAndLicenseInfoTest {

    @Test
    void storedNamesMapToEnumsAndUnknownNamesThrow() {
        assertThat(FireUserRole.fromString("Focus-Radar")).isEqualTo(FireUserRole.FOCUSRADAR);
        assertThatThrownBy(() -> FireUserRole.fromString("FOCUSRADAR")).isInstanceOf(IllegalArgumentException.class);
        assertThat(AlertCustomDataField.valueOfField("protected_area_id")).isEqualTo(AlertCustomDataField.AREA_ID);
        assertThatThrownBy(() -> AlertCustomDataField.valueOfField("AREA_ID")).isInstanceOf(IllegalArgumentException.class);
        assertThat(PreferencesField.valueOfField("notification.off.after.ack"))
                .isEqualTo(PreferencesField.NOTIFICATIONS_OFF_AFTER_ACK);
        assertThatThrownBy(() -> PreferencesField.valueOfField("locale")).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void licenseInfoGivesVersionSeatsAndFeatures() {
        // NOWCAST has zero seats and RADAR has three, and the later checks rely on these counts.
        LicenseInfo info = new LicenseInfo("lock", null, null, 2.0, Map.of("NOWCAST", 0, "RADAR", 3));

        assertThat(info.getVersionString()).isEqualTo("2.0");
        assertThat(new LicenseInfo("lock", null, null, LicenseInfo.DEV_SNAPSHOT_VERSION, Map.of()).getVersionString())
                .isEqualTo("DEV-SNAPSHOT");
        // A null version is expected to print as 0.0 rather than fail.
        assertThat(new LicenseInfo("lock", null, null, null, Map.of()).getVersionString()).isEqualTo("0.0");
        assertThat(info.getSeatCountForFeature("RADAR")).isEqualTo(3);
        // A feature missing from the map gives zero seats, not an exception.
        assertThat(info.getSeatCountForFeature("LIGHTNING")).isZero();
        // NOWCAST holds zero seats yet counts as present, so hasFeature is expected to look at the
        // key, not at the count.
        assertThat(info.hasFeature("NOWCAST")).isTrue();
        assertThat(info.hasFeature("LIGHTNING")).isFalse();
    }
}
