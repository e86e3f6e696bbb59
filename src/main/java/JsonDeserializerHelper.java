/*
 * Parses a JSON string into an instance of the given class through one Jackson ObjectMapper shared
 * by all callers.
 */
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.json.JSONException;

public class JsonDeserializerHelper {
    private static final ObjectMapper mapper = new ObjectMapper();

    public static <T> T convertResponse(final String strBody, final Class<T> typeRef) throws JSONException, IOException {
        return mapper.readValue(strBody, mapper.getTypeFactory().constructType(typeRef));
    }
}
