/*
 * Builds an Sms protobuf from a ShortMessage. The message Type is mapped onto a send direction, a
 * normal-or-draft kind and a success flag. The date is formatted as text, and the type and status
 * names are packed into customData as "TYPE|STATUS", which is the form
 * ProtoToShortMessageTransformer splits again.
 */
package com.britero.synclib.proto.transformer;

import com.google.protobuf.ByteString;
import com.britero.foundation.share.model.ShortMessage;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShortMessageToProtoTransformer implements Transformer<ShortMessage, BaseTypeProto.Sms> {

    /**
     * This format is static and shared by every instance, and its pattern matches the one the
     * reverse transformer parses with.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    public BaseTypeProto.Sms transform(ShortMessage sms) {
        BaseTypeProto.Sms.Builder builder = BaseTypeProto.Sms.newBuilder();
        // Guid
        builder.setId(sms.getGuid());
        // 发送类型
        if (ShortMessage.Type.SENT == sms.getType()) {
            // SENT and INBOX differ only in direction. A Type other than SENT, INBOX or DRAFT
            // leaves send type, type and success flag at their proto defaults.
            builder.setSendType(BaseTypeProto.SmsSendType.SEND);
            builder.setType(BaseTypeProto.SmsType.NORMAL);
            builder.setIsSendSuccess(true);
        } else if (ShortMessage.Type.INBOX == sms.getType()) {
            builder.setSendType(BaseTypeProto.SmsSendType.RECEIVE);
            builder.setType(BaseTypeProto.SmsType.NORMAL);
            builder.setIsSendSuccess(true);
        } else if (ShortMessage.Type.DRAFT == sms.getType()) {
            // A draft counts as outgoing but not yet sent successfully.
            builder.setSendType(BaseTypeProto.SmsSendType.SEND);
            builder.setType(BaseTypeProto.SmsType.DRAFT);
            builder.setIsSendSuccess(false);
        }
        // 发送-接收号码
        builder.setSenderNumber(sms.getAddress());
        // 接收时间
        builder.setReceiveTime(dateFormat.format(sms.getDate()));
        // 是否加锁
        builder.setIsLocked(sms.isLocked());
        // 是否已读
        builder.setIsRead(sms.isRead());
        // 短信内容
        builder.setContent(sms.getBody());
        // 扩展字段, 用来存储短信的类型和存储状态
        builder.setCustomData(
                ByteString.copyFrom(String.format("%s|%s", sms.getType().name(), sms.getStatus().name()).getBytes()));
        // Because customData is built from getType().name() and getStatus().name(), a null type or
        // status fails before the build.
        return builder.build();
    }

    public static void main(String[] args) {
        System.out.println(dateFormat.format(new Date(1336722240000L)));
    }
}
