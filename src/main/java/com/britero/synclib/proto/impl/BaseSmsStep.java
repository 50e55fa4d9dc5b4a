/*
 * Uploads a set of short messages in packages. Messages are pulled one at a time from the set,
 * converted to Sms protos and grouped by SplitPackageBuilder, and each group is sent as one
 * UploadSmsRequest. The listener hears onUpload once per message and onUploadFinish at the end.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.share.model.ShortMessage;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.UploadSmsCommand;
import com.britero.synclib.proto.transformer.ShortMessageToProtoTransformer;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.UploadSmsProto;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract  class BaseSmsStep extends MappingStepSupport {

    protected BaseSmsStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    /**
     * Each message taken for upload is removed from uploadSMSes, so the caller's set shrinks as
     * the upload proceeds.
     */
    protected void uploadSmsesSend(final Session session, final SyncStepListener syncStepListener , final Set<ShortMessage> uploadSMSes){
        final CancelListener cancelListener = new CancelListener() {
            @Override
            public boolean cancel() {
                return session.isCancel();
            }
        };

        final Transformer transformer = new ShortMessageToProtoTransformer();
        // The total is captured before the set starts shrinking, so progress is always reported
        // against the original count.
        final int total  = uploadSMSes.size();

        new SplitPackageBuilder<BaseTypeProto.Sms>(cancelListener){
            protected BaseTypeProto.Sms next(){
                // A fresh iterator on each call yields whichever element the set iterates first.
                // Removing it straight away makes the next call see the following one.
                Iterator<ShortMessage> iter = uploadSMSes.iterator();
                if(iter.hasNext()){
                    BaseTypeProto.Sms sms = (BaseTypeProto.Sms) transformer.transform(iter.next());
                    iter.remove();
                    logger.debug("step#uploadSms guid:{} date:{}",sms.getId(),sms.getReceiveTime());
                    syncStepListener.onUpload(1,total);
                    return sms;
                }else{
                    return null;
                }
            }
            protected boolean forceChangePackage(){
                return false;
            }
            protected void each(List<BaseTypeProto.Sms> list){
                final UploadSmsProto.UploadSmsRequest.Builder builder = UploadSmsProto.UploadSmsRequest.newBuilder();
                builder.addAllSms(list);
                // This marks the final package when the batch reaches the helper's total, for
                // example current 10000 plus batch 2000 is at least total 12000.
                boolean nomore = (helper.getCurrentCount() + builder.getSmsCount() >= helper.getTotalCount());

                Packet sendData = new Packet(Packet.MethodType.POST,session.getEnvironment().getUploadSmsUrl());
                final UploadSmsCommand command = new UploadSmsCommand(syncManager, getHttpTemplate(), sendData);
                command.setAdapter(new CommandAdapter<UploadSmsProto.UploadSmsRequest, Object>() {
                    @Override
                    public UploadSmsProto.UploadSmsRequest prepare() {
                        return builder.build();
                    }

                    @Override
                    public void onComplete(Object response) {

                    }

                    @Override
                    public void onComplete(byte[] buffer) {

                    }
                });
                // The cookie carries the session's authentication, the package index and the
                // last-package flag.
                command.setCookie(session.getAuthentication(), helper.getIndex(),nomore);
                command.execute(buildCancelListener(session.getControl()));
                // The counters advance only after the send, using the batch size read before
                // clearSms empties the builder, so the next package gets the next index.
                helper.increateCurrentCount(builder.getSmsCount());
                helper.increatePackageIndex();
                list.clear();
                builder.clearSms();
            }
        }.build(5000);

        syncStepListener.onUploadFinish();

    }
}
