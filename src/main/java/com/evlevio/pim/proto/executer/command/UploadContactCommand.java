/*
 * Serializes a contact-info upload request and parses the reply as a contact-info upload response
 * of the same proto family. It then stores the reply's session id through the inherited
 * setSessionId.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.UploadContactInfoProto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;

public class UploadContactCommand extends
        AbstractCommand<UploadContactInfoProto.UploadContactInfoRequest, UploadContactInfoProto.UploadContactInfoResponse> {

    public UploadContactCommand(SyncManager userManager,
            HttpTemplate httpTemplate, Packet packet) {

        super(userManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(
            UploadContactInfoProto.UploadContactInfoRequest uploadContactInfoRequest) throws Exception {
        // The protobuf binary encoding of the whole request goes into an in-memory buffer that
        // grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        uploadContactInfoRequest.writeTo(bos);
        return bos;

    }

    @Override
    protected UploadContactInfoProto.UploadContactInfoResponse onResponse(HttpResponse response)
            throws IOException {
        // Parses the entity stream; parseFrom throws IOException on a malformed body, which
        // matches the narrower throws clause of this override.
        UploadContactInfoProto.UploadContactInfoResponse uploadContactInfoResponse = UploadContactInfoProto.UploadContactInfoResponse
                .parseFrom(response.getEntity().getContent());

        // The session id is stored before the response is returned, so a caller that receives the
        // response already has the id recorded.
        setSessionId(uploadContactInfoResponse.getSessionId());
        return uploadContactInfoResponse;
    }

}
