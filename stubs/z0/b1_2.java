// Stand-in for Compose's source-information marker; it carries no data.
package z0;

public class b1_2 {
}
