/*
 * Models one block of 16-bit audio that can be read as bytes or as samples, with a peak volume
 * estimate. ByteAudioChunk keeps raw little-endian bytes and decodes samples on request.
 * ShortAudioChunk keeps samples plus a count of valid ones, and encodes them back to bytes on
 * request.
 */
package recorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioChunk {
  
  byte[] getBytes();
  
  short[] getShorts();
  
  double calcVolume();
  
  final class ByteAudioChunk implements AudioChunk {
    private static final double REFERENCE_AMPLITUDE = 0.6d;
    final byte[] data;
    int length;
    
    ByteAudioChunk(byte[] data) {
      this.data = data;
    }
    
    @Override
    public double calcVolume() {
      short[] shorts = getShorts();
      int maxAmplitude = 0;
      for (short a : shorts) {
        if (Math.abs(a) >= maxAmplitude) maxAmplitude = Math.abs(a);
      }
      if (maxAmplitude == 0) return 0;
      return (int) (20 * Math.log10(maxAmplitude / REFERENCE_AMPLITUDE));
    }
    
    @Override
    public byte[] getBytes() {
      return data;
    }
    
    @Override
    public short[] getShorts() {
      // Decodes pairs of bytes as little-endian shorts; an odd trailing byte is dropped, and the
      // length field is not consulted.
      short[] shorts = new short[data.length / 2];
      ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
      return shorts;
    }
  }
  
  final class ShortAudioChunk implements AudioChunk {
    private static final double REFERENCE_AMPLITUDE = 0.6d;
    final short[] samples;
    int length;
    private static final short CLIP_LIMIT = 2700;
    
    /**
     * Returns the index of the first sample whose magnitude is at or above CLIP_LIMIT, or -1 if
     * none is; the whole array is scanned, not just length samples.
     */
    int findClipIndex() {
      int i = 0;
      for (int l = samples.length; i < l; i++) {
        if (samples[i] >= CLIP_LIMIT || samples[i] <= -CLIP_LIMIT) {
          return i;
        }
      }
      return -1;
    }
    
    ShortAudioChunk(short[] samples) {
      this.samples = samples;
    }
    
    @Override
    public double calcVolume() {
      int maxAmplitude = 0;
      for (short a : samples) {
        if (Math.abs(a) >= maxAmplitude) maxAmplitude = Math.abs(a);
      }
      if (maxAmplitude == 0) return 0;
      return (int) (20 * Math.log10(maxAmplitude / REFERENCE_AMPLITUDE));
    }
    
    @Override
    public byte[] getBytes() {
      // Only the first length samples are encoded, low byte first; the sample 0x1234 becomes bytes
      // 0x34, 0x12.
      byte[] bytes = new byte[length * 2];
      int i =0,j=0;
      while ( i != length ) {
        bytes[j++] = (byte) (samples[i] & 0xFF);
        bytes[j++] = (byte) ((samples[i] & 0xFF00) >> 8);
        i++;
      }
      return bytes;
    }
    
    @Override
    public short[] getShorts() {
      // Returns the backing array itself, so callers see later reads into the same chunk.
      return samples;
    }
  }
}
