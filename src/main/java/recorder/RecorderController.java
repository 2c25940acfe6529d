/*
 * Life cycle of one file recording: start2, then any number of pause and resume pairs, then stop.
 * ProgressListener receives the length of a quiet stretch in milliseconds from
 * SilenceAwareRecorder.
 */
package recorder;

public interface RecorderController {
  
  void start2();
  
  void stop();
  
  void pause();
  
  void resume();
  
  interface ProgressListener {
    void onProgress(long now);
  }
}
