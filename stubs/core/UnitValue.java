// Stand-in for the renamed Unit type, joined to p7.m_2.
package core;

public final class UnitValue extends p7.m_2 {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
