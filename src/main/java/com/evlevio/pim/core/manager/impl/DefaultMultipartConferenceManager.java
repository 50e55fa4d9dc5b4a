/*
 * Talks to a remote conference service for the signed-in account: registering the user, asking
 * whether the user is registered, reporting a paid order, and checking whether the phone meeting
 * feature is online. Each public method wraps its work in a Runner around a BackgroundJob whose
 * run builds a PimHttpClient POST, sends it, and handles the reply in a Closure. run returns null
 * and onComplete is empty, so results reach the caller only through ICallback.complete inside that
 * closure. Three calls sign both a timestamp header and the body with MEETING_APP_ID; the fourth
 * sends the stored cookie instead.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MultipartConferenceManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.utils.Cryptogram;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimHttpClient;
import com.google.gson.Gson;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultMultipartConferenceManager implements MultipartConferenceManager {
    // Key used to sign requests to the conference service
    private static final String MEETING_APP_ID = "YOUR_MEETING_APP_KEY";
    /**
     * Shared by all instances; every reply is logged in full at debug level before it is parsed.
     */
    private static Log logger = Log.build(DefaultMultipartConferenceManager.class);
    /**
     * Fetched once when the object is built, but each request reads the current account through
     * hasAccount() at the moment run executes.
     */
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    /**
     * Supplies the four endpoint URLs and, for the online check, the stored cookie.
     */
    private SyncAndroidDeviceManager androidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    /**
     * Gson names JSON keys after the Java fields, so UserID, Token, Sign and the rest go on the
     * wire with exactly that casing; renaming a field changes the request format.
     */
    private Gson gson = new Gson();
    /**
     * Human-readable form sent as the PayTime value of a subscribe request.
     */
    private final String timeStampFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Compact form used only inside the subscribe signature; both formats are applied to the same
     * payTime so they describe one instant.
     */
    private final String timeStampFormatForSign = "yyyyMMddHHmmss";

    @Override
    public void register(final ICallback callback) {
        Runner runner = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
                callback.prepare();
            }

            @Override
            public Object run(Runner.Info info) {
                String registerUrl = androidDeviceManager.getChatUserRegUrl();
                PimHttpClient httpClient = new PimHttpClient();
                PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.POST,registerUrl);

                // Milliseconds since the epoch as a decimal string; the same string is sent as the
                // timestamp header and starts the signed content, e.g. "1234" is signed as "1234"
                // followed by MEETING_APP_ID.
                String timestamp =Long.toString(DateUtils.getMilliSeconds()) ;
                String headerSign = Cryptogram.GenerateAuthenticator(
                        MEETING_APP_ID,timestamp+MEETING_APP_ID);

                params.putToHeader("timestamp", timestamp);
                params.putToHeader("sign", headerSign);

                // hasAccount() is called once per field; it must return an account whose tag3, tag
                // and tag5 are non-null, or toString throws NullPointerException inside the
                // background job.
                String userID = accountManager.hasAccount().tag3.toString();
                String token = accountManager.hasAccount().tag.toString();
                String mobile = accountManager.hasAccount().tag5.toString();
                UserRegisterRequest  req = new UserRegisterRequest(userID,token,mobile);
                params.setPostFormat(PimHttpClient.PostParamFormat.JSON);
                // The Gson output is wrapped by hand in an outer object keyed UserRegisterRequest,
                // so the body has the request's fields nested one level down.
                params.setJsonParam("{\"UserRegisterRequest\":"+gson.toJson(req)+"}");

                httpClient.execute(params, new Closure<PimHttpClient.Result>() {
                    @Override
                    public boolean execute(PimHttpClient.Result input) {
                        logger.debug("####result:" + input.toString());
                        try {
                            // Unlike the other calls this parses without a blank check, so empty
                            // content throws JSONException, which is reported as code -1.
                            JSONObject jo = new JSONObject(input.getContent());
                            // The reply must carry a ChatUserRegisterResponse key whose value Gson
                            // maps onto ResultCode and ResultDesc; a missing key throws
                            // JSONException and is reported as -1.
                            UserRegisterResponse response = gson.fromJson(jo.getString("ChatUserRegisterResponse"),
                                    UserRegisterResponse.class);
                            int code = response.getResultCode();
                            callback.complete(code);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.complete(-1);
                        }

                        return true;
                    }
                });

                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object value) {
            }
        });
        runner.execute();
    }

    @Override
    public void syncOrder(String tradeNo,String payID,String price,String type,final Date payTime) {

        // Copies into final locals because the anonymous job classes can only capture final
        // variables; payTime is already declared final.
        final String tradeNoStr = tradeNo;
        final String payIDStr = payID;
        final String priceStr = price;
        final String typeStr = type;
        Runner runner = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                String chatUserSubscribeUrl = androidDeviceManager.getChatUserSubscribeUrl();
                PimHttpClient httpClient = new PimHttpClient();
                PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.POST,chatUserSubscribeUrl);

                String timestamp =Long.toString(DateUtils.getMilliSeconds()) ;
                String headerSign = Cryptogram.GenerateAuthenticator(
                        MEETING_APP_ID,timestamp+MEETING_APP_ID);

                params.putToHeader("timestamp", timestamp);
                params.putToHeader("sign", headerSign);

                String userID = accountManager.hasAccount().tag3.toString();
                String token = accountManager.hasAccount().tag.toString();
                String mobile = accountManager.hasAccount().tag5.toString();
                // Both strings come from the same payTime: the request carries the form with
                // dashes, a space and colons, while the signature covers the same digits run
                // together in fourteen characters.
                String payTimeStr = DateUtils.format(payTime,timeStampFormat);
                String payTimeSignStr = DateUtils.format(payTime,timeStampFormatForSign);

                // The constructor computes the body Sign from all these values, so every argument
                // must be final before it is called.
                UserSubscribeRequest  request = new UserSubscribeRequest(
                        userID,token,mobile,tradeNoStr,payIDStr,priceStr,typeStr,payTimeStr,payTimeSignStr);
                params.setPostFormat(PimHttpClient.PostParamFormat.JSON);
                params.setJsonParam("{\"UserSubscribeRequest\":"+gson.toJson(request)+"}");

                httpClient.execute(params, new Closure<PimHttpClient.Result>() {
                    @Override
                    public boolean execute(PimHttpClient.Result input) {
                        logger.debug("####result:" + input.toString());
                        // Null or blank content skips parsing entirely.
                        if (StringUtils.isNotBlank(input.getContent())) {
                            try {
                                JSONObject jo = new JSONObject(input.getContent());
                                UserRegisterResponse response = gson.fromJson(jo.getString("UserSubscribeResponse"),
                                        UserRegisterResponse.class);
                                response.getResultCode();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                });

                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object value) {
            }
        });
        runner.execute();
    }

    @Override
    public void hasRegistered(ICallback callback) {
        // Final copy so both prepare and the nested reply closure can use the callback.
        final ICallback back = callback;

        Runner runner = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
                back.prepare();
            }

            @Override
            public Object run(Runner.Info info) {
                String isRegisteredUrl = androidDeviceManager.getIsChatUserRegisteredUrl();
                PimHttpClient httpClient = new PimHttpClient();
                PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.POST,isRegisteredUrl);

                String timestamp =Long.toString(DateUtils.getMilliSeconds()) ;
                String headerSign = Cryptogram.GenerateAuthenticator(
                        MEETING_APP_ID,timestamp+MEETING_APP_ID);

                params.putToHeader("timestamp", timestamp);
                params.putToHeader("sign", headerSign);

                String userID = accountManager.hasAccount().tag3.toString();
                String token = accountManager.hasAccount().tag.toString();
                String mobile = accountManager.hasAccount().tag5.toString();
                // Same body fields and signing order as registration; only the wrapper key and
                // endpoint differ.
                IsUserRegisterRequest req = new IsUserRegisterRequest(userID,token,mobile);

                params.setPostFormat(PimHttpClient.PostParamFormat.JSON);
                params.setJsonParam("{\"IsUserRegisterRequest\":"+gson.toJson(req)+"}");

                httpClient.execute(params, new Closure<PimHttpClient.Result>() {
                    @Override
                    public boolean execute(PimHttpClient.Result input) {
                        logger.debug("####result:" + input.toString());
                        if (StringUtils.isNotBlank(input.getContent())) {
                            try {
                                JSONObject jo = new JSONObject(input.getContent());
                                IsUserRegisterResponse response = gson.fromJson(jo.getString("IsUserRegisterResponse"),
                                        IsUserRegisterResponse.class);
                                if(response.getResultCode()==0){
                                    back.complete(0);
                                }else{
                                    back.complete(1);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                });

                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object value) {
            }
        });
        runner.execute();
    }


    @Override
    public void phoneMeetIsOnline(ICallback callback) {
        final ICallback back = callback;
        Runner runner = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
                back.prepare();
            }

            @Override
            public Object run(Runner.Info info) {
                String isChatUserIsValidUrl = androidDeviceManager.getChatUserIsValidUrl();
                PimHttpClient httpClient = new PimHttpClient();
                PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.POST,isChatUserIsValidUrl);

                // The Packet is built only to obtain a header map holding the Cookie, which then
                // becomes the request's header set.
                Packet packet = new Packet(Packet.MethodType.POST,isChatUserIsValidUrl);
                packet.getHeader().put("Cookie",androidDeviceManager.getCookie().get("Cookie"));
                // Normal post format with no body parameters set, unlike the JSON bodies of the
                // signed calls.
                params.setPostFormat(PimHttpClient.PostParamFormat.Normal);
                params.setHeader(packet.getHeader());

                httpClient.execute(params, new Closure<PimHttpClient.Result>() {
                    @Override
                    public boolean execute(PimHttpClient.Result input) {
                        logger.debug("####result:" + input.toString());
                        if (StringUtils.isNotBlank(input.getContent())) {
                            try {
                                JSONObject jo = new JSONObject(input.getContent());
                                // status is required; a missing or non-integer value throws
                                // JSONException and no complete call is made.
                                int status = jo.getInt("status");

                                // description is optional; its value is unused.
                                jo.optString("description");

                                // status 0 means online; otherwise the server supplies a fallback url
                                if (status == 0) {
                                     back.complete(0);
                                } else {
                                    // A nonzero status without a url key reports an empty url.
                                    String urlFaile = jo.optString("url");
                                    back.complete(urlFaile);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    }
                });
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object value) {
            }
        });
        runner.execute();
    }

    /**
     * Gson target for both the registration and the subscribe replies; the field names must match
     * the reply keys exactly, and a ResultCode absent from the reply stays at 0.
     */
    class  UserRegisterResponse{
        private int ResultCode;
        private String ResultDesc;

        public int getResultCode() {
            return ResultCode;
        }

        public void setResultCode(int resultCode) {
            ResultCode = resultCode;
        }

        public String getResultDesc() {
            return ResultDesc;
        }

        public void setResultDesc(String resultDesc) {
            ResultDesc = resultDesc;
        }
    }

    /**
     * Same shape as UserRegisterResponse; in hasRegistered an absent ResultCode reads as 0 and is
     * therefore reported as 0.
     */
    class IsUserRegisterResponse{

        private int ResultCode;
        private String ResultDesc;

        public int getResultCode() {
            return ResultCode;
        }

        public void setResultCode(int resultCode) {
            ResultCode = resultCode;
        }

        public String getResultDesc() {
            return ResultDesc;
        }

        public void setResultDesc(String resultDesc) {
            ResultDesc = resultDesc;
        }

    }

    /**
     * Body of the registration check; Sign is fixed at construction, so changing UserID, Mobile or
     * Token afterwards would leave it covering the old values.
     */
    class IsUserRegisterRequest{
        private String UserID;
        private String Token;
        private String Mobile;
        private String Sign;

        public IsUserRegisterRequest(String userID,String token,String mobile){
            UserID = userID;
            Token=token;
            Mobile=mobile;

            // Signs in the order UserID, Mobile, Token, not field order; e.g. "u1", "m1", "t1"
            // sign the content "u1m1t1".
            Sign=Cryptogram.GenerateAuthenticator(
                    MEETING_APP_ID,UserID+Mobile+Token);
        }

    }


    /**
     * Sign covers every other field in declaration order except that the compact signPayTime
     * replaces PayTime; signPayTime is not stored, so it never appears in the JSON.
     */
    class UserSubscribeRequest{
        private String UserID;
        private String Token;
        private String PhoneNumber;
        private String TradeNo;
        private String PayID;
        private String Price;
        private String Type;
        private String PayTime;
        private String Sign;

        public UserSubscribeRequest(String userID,String token,String number,String tradeNo,String payID,
                                    String price,String type,String payTime,String signPayTime){
            UserID=userID;
            Token=token;
            PhoneNumber=number;
            TradeNo=tradeNo;
            PayID=payID;
            Price=price;
            Type=type;
            PayTime=payTime;

            // With the example values "u", "t", "p", "n", "i", "9", "y" and a fourteen-digit time,
            // the signed content is "utpniy9" rearranged only by field order, that is "utpni9y"
            // followed by the fourteen digits.
            String signContent =UserID+Token+PhoneNumber+TradeNo+PayID+Price+Type+signPayTime;
            Sign=Cryptogram.GenerateAuthenticator(
                    MEETING_APP_ID,signContent);
        }


    }

    /**
     * Identical fields and signing to IsUserRegisterRequest; the two requests differ only in the
     * wrapper key and the endpoint they are posted to.
     */
    class UserRegisterRequest{
        private String UserID;
        private String Token;
        private String Mobile;
        private String Sign;

        public UserRegisterRequest(String userID,String token,String mobile){
            UserID = userID;
            Token=token;
            Mobile=mobile;

            Sign=Cryptogram.GenerateAuthenticator(
                    MEETING_APP_ID,UserID+Mobile+Token);
        }

    }


}
