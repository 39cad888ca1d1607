/*
 * Checks that AuthSharedConfig publishes the SECRETS_AUTH_KEY property as a bean named
 * SECRET_BEAN_NAME, and that the context refuses to start when the property is absent.
 */
package com.landetia.fire.auth.config;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.PropertyPlaceholderAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class AuthSharedConfigTest {
    /**
     * Adds placeholder resolution, so that property values given to the runner can reach
     * AuthSharedConfig.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(PropertyPlaceholderAutoConfiguration.class))
            .withUserConfiguration(AuthSharedConfig.class);

    @Test
    void secretBeanHoldsTheAuthKey() {
        // The bean is the plain property value: setting s3cret yields s3cret.
        runner.withPropertyValues("SECRETS_AUTH_KEY=s3cret").run(context ->
                assertThat(context.getBean(AuthSharedConfig.SECRET_BEAN_NAME)).isEqualTo("s3cret"));
    }

    @Test
    void startFailsWithoutTheAuthKey() {
        // With no property set, the start fails and the failure's stack trace names the missing
        // key.
        runner.run(context -> assertThat(context).hasFailed()
                .getFailure().hasStackTraceContaining("SECRETS_AUTH_KEY"));
    }
}
