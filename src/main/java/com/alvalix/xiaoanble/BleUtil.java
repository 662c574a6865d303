/*
 * Encodes and decodes the byte frames exchanged with the device. A frame is cmd, protocolLen, the
 * bytes it counts, then a checksum that is the low byte of the sum of all earlier bytes. buildCmd
 * writes that layout and checkCRC verifies it. resolveResult, getResultCmd, helmet6React and
 * resolveDetailInfoResult read fixed offsets of a received frame, using the ByteBuffer helpers for
 * multi-byte fields. All methods are static and share no state.
 */
package com.alvalix.xiaoanble;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class BleUtil {

    /**
     * byte数组拼接工具
     *
     * @param values
     * @return
     */
    public static byte[] concatBytes(byte[]... values) {
        // Lengths are summed first so the result is allocated once, then the arrays are copied
        // back to back in argument order: ({1,2},{},{3}) gives {1,2,3}.
        int length = 0;
        for (byte[] value : values) {
            length += value.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] value : values) {
            System.arraycopy(value, 0, result, offset, value.length);
            offset += value.length;
        }
        return result;
    }

    /**
     * 建立命令：本机发出
     *
     * @param cmd   命令码
     * @param data  命令内容
     * @param token 令牌
     * @return
     */
    public static byte[] buildCmd(byte cmd, byte[] data, byte[] token) {
        // Example: 1 data byte and a 4-byte token give length 8 and protocolLen 5. protocolLen is
        // cast to one byte, so data-plus-token sizes of 128 to 255 become a negative byte, which
        // resolveResult and getResultCmd reject when reading frames back.
        int length = data.length + token.length + 3; // 多一个cmd、protocolLen、checksum byte
        byte[] result = new byte[length];

        // set cmd
        result[0] = cmd;
        // set protocolLen
        result[1] = (byte) (data.length + token.length);
        // set token
        System.arraycopy(token, 0, result, 2, token.length);
        // set data
        System.arraycopy(data, 0, result, token.length + 2, data.length);

        // set checksum
        int checksum = cmd + result[1];
        for (byte datum : data) {
            checksum += datum;
        }
        for (byte tokenByte : token) {
            checksum += tokenByte;
        }
        // Only the low eight bits of the int sum are stored, so the checksum equals the sum of all
        // preceding bytes modulo 256, the rule checkCRC tests.
        result[length - 1] = (byte) checksum;

        return result;
    }

    /**
     * 处理字节的结果：收到的字节
     *
     * @param resArr
     * @return
     */
    public static int resolveResult(byte[] resArr) {
        int protocolLen;
        // 9 is returned for every rejected frame: null, shorter than 3 bytes, a negative length
        // byte, or a failed checksum.
        if (resArr == null || resArr.length < 3) {  // 此方法定长为空数组或者数组的长度＜3的效果一样
            return 9;
        }
        // protocolLen索引是1
        protocolLen = resArr[1];
        if (protocolLen < 0) {
            return 9;
        }
        // 包括cmd byte、protocolLen byte和checksum byte（各1个）
        resArr = Arrays.copyOfRange(resArr, 0, protocolLen + 2 + 1);

        // The frame is cut to protocolLen + 3 bytes before checking. If the array is shorter,
        // Arrays.copyOfRange pads with zeros that join the sum. On success the byte at index 2,
        // the first after the length byte, is returned.
        return checkCRC(resArr) ? resArr[2] : 9;
    }

    /**
     * 字节转成int
     *
     * @param resArr
     * @param start  从第几位开始转
     * @return
     */
    public static int bytesToInt(byte[] resArr, int start) {
        // The default big-endian order applies, so bytes 00 0C 00 00 read as 0x000C0000. At least
        // four bytes must follow start, or getInt throws BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(resArr);
        buffer.position(start);
        return buffer.getInt();
    }

    /**
     * resArr:Received Data ,start:从第几位开始转
     *
     * @param resArr
     * @param start
     * @return float
     */
    public static float bytesToFloat(byte[] resArr, int start) {
        ByteBuffer buffer = ByteBuffer.wrap(resArr);
        // Floats are read little-endian, unlike the int and short helpers.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(start);
        return buffer.getFloat();
    }

    /**
     * 字节转成short
     *
     * @param resArr
     * @param start
     * @return
     */
    public static short bytesToShort(byte[] resArr, int start) {
        ByteBuffer buffer = ByteBuffer.wrap(resArr);
        // The value is signed, so bytes FF FE give -2, not 65534.
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(start);
        return buffer.getShort();
    }

    /**
     * 解析安全帽的状态
     *
     * @param retArr
     * @return [helmet6React, helmet6Lock]
     */
    public static Byte[] helmet6React(byte[] retArr) {
        int start = 3;
        int REACT_IN_18_MIN = 1;
        int helmet6Lock;
        Byte[] result = new Byte[2];
        // Seven bytes are needed to read the int at index 3. Null or shorter input yields two
        // zeros instead of an exception.
        if (retArr == null || retArr.length < start + 4) {
            result[0] = (byte) 0;
            result[1] = (byte) 0;
            return result;
        }
        int statusInt = BleUtil.bytesToInt(retArr, start);
        // Bit 0x00080000 becomes result[1] and bit 0x00040000 becomes result[0], each as 1 or 0. A
        // status of 0x000C0000 gives [1, 1], and 0x00040000 gives [1, 0].
        helmet6Lock = (statusInt & 0x00080000) > 0 ? REACT_IN_18_MIN : 0;
        result[0] = (byte) ((statusInt & 0x00040000) > 0 ? REACT_IN_18_MIN : 0);
        result[1] = (byte) helmet6Lock;
        return result;
    }

    /**
     * 详细信息的解析
     *
     * @param resArr
     * @return 返回json格式的字符串
     */
    public static String resolveDetailInfoResult(byte[] resArr) {

        int statusInt;
        byte event;
        float gsm;
        short voltage;
        float GPSMajorVsn;
        float GPSManorVsn;
        float GPSMicroVsn;
        float BLEMajorVsn;
        float BLEManorVsn;
        float BLEMicroVsn;
        int timestamp;
        float longitude; // GPS经度
        float latitude; // GPS纬度
        float speed; // 车速
        short course; // GPS方向角
        short hdop; // GPS水平精度因子
        float satellite; // 卫星数量
        short totalMiles; // 总里程
        boolean defend;
        boolean acc;
        boolean wheelLock;
        boolean seatLock;
        boolean powerExist;
        boolean fastGPS;
        boolean moving;
        boolean wheelSpin;
        boolean ecoMode;
        boolean sleepMode;
        boolean moveAlarmOn;
        boolean overSpeedOn;
        boolean gpsUnFixed;
        boolean gyroFixed;
        boolean fenceEnable;
        boolean outofServAera;
        boolean isHelmetExist;
        boolean helmet6React;
        boolean helmet6Lock;

        // totalMiles occupies indexes 34 and 35, so 36 bytes are the minimum and anything shorter
        // returns null.
        if (resArr == null || resArr.length < 36) {
            return null;
        }

        event = resArr[2];
        statusInt = BleUtil.bytesToInt(resArr, 3);
        // Single bytes are read as signed, so a raw 0x80 here makes gsm -128.0.
        gsm = resArr[7];
        voltage = BleUtil.bytesToShort(resArr, 8);
        GPSMajorVsn = resArr[10];
        GPSManorVsn = resArr[11];
        GPSMicroVsn = resArr[12];
        BLEMajorVsn = resArr[13];
        BLEManorVsn = resArr[14];
        BLEMicroVsn = resArr[15];
        timestamp = BleUtil.bytesToInt(resArr, 16);
        // Coordinates are big-endian ints scaled by one million, so a raw 120500000 becomes 120.5.
        // A float keeps only about seven significant digits.
        longitude = (float) BleUtil.bytesToInt(resArr, 20) / 1000000f;
        latitude = (float) BleUtil.bytesToInt(resArr, 24) / 1000000f;
        speed = resArr[28];
        course = BleUtil.bytesToShort(resArr, 29);
        hdop = BleUtil.bytesToShort(resArr, 31);
        satellite = resArr[33];
        totalMiles = BleUtil.bytesToShort(resArr, 34);
        // Bits 0x00000001 through 0x00010000 map one per flag, in the same order as the JSON keys
        // below, starting at defend. Bits 0x00040000 and 0x00080000 are read exactly as in
        // helmet6React().
        acc = (statusInt & 0x00000002) > 0;
        wheelLock = (statusInt & 0x00000004) > 0;
        seatLock = (statusInt & 0x00000008) > 0;
        powerExist = (statusInt & 0x00000010) > 0;
        fastGPS = (statusInt & 0x00000020) > 0;
        moving = (statusInt & 0x00000040) > 0;
        defend = (statusInt & 0x00000001) > 0;
        wheelSpin = (statusInt & 0x00000080) > 0;
        ecoMode = (statusInt & 0x00000100) > 0;
        sleepMode = (statusInt & 0x00000200) > 0;
        moveAlarmOn = (statusInt & 0x00000400) > 0;
        overSpeedOn = (statusInt & 0x00000800) > 0;
        gpsUnFixed = (statusInt & 0x00001000) > 0;
        gyroFixed = (statusInt & 0x00002000) > 0;
        fenceEnable = (statusInt & 0x00004000) > 0;
        outofServAera = (statusInt & 0x00008000) > 0;
        isHelmetExist = (statusInt & 0x00010000) > 0;
        helmet6React = (statusInt & 0x00040000) > 0;
        helmet6Lock = (statusInt & 0x00080000) > 0;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event", event);
            jsonObject.put("gsm", gsm);
            jsonObject.put("voltage", voltage);
            jsonObject.put("GPSMajorVsn", GPSMajorVsn);
            jsonObject.put("GPSManorVsn", GPSManorVsn);
            jsonObject.put("GPSMicroVsn", GPSMicroVsn);
            jsonObject.put("BLEMajorVsn", BLEMajorVsn);
            jsonObject.put("BLEManorVsn", BLEManorVsn);
            jsonObject.put("BLEMicroVsn", BLEMicroVsn);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("speed", speed);
            jsonObject.put("course", course);
            jsonObject.put("hdop", hdop);
            jsonObject.put("satellite", satellite);
            jsonObject.put("totalMiles", totalMiles);

            jsonObject.put("defend", defend);
            jsonObject.put("acc", acc);
            jsonObject.put("wheelLock", wheelLock);
            jsonObject.put("seatLock", seatLock);
            jsonObject.put("powerExist", powerExist);
            jsonObject.put("fastGPS", fastGPS);
            jsonObject.put("moving", moving);
            jsonObject.put("wheelSpin", wheelSpin);
            jsonObject.put("ecoMode", ecoMode);
            jsonObject.put("sleepMode", sleepMode);
            jsonObject.put("moveAlarmOn", moveAlarmOn);
            jsonObject.put("overSpeedOn", overSpeedOn);
            jsonObject.put("gpsUnFixed", gpsUnFixed);
            jsonObject.put("gyroFixed", gyroFixed);
            jsonObject.put("fenceEnable", fenceEnable);
            jsonObject.put("outofServAera", outofServAera);
            jsonObject.put("isHelmetExist", isHelmetExist);
            jsonObject.put("helmet6React", helmet6React);
            jsonObject.put("helmet6Lock", helmet6Lock);

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException, so callers get null both for short input
        // and for this failure.
        return null;
    }

    /**
     * 获得发来的字节的命令标志是什么 CMD
     *
     * @param resArr
     * @return
     */
    public static int getResultCmd(byte[] resArr) {
        int protocolLen;
        byte[] data;
        if (resArr == null || resArr.length < 3) {  // 此方法定长为空数组或者数组的长度＜3的效果一样
            return 0;
        }

        // Validation mirrors resolveResult but returns 0 for a rejected frame and does not check
        // the checksum.
        protocolLen = resArr[1];
        if (protocolLen < 0) {
            return 0;
        }
        data = Arrays.copyOfRange(resArr, 0, protocolLen + 2 + 1);

        // The copy keeps index 0, so this is resArr[0] widened to int. BleCmd's codes are all
        // below 0x80 and so come back positive.
        return data[0];
    }

    /**
     * 最后一位是校验字节：所有字节（含校验字节）之和等于校验字节的两倍时通过
     *
     * @param data
     * @return
     */
    private static boolean checkCRC(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        // crcbyte是最后一位字节校验字节
        byte crcByte = data[data.length - 1];
        // Because the checksum byte is itself added, comparing against twice its value is the same
        // as requiring the earlier bytes to sum to it modulo 256, matching buildCmd. All the sums
        // wrap within a byte.
        byte signByte = 0;
        for (int i = 0; i < data.length; i++) {
            signByte += data[i];
        }
        return signByte == (byte) (crcByte + crcByte);
    }

}
