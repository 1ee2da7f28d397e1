// Stand-in: renamed Compose Composer interface, joined to z0.k_2.
package runtime

interface ComposeComposer : z0.k_2 {
    companion object
}
