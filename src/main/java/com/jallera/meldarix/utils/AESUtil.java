/*
 * AES/CBC file helpers. They derive a per-file key, encrypt or decrypt whole files through cipher
 * streams, decrypt a file into a string, and read an update time from a JSON file. getKey hashes
 * the file name plus two extra strings with md5 and keeps 16 hex characters. initCipher turns
 * those characters into a 128-bit AES key with a fixed IV. The methods log failures and return
 * null or a fallback value instead of throwing.
 */
package com.jallera.meldarix.utils;

import com.jallera.meldarix.ui.bean.InfoJson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static String TAG = "SpotsActivity";
    /**
     * Builds a cipher for the given Cipher mode. If the algorithm or key is rejected, it logs and
     * returns null. The key string must encode to 16, 24 or 32 bytes.
     */
    public static Cipher initCipher(int aesMode, String aesKey) {
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
        // The IV is a constant, identical for every call, so anything encrypted here decrypts only
        // with the same key and this same IV.
        final String IV_STRING = "0000000000000000";
        byte[] iv = IV_STRING.getBytes();

        IvParameterSpec ivspec = new IvParameterSpec(iv);
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(aesMode, skeySpec, ivspec);
        } catch (Exception e) {
            LogUtils.show(TAG,"解密工具的初始化 error= " + e.getMessage());
        }
        return cipher;
    }

    /**
     * 由文件名与keyA、keyB计算md5，取前16位作为密钥
     */
    public static String getKey(String filePath, String keyA,
                                String keyB) {
        // 根据文件路径得到文件名
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        LogUtils.show(TAG, "fileName=" + fileName);

        // 利用文件名 A B计算得到一个key
        String md5 = md5(fileName.toString() + keyA + keyB);

        // The first 16 of md5's 32 hex characters make a 16-character, and thus 16-byte, AES key.
        String jsonKey = md5.substring(0, 16);

        LogUtils.show(TAG, "fileName=" + fileName + "\r\n" + "filePath= " + filePath);
        return jsonKey;
    }

    /**
     * 文件AES加密
     */
    public static File encryptFile(String aesKey, File sourceFile, File targetFile) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(sourceFile);
            if (targetFile.exists())
                targetFile.delete();
            targetFile.createNewFile();
            os = new FileOutputStream(targetFile);
            final Cipher cipher = initCipher(Cipher.ENCRYPT_MODE, aesKey);
            // Encryption happens while reading. CipherInputStream passes the source through the
            // cipher and emits the final padded block at end of stream, so the loop only copies
            // chunks of up to 1 MiB to the target.
            CipherInputStream cis = new CipherInputStream(is, cipher);
            final byte[] buffer = new byte[1048576];
            int len = 0;
            while ((len = cis.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
            cis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Any I/O failure returns null, and the target may already exist partly written.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return targetFile;
    }

    /**
     * Reads the whole file as text, joining lines with no separators. It then parses the text as
     * InfoJson and returns its update time. Any read or parse failure is logged and returns null.
     */
    public static String getJsonFromeSD(String jsonPath) {
        StringBuilder sb = new StringBuilder();
        String strUpdateTime = null;
        try {
            FileInputStream fis = new FileInputStream(jsonPath);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));
            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                reader.close();
            }
            InfoJson infoJson = TempData.getGson().fromJson(sb.toString(),InfoJson.class);
            strUpdateTime = infoJson.getUpdateTime();
            LogUtils.show(TAG, "json-UpdateTime  " + strUpdateTime + "\r\njson-path-- " + jsonPath + "\r\n" + "sb-- " + sb.toString());
        } catch (Exception e) {
            LogUtils.show(TAG, "解析json error- " + e.getMessage());
            return strUpdateTime;
        }
        return strUpdateTime;
    }

    /**
     * 文件AES解密
     */
    public static File decryptFile(String aesKey, File fileEntry, File decryptedFile) {
        LogUtils.show(TAG,"decryptFile-开始\r\nsourceFile= " + fileEntry + "\r\ntargetFile= " + decryptedFile);
        // 得到加密文件
        InputStream inputStream = null;
        OutputStream outputStream = null;
        Cipher cipher = null;
        try {
            // The output file is emptied and recreated before the cipher is checked, so a null
            // return can still leave an empty file behind.
            if (decryptedFile.exists())
                decryptedFile.delete();

            decryptedFile.createNewFile();
            LogUtils.show(TAG,"decryptFile-创建文件");
            cipher = initCipher(Cipher.DECRYPT_MODE, aesKey);
            if (cipher != null) {
                LogUtils.show(TAG,"decryptFile-cipher != null");
                inputStream = new FileInputStream(fileEntry);

                // 得到解密输出文件
                outputStream = new FileOutputStream(decryptedFile);

                // 包装加密输出流
                CipherOutputStream cipherOutputStream = new CipherOutputStream(
                        outputStream, cipher);

                byte[] buffer = new byte[1 << 20];

                int lenght = 0;
                // read returns -1 at end of file, which ends the loop; with a non-empty buffer it
                // never returns 0. Closing the CipherOutputStream after the loop makes it process
                // the final block and strip the padding; without that close the last bytes would
                // be lost.
                while ((lenght = inputStream.read(buffer)) >= 0) {
                    cipherOutputStream.write(buffer, 0, lenght);
                }
                // 关闭读取输出流
                cipherOutputStream.close();
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtils.show(TAG,"decryptFile-error= " + e.getMessage() + "\r\nsourceFile= " + fileEntry + "\r\ntargetFile= " + decryptedFile);
            return null;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();

                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return decryptedFile;
    }

    /**
     * Decrypts a file into memory and returns it as a string in the platform charset. On failure,
     * the finally block still returns whatever reached the buffer. That may be partial output, or
     * "" if the buffer was never created.
     */
    public static String decryptFileToStr(File input, String aesKey) {
        LogUtils.show(TAG,"decryptFileToStr");
        String result = "";
        ByteArrayOutputStream outputStream = null;
        try {
            // 读取加密文件
            InputStream inputStream = new FileInputStream(input);
            try {
                // 得到cipher
                Cipher cipher = initCipher(Cipher.DECRYPT_MODE, aesKey);
                // 得到ByteArrayOutputStream，用于存储解密后的byte数组
                outputStream = new ByteArrayOutputStream();
                // 包装加密输出流
                CipherOutputStream cipherOutputStream = new CipherOutputStream(
                        outputStream, cipher);
                byte[] buffer = new byte[1 << 20];
                // 将输入流转为加密输出流
                int lenght = 0;
                while ((lenght = inputStream.read(buffer)) >= 0) {
                    cipherOutputStream.write(buffer, 0, lenght);
                }
                // 关闭读取输出流
                cipherOutputStream.close();
            } finally {
                // This close runs even when decryption throws; the outer catch then logs the
                // error.
                inputStream.close();
            }
        } catch (Exception e) {
            LogUtils.show(TAG,"decryptFileToStr-error= " + e.getMessage());
        } finally {
            if (outputStream != null)
                result = outputStream.toString();
        }
        return result;
    }

    /**
     * 功能介绍：获取Md5值的32位原码
     */
    public final static String md5(String s) {
        // Returns the 32-character lowercase hex MD5 of the string's bytes in the platform
        // charset, or null if hashing fails.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] strTemp = s.getBytes();
            // 使用MD5创建MessageDigest对象
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended before the shift, so the 0xf mask is what keeps only
                // the high nibble. For byte 0xA3 (-93) this gives 'a', and the next line gives
                // '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];// 高4位右移至地4位，获取高四位的Char值
                str[k++] = hexDigits[byte0 & 0xf];// 获取低四位的Char值，并添加
            }
            return new String(str); // 字符数组转换为字符串返回

        } catch (Exception e) {
            return null;
        }
    }
}
