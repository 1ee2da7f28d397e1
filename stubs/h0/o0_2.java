// Stand-in for Compose's text selection Handle.
package h0;

public enum o0_2 { Cursor, SelectionStart, SelectionEnd }
