/*
 * Plays a content URI from memory. open() gets an asset descriptor for the URI, getSize() reads
 * the whole stream into a byte array once, and readAt() copies slices of that array into the
 * caller's buffer. Only getSize() fills the array, so it must run before any readAt(). close()
 * releases the descriptor and drops the bytes.
 */
package com.jallera.meldarix.service;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class AssetMediaDataSource implements IMediaDataSource {

    private AssetFileDescriptor file;

    private byte[] data;

    public AssetMediaDataSource(AssetFileDescriptor file){
        this.file = file;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // A position at or past the end returns -1, meaning no more data.
        if(position >= data.length) {
            return -1;
        }
        // Near the end the size is clipped, then capped at buffer.length. With 100
        // bytes, position 90 and size 20, 10 bytes are copied.
        if(position + size >= data.length) {
            size = data.length - (int)position;
            if(size > buffer.length) {
                size = buffer.length;
            }
        }
        System.arraycopy(data, (int)position, buffer, offset, size);
        return size;
    }

    @Override
    public long getSize() throws IOException {
        long len = file.getLength();
        // The array is filled only on the first call; later calls only report the descriptor's
        // length.
        if(data == null){
            data = readStream(file.createInputStream());
        }
        return len;
    }

    @Override
    public void close() throws IOException {
        if(file != null){
            file.close();
        }
        // Both fields are cleared, so this source cannot be used again after close().
        file = null;
        data = null;
    }
    private byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        return outputStream.toByteArray();
    }
    /**
     * Returns null when the URI cannot be opened, after printing the stack trace.
     */
    public static AssetMediaDataSource open(Context context,Uri uri){
        try {
            AssetFileDescriptor assetDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            return new AssetMediaDataSource(assetDescriptor);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
