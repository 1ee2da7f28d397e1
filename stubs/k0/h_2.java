// Stand-in for the value a k0.e_2 handler receives.
package k0;

public final class h_2 {
}
