/*
 * Edits to the alert-states file show on the next request without a restart; a missing key yields
 * null from get, and an unreadable file throws IOException.
 */
package com.landetia.fire.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landetia.fire.cloud.shared.dto.value.BooleanValueDTO;
import com.landetia.fire.feign.service.EventAlertFeignService;

import java.io.File;
import java.io.IOException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for event-alert-service: the test call, and the alert states that AlertStateServiceEngineImpl
 * reads, taken on each request from the JSON file that stubs.alert-states-file names
 * ({"protectedAreas": [...], "technical": [...]}).
 */
@RestController
public class EventAlertStandInController implements EventAlertFeignService {
    private final ObjectMapper objectMapper;
    private final File alertStatesFile;

    public EventAlertStandInController(ObjectMapper objectMapper, @Value("${stubs.alert-states-file}") File alertStatesFile) {
        this.objectMapper = objectMapper;
        this.alertStatesFile = alertStatesFile;
    }

    @Override
    public ResponseEntity<BooleanValueDTO> delete_me() {
        return ResponseEntity.ok(BooleanValueDTO.TRUE);
    }

    @GetMapping(value = "/focus-event-alert/api/v1/event-alert/alertstatus", produces = "application/json")
    public JsonNode getProtectedAreaStates() throws IOException {
        return objectMapper.readTree(alertStatesFile).get("protectedAreas");
    }

    @GetMapping(value = "/focus-event-alert/api/v1/event-alert/alertstatus/technical", produces = "application/json")
    public JsonNode getTechnicalStates() throws IOException {
        return objectMapper.readTree(alertStatesFile).get("technical");
    }
}
