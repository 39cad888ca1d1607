/*
 * Tests AlertStateServiceEngineImpl against an OkHttp MockWebServer that is started before each
 * test and shut down after it. The service gets the server's /event-alert URL as its base. Answers
 * are queued in the order the calls are made, and takeRequest afterwards returns the recorded
 * requests in that same order, so the test can check which path each call used.
 */
package com.landetia.fire.alert.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.landetia.fire.shared.dto.alerthistory.ProtectedAreaActiveStatus;
import com.landetia.fire.shared.dto.alerthistory.TechnicalAlertActiveStatus;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AlertStateServiceEngineImplTest {
	private final MockWebServer server = new MockWebServer();
	private AlertStateService service;

	@BeforeEach
	void start() throws Exception {
		server.start();
		service = new AlertStateServiceEngineImpl(server.url("/event-alert").toString());
	}

	@AfterEach
	void stop() throws Exception {
		server.shutdown();
	}

	@Test
	void getsBothStateLists() throws Exception {
		// The first queued answer serves the first call, so the order of these two enqueues must
		// match the order of the two service calls below.
		server.enqueue(new MockResponse().setBody("[{\"protectedAreaId\":7,\"active\":true},{\"protectedAreaId\":8,\"active\":false}]"));
		server.enqueue(new MockResponse().setBody("[{\"name\":\"radar-offline\",\"active\":true}]"));

		List<ProtectedAreaActiveStatus> areas = service.getProtectedAreaStates();
		List<TechnicalAlertActiveStatus> technical = service.getTechnicalStates();

		// protectedAreaId and active are read by name from each array element, keeping the array
		// order: 7 true, then 8 false.
		assertThat(areas).extracting(ProtectedAreaActiveStatus::getProtectedAreaId).containsExactly(7L, 8L);
		assertThat(areas).extracting(ProtectedAreaActiveStatus::isActive).containsExactly(true, false);
		assertThat(technical).extracting(TechnicalAlertActiveStatus::getName).containsExactly("radar-offline");
		assertThat(technical.get(0).isActive()).isTrue();
		// The base path /event-alert is kept and alertstatus, then alertstatus/technical, is
		// appended to it.
		assertThat(server.takeRequest().getPath()).isEqualTo("/event-alert/alertstatus");
		assertThat(server.takeRequest().getPath()).isEqualTo("/event-alert/alertstatus/technical");
	}

	@Test
	void bodyThatIsNotAnArrayReachesTheCaller() {
		server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"error\":\"down\"}"));

		// Expects the Jackson parse error for the object body to reach the caller unwrapped, not
		// an HTTP status error.
		assertThatThrownBy(service::getProtectedAreaStates).isInstanceOf(JsonProcessingException.class);
	}
}
