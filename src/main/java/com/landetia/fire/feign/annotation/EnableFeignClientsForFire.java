package com.landetia.fire.feign.annotation;

import org.springframework.cloud.openfeign.EnableFeignClients;

// Enables the Feign clients found in the com.landetia.fire.feign.client package
@EnableFeignClients(basePackages = "com.landetia.fire.feign.client")
public @interface EnableFeignClientsForFire {
}
