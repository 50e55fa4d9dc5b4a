/*
 * Builds NDEF messages from strings, writes them to NFC tags and reads a tag's first record back
 * as text. createNdefMessage and createNdefVcardMessage encode the string with the class charset
 * and wrap it in a MIME record built by createMimeRecord. writeTag then writes the message to an
 * NDEF tag, or formats a formatable tag with it. readNdef connects, reads the tag's message and
 * closes, and retriveData decodes the first record's payload. Each tag operation opens its own
 * connection and closes it in a finally block, so the calls need no set order between them.
 */
package com.evlevio.pim.core.nfc;

import android.annotation.TargetApi;
import android.content.Context;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Build;
import android.widget.Toast;

import java.io.IOException;
import java.nio.charset.Charset;

public class NdefTech {

    /**
     * Charset name used to encode payloads and MIME types, and to decode read payloads in every
     * method except the retriveData overload that takes its own encoding.
     */
    private static final String ENCODING_GBK = "utf-8";

    /**
     * The text record comes first so that retriveData, which reads only records[0], gets the text
     * back; the Android Application Record after it names self_pkg, which Android uses to choose
     * the app that handles the scanned tag.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static NdefMessage createNdefMessage(String content, String self_pkg) {
        NdefMessage msg = null;
        byte[] payload = content.getBytes(Charset.forName(ENCODING_GBK));

        msg = new NdefMessage(new NdefRecord[]{createMimeRecord("text/plain", payload), NdefRecord.createApplicationRecord(self_pkg)});

        return msg;
    }

    /**
     * Single-record message carrying content as a text/x-vcard MIME payload, with no application
     * record.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static NdefMessage createNdefVcardMessage(String content) {
        NdefMessage msg = null;
        byte[] payload = content.getBytes(Charset.forName(ENCODING_GBK));
        msg = new NdefMessage(new NdefRecord[]{createMimeRecord("text/x-vcard", payload)});

        return msg;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static NdefRecord createMimeRecord(String mimeType, byte[] payload) {
        // With TNF_MIME_MEDIA the MIME type goes in the record's type field; the id is a
        // zero-length array and the payload is stored as given.
        return new NdefRecord(NdefRecord.TNF_MIME_MEDIA, mimeType.getBytes(Charset.forName(ENCODING_GBK)), new byte[0], payload);
    }

    /**
     * Unlike the static helpers, this is an instance method; it delegates to the platform URI
     * record builder, which is marked for Ice Cream Sandwich.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public NdefRecord createUri(String content) {
        return NdefRecord.createUri(content);
    }

    public static boolean writeTag(Context context, NdefMessage msg, Tag tag) {

        // The serialized message length, not the string length, is what gets compared with the tag
        // capacity below.
        byte[] textBytes = msg.toByteArray();
        int msgLen = textBytes.length;

        // Stays false; success is reported only through the early returns after a completed format
        // or write.
        boolean success = false;

        Ndef ndef = Ndef.get(tag);
        // A tag without NDEF support may still be formatable, and format writes msg as part of
        // formatting, so no separate write follows; a tag that is neither gets no attempt and
        // false is returned.
        if (ndef == null) {
            // NFC 格式化
            NdefFormatable format = NdefFormatable.get(tag);
            if (format != null) {
                try {
                    format.connect();
                    System.out.println("---format2.writeNdefMessage------start-------=");
                    format.format(msg);
                    System.out.println("---format2.writeNdefMessage------finish------=");
                    return true;
                } catch (Exception e) {
                    System.out.println("format.error..............");
                    e.printStackTrace();
                } finally {
                    try {
                        if (format != null && format.isConnected()) {
                            format.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                ndef.connect();
                System.out.println("writeTag 卡最大容量：" + ndef.getMaxSize() + "写入数据字节数：" + msgLen);
                // A read-only tag returns false with no write and no toast.
                if (ndef.isWritable()) {
                    // For example, a 200-byte message on a tag reporting a maximum of 137 bytes is
                    // refused with a toast showing 137.
                    if (ndef.getMaxSize() < msgLen) {
                        Toast.makeText(context, "写入失败！超过卡最大容量：" + ndef.getMaxSize(), Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    System.out.println("---ndef.writeNdefMessage------start-------=");
                    ndef.writeNdefMessage(msg);
                    System.out.println("---ndef.writeNdefMessage------finish------=");
                    return true;
                }
                return false;
            } catch (Exception e) {
                System.out.println("ndef error...............");
                e.printStackTrace();
            } finally {
                try {
                    if (ndef != null && ndef.isConnected()) {
                        ndef.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }

    /**
     * Returns an empty string when readNdef gives null (unsupported tag, read error or empty tag);
     * otherwise it returns the first record's payload decoded with the class charset, and later
     * records such as the application record are ignored.
     */
    public static String retriveData(Context cnt, Tag tag) {
        String text = "";
        NdefMessage msg = readNdef(cnt, tag);
        if (msg != null) {
            System.out.println("retriveData =" + msg.toString());
            NdefRecord[] records = msg.getRecords();
            if (records != null) {
                byte[] payload = records[0].getPayload();
                return new String(payload, Charset.forName(ENCODING_GBK));
            }
        }
        return text;
    }


    /**
     * Same as the two-argument version but decodes with the named charset, so an unknown name
     * makes Charset.forName throw.
     */
    public static String retriveData(Context cnt, Tag tag, String encode) {
        String text = "";
        NdefMessage msg = readNdef(cnt, tag);
        if (msg != null) {
            System.out.println("retriveData =" + msg.toString());
            NdefRecord[] records = msg.getRecords();
            if (records != null) {
                byte[] payload = records[0].getPayload();
                return new String(payload, Charset.forName(encode));
            }
        }
        return text;
    }

    /**
     * Opens a fresh connection for one read and closes it on every path. Returns null with a toast
     * when the tag lacks NDEF support, null after a printed IOException or FormatException, and
     * getNdefMessage itself can also return null for an empty tag.
     */
    public static NdefMessage readNdef(Context context, Tag tag) {
        NdefMessage msg = null;
        Ndef ndef = Ndef.get(tag);
        if (ndef == null) {
            Toast.makeText(context, "不支持的类型", Toast.LENGTH_SHORT).show();
        } else {
            try {
                ndef.connect();
                msg = ndef.getNdefMessage();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ndef != null && ndef.isConnected()) {
                        ndef.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return msg;

    }
}
