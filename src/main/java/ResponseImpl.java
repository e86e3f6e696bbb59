/*
 * Holds a call's outcome as either a non-null payload or an error message with an optional cause,
 * along with a status code. convertResponseToType parses another response's payload text into a
 * new class.
 */
import com.google.common.base.Preconditions;

public class ResponseImpl<T> implements Response<T> {

  private T object;
  private int statusCode;
  private boolean success;
  private String message;
  private Throwable throwable;

  public ResponseImpl(T object) {
    this(object, 200);
  }

  public ResponseImpl(T object, int statusCode) {

    Preconditions.checkNotNull(object);

    this.object = object;
    this.statusCode = statusCode;
    this.success = true;
  }

  /**
   * Error constructors leave success false and object null, so isError returns true and getObject
   * returns null.
   */
  public ResponseImpl(String message, int statusCode) {

    Preconditions.checkNotNull(message);

    this.message = message;
    this.statusCode = statusCode;
  }

  public ResponseImpl(String message, int statusCode, Throwable throwable) {

    Preconditions.checkNotNull(message);
    Preconditions.checkNotNull(throwable);

    this.message = message;
    this.statusCode = statusCode;
    this.throwable = throwable;
  }

  @Override
  public T getObject() {
    return object;
  }

  @Override
  public boolean isError() {
    return !success;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public int statusCode() {
    return statusCode;
  }

  @Override
  public Throwable getThrowable() {
    return throwable;
  }

  protected <T> Response<T> convertResponseToType(final Response response,
                                                  final Class<T> returnType) {
    // Any failure becomes an error response with the source status code. This covers a parse
    // error, a null source payload, or JSON text null, which makes checkNotNull throw.
    try {
      return new ResponseImpl<T>(JsonDeserializerHelper.convertResponse(response.getObject().toString(), returnType),
                                 response.statusCode());
    } catch (Exception e) {
      // getMessage may be null and the constructor rejects a null message, so toString is used
      // instead.
      return new ResponseImpl<>(e.getMessage() == null ? e.toString() : e.getMessage(), response.statusCode(), e);
    }
  }
}
