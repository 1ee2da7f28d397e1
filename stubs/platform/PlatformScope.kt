// Stand-in for Compose's PlatformTextInputSessionScope: the session's owner and coroutine scope.
package platform

import editing.SessionOwner
import kotlinx.coroutines.CoroutineScope

class PlatformScope(val owner: SessionOwner, scope: CoroutineScope) : CoroutineScope by scope
