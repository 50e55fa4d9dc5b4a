/*
 * Runs the authentication step of a sync. It builds an AuthRequest from the locally gathered
 * credentials, posts it to the environment's auth URL, and on success stores the returned user id,
 * token and mobile number in the session. Control passes from doExecute to the command, which
 * calls back prepare() for the request body and onComplete() with the parsed response. Only after
 * a successful reply does the step tell the listener that initialization is done and switch on
 * cancel and error recording for the rest of the session.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.utils.EncryptUtils;
import com.britero.pim.share.model.SurfingAccount;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.builder.AuthBuilder;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.AuthCommand;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.model.Auth;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.AuthProto;

import java.util.HashMap;
import java.util.Map;

public class AuthStep extends BaseStep {

    private static final int[] PARAM_SIGN = {4, 9};
    private static final int[] PARAM_ENCRYPT = {3, 11};

    protected AuthStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(final Session session, final SyncStepListener syncStepListener)
            throws Exception {
        Packet  sendData = new Packet(Packet.MethodType.POST, session.getEnvironment().getAuthUrl());
        Map<String,String> header = new HashMap<String, String>();
        sendData.setHeader(header);
        AuthCommand authComamnd = new AuthCommand(syncManager,getHttpTemplate(), sendData);
        authComamnd.setAdapter(new CommandAdapter<AuthProto.AuthRequest, AuthProto.AuthResponse>() {

            @Override
            public AuthProto.AuthRequest prepare() {
                return buildAuthRequest();
            }

            @Override
            public void onComplete(AuthProto.AuthResponse response) {
                // The numeric sync user id is stored as text, so 12345 becomes "12345".
                session.getAuthentication().setUserId(String.valueOf(response.getSyncUserId()));
                session.getAuthentication().setToken(response.getToken());
                session.getAuthentication().setNumber(response.getMobileNum());
                // A shared account is created only when the sync service has none, so an existing
                // account keeps its user id even if this login returns a different one.
                if(SyncManagerFactory.getInstance().getSyncService().getAccount()==null){
                    SurfingAccount account = new SurfingAccount();
                    account.setUserId(session.getAuthentication().getUserId());
                    SyncManagerFactory.getInstance().getSyncService().setAccount(account);
                }
                logger.debug("step#authFinish:{}", session.getAuthentication().getUserId());
            }

            @Override
            public void onComplete(byte[] buffer) {

            }
        });
        authComamnd.execute(buildCancelListener(session.getControl()));
        logger.debug("step#responseOk {}",authComamnd.isResponseOk());
        // A failed reply ends the step with a StepException of code 0 before any listener is told
        // that initialization finished.
        if(!authComamnd.isResponseOk()) {
            this.throwSurfingAuthException();
        }

        syncStepListener.onInitFinish();
        syncStepListener.onChangeStyleType(SyncMetadata.StyleType.PROGRESS);
        // Cancel and error recording are enabled only once authentication has passed, so a failure
        // above leaves them in their previous state.
        session.getControl().setCacnelRecordEnabled(true);
        session.getControl().setErrorRecordEnabled(true);

    }

    private void changeAccountSync(String number){
        String syncNumber = syncManager.getSyncNum();
        boolean changeNumber = !StringUtils.equals(syncNumber, number);
        if(changeNumber){
            this.throwNeedSlowSyncException();
        }
    }

    private AuthProto.AuthRequest buildAuthRequest() {
        Auth auth = new AuthBuilder().build();
        // Missing credentials abort with StepException code 0, the same code used for a failed
        // authentication.
        if (auth == null)
            throw new StepException(0,"天翼帐号认证信息不能为空");

        logger.debug("step#auth - {}", auth.toString());

        AuthProto.AuthRequest.Builder builder = AuthProto.AuthRequest.newBuilder();
        // Each auth mode maps to the proto method of the same name. A mode outside these three
        // leaves the method unset, so the builder keeps the proto default.
        switch (auth.getMode()) {
            case IMSI:
                builder.setMethod(AuthProto.AuthMethod.IMSI);
                break;
            case CTPASSPORT:
                builder.setMethod(AuthProto.AuthMethod.CTPASSPORT);
                break;
            case SURFINGTOKEN:
                builder.setMethod(AuthProto.AuthMethod.SURFINGTOKEN);
                break;
        }

        return builder.setAccount(auth.getAccount()).setPassword(auth.getPassword())
                .setVerifySign(auth.getSign()).build();
    }

    private String encrypt(String original) {
        return EncryptUtils.toBase64String(EncryptUtils.encrypt(original.getBytes(), PARAM_ENCRYPT[0],
                PARAM_ENCRYPT[1]));
    }

    private String sign(String original) {
        return EncryptUtils.toMd5(EncryptUtils.encrypt(original.getBytes(), PARAM_SIGN[0], PARAM_SIGN[1]));
    }


}
