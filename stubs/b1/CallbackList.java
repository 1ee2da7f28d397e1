// Stand-in for a list of registered callbacks.
package b1;

public final class CallbackList extends java.util.ArrayList<Object> {
}
