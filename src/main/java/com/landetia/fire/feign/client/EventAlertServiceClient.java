package com.landetia.fire.feign.client;

import com.landetia.fire.feign.service.EventAlertFeignService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Event-Alert service client interface to be used in executable Spring Boot services.
 */
@FeignClient(name = "event-alert-service")
public interface EventAlertServiceClient extends EventAlertFeignService {

}
