package com.landetia.fire.feign.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.cloud.openfeign.EnableFeignClients;

// Enables the Feign clients found in the com.landetia.fire.feign.client package
@Retention(RetentionPolicy.RUNTIME)
@EnableFeignClients(basePackages = "com.landetia.fire.feign.client")
public @interface EnableFeignClientsForFire {
}
