/*
 * Builds the protobuf group sent to clients from a domain Group, copying server id, client id,
 * name and version; unlike the contact transformer it applies no trimming or null-to-empty
 * conversion.
 */
package com.galdador.pimserver.share.transformer;

import com.galdador.foundation.lang.Transformer;
import com.galdador.pimserver.model.Group;
import com.galdador.pimserver.share.model.SyncProto;

public class SyncProtoGroupTransformer implements Transformer<Group, SyncProto.Group> {

    @Override
    public SyncProto.Group transform(Group input) {
        return SyncProto.Group.newBuilder()
            .setServerId(input.getId())
            .setClientId(input.getGroupId())
            .setName(input.getName())
            .setVersion(input.getVersion())
            .build();

    }

}
