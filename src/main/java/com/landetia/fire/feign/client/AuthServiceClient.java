package com.landetia.fire.feign.client;

import com.landetia.fire.feign.service.AuthFeignService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Authentication service client interface to be used in executable Spring Boot services.
 */
@FeignClient(name = "authentication-service")
public interface AuthServiceClient extends AuthFeignService {
}
