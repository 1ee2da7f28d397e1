// Stand-in for SavedStateRegistryController's companion (holds no state).
package app.savedstate;

public final class RestarterCompanion {
}
