/*
 * Uses FileRecorderBase unchanged, so the file holds just the bytes the recorder writes, with no
 * header.
 */
package recorder;

import java.io.File;

final class StreamFileRecorder extends FileRecorderBase {
  public StreamFileRecorder(Recorder recorder, File outputFile) {
    super(recorder, outputFile);
  }
}
