// Stand-in for the Bluetooth lock SDK (com.norrerix.tbitblesdk): there is no Bluetooth lock here, so
// this answers as a lock that does what it is told.
package com.norrerix.tbitblesdk.bluetooth.util;

public class ByteUtil {
    public static byte[] byteArrayToUnBoxed(Byte[] array) {
        byte[] result = new byte[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    // Parses hex text such as "44 45 56" (spaces optional) into bytes.
    public static Byte[] stringToBytes(String hex) {
        String digits = hex.replaceAll("\\s", "");
        Byte[] result = new Byte[digits.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
