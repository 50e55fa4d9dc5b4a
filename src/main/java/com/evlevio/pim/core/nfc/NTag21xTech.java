/*
 * Wraps raw NfcA exchanges with NTAG21x tags in static methods; each method that talks to the tag
 * opens its own connection and closes it in a finally block. Most follow one order: get the NfcA
 * handle, convert the password string to bytes, connect, send an empty frame, send a five-byte
 * authentication frame of 0x1B plus four password bytes, then read or write. A failed
 * authentication is only logged, so the commands after it still run. In the boolean methods, a
 * failed transfer gives false instead of an exception.
 */
package com.evlevio.pim.core.nfc;

import android.nfc.Tag;
import android.nfc.tech.NfcA;

import com.evlevio.pim.foundation.lang.utils.ByteToHexStringUtils;

import java.io.IOException;

/**
 * 针对ntag21x系列芯片，提供一些封装
 */
public class NTag21xTech {

    /**
     * 读Tag
     *
     * @param tag     已经检测到的标签实例
     * @return 全部页读完返回true，读取中途失败返回false
     */
    public static boolean readTag(Tag tag, int start, int end, byte[] content, String password) {
        // The tag must support NfcA; for any other tag the handle is null and the method throws
        // instead of returning false.
        NfcA nfcA = NfcA.get(tag);
        byte[] BYTE_PASSWORD = ByteToHexStringUtils.toStringHex(password);
        // Only the first four converted password bytes are used; if the conversion gives fewer,
        // ArrayIndexOutOfBoundsException is thrown here, before connecting.
        byte[] authCommand = new byte[]{(byte) 0x1B,
                BYTE_PASSWORD[0],
                BYTE_PASSWORD[1],
                BYTE_PASSWORD[2],
                BYTE_PASSWORD[3]};
        boolean isok = false;
        try {
            nfcA.connect();
            nfcA.transceive(new byte[]{});//防止卡在认证状态
            try {
                // An authentication IOException is only printed, and the read loop still runs.
                nfcA.transceive(authCommand);
                System.out.println("");
            } catch (IOException e) {
                System.out.println("");
                e.printStackTrace();
            }
            // Next free index in content; it advances by however many bytes each read returns, not
            // by a fixed size.
            int position = 0;
            // One read per address step of 4, with end excluded; for example, start 4 and end 16
            // read at 4, 8 and 12. (byte) i wraps above 255.
            for (int i = start; i < end; i += 4) {
                byte[] readCommand = new byte[]{(byte) 0x30, (byte) i};
                byte[] data = nfcA.transceive(readCommand);
                // content must hold all returned bytes, for example 48 for three 16-byte replies;
                // an overflow escapes as ArrayIndexOutOfBoundsException, because only IOException
                // is caught.
                for (int k = 0; k < data.length; k++) {
                    content[position] = data[k];
                    position++;
                }
            }
            // Reached only when every read succeeded.
            isok = true;
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                // Runs on both success and failure; an IOException from close is printed and
                // leaves the result unchanged.
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isok;
    }

    /**
     * 写Page公共方法，可单页或多页写入
     *
     * @param tag
     * @param startPage 开始写入的页地址
     * @param content   要写入的数据，即要数据page倍数的byte[]数组
     */
    public static boolean writePage(Tag tag, int startPage, byte[] content, String password) {
        // 获取标签A技术
        NfcA nfcA = NfcA.get(tag);
        byte[] BYTE_PASSWORD = ByteToHexStringUtils.toStringHex(password);
        // As in readTag, a conversion that gives fewer than four bytes throws here, before
        // connecting.
        byte[] authCommand = new byte[]{(byte) 0x1B,
                BYTE_PASSWORD[0],
                BYTE_PASSWORD[1],
                BYTE_PASSWORD[2],
                BYTE_PASSWORD[3]};;
        // 连接标签
        boolean isok = false;
        try {
            nfcA.connect();
            nfcA.transceive(new byte[]{});//防止卡在认证状态
            try {
                // A failed authentication is printed, and writing continues.
                nfcA.transceive(authCommand);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int position = 0;// content数组开始读取的位置
            int page = startPage;// page的序号
            // Writes content.length / 4 pages from startPage; trailing bytes are dropped, so 10
            // bytes at page 4 fill pages 4 and 5 and ignore the last two.
            while (page < startPage + content.length / 4) {
                // A fresh frame each pass: command, page, then the next four bytes of content in
                // order.
                byte[] writeCommand = new byte[6];
                writeCommand[0] = (byte) 0xA2;// ntag21x写命令
                writeCommand[1] = (byte) page;// 写入开始的地址
                writeCommand[2] = content[position++];
                writeCommand[3] = content[position++];
                writeCommand[4] = content[position++];
                writeCommand[5] = content[position++];
                // 发送命令
                nfcA.transceive(writeCommand);
                // Advances only after the transceive returns; an IOException ends the loop with
                // earlier pages already written and the result false.
                page++;
            }
            // 返回true，只能表示 "底层" 写入的无误，并不能说明写入的数据就一定正确
            isok = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isok;
    }


    //---------------------------------------其他函数-----------------------------------------
    public static NTagVersion getTagVersion(NTagTech ntagTech, Tag tag) {
        // ntagTech is ignored; the static NTagTech.getTagVersion does the work on its own
        // connection.
        return NTagTech.getTagVersion(tag);
    }

    // 增加ndefmessage
    public static boolean writefirstNdefMessage(Tag tag, String password) {
        NfcA nfcA = NfcA.get(tag);
        byte[] BYTE_PASSWORD = ByteToHexStringUtils.toStringHex(password);
        byte[] authCommand = new byte[]{(byte) 0x1B,
                BYTE_PASSWORD[0],
                BYTE_PASSWORD[1],
                BYTE_PASSWORD[2],
                BYTE_PASSWORD[3]};
        byte[] addTag = new byte[]{};

        try {
            nfcA.connect();
            nfcA.transceive(new byte[]{});//防止卡在认证状态
            try {
                // A failed authentication is printed, and the next frame is still sent.
                nfcA.transceive(authCommand);
            } catch (IOException e) {
                System.out.println("writefirstNdefMessage   鉴权失败");
                e.printStackTrace();
            }

            nfcA.transceive(addTag);
            System.out.println("ntag21x writefirstNdefMessage 写入成功================");
            // Returning inside try still runs finally, so the connection closes before true
            // reaches the caller.
            return true;
        } catch (IOException e) {
            System.out.println(" ntag21x writefirstNdefMessage 写入失败================");
            e.printStackTrace();
        } finally {
            try {
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException from connect or a transceive.
        return false;
    }

    /**
     * 改变设置PROT
     *
     * @param tag
     * @param isOverAuth true为验证全部，false为验证写
     */
    public static boolean changePROT(Tag tag, boolean isOverAuth, String password) {
        NfcA nfcA = NfcA.get(tag);
        byte[] BYTE_PASSWORD = ByteToHexStringUtils.toStringHex(password);
        byte[] authCommand = new byte[]{(byte) 0x1B,
                BYTE_PASSWORD[0],
                BYTE_PASSWORD[1],
                BYTE_PASSWORD[2],
                BYTE_PASSWORD[3]};
        boolean isOk = false;
        try {
            nfcA.connect();
            nfcA.transceive(new byte[]{});//防止卡在认证状态
            try {
                // A failed authentication is printed, and the exchange goes on.
                nfcA.transceive(authCommand);
            } catch (IOException e) {
                System.out.println("");
                e.printStackTrace();
            }
            byte[] readVersion = new byte[]{};
            byte[] changePROT = null;
            byte[] version = nfcA.transceive(readVersion);
            // A null reply or one shorter than 16 bytes returns false; finally still closes the
            // connection.
            if (version == null || version.length < 16)
                return false;
            if (isOverAuth) {//验证全部
                // Only bit 7 of byte 0 changes: 0x05 becomes 0x85 when isOverAuth is true, and
                // 0x85 becomes 0x05 when it is false; bytes 1 to 3 are written back unchanged.
                version[0] |= 0x80;
            } else {//验证写
                version[0] &= 0x7F;
            }
            // Writes those four bytes with the 0xA2 write frame at address 0xE4.
            changePROT = new byte[]{(byte) 0xA2, (byte) 0xE4, version[0], version[1], version[2], version[3]};
            nfcA.transceive(changePROT);
            isOk = true;
        } catch (Exception e) {
            // Catches every Exception, so runtime errors during the exchange also give false.
            e.printStackTrace();
        } finally {
            try {
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isOk;
    }

    /**
     * 设置ntag21x密码
     *
     * @param tag
     * @param oldPassword 原密码
     * @param newPassword 新密码
     */
    public static boolean setPassword(Tag tag, String oldPassword, String newPassword) {
        // Cleared only when something throws; the reply to the write is never checked, so true
        // means no step threw.
        boolean isOk = true;
        NfcA nfcA = NfcA.get(tag);
        try {
            // Unlike the other methods, the conversion sits inside try, so a short or failing
            // conversion gives false instead of throwing.
            byte[] BYTE_OLD_PASSWORD = ByteToHexStringUtils.toStringHex(oldPassword);
            byte[] authCommand = new byte[]{(byte) 0x1B,
                    BYTE_OLD_PASSWORD[0],
                    BYTE_OLD_PASSWORD[1],
                    BYTE_OLD_PASSWORD[2],
                    BYTE_OLD_PASSWORD[3]};

            nfcA.connect();
            //防止卡在认证状态
            nfcA.transceive(new byte[]{});
            try {
                // Authenticates with the old password; a failure is printed, and the new password
                // write is still attempted.
                nfcA.transceive(authCommand);
            } catch (Exception e) {
                System.out.println("");
                e.printStackTrace();
            }
            //写入新密码
            byte[] BYTE_PASSWORD = ByteToHexStringUtils.toStringHex(newPassword);
            // Sends all four new password bytes in one 0xA2 frame at address 0xE5.
            nfcA.transceive(new byte[]{(byte) 0xA2,
                            (byte) 0xE5,
                            BYTE_PASSWORD[0],
                            BYTE_PASSWORD[1],
                            BYTE_PASSWORD[2],
                            BYTE_PASSWORD[3]}
            );
        } catch (Exception e) {
            e.printStackTrace();
            isOk = false;
        } finally {
            try {
                nfcA.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOk;
    }

    public static boolean changeProtectAddr(Tag tag, byte addr, String pwd) {
        NfcA nfcA = NfcA.get(tag);
        byte[] BYTE_PASSWORD = ByteToHexStringUtils.toStringHex(pwd);
        byte[] authCommand = new byte[]{(byte) 0x1B,
                BYTE_PASSWORD[0],
                BYTE_PASSWORD[1],
                BYTE_PASSWORD[2],
                BYTE_PASSWORD[3]};;
        boolean isOk = false;
        try {
            nfcA.connect();
            nfcA.transceive(new byte[] {});//防止卡在认证状态
            try {
                // A failed authentication is printed, and the exchange goes on.
                nfcA.transceive(authCommand);
            } catch (IOException e) {
                System.out.println("changeProtectAddr   鉴权失败");
                e.printStackTrace();
            }
            byte[] readVersion = new byte[]{};
            byte[] changeProtectAddrCom = null;
            byte[] version = nfcA.transceive(readVersion);
            // A null reply or one shorter than 16 bytes returns false after finally closes the
            // connection.
            if (version == null || version.length < 16)
                return false;
            // Keeps reply bytes 0 to 2 and puts addr fourth before writing at address 0xE3; for
            // example, reply 04 00 00 FF with addr 0x10 is written as 04 00 00 10.
            changeProtectAddrCom = new byte[]{(byte) 0xA2, (byte) 0xE3, version[0], version[1], version[2], addr};
            nfcA.transceive(changeProtectAddrCom);
            isOk = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isOk;
    }

    /**
     * Connects, sends one frame and closes; any Exception is only printed, and the caller gets no
     * result.
     */
    public static void writeAddMessage(Tag tag) {
        NfcA nfcA = NfcA.get(tag);
        try {
            nfcA.connect();
            nfcA.transceive(new byte[]{});
        } catch (Exception e) {
            System.out.println("changeProtectAddr===ee=========");
        } finally {
            try {
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
