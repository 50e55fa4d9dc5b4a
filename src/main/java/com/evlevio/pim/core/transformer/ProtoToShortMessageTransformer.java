/*
 * Turns a protobuf Sms into a ShortMessage and reverses ShortMessageToProtoTransformer. It splits
 * the id into identity and order number, and decodes type, status and date from the packet's text
 * fields.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.BaseTypeProto;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * @description 从协议包模式到短消息模式转换器
 */
public class ProtoToShortMessageTransformer implements Transformer<BaseTypeProto.Sms, ShortMessage> {

    /**
     * An instance field whose zone is set to GMT+8 on each call, before parsing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    /**
     * 将协议包转换成短消息
     */
    @Override
    public ShortMessage transform(BaseTypeProto.Sms source) {
        ShortMessage target = new ShortMessage();
        target.setGuid(source.getId());
        // The id holds a 32-character identity followed by a two-character order number; for an id
        // ending in 07 after 32 characters, the order number is 7. A non-numeric tail makes
        // Integer.valueOf throw outside the try block, so the caller gets the exception.
        target.setIdentity(StringUtils.substring(target.getGuid(), 0, 32));
        target.setOrderNumber(Integer.valueOf(StringUtils.substring(target.getGuid(), 32, 34)));

        String temp = source.getCustomData().toStringUtf8();
        // Custom data has the form TYPE|STATUS, and each part must be an enum constant name.
        String[] items = StringUtils.split(temp, "|");
        try {
            // 消息类型
            ShortMessage.Type type = ShortMessage.Type.valueOf(items[0]);

            ShortMessage.Status status = ShortMessage.Status.valueOf(items[1]);
            target.setType(type);
            target.setStatus(status);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));            
            target.setDate(dateFormat.parse(source.getReceiveTime()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        target.setAddress(source.getSenderNumber());
        target.setLocked(source.getIsLocked());

        target.setRead(source.getIsRead());
        target.setBody(source.getContent());
        return target;
    }
}
