package com.landetia.fire.feign.config;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;

/**
 * Feign config to be used in microservices to configure and bind to Feign client definitions.
 */
@Configuration
@EnableFeignClients(basePackages = "com.landetia.fire.feign.client")
public class FireFeignConfig {
}
