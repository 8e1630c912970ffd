/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as hex text. Both directions turn the key into GBK bytes, whose length must be one
 * AES accepts (16, 24 or 32). encrypt hex-encodes its result in lowercase, and decrypt reverses
 * this through hexToBytes.
 */
package com.draralio.shopping.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

	/**
	 * Any exception, such as a bad key length, non-hex or odd-length src, or a padding mismatch
	 * from the wrong key, is caught and leaves the result null.
	 */
	public static String decrypt(String src, String key) {
		String srcDecode = null;
		try {
			final byte[] finalKey = key.getBytes("GBK");
			final SecretKeySpec skeySpec = new SecretKeySpec(finalKey, "AES");
			final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // 创建密码器
			cipher.init(Cipher.DECRYPT_MODE, skeySpec); // 初始化
			final byte[] result = hexToBytes(src.getBytes()); // hex decode
			srcDecode = new String(cipher.doFinal(result));
		} catch (Exception e) {

		}
		return srcDecode;

	}

	/**
	 * Reads two characters per output byte. For "0aff", the pairs "0a" and "ff" parse to 10 and
	 * 255, which are stored as the bytes 10 and -1. Odd lengths throw IllegalArgumentException.
	 */
	public static byte[] hexToBytes(byte[] hexstr) {
		if (hexstr.length % 2 != 0)
			throw new IllegalArgumentException("错误参数长度");
		final byte[] bt = new byte[hexstr.length / 2];
		for (int i = 0; i < hexstr.length; i += 2) {
			final String ss = new String(hexstr, i, 2);
			bt[i / 2] = (byte) Integer.parseInt(ss, 16);
		}
		return bt;
	}

	public static String encrypt(String src, String key) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		
		final byte[] finalKey = key.getBytes("GBK");
		final SecretKeySpec skeySpec = new SecretKeySpec(finalKey, "AES");
		final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // 创建密码器
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec); // 初始化

		byte[] srcByte = src.getBytes();
		srcByte = cipher.doFinal(srcByte);
		return bytesToHex(srcByte).toLowerCase();

	}

	/**
	 * 将字节数组转换为Hex字符串
	 * 
	 * @param sourceByte
	 *            要转换的字节数组
	 * @return 产生的字符串
	 */
	public static String bytesToHex(byte[] sourceByte) {
		String result = "";
		for (int i = 0; i < sourceByte.length; i++) {

			final String hex = Integer.toHexString(0xFF & sourceByte[i]);
			if (hex.length() == 1) {

				// Pads single-digit values, so 0x05 gives "05" rather than "5", and every byte
				// yields exactly two characters for hexToBytes.
				result += '0' + hex;
			} else {

				result += hex;
			}
		}
		result = result.toUpperCase();
		return result;

	}

}
