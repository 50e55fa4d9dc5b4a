/*
 * Applies the same create, modify, lookup, removal and callback enumeration contract to groups,
 * keyed by a Long client id.
 */
package com.britero.synclib.proto.manager;

import com.britero.foundation.share.contact.model.Group;
import com.galdador.foundation.lang.Closure;

public interface GroupService {

	void findAllGroup(Closure<Group> closure);

	void createGroup(Group group);

	void modifyGroup(Group group);

	Group getGroupByClientId(Long id);

	void removeGroup(Long clientId);

}
