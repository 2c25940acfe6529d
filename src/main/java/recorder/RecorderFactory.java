/*
 * Builds file recording controllers: the WAV one writes a 44-byte header at stop, and the stream
 * one leaves only the bytes the recorder wrote. Either call opens the output file right away.
 */
package recorder;

import java.io.File;

public final class RecorderFactory {
  
  private RecorderFactory() {}
  
  public static RecorderController createWavRecorder(
      Recorder recorder, File outputFile) {
    return new WavFileRecorder(recorder, outputFile);
  }
  
  public static RecorderController createStreamRecorder(
      Recorder recorder, File outputFile) {
    return new StreamFileRecorder(recorder, outputFile);
  }
}
