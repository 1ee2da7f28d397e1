// Stand-in for ActivityResultContract: a(resultCode, intent) parses a result.
package h;

public interface c_2 {
    Object a(int resultCode, android.content.Intent data);
}
