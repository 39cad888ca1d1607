/*
 * Jackson serializer that writes a LonLat as a two-field object built from its getX and getY
 * values.
 */
package com.landetia.fire.cloud.shared.dto;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.landetia.platform.core.shared.dto.LonLat;

import java.io.IOException;

public class LonLatJsonSerializer extends StdSerializer<LonLat> {

    public LonLatJsonSerializer() {
        super(LonLat.class);
    }

    /**
     * Example: x 4.5 and y 51.2 are written as {"x":4.5,"y":51.2}, always in that order, with the
     * start and end calls paired.
     */
    @Override
    public void serialize(LonLat value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartObject();
        gen.writeNumberField("x", value.getX());
        gen.writeNumberField("y", value.getY());
        gen.writeEndObject();
    }
}
