/*
 * Parses a JSON string into an instance of the given class, with each helper instance owning its
 * own Jackson ObjectMapper.
 */
package com.obdevik.utilities;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonDeserializerHelper {

  private final ObjectMapper mapper = new ObjectMapper();

  public <T> T convert(final String strBody, final Class<T> typeRef) throws IOException {
    return mapper.readValue(strBody, mapper.getTypeFactory().constructType(typeRef));
  }
}
