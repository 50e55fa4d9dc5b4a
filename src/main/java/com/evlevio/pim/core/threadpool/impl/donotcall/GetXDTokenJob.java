/*
 * Requests a token for a mobile number as a background job. prepare builds a signed request, run
 * sends it synchronously through the device manager and keeps the reply, and onComplete passes the
 * token or an error to the callback. The steps must run in that order, because run uses prepare's
 * builder and onComplete reads the response set by run.
 */
package com.evlevio.pim.core.threadpool.impl.donotcall;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.IRxCallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;

import dalvavex.proto.message.GetXdTokenProto;

public class GetXDTokenJob implements BackgroundJob {
    private String mobile;
    GetXdTokenProto.GetXdTokenRequest.Builder builder;
    private IRxCallback<String> callback;
    private SyncResponse<GetXdTokenProto.GetXdTokenResponse> response;

    public GetXDTokenJob(String mobile, IRxCallback<String> callback) {
        this.mobile = mobile;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {
        builder = GetXdTokenProto.GetXdTokenRequest.newBuilder();
        String times = System.currentTimeMillis() + "";
        builder.setMobile(mobile);
        builder.setTimes(times);
        // The signature is the MD5 of the mobile, the millisecond timestamp and a fixed string, in
        // that order; e.g. mobile "123" at times "1000" hashes "1231000" followed by that string.
        String md = builder.getMobile() + times + "XD_TOKEN_SALT_PLACEHOLDER";
        md = MD5Utils.GetMD5Code(md);
        builder.setMd(md);

    }

    @Override
    public Object run(Runner.Info info) {
        GetXdTokenProto.GetXdTokenRequest request = builder.build();
        response = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager()
                .getXdToken(request);
        if (response != null && response.getBody() != null) {
            System.out.println("##### send crank content response.des:" + response.getBody().getRecDesc());
        }
        // The reply is kept in the response field, so the return value is unused.
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object data) {
        if (response != null && response.getBody() != null) {
            GetXdTokenProto.GetXdTokenResponse body = response.getBody();
            String recCode = body.getRecCode();
            String recDesc = body.getRecDesc();
            if ("0".equals(recCode)) { // 获取成功
                String xdToken = response.getBody().getRecXdToken();
                callback.onSuccess(xdToken);
            }  else {
                System.out.println("请求失败");
                callback.onFail(recDesc);
            }
        } else {
            // A missing response or body gets a fixed failure message.
            callback.onFail("请求失败");
        }
    }
}
