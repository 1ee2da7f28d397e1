// Stand-in for the shrunk Unit type: its one value is core.UnitValue.INSTANCE.
package p7;

public class m_2 {
    public static final m_2 a = core.UnitValue.INSTANCE;

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
