// Stand-in for Compose's MutatePriority.
package priority

enum class MutationPriority { UserInput }
