// Stand-in for the controller a view's tag points at; its state flow tells when it is done.
package runtime

import kotlinx.coroutines.flow.MutableStateFlow

class ViewController {
    val state = MutableStateFlow<Any?>(null)
}
