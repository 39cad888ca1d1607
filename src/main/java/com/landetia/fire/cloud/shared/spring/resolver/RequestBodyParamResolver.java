/*
 * Resolves a controller parameter marked @RequestBodyParam from a form-encoded body. Each
 * annotated parameter of a request looks up its own key in one name-to-value map built from that
 * body. The annotation's value names the key. A value that is present becomes a Long, Integer or
 * Double for those types and stays a string for any other type.
 */
package com.landetia.fire.cloud.shared.spring.resolver;

import com.landetia.fire.cloud.shared.annotation.RequestBodyParam;
import com.landetia.fire.cloud.shared.annotation.RequestBodyParamException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import lombok.NonNull;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.springframework.core.MethodParameter;
import org.springframework.util.ClassUtils;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * Argument resolver for application/x-www-form-urlencoded parameters. The
 * parsed body is cached as a request attribute.
 *
 */
public class RequestBodyParamResolver implements HandlerMethodArgumentResolver {

	/**
	 * Holds the Map<String, String> built by getRequestBody, reused for the rest of the request.
	 */
	private static final String REQUEST_BODY_PARAM = "REQUEST_BODY_PARAM";

	@Override
	public boolean supportsParameter(MethodParameter parameter) {
		return parameter.hasParameterAnnotation(RequestBodyParam.class);
	}

	@Override
	public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer, @NonNull NativeWebRequest webRequest, WebDataBinderFactory binderFactory)
			throws Exception {

		RequestBodyParam parameterAnnotation = parameter.getParameterAnnotation(RequestBodyParam.class);
		if (parameterAnnotation == null) {
			return null;
		}

		boolean required = parameterAnnotation.required();
		// The key is trimmed, so " count " looks up "count".
		String value = parameterAnnotation.value().trim();

		Map<String, String> requestBodyAsMap = getRequestBody(webRequest);
		// Required only means the key is present: with body "a=", a String parameter "a" gets "",
		// while an Integer one fails to parse the empty string.
		if (required && !requestBodyAsMap.containsKey(value)) {
			throw new RequestBodyParamException("@RequestBodyParam specifies that the following request body parameter is required: " + value);
		}

		String valueFromBody = requestBodyAsMap.get(value);
		// Only an absent optional key reaches here, because parsed values are never null.
		if (valueFromBody == null) {
			return null;
		}

		// Boxing primitives lets int and Integer share one case in the switch below.
		Class<?> clazz = ClassUtils.resolvePrimitiveIfNecessary(parameter.getParameterType());

		// Only Long, Integer and Double, boxed or primitive, are converted; every other type receives the raw
		// string. A non-numeric value for a numeric type throws NumberFormatException. For the
		// body "a=5&b=x", an Integer parameter "a" gets 5.
		switch (clazz.getName()) {
		case "java.lang.Long":
			return Long.valueOf(valueFromBody);
		case "java.lang.Integer":
			return Integer.valueOf(valueFromBody);
		case "java.lang.Double":
			return Double.valueOf(valueFromBody);
		default:
			return valueFromBody;
		}
	}

	private static Map<String, String> getRequestBody(NativeWebRequest webRequest) {
		HttpServletRequest servletRequest = webRequest.getNativeRequest(HttpServletRequest.class);
		// Without a servlet request there are no keys, so a required parameter fails and the
		// others get null.
		if (servletRequest == null) {
			return Collections.emptyMap();
		}

		// Later parameters of the same request find the map here instead of rereading the stream,
		// which would already be drained.
		Map<String, String> requestBody = (Map<String, String>) servletRequest.getAttribute(REQUEST_BODY_PARAM);
		if (requestBody != null) {
			return requestBody;
		}

		try {
			String bodyString = IOUtils.toString(servletRequest.getInputStream(), StandardCharsets.UTF_8);
			// Percent escapes are decoded as UTF-8 and "+" as a space, so "q=caf%C3%A9+au+lait"
			// gives "café au lait".
			List<NameValuePair> requestBodyAsNameValuePairs = URLEncodedUtils.parse(bodyString, StandardCharsets.UTF_8);
			// A key without a value maps to "", and the values of a repeated key (a multi-select field) are joined with commas.
			Map<String, String> requestBodyAsMap = requestBodyAsNameValuePairs.stream()
					.collect(Collectors.toMap(NameValuePair::getName, pair -> Objects.toString(pair.getValue(), ""), (first, next) -> first + "," + next));
			servletRequest.setAttribute(REQUEST_BODY_PARAM, requestBodyAsMap);
			return requestBodyAsMap;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
