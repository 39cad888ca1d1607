/*
 * Tests AccessTokenAuthenticationServiceImpl against a MockWebServer rooted at /auth. A successful
 * call must POST the token and scope as JSON and map the answer into a KeycloakTokenStatus. A
 * failing or unreachable service must come back as a no-access status rather than an exception.
 */
package com.landetia.fire.auth.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.landetia.fire.auth.model.KeycloakTokenStatus;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AccessTokenAuthenticationServiceImplTest {
    private final MockWebServer server = new MockWebServer();
    private AccessTokenService service;

    @BeforeEach
    void start() throws Exception {
        server.start();
        service = new AccessTokenAuthenticationServiceImpl(server.url("/auth").toString());
    }

    @AfterEach
    void stop() throws Exception {
        server.shutdown();
    }

    @Test
    void postsTokenAndScopeAndParsesStatus() throws Exception {
        // expires is a number of epoch milliseconds, so 1000 becomes a Date whose getTime() is
        // 1000.
        server.enqueue(new MockResponse().setBody(
                "{\"active\":true,\"user\":\"anna\",\"roles\":[\"user\"],\"expires\":1000}"));

        KeycloakTokenStatus status = service.tokenStatus(AccessTokenService.ALERT_API_SCOPE, "t0k");

        assertThat(status.isActive()).isTrue();
        assertThat(status.getUser()).isEqualTo("anna");
        assertThat(status.getRoles()).containsExactly("user");
        assertThat(status.getExpiresAt().getTime()).isEqualTo(1000);
        RecordedRequest request = server.takeRequest();
        assertThat(request.getMethod()).isEqualTo("POST");
        // The fixed path is appended to the base path /auth.
        assertThat(request.getPath()).isEqualTo("/auth/api/v1/auth/keycloak/token/status");
        assertThat(request.getHeader("Content-Type")).startsWith("application/json");
        // Exact body: the token first, then the scope under applicationName, which ALERT_API_SCOPE
        // writes as "alert".
        assertThat(request.getBody().readUtf8())
                .isEqualTo("{\"token\":\"t0k\",\"applicationName\":\"alert\"}");
    }

    @Test
    void failingOrUnreachableServiceGivesNoAccess() throws Exception {
        // A 500 answer with an HTML body cannot be read as a status.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("<html>error</html>"));
        assertNoAccess(service.tokenStatus("alert", "t0k"));

        // After shutdown the second call cannot connect, and it too must give the no-access
        // status.
        server.shutdown();
        assertNoAccess(service.tokenStatus("alert", "t0k"));
    }

    /**
     * A no-access status means inactive, an empty user and role list rather than null ones, and an
     * expiry at epoch time zero.
     */
    private static void assertNoAccess(KeycloakTokenStatus status) {
        assertThat(status.isActive()).isFalse();
        assertThat(status.getUser()).isEmpty();
        assertThat(status.getRoles()).isEmpty();
        assertThat(status.getExpiresAt().getTime()).isZero();
    }
}
