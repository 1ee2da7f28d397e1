// Stand-in for the platform text input service a session starts.
package platform;

public interface InputService {
    void start();
}
