// Stand-in for a receiver of the values a state flow emits.
package platform;

public interface StateConsumer {
    void consume(Object value);
}
