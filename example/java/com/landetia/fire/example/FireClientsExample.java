/*
 * Starts a Spring Boot context with no web server and the Fire Feign clients enabled, and points
 * every client's discovery name at one base URL taken from the stubs.url property. It then calls
 * each client in turn and prints what comes back. Two services, the token-status service and the
 * alert-state service, are built directly from that base URL plus a path prefix, so they skip
 * discovery. Order matters in two places. The login must run first because its token feeds both
 * status checks, and the source read needs the id parsed from the registration answer. The context
 * is closed when main leaves the try block.
 */
package com.landetia.fire.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.landetia.fire.alert.service.AlertStateService;
import com.landetia.fire.alert.service.AlertStateServiceEngineImpl;
import com.landetia.fire.auth.dto.KcTokenStatusInputDTO;
import com.landetia.fire.auth.dto.LoginRequestDTO;
import com.landetia.fire.auth.service.AccessTokenAuthenticationServiceImpl;
import com.landetia.fire.auth.service.AccessTokenService;
import com.landetia.fire.feign.annotation.EnableFeignClientsForFire;
import com.landetia.fire.feign.client.AuthServiceClient;
import com.landetia.fire.feign.client.EventAlertServiceClient;
import com.landetia.fire.feign.client.LicensingServiceClient;
import com.landetia.fire.feign.client.NotificationServiceClient;
import com.landetia.fire.feign.client.SourceServiceClient;
import com.landetia.platform.source.service.api.Source;

import java.util.Map;

import javax.ws.rs.core.Response;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example of a service that uses the library: it enables the clients, points them at the stand-in
 * services (stubs.url, http://localhost:8090 by default) and prints what each call answers.
 */
@EnableAutoConfiguration
@EnableFeignClientsForFire
public class FireClientsExample {
    /**
     * Discovery names that main gives one simple-discovery instance each, all at the same base
     * URL.
     */
    private static final String[] SERVICES = {"authentication-service", "licensing-service", "notification-service",
            "source-service", "event-alert-service"};

    public static void main(String[] args) throws Exception {
        // A context with no web server is enough for the clients; the banner is off and logging
        // set to WARN so that only the printed answers stand out.
        SpringApplicationBuilder builder = new SpringApplicationBuilder(FireClientsExample.class)
                .web(WebApplicationType.NONE)
                .properties("stubs.url=http://localhost:8090", "spring.main.banner-mode=off", "logging.level.root=WARN");
        for (String service : SERVICES) {
            // The value is the placeholder ${stubs.url}, resolved by the Environment, so a
            // --stubs.url=... argument given to run(args) moves all five instances at once,
            // because command-line arguments outrank the builder's default properties.
            builder.properties("spring.cloud.discovery.client.simple.instances." + service + "[0].uri=${stubs.url}");
        }
        // Try-with-resources closes the context, and with it the client beans, even when a call
        // below throws.
        try (ConfigurableApplicationContext context = builder.run(args)) {
            // Read back after resolution, so the directly built services below use the same base
            // as the discovery instances, overrides included.
            String url = context.getEnvironment().getProperty("stubs.url");

            LoginRequestDTO login = new LoginRequestDTO();
            login.setUsername("anna");
            login.setPassword("secret");
            AuthServiceClient auth = context.getBean(AuthServiceClient.class);
            // The token is the value field of the login answer's body; it is reused by both status
            // checks below.
            String token = auth.login(login).getBody().getValue();
            System.out.println("login token: " + token);
            KcTokenStatusInputDTO status = new KcTokenStatusInputDTO();
            status.setToken(token);
            // ALERT_API_SCOPE goes out as applicationName; the service tests show it is written as
            // "alert".
            status.setApplicationName(AccessTokenService.ALERT_API_SCOPE);
            System.out.println("token status from the client: " + auth.keycloakTokenStatus(status).getBody());
            // The same check made without Feign: given base + "/focus-authentication", the service
            // POSTs to base + "/focus-authentication/api/v1/auth/keycloak/token/status", the path
            // the client uses, and per its test it answers an error with an inactive status
            // instead of throwing.
            System.out.println("token status from AccessTokenAuthenticationServiceImpl: "
                    + new AccessTokenAuthenticationServiceImpl(url + "/focus-authentication")
                            .tokenStatus(AccessTokenService.ALERT_API_SCOPE, token));

            NotificationServiceClient notification = context.getBean(NotificationServiceClient.class);
            // The recipients array is sent as the JSON body {"emailTo":[...]}; only the message
            // field of the answer is printed.
            System.out.println("mail to defaults: "
                    + notification.sendMailDefaults(new String[] {"anna@example.com"}).getBody().getMessage());
            System.out.println("SMS to defaults: "
                    + notification.sendSmsTextDefaults(new String[] {"+358 40 123 4567"}).getBody().getMessage());

            SourceServiceClient sources = context.getBean(SourceServiceClient.class);
            Source source = new Source();
            source.setName("radar-1");
            source.setCustomData(Map.of("owner", "anna"));
            // The source client's decoder returns a JAX-RS Response holding the status and the raw
            // body text as its entity, or a null entity when there is no body.
            Response registered = sources.registerSource(source);
            System.out.println("registered source: " + registered.getStatus() + " " + registered.getEntity());
            // The entity is still unparsed JSON text, so Jackson reads it into a Source only to
            // take its id.
            String id = new ObjectMapper().readValue((String) registered.getEntity(), Source.class).getId();
            // A missing id does not throw here; a 404 comes back as a Response with that status.
            Response read = sources.getSource(id);
            System.out.println("read source: " + read.getStatus() + " " + read.getEntity());

            // A refused licence can come back as value false with status 200; other refusals, such
            // as a 403, are thrown as FeignException.
            System.out.println("licence valid: "
                    + context.getBean(LicensingServiceClient.class).validateLicense().getBody().isValue());
            // delete_me issues GET /focus-event-alert/api/v1/event-alert/test and prints the
            // boolean value of the answer.
            System.out.println("event-alert test: "
                    + context.getBean(EventAlertServiceClient.class).delete_me().getBody().isValue());

            // Given this base, the service GETs base/alertstatus and base/alertstatus/technical;
            // per its test, a body that is not a JSON array throws JsonProcessingException, which
            // main passes on through its throws clause.
            AlertStateService alertStates = new AlertStateServiceEngineImpl(url + "/focus-event-alert/api/v1/event-alert");
            System.out.println("protected area states: " + alertStates.getProtectedAreaStates());
            System.out.println("technical states: " + alertStates.getTechnicalStates());
        }
    }
}
