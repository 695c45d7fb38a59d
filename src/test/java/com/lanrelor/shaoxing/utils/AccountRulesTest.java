/*
 * Checks ValidUtils with boundary cases for each rule, and AesUtils by a round trip and by an
 * independent decryption.
 */
package com.lanrelor.shaoxing.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The rules the login and account screens rest on: what counts as a valid password and phone
 * number, and how passwords and stored values are encrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void passwordsAreSixToSixteenCharacters() {
        // Five characters fail, six and sixteen pass, seventeen fail, and null is rejected.
        assertFalse(ValidUtils.isValidPass("12345"));
        assertTrue(ValidUtils.isValidPass("123456"));
        assertTrue(ValidUtils.isValidPass("abcdefgh12345678"));
        assertFalse(ValidUtils.isValidPass("abcdefgh123456789"));
        assertFalse(ValidUtils.isValidPass(null));
    }

    @Test
    public void phoneNumbersAreElevenDigitMainlandMobiles() {
        assertTrue(ValidUtils.isValidPhoneNumber("13812345678"));
        assertTrue(ValidUtils.isValidPhoneNumber("19912345678"));
        // Eleven digits alone are not enough: a number starting with 12 is refused while 13 and 19
        // pass, and ten digits, twelve digits or a letter all fail.
        assertFalse(ValidUtils.isValidPhoneNumber("12812345678"));
        assertFalse(ValidUtils.isValidPhoneNumber("1381234567"));
        assertFalse(ValidUtils.isValidPhoneNumber("138123456789"));
        assertFalse(ValidUtils.isValidPhoneNumber("1381234567a"));
    }

    @Test
    public void decryptTakesBackWhatEncryptPassHid() throws Exception {
        // decrypt must undo encryptPass under the same key, including a trailing letter in the
        // text.
        String key = "330602198001011234";
        String hidden = AesUtils.encryptPass(key, "33060219800101123X");
        assertEquals("33060219800101123X", AesUtils.decrypt(key, hidden));
    }

    @Test
    public void encryptBase64IsAesEcbWithTheKeyZeroPaddedTo16Bytes() throws Exception {
        // The test decrypts on its own with AES in ECB mode with PKCS5 padding. The key is its
        // UTF-8 bytes zero-padded to 16, so Arrays.copyOf adds eleven zeros to the five key bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf("0X111".getBytes("utf-8"), 16), "AES"));
        // encryptBase64 must therefore return the standard Base64 of that ciphertext.
        byte[] plain = cipher.doFinal(Base64.decode(AesUtils.encryptBase64("0X111", "pass1234"), Base64.DEFAULT));
        assertEquals("pass1234", new String(plain, "utf-8"));
    }
}
