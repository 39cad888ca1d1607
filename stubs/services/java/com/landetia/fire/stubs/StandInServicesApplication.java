package com.landetia.fire.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.landetia.fire.cloud.shared.spring.resolver.JsonPathArgumentResolver;

import java.util.List;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Stand-in for the authentication, licensing, notification, source and event-alert services, which
 * can't be had here: one Spring Boot application that serves all five on one port (server.port,
 * 8090 by default), each under the path prefix of its Feign interface. The alert states are read
 * from the JSON file that stubs.alert-states-file names.
 */
@SpringBootApplication
public class StandInServicesApplication implements WebMvcConfigurer {
    private final ObjectMapper objectMapper;

    public StandInServicesApplication(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public static void main(String[] args) {
        new SpringApplicationBuilder(StandInServicesApplication.class)
                .properties("server.port=8090", "stubs.alert-states-file=stubs/services/alert-states.json")
                .run(args);
    }

    /**
     * Resolves the @JsonArg parameters of the notification service.
     */
    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new JsonPathArgumentResolver(objectMapper));
    }
}
