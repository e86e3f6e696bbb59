/*
 * Demonstrates turning a response with a JSONObject body into an instance of a plain class. The
 * first call fills Item's public fields and keeps status 201. The second call prints whether a
 * body without those fields becomes an error, and which status it keeps.
 */
import org.json.JSONObject;

public class Example {

  public static class Item {
    public String name;
    public int count;
  }

  public static void main(String[] args) {
    // Only this instance's convertResponseToType method is used here, so the Object it wraps is
    // never read.
    ResponseImpl<Object> helper = new ResponseImpl<>(new Object());
    // A JSONObject body, since a String body with a status picks the error constructor.
    Response<Item> item = helper.convertResponseToType(
        new ResponseImpl<>(new JSONObject("{\"name\":\"pen\",\"count\":3}"), 201), Item.class);
    System.out.println(item.getObject().name + " x" + item.getObject().count + ", status " + item.statusCode());

    Response<Item> bad = helper.convertResponseToType(new ResponseImpl<>(new JSONObject("{\"size\":1}"), 201), Item.class);
    System.out.println("error: " + bad.isError() + ", status " + bad.statusCode());
  }
}
