/*
 * Turns a string into hex-encoded AES ciphertext whose key is derived by hashing a passphrase, and
 * provides the reverse hex-to-bytes conversion for such output.
 */
package com.jalmeno.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a string using AES and PKCS7Padding.
 */
public final class AesCrypto{
	public static String encrypt(String value, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {

        byte[] src = value.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance("MD5");
        // MD5 always yields 16 bytes, so a passphrase of any length gives a 128-bit AES key.
        byte[] thedigest = md.digest(key.getBytes("UTF-8"));
        SecretKeySpec skey = new SecretKeySpec(thedigest, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skey);

        // With padding, the output is the input rounded up to the next multiple of 16 bytes: a
        // 5-byte value gives 16 bytes, and a 16-byte value gives 32.
        byte[] dest = new byte[cipher.getOutputSize(src.length)];
        int off = cipher.update(src, 0, src.length, dest, 0);
        // doFinal writes the padded last block right after the bytes that update already produced,
        // starting at off.
        cipher.doFinal(dest, off);

        return toHex(dest); 
	}
	
	private static String toHex(byte[] src){
		StringBuffer strbuf = new StringBuffer();
		for (int index = 0; index < src.length; index++) {
			int intVal = src[index] & 0xff;
			String hexStr = Integer.toHexString(intVal);
			// Byte 0x0a yields "a", so the leading zero keeps every byte at two hex digits; the
			// result is always twice the array length.
			if (hexStr.length() == 1)
				hexStr = "0" + hexStr;
			strbuf.append(hexStr);
		}
		return strbuf.toString();
	}

	public static byte[] hexToBytes(final String src) {
		// Expects an even-length hex string; an odd trailing character is dropped, and "0aff"
		// gives {10, -1}.
		byte[] bytes = new byte[src.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.valueOf(
					src.substring(2 * i, 2 * i + 2), 16).intValue();
		}
		return bytes;
	}
}
