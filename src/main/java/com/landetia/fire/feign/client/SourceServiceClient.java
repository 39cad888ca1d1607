package com.landetia.fire.feign.client;

import com.landetia.fire.feign.service.SourceFeignService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Source service client interface to be used in executable Spring Boot services.
 */
@FeignClient(name = "source-service")
public interface SourceServiceClient extends SourceFeignService {
}
