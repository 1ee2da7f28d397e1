// Stand-in: renamed Compose restart scope, joined to z0.u1_2.
package runtime;

public final class RestartScope extends z0.u1_2 {
    public d8.p_2 updateBlock;
}
