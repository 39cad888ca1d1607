package com.landetia.fire.feign.client;

import com.landetia.fire.feign.service.NotificationFeignService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Notification service client interface to be used in executable Spring Boot services.
 */
@FeignClient(name = "notification-service")
public interface NotificationServiceClient extends NotificationFeignService {

}
