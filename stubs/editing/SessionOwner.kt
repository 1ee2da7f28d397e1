// Stand-in for the owner of a text input session, which a session runner runs blocks for.
package editing

interface SessionOwner
