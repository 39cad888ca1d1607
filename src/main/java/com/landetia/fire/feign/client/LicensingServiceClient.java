package com.landetia.fire.feign.client;

import com.landetia.fire.feign.service.LicensingFeignService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Licensing service client interface to be used in executable Spring Boot services.
 */
@FeignClient(name = "licensing-service")
public interface LicensingServiceClient extends LicensingFeignService {
}
