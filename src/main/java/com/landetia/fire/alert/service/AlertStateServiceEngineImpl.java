/*
 * Fetches active alert states over HTTP and turns the JSON replies into lists of shared status
 * DTOs. Each public getter appends its own path to the base URL given at construction. It then
 * hands that URL to a private static poller, which issues a blocking GET, parses the body as a
 * JSON array and logs the count. The HTTP client and JSON mapper are static, so all instances
 * share them, and no call order is required.
 */
package com.landetia.fire.alert.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.landetia.fire.shared.dto.alerthistory.ProtectedAreaActiveStatus;
import com.landetia.fire.shared.dto.alerthistory.TechnicalAlertActiveStatus;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertStateServiceEngineImpl implements AlertStateService {
	private static final Logger log = LoggerFactory.getLogger(AlertStateServiceEngineImpl.class);
	/**
	 * Shared by every instance so calls reuse one client and its connection pool; instances differ
	 * only in restUrl.
	 */
	private static final OkHttpClient httpClient = new OkHttpClient();
	private static final ObjectMapper mapper = new ObjectMapper();

	private final String restUrl;
	
	public AlertStateServiceEngineImpl(String restUrl) {
		this.restUrl = restUrl;
	}
	
	@Override
	public List<ProtectedAreaActiveStatus> getProtectedAreaStates() throws Exception {
		// The path is appended as is, so a base of "x/api" gives "x/api/alertstatus".
		return pollAlertStates(restUrl + "/alertstatus");
	}
	
	@Override
	public List<TechnicalAlertActiveStatus> getTechnicalStates() throws Exception {
		return pollTechnicalAlertStates(restUrl + "/alertstatus/technical");
	}

	@Override
	public String toString() {
		return this.getClass().getName() + "(restUrl: \"" + restUrl + "\")";
	}
	
	/**
	 * @return List of ProtectedAreaActiveStatus items from REST call response
	 * @throws IOException
	 */
	private static List<ProtectedAreaActiveStatus> pollAlertStates(String url) throws IOException {
		Request request = new Request.Builder()
	      		.url(url)
	      		.get()
	      		.build();
		
		// Try-with-resources closes the response even if parsing throws; Jackson parse errors are
		// IOExceptions too, so both kinds of failure leave as IOException.
		try (Response response = httpClient.newCall(request).execute()) {
			ProtectedAreaActiveStatus[] states = mapper.readValue(response.body().string(), ProtectedAreaActiveStatus[].class);
			log.info("Received {} alert states from REST call to {}", states.length, url);
		    // An empty JSON array yields an empty list, not null.
		    return Arrays.stream(states).collect(Collectors.toList());
		}
	}
	
	/**
	 * @return List of TechnicalAlertActiveStatus items from REST call response
	 * @throws IOException
	 */
	private static List<TechnicalAlertActiveStatus> pollTechnicalAlertStates(String url) throws IOException {
		Request request = new Request.Builder()
	      		.url(url)
	      		.get()
	      		.build();
		
		try (Response response = httpClient.newCall(request).execute()) {
			TechnicalAlertActiveStatus[] states = mapper.readValue(response.body().string(), TechnicalAlertActiveStatus[].class);
			log.info("Received {} technical alert states from REST call to {}", states.length, url);
		    return Arrays.stream(states).collect(Collectors.toList());
		}
	}
}
