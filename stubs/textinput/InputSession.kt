// Stand-in for a platform text input session: the holder that published it and the started service.
package textinput

class InputSession(val holder: Any?, val service: Any?)
