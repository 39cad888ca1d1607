/*
 * Declares the authentication endpoints that AuthServiceClient inherits, so Feign turns each call
 * into an HTTP POST to the authentication service and decodes the JSON reply into the
 * ResponseEntity body. There are two groups of calls: login, logout, validate and refresh calls
 * that carry the token in the Authorization header, and Keycloak token calls that post a DTO body.
 * The header value is passed to Feign exactly as the caller supplies it.
 */
package com.landetia.fire.feign.service;

import com.landetia.fire.auth.dto.KcLoginRequestDTO;
import com.landetia.fire.auth.dto.KcTokenStatusInputDTO;
import com.landetia.fire.auth.dto.LoginRequestDTO;
import com.landetia.fire.auth.model.KeycloakLoginPayload;
import com.landetia.fire.auth.model.KeycloakTokenStatus;
import com.landetia.fire.cloud.shared.dto.value.BooleanValueDTO;
import com.landetia.fire.cloud.shared.dto.value.StringValueDTO;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * Feign service interface declaration for the Authentication Service internal REST API.
 */
public interface AuthFeignService {

    /**
     * Sends the credentials DTO as a JSON body, and the result comes back wrapped in a
     * StringValueDTO.
     */
    @PostMapping(value = "/focus-authentication/api/v1/auth/login", produces = "application/json", consumes = "application/json")
    ResponseEntity<StringValueDTO> login(@RequestBody LoginRequestDTO loginRequest) throws Exception;

    /**
     * No body is sent; the token travels only in the Authorization header, and the outcome is read
     * from the BooleanValueDTO.
     */
    @PostMapping(value = "/focus-authentication/api/v1/auth/logout")
    ResponseEntity<BooleanValueDTO> logout(@RequestHeader("Authorization") String token);

    @PostMapping(value = "/focus-authentication/api/v1/auth/validate-token")
    ResponseEntity<BooleanValueDTO> isValidToken(@RequestHeader("Authorization") String token);

    /**
     * Like logout, sends only the header, but the reply is a StringValueDTO rather than a boolean.
     */
    @PostMapping(value = "/focus-authentication/api/v1/auth/refresh-token")
    ResponseEntity<StringValueDTO> refreshToken(@RequestHeader("Authorization") String token);

    @PostMapping(value = "/focus-authentication/api/v1/auth/keycloak/token", produces = "application/json", consumes = "application/json")
    ResponseEntity<KeycloakLoginPayload> keycloakToken(@RequestBody KcLoginRequestDTO loginRequest) throws Exception;

    /**
     * The status, refresh and delete calls all post the same KcTokenStatusInputDTO and differ only
     * in path and reply type.
     */
    @PostMapping(value = "/focus-authentication/api/v1/auth/keycloak/token/status", produces = "application/json", consumes = "application/json")
    ResponseEntity<KeycloakTokenStatus> keycloakTokenStatus(@RequestBody KcTokenStatusInputDTO tokenStatusInput) throws Exception;

    @PostMapping(value = "/focus-authentication/api/v1/auth/keycloak/token/refresh", produces = "application/json", consumes = "application/json")
    ResponseEntity<KeycloakLoginPayload> keycloakTokenRefresh(@RequestBody KcTokenStatusInputDTO tokenStatusInput) throws Exception;

    @PostMapping(value = "/focus-authentication/api/v1/auth/keycloak/token/delete", produces = "application/json", consumes = "application/json")
    ResponseEntity<StringValueDTO> keycloakTokenDelete(@RequestBody KcTokenStatusInputDTO tokenStatusInput) throws Exception;
}
