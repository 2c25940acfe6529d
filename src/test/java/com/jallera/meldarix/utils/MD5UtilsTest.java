/*
 * Checks MD5Utils against itself and its edge cases. It writes a file into the app's files
 * directory and expects the file digest to equal the digest of the same text. It also checks the
 * digest of an empty string, that a missing file gives null, and that toMd5(null) gives an empty
 * string.
 */
package com.jallera.meldarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The digest that DownLoadMp3Util compares with the server's md5 before it unpacks a spot package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MD5UtilsTest {

    @Test
    public void fileDigestMatchesTheStringDigestAndAMissingFileHasNone() throws Exception {
        // The file lives in the app's own files directory, so no storage permission is needed.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "SHA001.zip");
        Files.write(file.toPath(), "spot package".getBytes("utf-8"));
        // Same bytes, same digest: the file overload and the String overload must agree when the
        // text is written as UTF-8.
        assertEquals(MD5Utils.md5("spot package"), MD5Utils.md5(file));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.md5(""));
        // A file that does not exist gives null, not a digest.
        assertNull(MD5Utils.md5(new File(file.getParentFile(), "none.zip")));
        // toMd5 turns null into an empty string instead of throwing.
        assertEquals("", MD5Utils.toMd5(null));
    }
}
