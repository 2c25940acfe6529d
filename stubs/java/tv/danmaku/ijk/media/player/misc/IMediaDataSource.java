// Stand-in for ijkplayer (tv.danmaku.ijk.media.player): media bytes read from memory rather than from a URL.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

public interface IMediaDataSource {

    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
