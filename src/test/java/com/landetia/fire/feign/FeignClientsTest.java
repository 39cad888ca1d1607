/*
 * Tests the Fire Feign clients end to end against one shared MockWebServer. The Spring Boot
 * context enables the clients and points every client's discovery name at that server. Each step
 * queues a canned answer, makes a client call, then takes the recorded request to check its
 * method, path, headers and body. The server is static and is not shut down or cleared between
 * tests, so each call must be followed by exactly one request() in the same order, or a later
 * check reads the wrong recorded request. A last test checks that importing FireFeignConfig also
 * yields the clients.
 */
package com.landetia.fire.feign;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.landetia.fire.auth.dto.KcLoginRequestDTO;
import com.landetia.fire.auth.dto.KcTokenStatusInputDTO;
import com.landetia.fire.feign.annotation.EnableFeignClientsForFire;
import com.landetia.fire.feign.client.AuthServiceClient;
import com.landetia.fire.feign.client.EventAlertServiceClient;
import com.landetia.fire.feign.client.LicensingServiceClient;
import com.landetia.fire.feign.client.NotificationServiceClient;
import com.landetia.fire.feign.client.SourceServiceClient;
import com.landetia.fire.feign.config.FireFeignConfig;
import com.landetia.platform.rs.ResultType;
import com.landetia.platform.source.service.api.Source;
import com.landetia.platform.source.service.api.SourceFilter;
import com.landetia.platform.source.service.rs.SourcesFilterWebRequest;

import feign.FeignException;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.core.Response;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The context is built from Service, which enables the clients through the annotation; no web
 * server is started.
 */
@SpringBootTest(classes = FeignClientsTest.Service.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
class FeignClientsTest {
    /**
     * Static so that the static DynamicPropertySource method can reach its URL before the context
     * starts.
     */
    private static final MockWebServer server = new MockWebServer();
    /**
     * Discovery names of the five clients; each one gets a single instance at the mock server.
     */
    private static final String[] CLIENTS = {"authentication-service", "licensing-service", "notification-service",
            "source-service", "event-alert-service"};

    @EnableAutoConfiguration
    @EnableFeignClientsForFire
    static class Service { }

    /**
     * Enables the clients by importing FireFeignConfig instead of using the annotation; only the
     * last test starts a context from it.
     */
    @EnableAutoConfiguration
    @Import(FireFeignConfig.class)
    static class ImportingService { }

    @DynamicPropertySource
    static void pointClientsAtServer(DynamicPropertyRegistry registry) {
        for (String client : CLIENTS) {
            // The supplier defers server.url until the property is read while the context starts.
            registry.add("spring.cloud.discovery.client.simple.instances." + client + "[0].uri", () -> server.url("").toString());
        }
    }

    @Autowired AuthServiceClient auth;
    @Autowired LicensingServiceClient licensing;
    @Autowired NotificationServiceClient notification;
    @Autowired SourceServiceClient source;
    @Autowired EventAlertServiceClient eventAlert;

    /**
     * Queues the answer, with a JSON Content-Type, before making the call, because the call blocks
     * until the server answers.
     */
    private static <T> T answer(int status, String json, Callable<T> call) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(json));
        return call.call();
    }

    private static RecordedRequest request(String method, String path) throws Exception {
        // Waits up to five seconds; takeRequest gives null when nothing arrived, so a call that
        // never reached the server fails the check below.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Method and path are compared as one string, so a mismatch shows both.
        assertThat(request.getMethod() + " " + request.getPath()).isEqualTo(method + " " + path);
        return request;
    }

    @Test
    void authClientCallsEachAuthPath() throws Exception {
        KcLoginRequestDTO login = new KcLoginRequestDTO();
        login.setUsername("anna");
        login.setPassword("pw");
        login.setGrantType("password");
        // The login token is the value field of the answer.
        assertThat(answer(200, "{\"value\":\"t1\"}", () -> auth.login(login)).getBody().getValue()).isEqualTo("t1");
        // Checks only the two credential fields, so other fields of the body, such as grantType,
        // do not matter here.
        assertThat(request("POST", "/focus-authentication/api/v1/auth/login").getBody().readUtf8())
                .contains("\"username\":\"anna\"", "\"password\":\"pw\"");

        assertThat(answer(200, "{\"value\":true}", () -> auth.logout("Bearer t1")).getBody().isValue()).isTrue();
        // logout sends its argument unchanged as the Authorization header; the caller supplies the
        // Bearer prefix.
        assertThat(request("POST", "/focus-authentication/api/v1/auth/logout").getHeader("Authorization")).isEqualTo("Bearer t1");
        // For isValidToken and refreshToken only the method and path are checked.
        answer(200, "{\"value\":false}", () -> auth.isValidToken("t1"));
        request("POST", "/focus-authentication/api/v1/auth/validate-token");
        answer(200, "{\"value\":\"t2\"}", () -> auth.refreshToken("t1"));
        request("POST", "/focus-authentication/api/v1/auth/refresh-token");

        // keycloakToken reuses the login DTO and decodes the two tokens from the answer.
        assertThat(answer(200, "{\"accessToken\":\"a\",\"refreshToken\":\"r\"}", () -> auth.keycloakToken(login))
                .getBody().getRefreshToken()).isEqualTo("r");
        RecordedRequest token = request("POST", "/focus-authentication/api/v1/auth/keycloak/token");
        assertThat(token.getHeader("Content-Type")).startsWith("application/json");
        // grantType is written under its camelCase name.
        assertThat(token.getBody().readUtf8()).contains("\"grantType\":\"password\"");

        KcTokenStatusInputDTO status = new KcTokenStatusInputDTO();
        status.setToken("a");
        status.setApplicationName("alert");
        assertThat(answer(200, "{\"active\":true,\"user\":\"anna\"}", () -> auth.keycloakTokenStatus(status))
                .getBody().getUser()).isEqualTo("anna");
        // Exact body, the same JSON that the token-status service test expects.
        assertThat(request("POST", "/focus-authentication/api/v1/auth/keycloak/token/status").getBody().readUtf8())
                .isEqualTo("{\"token\":\"a\",\"applicationName\":\"alert\"}");
        // Refresh and delete reuse the status DTO; only their paths are checked.
        answer(200, "{\"accessToken\":\"b\"}", () -> auth.keycloakTokenRefresh(status));
        request("POST", "/focus-authentication/api/v1/auth/keycloak/token/refresh");
        answer(200, "{\"value\":\"deleted\"}", () -> auth.keycloakTokenDelete(status));
        request("POST", "/focus-authentication/api/v1/auth/keycloak/token/delete");
    }

    @Test
    void licensingRefusalReachesTheCaller() throws Exception {
        assertThat(answer(200, "{\"value\":false}", licensing::validateLicense).getBody().isValue()).isFalse();
        request("GET", "/focus-licensing/api/v1/license/validate-licenses");

        // A 403 is thrown as FeignException carrying that status, instead of coming back as a
        // decoded body.
        assertThatThrownBy(() -> answer(403, "{}", () -> licensing.requestFocusRadarLicense("s1", true)))
                .isInstanceOfSatisfying(FeignException.class, e -> assertThat(e.status()).isEqualTo(403));
        // Both arguments become path segments: s1, then true.
        request("GET", "/focus-licensing/api/v1/license/request-radar-licenses/s1/true");
        // Release is a DELETE and accepts an empty 200 body.
        answer(200, "", () -> licensing.releaseFocusRadarLicense("s1"));
        request("DELETE", "/focus-licensing/api/v1/license/release-radar-licenses/s1");
    }

    @Test
    void notificationDefaultsSendRecipientsUnderTheirNames() throws Exception {
        String ok = "{\"ok\":true,\"message\":\"sent\"}";
        assertThat(answer(200, ok, () -> notification.sendMailDefaults(new String[] {"a@b.c", "d@e.f"})).getBody().isOk()).isTrue();
        RecordedRequest mail = request("POST", "/focus-notification/api/v1/notification/sendmail-defaults");
        assertThat(mail.getHeader("Content-Type")).startsWith("application/json");
        // The recipients go out as one JSON object with the array under emailTo, not as a
        // comma-joined string.
        assertThat(mail.getBody().readUtf8()).isEqualTo("{\"emailTo\":[\"a@b.c\",\"d@e.f\"]}");

        answer(200, ok, () -> notification.sendSmsTextDefaults(new String[] {"+358401234567"}));
        // The SMS defaults use the key smsTo in the same way.
        assertThat(request("POST", "/focus-notification/api/v1/notification/sendsmstext-defaults").getBody().readUtf8())
                .isEqualTo("{\"smsTo\":[\"+358401234567\"]}");
    }

    @Test
    void sourceClientSendsPathQueryAndBodyAndGivesStatusAndBody() throws Exception {
        Source registered = new Source();
        registered.setName("radar");
        // The source client returns a JAX-RS Response with the status and the unparsed body text.
        Response created = answer(200, "{\"id\":\"s1\"}", () -> source.registerSource(registered));
        assertThat(created.getStatus()).isEqualTo(200);
        assertThat(created.getEntity()).isEqualTo("{\"id\":\"s1\"}");
        assertThat(request("POST", "/focus-source/api/v1/source").getBody().readUtf8()).contains("\"name\":\"radar\"");
        answer(200, "{}", () -> source.registerSource("s1", registered));
        // The id given as the first argument lands in the path of a PUT.
        request("PUT", "/focus-source/api/v1/source/s1");

        // Unlike the licensing client's 403, a 404 from the source client comes back as a Response
        // with that status.
        assertThat(answer(404, "", () -> source.getSource("s9")).getStatus()).isEqualTo(404);
        request("GET", "/focus-source/api/v1/source/s9");
        SourcesFilterWebRequest byName = new SourcesFilterWebRequest();
        byName.setName("radar");
        answer(200, "[]", () -> source.getSources(byName));
        // The fields of the bean parameter become query parameters; only the set name appears.
        request("GET", "/focus-source/api/v1/source?name=radar");
        answer(200, "{}", () -> source.getMetadata("s1"));
        request("GET", "/focus-source/api/v1/source/s1/metadata");

        SourceFilter filter = new SourceFilter();
        filter.setName("radar");
        answer(200, "[]", () -> {
            // The last two arguments are passed as null; only resultType appears in the query and
            // only the filter in the body.
            source.postSourceFilter(filter, ResultType.FULL, null, null);
            return null;
        });
        // The body is exactly the filter with its one set field.
        assertThat(request("POST", "/focus-source/api/v1/source/filters?resultType=FULL").getBody().readUtf8())
                .isEqualTo("{\"name\":\"radar\"}");
    }

    @Test
    void eventAlertTestCallDecodesItsValue() throws Exception {
        // delete_me issues a GET to the /test path and decodes the boolean value.
        assertThat(answer(200, "{\"value\":true}", eventAlert::delete_me).getBody().isValue()).isTrue();
        request("GET", "/focus-event-alert/api/v1/event-alert/test");
    }

    @Test
    void importedFireFeignConfigMakesTheClientsInjectable() throws Exception {
        // A second context is built by hand, with the same discovery properties given as builder
        // properties, since the DynamicPropertySource above applies only to the test's own
        // context.
        SpringApplicationBuilder builder = new SpringApplicationBuilder(ImportingService.class).web(WebApplicationType.NONE);
        for (String client : CLIENTS) {
            builder.properties("spring.cloud.discovery.client.simple.instances." + client + "[0].uri=" + server.url(""));
        }
        // Try-with-resources closes this second context before the test ends.
        try (ConfigurableApplicationContext context = builder.run()) {
            // Exactly one bean per client type, so the import registers no duplicates.
            assertThat(context.getBeanNamesForType(AuthServiceClient.class)).hasSize(1);
            assertThat(context.getBeanNamesForType(LicensingServiceClient.class)).hasSize(1);
            assertThat(context.getBeanNamesForType(NotificationServiceClient.class)).hasSize(1);
            assertThat(context.getBeanNamesForType(SourceServiceClient.class)).hasSize(1);
            // The event-alert client is checked with a real call to the same shared server, which
            // keeps the request queue in step.
            answer(200, "{\"value\":false}", context.getBean(EventAlertServiceClient.class)::delete_me);
            request("GET", "/focus-event-alert/api/v1/event-alert/test");
        }
    }
}
