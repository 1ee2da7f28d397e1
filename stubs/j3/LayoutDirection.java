// Stand-in for Compose's LayoutDirection.
package j3;

public enum LayoutDirection implements unit.LayoutDirection { Ltr, Rtl }
