/*
 * Resolves a controller parameter marked @JsonArg by taking one top-level property from a JSON
 * request body and converting it to the parameter's declared type. The raw body is read on the
 * first call and reused by later calls in the same request. Gson parses the body to find the
 * property, then Jackson turns that property's JSON text into the target type. This lets several
 * annotated parameters of one handler each pick their own property from a single body.
 */
package com.landetia.fire.cloud.shared.spring.resolver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landetia.fire.cloud.shared.annotation.JsonArg;
import com.landetia.fire.cloud.shared.annotation.JsonArgumentException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import lombok.NonNull;

import org.apache.commons.io.IOUtils;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * Argument resolver for JSON parameters.
 *
 */
public class JsonPathArgumentResolver implements HandlerMethodArgumentResolver {
	Gson gson;
	ObjectMapper objectMapper;

	/**
	 * Request attribute that holds the raw body, because the servlet input stream can be read only
	 * once.
	 */
	private static final String JSON_BODY_ATTRIBUTE = "JSON_REQUEST_BODY";

	public JsonPathArgumentResolver(ObjectMapper objectMapper) {	
		this.objectMapper = objectMapper;
		this.gson = new GsonBuilder().create();
	}

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		return parameter.hasParameterAnnotation(JsonArg.class);
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer, @NonNull NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
		JsonArg parameterAnnotation = parameter.getParameterAnnotation(JsonArg.class);
		if (parameterAnnotation == null || (parameterAnnotation.value().trim().length() == 0 && parameterAnnotation.property().trim().length() == 0)) {
			throw new JsonArgumentException("@JsonArg annotation used but no property to pick specified.");
		}

		String body = getRequestBody(webRequest);

		// A body that is empty or null makes Gson return null, and the code below treats that as a
		// missing property.
		JsonObject javaObject = gson.fromJson(body, JsonObject.class);

		// A non-blank property wins over value; with property " " and value "id", "id" is picked,
		// and value is used untrimmed.
		String propertyToPick = parameterAnnotation.property().trim().length() == 0 ? parameterAnnotation.value() : parameterAnnotation.property();

		JsonElement jsonElement = javaObject == null ? null : javaObject.get(propertyToPick);

		// An empty or missing body has no keys. A missing key fails only when required; otherwise the parameter gets null.
		if (parameterAnnotation.required() && jsonElement == null) {
			throw new JsonArgumentException("@JsonArg annotation used but the specified property does not exist. Property: " + propertyToPick);
		}

		if (jsonElement == null) {
			return null;
		}

		final String parameterJson;

		// Each branch produces the property's own JSON text; a JSON null becomes "null", which
		// Jackson maps to null for object types.
		if (jsonElement.isJsonNull()) {
			parameterJson = jsonElement.getAsJsonNull().toString();
		} else if (jsonElement.isJsonPrimitive()) {
			parameterJson = javaObject.getAsJsonPrimitive(propertyToPick).toString();
		} else if (jsonElement.isJsonArray()) {
			parameterJson = javaObject.getAsJsonArray(propertyToPick).toString();
		} else {
			parameterJson = javaObject.getAsJsonObject(propertyToPick).toString();
		}

		// Using the generic type keeps type arguments, so a List<Long> parameter gets Long
		// elements rather than untyped maps or numbers.
		return objectMapper.readValue(parameterJson, objectMapper.constructType(parameter.getGenericParameterType()));
	}

	private static String getRequestBody(NativeWebRequest webRequest) {
		HttpServletRequest servletRequest = webRequest.getNativeRequest(HttpServletRequest.class);
		if (servletRequest == null) {
			return null;
		}

		String jsonBody = (String) servletRequest.getAttribute(JSON_BODY_ATTRIBUTE);
		if (jsonBody == null) {
			try {
				String body = IOUtils.toString(servletRequest.getInputStream(), StandardCharsets.UTF_8);
				servletRequest.setAttribute(JSON_BODY_ATTRIBUTE, body);
				return body;
			} catch (IOException e) {
				// A failed read is rethrown unchecked, so the request fails instead of resolving
				// with an empty body.
				throw new RuntimeException(e);
			}
		} else {
			return jsonBody;
		}
	}
}
