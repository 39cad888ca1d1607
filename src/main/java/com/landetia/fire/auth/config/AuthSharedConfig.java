/*
 * Reads the SECRETS_AUTH_KEY property and publishes it as a String bean named by SECRET_BEAN_NAME,
 * so other classes inject it by that qualifier.
 */
package com.landetia.fire.auth.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AuthSharedConfig {
    public static final String SECRET_BEAN_NAME = "SECRET_BEAN_NAME";

    @Value("${SECRETS_AUTH_KEY}")
    private String secretKey;

    @Bean(name = SECRET_BEAN_NAME)
    public String secretKey() {
        return secretKey;
    }
}
