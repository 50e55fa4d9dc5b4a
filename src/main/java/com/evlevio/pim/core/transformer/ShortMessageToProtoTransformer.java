/*
 * Builds a protobuf Sms from a ShortMessage. It maps the message type onto send type, sms type and
 * a send-success flag, formats the date in GMT+8, and packs the type and status names into custom
 * data so ProtoToShortMessageTransformer can restore them.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.foundation.lang.Transformer;
import com.google.protobuf.ByteString;

import dalvavex.proto.BaseTypeProto;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * @description 从短消息模式到协议包模式转换
 */
public class ShortMessageToProtoTransformer implements Transformer<ShortMessage, BaseTypeProto.Sms> {

    /**
     * A single formatter shared by every instance and every call. Its zone is set once, in the
     * static block below.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * 将短信息模式转为短消息协议包
     */
    @Override
    public BaseTypeProto.Sms transform(ShortMessage source) {
        BaseTypeProto.Sms.Builder builder = BaseTypeProto.Sms.newBuilder();
        // The guid passes through unchanged. The reverse transformer reads its first 32 characters
        // as identity and the next two as order number.
        builder.setId(source.getGuid());
        // SENT and INBOX are both normal messages with send success true, differing only in
        // direction. DRAFT is an outgoing draft with send success false. Any other type leaves
        // these three fields unset.
        if (ShortMessage.Type.SENT == source.getType()) {
            builder.setSendType(BaseTypeProto.SmsSendType.SEND);
            builder.setType(BaseTypeProto.SmsType.NORMAL);
            builder.setIsSendSuccess(true);
        } else if (ShortMessage.Type.INBOX == source.getType()) {
            builder.setSendType(BaseTypeProto.SmsSendType.RECEIVE);
            builder.setType(BaseTypeProto.SmsType.NORMAL);
            builder.setIsSendSuccess(true);
        } else if (ShortMessage.Type.DRAFT == source.getType()) {
            builder.setSendType(BaseTypeProto.SmsSendType.SEND);
            builder.setType(BaseTypeProto.SmsType.DRAFT);
            builder.setIsSendSuccess(false);
        }

        builder.setSenderNumber(source.getAddress());
        // Formatted in GMT+8, the same zone the reverse transformer parses with.
        builder.setReceiveTime(dateFormat.format(source.getDate()));
        builder.setIsLocked(source.isLocked());
        builder.setIsRead(source.isRead());
        builder.setContent(source.getBody());

        // Type and status must be non-null here because name() is called on them. For example,
        // type INBOX with a status named S is stored as the bytes of INBOX|S.
        String customData = String.format("%s|%s", source.getType().name(), source.getStatus().name());
        builder.setCustomData(ByteString.copyFrom(customData.getBytes()));

        return builder.build();
    }
}
