// Stand-in for Compose's TextToolbar, the value of n2.y1_2.s.
package n2;

public interface b3_2 {
}
