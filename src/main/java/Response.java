/**
 * Typed result exposing its object, success and error flags, message, status and throwable.
 */
public interface Response<T> {

  T getObject();

  boolean isError();

  boolean isSuccess();

  String message();

  int statusCode();

  Throwable getThrowable();
}
