/*
 * Authenticates the device before syncing by posting an auth request to the environment's auth URL
 * and saving the returned user id and token into the session's authentication. doExecute builds
 * the command and attaches an adapter: prepare builds the request from the device identifier, and
 * onComplete copies the user id and token into the session. After the command runs, the listener
 * is told initialisation finished and its progress style becomes PROGRESS.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.manager.standard.AndroidDeviceManager;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.AuthCommand;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.ui.ProgressBarDialog;
import com.galdador.foundation.utils.EncryptUtils;

import dalvavex.proto.message.AuthProto;

public class AuthStep extends BaseStep {

    /**
     * These two values are passed unchanged as the extra arguments of EncryptUtils.encrypt when
     * computing the sign.
     */
    private static final int[] PARAM_SIGN = new int[] { 4, 9 };

    /**
     * These two values are passed unchanged as the extra arguments of EncryptUtils.encrypt when
     * producing the account string.
     */
    private static final int[] PARAM_ENCRYPT = new int[] { 3, 11 };

    @Inject
    private AndroidDeviceManager androidDeviceManager;

    @Inject
    protected AuthStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(final Session session, final SyncListener listener)
            throws Exception {
        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment()
                .getAuthUrl());
        AuthCommand command = new AuthCommand(syncManager, getHttpTemplate(),
                packet);
        command.setAdapter(new CommandAdapter<AuthProto.AuthRequest, AuthProto.AuthResponse>() {
            @Override
            public AuthProto.AuthRequest prepare() {
                String imsi = androidDeviceManager.getIMEI();
                logger.debug("step#imsi {}", imsi);
                // Order matters: the account is the encrypted, Base64-encoded identifier, and the
                // sign is computed over that encoded account, not over the raw identifier.
                String account = encrypt(imsi);
                String sign = sign(account);
                AuthProto.AuthRequest request = AuthProto.AuthRequest.newBuilder()
                        .setMethod(AuthProto.AuthMethod.IMSI).setAccount(account)
                        .setVerifySign(sign).setPassword("").build();
                logger.debug("step#auth {}", String.format(
                        "method:%s account:%s password:%s sign:%s", request
                                .getMethod().name(), request.getAccount(),
                        request.getPassword(), request.getVerifySign()));
                return request;
            }

            @Override
            public void onComplete(AuthProto.AuthResponse response) {
                // The numeric sync user id is kept as decimal text; for example, 12345 is stored
                // as "12345".
                session.getAuthentication().setUserId(
                        String.valueOf(response.getSyncUserId()));
                session.getAuthentication().setToken(
                        response.getToken());
                logger.debug("step#authFinish:{}", session
                        .getAuthentication().getUserId());
            }
        });
        // The listener calls run only after execute returns normally; if execute throws, neither
        // onInitFinish nor the style change happens.
        command.execute();
        listener.onInitFinish();
        listener.updateStyleType(ProgressBarDialog.StyleType.PROGRESS);
    }

    /**
     * Encrypts the input's bytes in the platform default charset, using the two PARAM_ENCRYPT
     * values, and returns the result as Base64 text.
     */
    private String encrypt(String input) {
        return EncryptUtils.toBase64String(EncryptUtils.encrypt(input
                .getBytes(), PARAM_ENCRYPT[0], PARAM_ENCRYPT[1]));
    }

    /**
     * Applies the same byte transform with the PARAM_SIGN values and then returns an MD5 digest
     * string via toMd5 instead of Base64.
     */
    private String sign(String input) {
        return EncryptUtils.toMd5(EncryptUtils.encrypt(input.getBytes(),
                PARAM_SIGN[0], PARAM_SIGN[1]));
    }

}
