/*
 * Every answer is fixed and ignores its arguments: boolean checks give false, counts give the
 * shared zero value NONE, and the radar list is an empty collection. The generic refused builds a
 * bodiless 403 typed to whatever each method returns, so one helper serves Void, LicenseInfo and
 * StringValueDTO alike.
 */
package com.landetia.fire.stubs;

import com.landetia.fire.cloud.shared.dto.value.BooleanValueDTO;
import com.landetia.fire.cloud.shared.dto.value.CollectionValueDTO;
import com.landetia.fire.cloud.shared.dto.value.IntegerValueDTO;
import com.landetia.fire.cloud.shared.dto.value.StringValueDTO;
import com.landetia.fire.feign.service.LicensingFeignService;
import com.landetia.fire.licensing.model.LicenseInfo;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for licensing-service, a licence server, so it always refuses: no licence is valid, no
 * seat or feature is granted, requests for licences, licence info and the hardware lock get 403,
 * nothing is held, and releases are accepted.
 */
@RestController
public class LicensingStandInController implements LicensingFeignService {
    private static final IntegerValueDTO NONE = IntegerValueDTO.builder().value(0).build();

    @Override
    public ResponseEntity<BooleanValueDTO> validateLicense() {
        return ResponseEntity.ok(BooleanValueDTO.FALSE);
    }

    @Override
    public ResponseEntity<Void> requestFocusRadarLicense(String sessionId, boolean isImageExportUser) {
        return refused();
    }

    @Override
    public ResponseEntity<Void> requestFocusLightningLicense(String sessionId, boolean isImageExportUser) {
        return refused();
    }

    @Override
    public ResponseEntity<Void> releaseFocusRadarLicense(String sessionId) {
        return ResponseEntity.ok().build();
    }

    @Override
    public ResponseEntity<Void> releaseFocusLightningLicense(String sessionId) {
        return ResponseEntity.ok().build();
    }

    @Override
    public ResponseEntity<Void> releaseAllLicenses() {
        return ResponseEntity.ok().build();
    }

    @Override
    public ResponseEntity<BooleanValueDTO> focusRadarLicenseAlreadyRequested(String sessionId) {
        return ResponseEntity.ok(BooleanValueDTO.FALSE);
    }

    @Override
    public ResponseEntity<BooleanValueDTO> focusLightningLicenseAlreadyRequested(String sessionId) {
        return ResponseEntity.ok(BooleanValueDTO.FALSE);
    }

    @Override
    public ResponseEntity<LicenseInfo> getLicenseInfo() {
        return refused();
    }

    @Override
    public ResponseEntity<IntegerValueDTO> getUsedRadarSeatCount() {
        return ResponseEntity.ok(NONE);
    }

    @Override
    public ResponseEntity<IntegerValueDTO> getUsedLightningSeatCount() {
        return ResponseEntity.ok(NONE);
    }

    @Override
    public ResponseEntity<BooleanValueDTO> hasAvailableRadarSeats() {
        return ResponseEntity.ok(BooleanValueDTO.FALSE);
    }

    @Override
    public ResponseEntity<BooleanValueDTO> hasAvailableLightningSeats() {
        return ResponseEntity.ok(BooleanValueDTO.FALSE);
    }

    @Override
    public ResponseEntity<BooleanValueDTO> hasFeatureActive(String feature) {
        return ResponseEntity.ok(BooleanValueDTO.FALSE);
    }

    @Override
    public ResponseEntity<IntegerValueDTO> getMaxRadarsLicensed() {
        return ResponseEntity.ok(NONE);
    }

    @Override
    public ResponseEntity<CollectionValueDTO> getLicensedRadarList() {
        return ResponseEntity.ok(CollectionValueDTO.builder().value(List.of()).build());
    }

    @Override
    public ResponseEntity<StringValueDTO> getHardwareLock() {
        return refused();
    }

    private static <T> ResponseEntity<T> refused() {
        return ResponseEntity.status(HttpStatus.FORBIDDEN).build();
    }
}
