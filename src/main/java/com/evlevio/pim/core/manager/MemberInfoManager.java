/*
 * Declares fetching member info as a SyncResponse wrapping a MemberInfoResponse, plus a void
 * query.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.common.model.sync.SyncResponse;

import dalvavex.proto.message.GetMemberInfoProto;

public interface MemberInfoManager {
	SyncResponse<GetMemberInfoProto.MemberInfoResponse> getMembeInfo();

	void queryMemberInfo();
}
