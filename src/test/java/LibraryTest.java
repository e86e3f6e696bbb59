/*
 * Unit tests for ResponseImpl and the JSON helpers. They check that constructors set success or
 * error state and default to status 200, and that null inputs are refused. They also check that
 * convertResponseToType maps a JSON body onto the requested class and keeps the source status
 * code, both on success and on every failure path tested. The last test calls both
 * JsonDeserializerHelper classes directly.
 */
import static org.junit.Assert.*;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class LibraryTest {

  /**
   * Used only to call convertResponseToType; the Object it wraps is never asserted on.
   */
  private final ResponseImpl<Object> helper = new ResponseImpl<>(new Object());

  @Test
  public void wrapsSuccess() {
    ResponseImpl<Integer> response = new ResponseImpl<>(7);
    assertTrue(response.isSuccess() && !response.isError());
    assertEquals(7, (int) response.getObject());
    assertEquals(200, response.statusCode());
    assertEquals(201, new ResponseImpl<>(7, 201).statusCode());
  }

  @Test
  public void reportsError() {
    Throwable cause = new Exception();
    ResponseImpl<Integer> response = new ResponseImpl<>("gone", 404, cause);
    assertTrue(response.isError() && !response.isSuccess());
    assertEquals("gone", response.message());
    assertEquals(404, response.statusCode());
    assertSame(cause, response.getThrowable());
    // A message constructor yields an error even with status 200, so the constructor, not the
    // code, decides error state.
    assertTrue(new ResponseImpl<Integer>("gone", 200).isError());
  }

  @Test
  public void refusesNullObjectOrMessage() {
    assertThrows(NullPointerException.class, () -> new ResponseImpl<>(null));
    // The String cast selects the message constructor over the object one, so a null message must
    // also be rejected.
    assertThrows(NullPointerException.class, () -> new ResponseImpl<Integer>((String) null, 400));
  }

  @Test
  public void convertsJsonBodyKeepingStatus() {
    Response<Map> response = helper.convertResponseToType(new ResponseImpl<>(new JSONObject("{\"a\":1}"), 201), Map.class);
    // The JSON number 1 comes back as an Integer value in the Map.
    assertEquals(1, response.getObject().get("a"));
    assertEquals(201, response.statusCode());
  }

  @Test
  public void failedConversionsGiveErrorsKeepingStatus() {
    // A StringBuilder body holding broken JSON must give an error whose throwable is an
    // IOException, with status 202 kept.
    Response<Map> malformed = helper.convertResponseToType(new ResponseImpl<>(new StringBuilder("{oops"), 202), Map.class);
    assertTrue(malformed.isError() && malformed.getThrowable() instanceof IOException);
    assertEquals(202, malformed.statusCode());
    // A source response that is already an error stays an error and keeps its 404.
    Response<Map> fromError = helper.convertResponseToType(new ResponseImpl<Object>("gone", 404), Map.class);
    assertTrue(fromError.isError() && fromError.statusCode() == 404);
  }

  @Test
  public void jsonNullBodyGivesError() {
    // A JSONObject.NULL body must give an error with a message set and a NullPointerException as
    // its throwable.
    Response<Map> response = helper.convertResponseToType(new ResponseImpl<>(JSONObject.NULL, 203), Map.class);
    assertTrue(response.isError() && response.message() != null);
    assertEquals(203, response.statusCode());
    assertTrue(response.getThrowable() instanceof NullPointerException);
  }

  @Test
  public void readsJsonIntoClass() throws Exception {
    assertEquals(List.of(1, 2), JsonDeserializerHelper.convertResponse("[1,2]", List.class));
    // The unpackaged static helper and the packaged instance method both read a JSON array into a
    // List; truncated input must throw IOException.
    com.obdevik.utilities.JsonDeserializerHelper packaged = new com.obdevik.utilities.JsonDeserializerHelper();
    assertEquals(List.of(1, 2), packaged.convert("[1,2]", List.class));
    assertThrows(IOException.class, () -> packaged.convert("[1,", List.class));
  }
}
