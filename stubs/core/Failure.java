// Stand-in for kotlin.Result's failure holder: a result that carries the exception.
package core;

public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
