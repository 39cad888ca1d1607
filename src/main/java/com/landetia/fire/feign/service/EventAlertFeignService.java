package com.landetia.fire.feign.service;

import com.landetia.fire.cloud.shared.dto.value.BooleanValueDTO;
import com.landetia.fire.shared.exception.LicenseInvalidException;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Feign service interface declaration for the Event-Alert Service internal REST API.
 */
public interface EventAlertFeignService {

    /**
     * Single GET under the event-alert test path. Callers must handle the declared checked
     * LicenseInvalidException.
     */
    @GetMapping(value = "/focus-event-alert/api/v1/event-alert/test", produces = "application/json")
    public ResponseEntity<BooleanValueDTO> delete_me() throws LicenseInvalidException;

}
