// Stand-in for a media playback event handed to AppUtils.onEvent.
package mediaevents;

public interface MediaEvent {
}
