// Stand-in for Compose's CrossStatus.
package selection;

public enum CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }
