/*
 * Records like FileRecorderBase, then on stop rewrites the first 44 bytes of the file with a WAV
 * header. The header uses the file's final size and the recorder's config. A second handle, opened
 * read-write at construction, does the rewrite and is closed afterwards.
 */
package recorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

final class WavFileRecorder extends FileRecorderBase {
  
  private final RandomAccessFile rafFile;
  
  public WavFileRecorder(Recorder recorder, File outputFile) {
    super(recorder, outputFile);
    // The second handle on the same file is used only at stop, to write over the start of the
    // file.
    this.rafFile = openRandomAccessFile(outputFile);
  }
  
  private RandomAccessFile openRandomAccessFile(File outputFile) {
    try {
      return new RandomAccessFile(outputFile, "rw");
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    }
  }
  
  @Override
  public void stop() {
    // super.stop runs first, so the worker has finished and the stream is closed before the file
    // size is measured.
    super.stop();
    try {
      writeWavHeader();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
  
  private void writeWavHeader() throws IOException {
    
    // The file length as measured at stop time, less the 44 header bytes: the audio data (none
    // when nothing was recorded).
    long dataSize;
    try (FileInputStream inputStream = new FileInputStream(file)) {
      dataSize = Math.max(0, inputStream.getChannel().size() - 44);
    } catch (IOException e) {
      // The handle is closed here because the failure comes before the try/finally below.
      rafFile.close();
      throw e;
    }
    
    try {
      this.rafFile.seek(0); // to the beginning
      WavHeader wavHeader = new WavHeader(recorder.getConfig(), dataSize);
      rafFile.write(wavHeader.toBytes());
    } finally {
      // The handle is closed whether or not the write succeeds, so stop can rewrite the header
      // only once.
      rafFile.close();
    }
  }
}
