/*
 * Assembles outgoing command frames. buildCmd appends up to two optional extra bytes to the
 * command data. It then hands the result and a copy of the fixed four-byte token to
 * BleUtil.buildCmd, which lays out cmd, length, token, data and a trailing checksum. The byte
 * constants are the codes callers pass as cmd, and an instance keeps no state, so one object can
 * build any number of commands.
 */
package com.alvalix.xiaoanble;

import java.util.Arrays;

/**
 * 创建命令的类
 */
public class BleCmd {

    // CMD和RES
    public static final byte SET_DEFEND = 0x20;              // 设置设防
    public static final byte GET_STATUS = 0x21;              // 详细状态查询
    public static final byte SET_SERVER = 0x22;              // 设置服务器
    public static final byte SET_BACK_WHEEL = 0x25;          // 设置后轮锁
    public static final byte SET_SADDLE = 0x24; //设置坐垫锁
    public static final byte REBOOT = 0x26;                  // 设备重启
    public static final byte SET_VOICE = 0x28;               // 设置声音提示
    public static final byte SET_ACC = 0x27;                 // 设置开关ACC
    public static final byte GPS = 0x32;                     // 返回设备的GPS
    public static final byte SHUTDOWN = 0x30;                // 设置设备关机
    public static final byte STALLED = 0x2D;                 // 设备熄火
    public static final byte SET_APN = 0x3E;                 // 设置APN信息
    public static final byte SET_STORE = 0x40;               // 设置工厂模式
    public static final byte DETAIL_INFO = 0x41;             // 详细信息

    // 新增的命令
    public static final byte LAST_TBEACON_INFO = 0X42;       //最后一次搜到tbeacon电池电量和id号
    public static final byte START_HELEMT = 0X43;            //启动主动上报安全帽信息
    public static final byte TBEACON_DEFEND = 0X44;          //tbeacon贴防区域内和区域外带不同的消息

    // 每条命令中cmd和protocolLen之后的固定令牌
    private static final byte[] TOKEN = new byte[]{
            (byte) 0x0A, (byte) 0x0A, (byte) 0x05, (byte) 0x05
    };

    // 用于计算data的个数
    private static final int CMD_LENGTH = 1;
    private static final int PROTOCOL_LEN_LENGTH = 1;
    private static final int CRC_LENGTH = 1;

    /**
     * 创建命令
     *
     * @param cmd      命令码
     * @param data     命令数据
     * @param checksum 附加字节 (可选，最多取前两个)
     * @return 完整命令
     */
    public byte[] buildCmd(byte cmd, byte[] data, byte... checksum) {
        // A null varargs array counts as no extra bytes, and one or two bytes are used as given.
        // Bytes past the second are dropped, so extras (0x01, 0x02, 0x03) contribute only 0x01,
        // 0x02.
        byte[] realsum = checksum == null ? new byte[]{} : checksum;
        if (checksum != null) {
            if (checksum.length > 2) {
                realsum = new byte[2];
                System.arraycopy(checksum, 0, realsum, 0, 2);
            }
        }

        byte[] totalData = BleUtil.concatBytes(data, realsum);
        // A fresh copy of TOKEN is passed so nothing downstream can alter the shared constant.
        // Example: cmd 0x20 with data {0x01} and no extras gives protocolLen 5 and an 8-byte
        // frame.
        return buildCmdInner(cmd, totalData, Arrays.copyOf(TOKEN, TOKEN.length));
    }

    /**
     * 建立命令：构成命令的格式
     */
    private byte[] buildCmdInner(byte cmd, byte[] data, byte[] token) {
        return BleUtil.buildCmd(cmd, data, token);
    }
}
