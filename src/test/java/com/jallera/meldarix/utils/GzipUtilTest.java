package com.jallera.meldarix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A string compressed by GzipUtil comes back whole. */
public class GzipUtilTest {

    @Test
    public void aCompressedStringUncompressesToItself() throws Exception {
        String text = "{\"spot\":\"外滩\",\"points\":[1001,1002]}";
        assertEquals(text, GzipUtil.unCompress(GzipUtil.compress(text)));
    }
}
