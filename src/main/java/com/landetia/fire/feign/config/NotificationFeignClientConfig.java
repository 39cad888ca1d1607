package com.landetia.fire.feign.config;

import org.springframework.cloud.openfeign.AnnotatedParameterProcessor;
import org.springframework.context.annotation.Bean;

/**
 * Client configuration of NotificationServiceClient. Not a @Configuration, so its beans reach only
 * the client that names it.
 */
public class NotificationFeignClientConfig {

    @Bean
    public AnnotatedParameterProcessor jsonArgParameterProcessor() {
        return new JsonArgParameterProcessor();
    }
}
