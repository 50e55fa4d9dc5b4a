package com.evlevio.pim.core.threadpool.impl.donotcall;

import static org.junit.Assert.assertEquals;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.core.threadpool.IRxCallback;
import com.evlevio.pim.core.threadpool.model.Runner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dalvavex.proto.message.GetXdTokenProto;

/** The anti-harassment service's token, asked of the sync platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GetXDTokenJobTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    /** A refusal from the server reaches the caller as a failure with the server's text. */
    @Test
    public void refusedTokenIsReportedAsAFailure() throws Exception {
        session.signIn("13800000021");
        session.platform.on("xd_gettoken_url", ex -> ex.reply(GetXdTokenProto.GetXdTokenResponse.newBuilder()
                .setRecCode("1").setRecDesc("号码未开通").build()));
        List<String> results = new ArrayList<>();
        new Runner<String>(new GetXDTokenJob("13800000021", new IRxCallback<String>() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onSuccess(String token) {
                results.add("token " + token);
            }

            @Override
            public void onFail(String tip) {
                results.add("failed " + tip);
            }
        })).execute();

        FakeContactsProvider.await(() -> !results.isEmpty());
        assertEquals("failed 号码未开通", results.get(0));
    }
}
