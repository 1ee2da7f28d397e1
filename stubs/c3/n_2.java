// Stand-in for Compose's TextFieldState layout holder that a text node keeps (only passed along).
package c3;

public final class n_2 {
}
