// Stand-in for Compose's AtomicInt, an AtomicInteger.
package h1;

public class a_2 extends java.util.concurrent.atomic.AtomicInteger {
}
