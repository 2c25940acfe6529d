/*
 * Computes MD5 digests as 32-character lowercase hex strings for strings, files and streams.
 * md5(File) opens the file and hands the stream to md5(InputStream); the md5 variants hex-encode
 * through byteArrayToHex, while toMd5 formats its own hex. Failures come back as null from the md5
 * methods and as an empty string from toMd5.
 */
package com.jallera.meldarix.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
	/*
	 * ** 采用hex编码转换成字符串 *
	 */
	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 加密的函数
	 */
	public static String md5(String str) {

		// A null input gives null; an empty string is still hashed.
		if(str == null){
			return	null;
		}
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] temp = new byte[0];
			try {
				temp = str.getBytes("utf-8");
			} catch (final UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			messageDigest.update(temp);
			byte[] bs = messageDigest.digest();
			return byteArrayToHex(bs);
		} catch (final NoSuchAlgorithmException e) {
			// impossible
		}
		return null;
	}

	@NonNull
	public static String toMd5(String playCode) {
		if(TextUtils.isEmpty(playCode))
			return "";
		try {

			java.security.MessageDigest md = MessageDigest
					.getInstance("MD5");
			// getBytes() uses the platform default charset, whereas md5(String) always encodes as
			// UTF-8.
			byte[] array = md.digest(playCode.getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte anArray : array) {
				String str=Integer.toHexString((anArray & 0xFF));
				// Pads single-digit bytes, so 0x0a gives "0a" rather than "a".
				if(str.length()==1){
					str="0"+str;
				}
				sb.append(str);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String md5(File file) {
		try {
			// A missing path or a directory yields null after printing to standard error.
			if(!file.isFile()){
				 System.err.println("文件"+file.getAbsolutePath()+"不存在或者不是文件");  
				 return null;
			}
			FileInputStream fis = new FileInputStream(file);
			String m=md5(fis);
			fis.close();
			return m;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String md5(InputStream fis) {

		MessageDigest md5 = null;
		InputStream is=null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// 当文件较大时，我们不能一下把文件的内容全部读取，这样，可以采用下列办法
			is=fis;
			byte[] buffer = new byte[1024];
			int length = -1;
			// On success this method closes the stream itself, so callers get it back closed.
			while ((length = is.read(buffer)) != -1) {
				md5.update(buffer, 0, length);
			}
			is.close();
			return byteArrayToHex(md5.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 采用hex编码转换MD5算法运算后的byte数组为字符串
	 */
	private static String byteArrayToHex(byte[] byteArray) {
		char[] resultCharArray = new char[byteArray.length * 2];
		int index = 0;
		for (byte b : byteArray) {
			// The byte widens to a sign-extended int, and the mask keeps only the wanted nibble:
			// 0xA5 (-91) becomes 0xFFFFFFA5, then >>> 4 and & 0xf give 0xA, and the low nibble
			// gives 5, so the pair is "a5".
			resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
			resultCharArray[index++] = hexDigits[b & 0xf];
		}
		return new String(resultCharArray);
	}

}
