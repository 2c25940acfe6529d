/*
 * Converts strings to and from gzip-compressed text: compress gzips the UTF-8 bytes and maps each
 * output byte to one ISO-8859-1 character, and unCompress reverses both steps. ISO-8859-1 maps all
 * 256 byte values one-to-one, so the compressed bytes pass through a String unchanged.
 */
package com.jallera.meldarix.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * @description 功能介绍：gzip压缩
 */
public class GzipUtil {
    /**
     * 字符串GZIP压缩，压缩结果按ISO-8859-1逐字节转为字符串
     */
    public static String compress(String str) throws IOException {

        if (str == null || str.length() <= 0)
            return str;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        // UTF-8, the charset unCompress decodes with.
        gzip.write(str.getBytes("UTF-8"));
        // close finishes the gzip stream and writes its trailer; reading out before this would
        // give incomplete data.
        gzip.close();

        // Each byte 0 to 255 becomes the char of the same value, so the result's length equals the
        // compressed byte count.
        String returnData = out.toString("ISO-8859-1");

        return returnData;
    }

    /**
     * 解压GZIP字符串，失败时返回null
     */
    public static String unCompress(String str) {

        //空串直接返回
        if (str == null || str.length() <= 0)
            return str;

        String resultStr = null;

        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        GZIPInputStream gunzip = null;

        try {

            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
            // The constructor already reads the gzip header, so input that is not gzip throws
            // here, the catch below prints it, and null is returned.
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;

            // read returns -1 at end of stream; each chunk of up to 256 bytes is appended before
            // the whole is decoded as UTF-8.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }

            resultStr = out.toString("UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gunzip != null) {
                try {
                    gunzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultStr;
    }
}
