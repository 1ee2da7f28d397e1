// Stand-in for activity-compose's ActivityResultLauncherHolder: keeps the launcher registered last.
package d;

public final class a_2 {
    public g.j_2 a;
}
