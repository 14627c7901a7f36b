/*
 * Converts bytes to lowercase hex text and back. toHexString writes two characters per element,
 * high nibble first. fromHexString reverses this, reading both cases through toHexInt and throwing
 * NumberFormatException for input of odd length or with any non-hex character.
 */
package com.wd.libcommon.java;

public class HexUtil {

    /**
     * 字符数组
     */
    private static final char[] HEX = {
            '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f'
    };

    /**
     * 大写字母
     */
    private static final char[] HEX_UPPER = {
            'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static String toHexString(byte[] input) {
        int input_length = input.length;
        char[] output = new char[input_length * 2];
        int index = 0;
        for (int i = 0; i < input_length; ++i) {
            // Masking makes a negative byte such as -1 into 255, so it prints as ff and both table
            // indexes stay within 0 to 15.
            int val = input[i] & 0xff;
            output[index++] = HEX[(val >> 4)];
            output[index++] = HEX[val & 0x0f];
        }
        return new String(output);
    }

    public static String toHexString(int[] input) {
        int input_length = input.length;
        char[] output = new char[input_length * 2];
        int index = 0;
        for (int i = 0; i < input_length; ++i) {
            // Only the low 8 bits of each int are printed, so 256 becomes 00 and 0x1ab becomes ab.
            int val = input[i] & 0xff;
            output[index++] = HEX[(val >> 4)];
            output[index++] = HEX[val & 0x0f];
        }
        return new String(output);
    }

    /**
     * 将十六进制字符串转化为字节数组
     *
     * @param input
     * @return
     * @throws NumberFormatException
     */
    public static byte[] fromHexString(String input) throws NumberFormatException {
        int input_length = input.length();
        if (input_length % 2 != 0) {
            //判断是否为偶数，因为十六进制的数值是由两个字符组成
            throw new NumberFormatException();
        }
        char[] input_chars = input.toCharArray();
        // Two characters make one byte, so "0aFF" gives 2 bytes.
        int output_length = input_length >> 1;
        byte[] output = new byte[output_length];
        for (int i = 0, index = 0; i < output_length; ++i) {
            int high = toHexInt(input_chars[index++]);
            int low = toHexInt(input_chars[index++]);
            if (high < 0 || low < 0) {
                throw new NumberFormatException();
            }
            // With high 15 and low 15 this is 0xff, which the cast stores as -1.
            output[i] = (byte) ((high << 4) | low);
        }
        return output;
    }

    /**
     * 将十六进制字符转化为int型
     *
     * @param c --十六进制字符
     * @return 对应数值，非十六进制字符返回-1
     */
    private static int toHexInt(char c) {
        int index;
        // Digits and lowercase letters are found first as their own index, then uppercase letters
        // are offset by 10, so 'B' gives 11.
        for (index = 0; index < 0x10; ++index) {
            if (HEX[index] == c) {
                return index;
            }
        }
        for (index = 0; index < 0x06; ++index) {
            if (HEX_UPPER[index] == c) {
                return index + 10;
            }
        }
        return -1;
    }
}
