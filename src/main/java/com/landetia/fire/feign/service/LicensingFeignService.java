/*
 * Declares the licensing endpoints that LicensingServiceClient inherits. Feign expands each path
 * template from the @PathVariable arguments and decodes JSON replies into value DTOs or
 * LicenseInfo. Seats are handled per session in matching radar and lightning pairs: request a
 * seat, check whether one was already requested, and release it. Count and availability queries
 * sit alongside these. Methods returning ResponseEntity<Void> carry only the HTTP status.
 */
package com.landetia.fire.feign.service;

import com.landetia.fire.cloud.shared.dto.value.BooleanValueDTO;
import com.landetia.fire.cloud.shared.dto.value.CollectionValueDTO;
import com.landetia.fire.cloud.shared.dto.value.IntegerValueDTO;
import com.landetia.fire.cloud.shared.dto.value.StringValueDTO;
import com.landetia.fire.licensing.model.LicenseInfo;
import com.landetia.fire.shared.exception.ClientLicenseException;
import com.landetia.fire.shared.exception.LicenseInvalidException;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

/**
 * Feign service interface declaration for the Licensing Service internal REST API.
 */
public interface LicensingFeignService {

    @GetMapping(value = "/focus-licensing/api/v1/license/validate-licenses", produces = "application/json")
    public ResponseEntity<BooleanValueDTO> validateLicense() throws LicenseInvalidException;

    /**
     * Both path segments are required. The sessionId is expanded into the URL and the boolean is
     * written as true or false, so session abc for an image export user yields
     * /request-radar-licenses/abc/true. It is sent as a GET with no body.
     */
    @GetMapping(value = "/focus-licensing/api/v1/license/request-radar-licenses/{sessionId}/{isImageExportUser}")
    public ResponseEntity<Void> requestFocusRadarLicense(
            @PathVariable("sessionId") final String sessionId,
            @PathVariable("isImageExportUser") final boolean isImageExportUser) throws ClientLicenseException;

    /**
     * Same shape as the radar request, targeting lightning seats.
     */
    @GetMapping(value = "/focus-licensing/api/v1/license/request-lightning-licenses/{sessionId}/{isImageExportUser}")
    public ResponseEntity<Void> requestFocusLightningLicense(
            @PathVariable("sessionId") final String sessionId,
            @PathVariable("isImageExportUser") final boolean isImageExportUser) throws ClientLicenseException;

    /**
     * Uses DELETE keyed by the same session id that was passed to the matching request call; the
     * reply carries only a status.
     */
    @DeleteMapping(value = "/focus-licensing/api/v1/license/release-radar-licenses/{sessionId}")
    public ResponseEntity<Void> releaseFocusRadarLicense(@PathVariable("sessionId") String sessionId);

    @DeleteMapping(value = "/focus-licensing/api/v1/license/release-lightning-licenses/{sessionId}")
    public ResponseEntity<Void> releaseFocusLightningLicense(@PathVariable("sessionId") String sessionId);

    /**
     * Takes no session id, so it is not scoped to one session.
     */
    @DeleteMapping(value = "/focus-licensing/api/v1/license/release-all-licenses")
    public ResponseEntity<Void> releaseAllLicenses();

    /**
     * Lets a caller check by session id before requesting again; the answer is in the
     * BooleanValueDTO.
     */
    @GetMapping(value = "/focus-licensing/api/v1/license/requested-radar-licenses/{sessionId}", produces = "application/json")
    public ResponseEntity<BooleanValueDTO> focusRadarLicenseAlreadyRequested(@PathVariable("sessionId") final String sessionId);

    @GetMapping(value = "/focus-licensing/api/v1/license/requested-lightning-licenses/{sessionId}", produces = "application/json")
    public ResponseEntity<BooleanValueDTO> focusLightningLicenseAlreadyRequested(@PathVariable("sessionId") final String sessionId);

    @GetMapping(value = "/focus-licensing/api/v1/license/license-info", produces = "application/json")
    public ResponseEntity<LicenseInfo> getLicenseInfo() throws ClientLicenseException;

    /**
     * Counts come back wrapped in IntegerValueDTO, not as a bare int.
     */
    @GetMapping(value = "/focus-licensing/api/v1/license/used-radar-seat-count", produces = "application/json")
    public ResponseEntity<IntegerValueDTO> getUsedRadarSeatCount() ;

    @GetMapping(value = "/focus-licensing/api/v1/license/used-lightning-seat-count", produces = "application/json")
    public ResponseEntity<IntegerValueDTO> getUsedLightningSeatCount() ;

    /**
     * Reports availability as a BooleanValueDTO, separately from the used counts above.
     */
    @GetMapping(value = "/focus-licensing/api/v1/license/available-radar-seats", produces = "application/json")
    public ResponseEntity<BooleanValueDTO> hasAvailableRadarSeats() throws ClientLicenseException;

    @GetMapping(value = "/focus-licensing/api/v1/license/available-lightning-seats", produces = "application/json")
    public ResponseEntity<BooleanValueDTO> hasAvailableLightningSeats() throws ClientLicenseException;

    /**
     * The feature name is expanded into the last path segment.
     */
    @GetMapping(value = "/focus-licensing/api/v1/license/feature-active/{feature}", produces = "application/json")
    public ResponseEntity<BooleanValueDTO> hasFeatureActive(@PathVariable("feature") String feature);

    @GetMapping(value = "/focus-licensing/api/v1/license/max-radar-licenses", produces = "application/json")
    public ResponseEntity<IntegerValueDTO> getMaxRadarsLicensed();

    /**
     * The licensed radars come back in a CollectionValueDTO whose element type is not fixed by
     * this signature.
     */
    @GetMapping(value = "/focus-licensing/api/v1/license/licensed-radar-list", produces = "application/json")
    public ResponseEntity<CollectionValueDTO> getLicensedRadarList();

    @GetMapping(value = "/focus-licensing/api/v1/license/hardware-lock", produces = "application/json")
    public ResponseEntity<StringValueDTO> getHardwareLock() throws ClientLicenseException;

}
