/*
 * Converts an Sms protobuf into a ShortMessage. The id supplies a 32-character identity and a
 * two-digit order number, and customData supplies the type and status. A failure while resolving
 * type, status or receive time is rethrown as StepException with code 0.
 */
package com.britero.synclib.proto.transformer;

import com.britero.foundation.share.model.ShortMessage;
import com.britero.synclib.proto.exception.StepException;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto;

import java.text.SimpleDateFormat;

public class ProtoToShortMessageTransformer implements Transformer<BaseTypeProto.Sms, ShortMessage> {

    /**
     * This pattern matches the one ShortMessageToProtoTransformer formats with.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    public ShortMessage transform(BaseTypeProto.Sms sms) {
        ShortMessage shortMessage = new ShortMessage();
        shortMessage.setGuid(sms.getId());
        shortMessage.setIdentity(StringUtils.substring(shortMessage.getGuid(), 0, 32));
        // Characters 32 and 33 of the id hold the order, so an id ending in "07" gives order 7.
        // Non-digits there throw NumberFormatException, and this happens outside the try.
        String order = StringUtils.substring(shortMessage.getGuid(), 32, 34);
        shortMessage.setOrderNumber(Integer.valueOf(order));
        // The first part names the Type constant and the second the Status constant. Fewer than
        // two parts, or an unknown name, fails inside the try.
        String[] customData = StringUtils.split(sms.getCustomData().toStringUtf8(), "|");
        try {
            ShortMessage.Type type = ShortMessage.Type.valueOf(customData[0]);
            ShortMessage.Status status = ShortMessage.Status.valueOf(customData[1]);
            shortMessage.setType(type);
            shortMessage.setStatus(status);
            shortMessage.setDate(dateFormat.parse(sms.getReceiveTime()));
        } catch (Exception e) {
            throw new StepException(0, "短信数据解析错误");
        }
        shortMessage.setAddress(sms.getSenderNumber());
        shortMessage.setLocked(sms.getIsLocked());
        shortMessage.setRead(sms.getIsRead());
        shortMessage.setBody(sms.getContent());
        return shortMessage;
    }

}
