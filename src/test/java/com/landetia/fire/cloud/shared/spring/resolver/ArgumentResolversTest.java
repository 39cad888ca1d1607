/*
 * Exercises JsonPathArgumentResolver and RequestBodyParamResolver through a standalone MockMvc
 * over a small controller. Each handler echoes its arguments as text, so the expected response
 * shows the value and the Java type that each annotated parameter received. A failure surfaces
 * from mvc.perform as an exception whose root cause is the resolver's own exception.
 */
package com.landetia.fire.cloud.shared.spring.resolver;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.landetia.fire.cloud.shared.annotation.JsonArg;
import com.landetia.fire.cloud.shared.annotation.JsonArgumentException;
import com.landetia.fire.cloud.shared.annotation.RequestBodyParam;
import com.landetia.fire.cloud.shared.annotation.RequestBodyParamException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

class ArgumentResolversTest {

	@RestController
	static class TestController {
		/**
		 * to comes from property "to"; size comes from "size", because property overrides value
		 * "count"; note is optional.
		 */
		@PostMapping("/json")
		String json(@JsonArg("to") String[] to, @JsonArg(value = "count", property = "size") Integer size,
				@JsonArg(value = "note", required = false) String note) {
			return Arrays.toString(to) + " " + size + " " + note;
		}

		@PostMapping("/json/typed")
		String jsonTyped(@JsonArg("count") int count, @JsonArg("ids") List<Long> ids) {
			// The sum unboxes both elements as Long, so 40 + 2 gives 42 only if the resolver used
			// the declared element type Long.
			return count + " " + (ids.get(0) + ids.get(1));
		}

		@PostMapping("/form")
		String form(@RequestBodyParam("id") Long id, @RequestBodyParam("count") Integer count,
				@RequestBodyParam("ratio") Double ratio, @RequestBodyParam("name") String name,
				@RequestBodyParam(value = "note", required = false) String note) {
			// Each simple-name prefix shows the type the form text was converted to, for example
			// Long12.
			return id.getClass().getSimpleName() + id + " " + count.getClass().getSimpleName() + count + " "
					+ ratio.getClass().getSimpleName() + ratio + " " + name + " " + note;
		}

		@PostMapping("/form/typed")
		String formTyped(@RequestBodyParam("count") int count, @RequestBodyParam("tags") String tags,
				@RequestBodyParam("flag") String flag) {
			// The brackets make an empty string visible in the output.
			return count + " " + tags + " [" + flag + "]";
		}
	}

	/**
	 * Both resolvers are added as custom argument resolvers of the standalone setup; the JSON one
	 * gets a plain ObjectMapper.
	 */
	private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new TestController())
			.setCustomArgumentResolvers(new JsonPathArgumentResolver(new ObjectMapper()), new RequestBodyParamResolver())
			.build();

	@Test
	void jsonArgGetsTheNamedProperty() throws Exception {
		// The body holds both size 3 and count 9; the answer 3 shows that the property name wins,
		// and the missing note gives null.
		mvc.perform(post("/json").contentType(MediaType.APPLICATION_JSON)
				.content("{\"to\":[\"a@b.c\",\"d@e.f\"],\"size\":3,\"count\":9}"))
				.andExpect(content().string("[a@b.c, d@e.f] 3 null"));
	}

	@Test
	void jsonArgReadsPrimitivesAndGenericElementTypes() throws Exception {
		// The primitive int is read from 2 and the Long list from [40,2].
		mvc.perform(post("/json/typed").contentType(MediaType.APPLICATION_JSON)
				.content("{\"count\":2,\"ids\":[40,2]}"))
				.andExpect(content().string("2 42"));
	}

	@Test
	void jsonArgFailsOnMissingRequiredProperty() {
		// A body without the required to property fails with a message naming it.
		assertThatThrownBy(() -> mvc.perform(post("/json").contentType(MediaType.APPLICATION_JSON)
				.content("{\"size\":3}")))
				.hasRootCauseInstanceOf(JsonArgumentException.class)
				.hasMessageContaining("Property: to");
		// Sending no body at all fails the same way, so an absent body counts as a missing
		// property.
		assertThatThrownBy(() -> mvc.perform(post("/json").contentType(MediaType.APPLICATION_JSON)))
				.hasRootCauseInstanceOf(JsonArgumentException.class)
				.hasMessageContaining("Property: to");
	}

	@Test
	void requestBodyParamGetsConvertedFormFields() throws Exception {
		// a%20b is URL-decoded to "a b", while 12, 5 and 0.5 become Long, Integer and Double.
		mvc.perform(post("/form").contentType(MediaType.APPLICATION_FORM_URLENCODED)
				.content("id=12&count=5&ratio=0.5&name=a%20b"))
				.andExpect(content().string("Long12 Integer5 Double0.5 a b null"));
	}

	@Test
	void requestBodyParamTakesPrimitivesRepeatedKeysAndKeysWithoutValue() throws Exception {
		// The repeated key tags is joined into "red,blue", and flag, a key with no =, yields an
		// empty string, shown as [].
		mvc.perform(post("/form/typed").contentType(MediaType.APPLICATION_FORM_URLENCODED)
				.content("count=5&tags=red&tags=blue&flag"))
				.andExpect(content().string("5 red,blue []"));
	}

	@Test
	void requestBodyParamFailsOnMissingRequiredField() {
		// name is absent and required, so the call fails with "required: name"; the absent
		// optional note causes no error.
		assertThatThrownBy(() -> mvc.perform(post("/form").contentType(MediaType.APPLICATION_FORM_URLENCODED)
				.content("id=12&count=5&ratio=0.5")))
				.hasRootCauseInstanceOf(RequestBodyParamException.class)
				.hasMessageContaining("required: name");
	}
}
