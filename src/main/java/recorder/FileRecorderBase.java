/*
 * Drives a Recorder that writes into one file on a background thread. The constructor opens the
 * file for output at once, and FileOutputStream truncates any existing contents. start2 runs
 * recorder.record on a new thread. pause clears the recording flag and waits for that thread to
 * finish, and resume sets the flag and starts a fresh thread. stop ends the recorder, waits for
 * the thread and closes the stream, so start2 must come before stop.
 */
package recorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

abstract class FileRecorderBase implements RecorderController {
  
  private final OutputStream outputStream;
  
  protected final Recorder recorder;
  protected final File file;
  private Thread thread;
  
  protected FileRecorderBase(Recorder recorder, File outputFile) {
    this.recorder = recorder;
    this.file = outputFile;
    this.outputStream = openOutputStream(outputFile);
  }
  
  @Override
  public void start2() {
    thread = new Thread(
            new Runnable() {
              @Override
              public void run() {
                // An IOException is rethrown unchecked on the worker thread; it ends that thread,
                // not the caller of start2.
                try {
                  recorder.record(outputStream);
                } catch (IOException e) {
                  throw new RuntimeException(e);
                }
              }
            });
    thread.start();
  }
  
  private OutputStream openOutputStream(File outputFile) {
    if (outputFile == null) {
      // A null file is rejected before any stream is opened.
      throw new RuntimeException("file is null !");
    }
    
    try {
      return new FileOutputStream(outputFile);
    } catch (FileNotFoundException e) {
      throw new RuntimeException(
              "could not build OutputStream from this file" + outputFile.getName(), e);
    }
  }
  
  @Override
  public void stop(){
    recorder.stop2();
    // Waits for the read loop to write its last chunk, so nothing lands in the file after stop.
    try {
      if (thread != null) thread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    try {
      outputStream.close();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
  
  @Override
  public void pause() {
    // Clearing the flag makes the read loop exit; the join waits for it, so a later resume never
    // runs two loops on one stream.
    recorder.getConfig().setRecording(false);
    try {
      if (thread != null) thread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
  
  @Override
  public void resume() {
    // Each resume starts a new thread; record calls startRecording again on the same AudioRecord
    // from the config.
    recorder.getConfig().setRecording(true);
    start2();
  }
}
