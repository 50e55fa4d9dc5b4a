/*
 * Maps an incoming protobuf group to a domain Group, copying the client id into groupId together
 * with the name and version; the server id is not read.
 */
package com.galdador.pimserver.share.transformer;

import com.galdador.foundation.lang.Transformer;
import com.galdador.pimserver.model.Group;
import com.galdador.pimserver.share.model.SyncProto;

public class GroupTransformer implements Transformer<SyncProto.Group, Group> {

    @Override
    public Group transform(SyncProto.Group input) {
        Group group = new Group();
        group.setGroupId(input.getClientId());
        group.setName(input.getName());
        group.setVersion(input.getVersion());
        return group;
    }

}
