/*
 * Extracts a zip archive synchronously with java.util.zip, creating directories and files under
 * the target and skipping entries whose canonical path falls outside it. unZipFile returns true
 * after every entry has been handled, and false after the first IOException, which abandons the
 * remaining entries. The archive is closed in every case.
 */
package com.jallera.meldarix.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipUtilities {

    // ===============================================================
    // 解压ZIP文件到指定目录
    //
    // @param zipFile  ZIP文件路径
    // @param destFile 解压目录
    // @return boolean
    // ===============================================================
    public boolean unZipFile(String zipFile, String destFile) {
        boolean flag = false;
        ZipFile zipFileObj = null;
        ZipEntry zipEntry = null;
        BufferedOutputStream baos = null;
        BufferedInputStream bais = null;
        int offset = 0;
        byte buffer[] = new byte[1024];
        try {
            File zipfile = new File (destFile);
            if (!zipfile.exists()){
                zipfile.mkdirs();
            }
            // Each extracted path, in canonical form plus separator, must start with this prefix.
            String basePath = zipfile.getCanonicalPath() + File.separator;
            zipFileObj = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> enumeration = zipFileObj.entries();
            while (enumeration.hasMoreElements()) {
                zipEntry = enumeration.nextElement();

                // The entry name is appended to destFile with no separator, so destFile needs a
                // trailing one. With "/data/out" and "a.txt" the path is /data/outa.txt, which
                // fails the check below and is skipped.
                String nowPath = destFile + zipEntry.getName();
                File newFile = new File(nowPath);
                if (!(newFile.getCanonicalPath() + File.separator).startsWith(basePath)) {
                    continue;
                }
                if (zipEntry.isDirectory()){
                    if (!newFile.exists()){
                        newFile.mkdirs();
                    }
                }else {
                    if (!newFile.exists()){
                        File parentFile = newFile.getParentFile();
                        if (!parentFile.exists()){
                            parentFile.mkdirs();
                        }
                        newFile.createNewFile();
                    }

                    // If the output cannot be opened, the input is closed and the error is
                    // rethrown, so the method returns false.
                    bais = new BufferedInputStream(zipFileObj.getInputStream(zipEntry));
                    try {
                        baos = new BufferedOutputStream(new FileOutputStream(newFile));
                    } catch (IOException e) {
                        bais.close();
                        throw e;
                    }
                    try{
                        // 读到流末尾时结束
                        do {
                            offset = bais.read(buffer);
                            if (offset > 0){
                                baos.write(buffer, 0, offset);
                                baos.flush();
                            }
                        } while (offset != -1);
                    }catch (IOException ie){
                        // A copy failure closes both streams and rethrows; the partly written file
                        // is left in place.
                        ie.printStackTrace();
                        bais.close();
                        baos.close();
                        throw ie;
                    }

                    bais.close();
                    baos.close();
                }

            }
            // Reached only after the loop completes; entries skipped by the path check do not make
            // the result false.
            flag = true;
        } catch (ZipException e) {
                e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFileObj != null) {
                try {
                    zipFileObj.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return flag;
    }
}
