package com.landetia.fire.feign.client;

import com.landetia.fire.feign.config.NotificationFeignClientConfig;
import com.landetia.fire.feign.service.NotificationFeignService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * Notification service client interface to be used in executable Spring Boot services.
 */
@FeignClient(name = "notification-service", configuration = NotificationFeignClientConfig.class)
public interface NotificationServiceClient extends NotificationFeignService {

}
