package com.landetia.fire.auth.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.landetia.fire.auth.model.KeycloakTokenStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.immutables.value.Value;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation for {@link AccessTokenService} interface.
 */
public final class AccessTokenAuthenticationServiceImpl implements AccessTokenService {
    /**
     * Logger instance.
     */
    private static final Logger log = LoggerFactory.getLogger(
            AccessTokenAuthenticationServiceImpl.class);

    /**
     * Path for Keycloak access token status from authentication-service.
     */
    private static final String ACCESS_TOKEN_STATUS_PATH = "/api/v1/auth/keycloak/token/status";

    /**
     * HTTP client for requests to authentication service.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Token status response with NO access.
     */
    private static final KeycloakTokenStatus NO_ACCESS = KeycloakTokenStatus.builder().active(false)
            .expiresAt(new Date(0)).user("").roles(Collections.emptyList()).build();

    /**
     * Jackson ObjectMapper for parsing authentication-service response.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * Base URL from authentication service.
     */
    private final String baseUrl;

    /**
     * Main CTOR with full set of dependencies.
     *
     * @param baseUrl Base URL from authentication service.
     */
    public AccessTokenAuthenticationServiceImpl(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public KeycloakTokenStatus tokenStatus(final String scope, final String accessToken) {
        // The builder rejects a null token or scope with a NullPointerException, thrown before the
        // try block, so it reaches the caller instead of becoming NO_ACCESS.
        final AccessTokenRequestParams params = ImmutableAccessTokenRequestParams.builder()
                .token(accessToken).applicationName(scope).build();

        // The base URL is joined as is, so it needs no trailing slash; "/" at its end would give a
        // "//api" path.
        final String url = baseUrl + ACCESS_TOKEN_STATUS_PATH;
        try {
            log.debug("Getting access token status from authentication-service for: {}",
                    params.applicationName());

            // The body carries the JSON fields "token" and "applicationName", as named by the
            // builder's JSON properties.
            final RequestBody body = RequestBody.create(MediaType.get("application/json"),
                    mapper.writeValueAsBytes(params));

            return requestAccessToken(url, body, params);
        } catch (final JsonProcessingException e) {
            log.error("Failed to create JSON parameters from scope: {}", scope);

            // A serialization failure reports an inactive status with epoch expiry, empty user and
            // no roles, so callers see a denial rather than an exception.
            return NO_ACCESS;
        }
    }

    /**
     * Performs a request to authentication service with provided access token response.
     *
     * @param url    Url to get the status from authentication service.
     * @param body   Parameters for the token request.
     * @param params Params data structure with additional type information.
     * @return {@link KeycloakTokenStatus} from authentication service.
     */
    private KeycloakTokenStatus requestAccessToken(
            final String url, final RequestBody body, final AccessTokenRequestParams params) {
        final Request request = new Request.Builder().url(url).post(body).build();

        // Try-with-resources closes the response and its connection on every path, including the
        // early return.
        try (final Response response = httpClient.newCall(request).execute()) {
            final ResponseBody responseBody = response.body();
            // The HTTP status code is not checked; any body is parsed as a token status.
            if (responseBody != null) {
                // The body can be read only once, and this reads all of it into memory.
                final String bodyString = responseBody.string();
                log.trace("JSON response from authentication service: {}", bodyString);

                // A body that does not map to KeycloakTokenStatus makes Jackson throw an
                // IOException subtype, which is caught below.
                return mapper.readValue(bodyString, KeycloakTokenStatus.class);
            }
        } catch (final IOException e) {
            // Only the URL and scope are logged, never the token.
            log.error("Failed to get access token status from authentication service at {} "
                    + "with scope {}", url, params.applicationName(), e);
        }

        // Reached when the body is null or the call, read or parse failed.
        return NO_ACCESS;
    }

    /**
     * Data structure for authentication service request parameters.
     */
    @Value.Immutable
    @JsonSerialize(as = ImmutableAccessTokenRequestParams.class)
    @JsonDeserialize(as = ImmutableAccessTokenRequestParams.class)
    interface AccessTokenRequestParams {
        /**
         * Get the access token from Keycloak.
         *
         * @return Access token value.
         */
        String token();

        /**
         * Get the application scope/name.
         *
         * @return Application scope name.
         */
        String applicationName();
    }
}
