/*
 * Captures audio from the AudioRecord supplied by AudioRecordConfig into an OutputStream for as
 * long as the config's recording flag stays true. record blocks its thread until stop2 clears the
 * flag, which is why FileRecorderBase calls it on a worker thread. BaseRecorder holds the shared
 * start and stop steps and posts chunk and progress callbacks to the main thread. DirectRecorder
 * writes every successful read. SilenceAwareRecorder writes loud audio and short quiet gaps, drops
 * quiet stretches longer than its threshold, and reports long quiet spans.
 */
package recorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

public interface Recorder {
  
  void record(OutputStream outputStream) throws IOException;
  
  void stop2();
  
  AudioRecordConfig getConfig();
  
  /**
   * Called on the main thread through notifyChunk, not on the recording thread.
   */
  interface ChunkListener {
    void onChunk(AudioChunk chunk);
  }
  
  final class DirectRecorder extends BaseRecorder {
    
    private final ByteWriter writer;
    
    public DirectRecorder(AudioRecordConfig config, ByteWriter writer) {
      this(config, null, writer);
    }
    
    public DirectRecorder(AudioRecordConfig config, ChunkListener callback) {
      this(config, callback, new ByteWriter.StreamByteWriter());
    }
    
    public DirectRecorder(AudioRecordConfig config) {
      this(config, null, new ByteWriter.StreamByteWriter());
    }
    
    /**
     * The other constructors fill in StreamByteWriter and a null listener; a null listener means
     * no chunk callbacks.
     */
    public DirectRecorder(AudioRecordConfig config, ChunkListener callback, ByteWriter writer) {
      super(config, callback);
      this.writer = writer;
    }
    
    void recordChunks(AudioRecord audioRecord, int audioBufferSize, OutputStream outputStream)
        throws IOException {
      AudioChunk chunk;
      int numberOfSamplesRead;
      while (config.isRecording()) {
        // A fresh array is used for each read because the chunk is posted to the main thread and
        // may be read after the next read has happened.
        chunk = new AudioChunk.ByteAudioChunk(new byte[audioBufferSize]);
        numberOfSamplesRead = audioRecord.read(chunk.getBytes(), 0, audioBufferSize);
        // Only ERROR_INVALID_OPERATION is skipped; any other result passes on the whole buffer,
        // whatever count read returned.
        if (AudioRecord.ERROR_INVALID_OPERATION != numberOfSamplesRead) {
          
          if (null != listener) notifyChunk(chunk);
          
          writer.write(chunk.getBytes(), outputStream);
        }
      }
    }
  }
  
  final class SilenceAwareRecorder extends BaseRecorder {
    
    private final ByteWriter writer;
    private final long silenceThresholdMs;
    /**
     * One chunk is reused for every read; its length holds the number of shorts the last read
     * returned.
     */
    private final AudioChunk.ShortAudioChunk buffer;
    /**
     * Zero means no quiet run is in progress.
     */
    private long silenceStart = 0L;
    /**
     * Counts chunks with a sample at or past the clip limit since the last progress report; a
     * report needs at least 3.
     */
    private int silentChunks = 0;
    private final RecorderController.ProgressListener listener2;
    
    public SilenceAwareRecorder(AudioRecordConfig config,
        RecorderController.ProgressListener callback, long silenceThresholdMs) {
      this(config, null, new ByteWriter.StreamByteWriter(), callback, silenceThresholdMs);
    }
    
    public SilenceAwareRecorder(AudioRecordConfig config, ChunkListener callback,
        RecorderController.ProgressListener progressListener, long silenceThresholdMs) {
      this(config, callback, new ByteWriter.StreamByteWriter(), progressListener, silenceThresholdMs);
    }
    
    public SilenceAwareRecorder(AudioRecordConfig config, ByteWriter writer,
        RecorderController.ProgressListener callback2, long silenceThresholdMs) {
      this(config, null, writer, callback2, silenceThresholdMs);
    }
    
    public SilenceAwareRecorder(AudioRecordConfig config, RecorderController.ProgressListener listener2) {
      // The default silence threshold is 200 ms.
      this(config, null, new ByteWriter.StreamByteWriter(), listener2, 200L);
    }
    
    public SilenceAwareRecorder(AudioRecordConfig config) {
      this(config, null, new ByteWriter.StreamByteWriter(), null, 200L);
    }
    
    public SilenceAwareRecorder(AudioRecordConfig config, ChunkListener callback,
        ByteWriter writer, RecorderController.ProgressListener callback2, long silenceThresholdMs) {
      super(config, callback);
      this.writer = writer;
      this.listener2 = callback2;
      this.silenceThresholdMs = silenceThresholdMs;
      // The buffer holds config.getBufferSize() shorts.
      this.buffer = new AudioChunk.ShortAudioChunk(new short[config.getBufferSize()]);
    }
    
    public void record(OutputStream outputStream) throws IOException {
      AudioRecord audioRecord = config.getAudioRecord();
      audioRecord.startRecording();
      config.setRecording(true);
      while (config.isRecording()) {
        buffer.length = audioRecord.read(buffer.samples, 0, buffer.samples.length);
        if (AudioRecord.ERROR_INVALID_OPERATION != buffer.length) {
          if (null != listener) notifyChunk(buffer);
          
          if (buffer.findClipIndex() > -1) {
            writer.write(buffer.getBytes(), outputStream);
            silenceStart = 0L;
            silentChunks++;
          } else {
            // Trace with a 200 ms threshold: quiet chunks in the first 200 ms of a quiet run are
            // still written, and later ones are dropped. The first chunk past 1000 ms, after at
            // least 3 loud chunks, posts the elapsed milliseconds once and resets the counter.
            if (silenceStart == 0L) silenceStart = System.currentTimeMillis();
            long l = System.currentTimeMillis();
            long val = l - silenceStart;
            if (silenceStart != 0L && val > silenceThresholdMs) {
              
              if (val > 1000L && silentChunks >= 3) {
                silentChunks = 0;
                if (null != listener2) notifyProgress(listener2, val);
              }
              
            } else {
              // Quiet gaps no longer than the threshold are kept, so short pauses survive.
              writer.write(buffer.getBytes(), outputStream);
            }
          }
        }
      }
    }
  }
  
  abstract class BaseRecorder implements Recorder {
    
    /**
     * Each recorder has its own runner, and all of them post to the same main-thread Handler.
     */
    private final MainThreadRunner executor = new MainThreadRunnerImpl();
    final ChunkListener listener;
    final AudioRecordConfig config;
    
    BaseRecorder(AudioRecordConfig config, ChunkListener listener) {
      this.config = config;
      this.listener = listener;
    }
    
    public void record(OutputStream outputStream) throws IOException {
      recordChunks(startRecording(), config.getBufferSize(), outputStream);
    }
    
    /**
     * The default does nothing; DirectRecorder overrides it, while SilenceAwareRecorder overrides
     * record instead.
     */
    void recordChunks(AudioRecord audioRecord, int audioBufferSize, OutputStream outputStream)
        throws IOException {}
    
    /**
     * The flag is set after capture starts, so the loop condition is true on its first test.
     */
    AudioRecord startRecording() {
      AudioRecord audioRecord = config.getAudioRecord();
      audioRecord.startRecording();
      config.setRecording(true);
      return audioRecord;
    }
    
    /**
     * The flag is cleared before the AudioRecord stops, so the loop exits after its current read.
     */
    public void stop2() {
      config.setRecording(false);
      config.getAudioRecord().stop();
    }
    
    public AudioRecordConfig getConfig() {
      return config;
    }
    
    /**
     * The value is captured and delivered later on the main thread.
     */
    void notifyProgress(final RecorderController.ProgressListener progressListener, final long l) {
      executor.post(
          new Runnable() {
            @Override
            public void run() {
              progressListener.onProgress(l);
            }
          });
    }
    
    void notifyChunk(final AudioChunk chunk) {
      executor.post(
          new Runnable() {
            @Override
            public void run() {
              BaseRecorder.this.listener.onChunk(chunk);
            }
          });
    }
  }
}
