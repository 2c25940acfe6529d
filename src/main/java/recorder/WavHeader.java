/*
 * Builds a 44-byte PCM WAV header from the config and the audio data length, with every multi-byte
 * field stored little-endian. A channel config of 16 gives 1 channel, and any other value gives 2.
 */
package recorder;

final class WavHeader {
    private final AudioRecordConfig config;
    private final long dataSize;
    WavHeader(AudioRecordConfig config, long dataSize) {
      this.config = config;
      this.dataSize = dataSize;
    }
    
    public byte[] toBytes() {
      long sampleRate = config.getSampleRate();
      int channelCount = config.getChannelConfig() == 16 ? 1 : 2;
      byte sampleSizeInBits = config.getBitsPerSample();
      
      // Example: 44100 Hz, 16 bits, 1 channel gives 44100·16·1/8 = 88200 bytes per second.
      long byteRate = sampleRate * sampleSizeInBits * channelCount / 8; // 每秒的字节数
      
      // The RIFF size is the data size plus 36, the rest of the header after the 8-byte "RIFF" tag
      // and size field; 88200 data bytes give 88236.
      return buildHeader(
              dataSize, dataSize + 36, sampleRate, channelCount, byteRate, sampleSizeInBits);
    }
    
    private byte[] buildHeader(
            long audioLen, long dataLen, long longSampleRate, int channels, long byteRate, byte sampleSizeInBits) {
      byte[] header = new byte[44];
      
      header[0] = 'R'; // RIFF/WAVE header
      header[1] = 'I';
      header[2] = 'F';
      header[3] = 'F';
      
      // Only the low 32 bits of each length fit in these four bytes.
      header[4] = (byte) (dataLen & 0xff);
      header[5] = (byte) ((dataLen >> 8) & 0xff);
      header[6] = (byte) ((dataLen >> 16) & 0xff);
      header[7] = (byte) ((dataLen >> 24) & 0xff);
      
      header[8] = 'W';
      header[9] = 'A';
      header[10] = 'V';
      header[11] = 'E';
      
      header[12] = 'f'; // 'fmt ' chunk
      header[13] = 'm';
      header[14] = 't';
      header[15] = ' ';
      
      header[16] = 16; // 4 bytes: size of 'fmt ' chunk
      header[17] = 0;
      header[18] = 0;
      header[19] = 0;
      
      header[20] = 1; // format = 1 pcm
      header[21] = 0;
      
      header[22] = (byte) channels; // 单或者立体声=>1 OR 2
      header[23] = 0;
      
      header[24] = (byte) (longSampleRate & 0xff); // 采样率
      header[25] = (byte) ((longSampleRate >> 8) & 0xff);
      header[26] = (byte) ((longSampleRate >> 16) & 0xff);
      header[27] = (byte) ((longSampleRate >> 24) & 0xff);
      
      header[28] = (byte) (byteRate & 0xff); // 字节率
      header[29] = (byte) ((byteRate >> 8) & 0xff);
      header[30] = (byte) ((byteRate >> 16) & 0xff);
      header[31] = (byte) ((byteRate >> 24) & 0xff);
      
      // Block align is channels times bytes per sample; for example, stereo 16-bit gives 4.
      header[32] = (byte) ((channels * (sampleSizeInBits / 8))); // 块儿的大小
      header[33] = 0;
      header[34] = sampleSizeInBits; // bits per sample
      header[35] = 0;
      
      header[36] = 'd';
      header[37] = 'a';
      header[38] = 't';
      header[39] = 'a';
      
      // The data chunk size is the audio byte count measured at stop.
      header[40] = (byte) (audioLen & 0xff);
      header[41] = (byte) ((audioLen >> 8) & 0xff);
      header[42] = (byte) ((audioLen >> 16) & 0xff);
      header[43] = (byte) ((audioLen >> 24) & 0xff);
      return header;
    }
  }
