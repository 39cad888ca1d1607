package com.landetia.fire.feign.client;

import com.landetia.fire.feign.config.SourceFeignClientConfig;
import com.landetia.fire.feign.service.SourceFeignService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Source service client interface to be used in executable Spring Boot services.
 */
@FeignClient(name = "source-service", configuration = SourceFeignClientConfig.class, decode404 = true)
public interface SourceServiceClient extends SourceFeignService {
}
