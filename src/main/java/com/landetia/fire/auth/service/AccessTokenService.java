package com.landetia.fire.auth.service;

import com.landetia.fire.auth.model.KeycloakTokenStatus;

/**
 * Common API for verifying access tokens against authentication service.
 */
public interface AccessTokenService {
    /**
     * Scope name of the alert API.
     */
    String ALERT_API_SCOPE = "alert";

    /**
     * Keycloak access token status from authentication service for specified scope name and private
     * access token.
     *
     * @param scope       Specified scope or application name.
     * @param accessToken Private access token.
     * @return {@link KeycloakTokenStatus}
     */
    KeycloakTokenStatus tokenStatus(String scope, String accessToken);
}
