/*
 * Runs one recognition session on its own thread, sending captured audio to a server over HTTP and
 * passing the outcome back to an MFEManager. Audio chunks arrive through the static queue
 * backDataList, and the loop packs them into posts of up to 2560 bytes. A chunk whose flag is 2
 * marks the last post, and only that post's reply is handed back, as message 1100; failures go
 * back as message 1102 with a negative code. The static fields isAlived, isRecordOver and
 * CurrSessionID are shared by every instance, so starting a newer task silences older ones.
 */
package com.renlatix.speech.android;

import android.os.Process;
import android.util.Log;

import com.renlatix.speech.net.AudHttpPost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 和服务器交换解码数据:上传请求，接收应答数据
 */
public class DecodeTask extends Thread {
    private static final String TAG = "<<HttpTask>>";

    public MFEManager mHandler = null;
    /**
     * Filled elsewhere and drained only by run; peek is used before poll so that a chunk is taken
     * only once it is known to fit.
     */
    public static BlockingQueue<CallbackData> backDataList = new LinkedBlockingQueue<CallbackData>();
    public static String strURL;
    public static String strDeviceId;
    private String SessionID;
    /**
     * Overwritten by each constructor call; a task whose own SessionID no longer matches treats
     * itself as superseded.
     */
    public static String CurrSessionID;
    private final String NLPVersion = "1.0.0.2 mfe";
    public static volatile boolean isAlived = false;
    /**
     * Checked only when the queue is empty, so chunks already queued are still sent before the
     * loop ends.
     */
    public static volatile boolean isRecordOver = false;
    public static int idx = 1;
    public int iCount = 0;
    HttpClient httpClient = null;
    private String api_id;
    private String api_key;
    private String secret_key;


    /**
     * Also writes the static strDeviceId, strURL and CurrSessionID, so building a task changes
     * what any running task sees. Connections time out after 20 s and reads after 30 s.
     */
    public DecodeTask(MFEManager mHandler, String strDeviceId,
                      String strSession, String strurl, String mfe_appkey,String api_key,String secret_key) {
        super();
        this.mHandler = mHandler;
        this.strDeviceId = strDeviceId;
        this.SessionID = strSession;
        this.CurrSessionID = strSession;
        this.strURL = strurl;
        this.api_id = mfe_appkey;
        this.api_key = api_key;
        this.secret_key = secret_key;
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        HttpClientParams.setRedirecting(httpParams, true);
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
        HttpProtocolParams.setUserAgent(httpParams, "CTTR");
        HttpConnectionParams.setTcpNoDelay(httpParams, true);
        httpClient = new DefaultHttpClient(httpParams);
    }

    /**
     * Drops the message unless a handler is set, the loop is alive, and this task's session is
     * still the current one.
     */
    public void CallHandler(int what_, Object obj_) {
        if (mHandler != null && isAlived && CurrSessionID.equals(SessionID)) {
            Msg msg = new Msg(what_, obj_);
            mHandler.appendMsg(msg);
            Log.e(TAG, "sendMessage " + msg);
        }
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Log.e(TAG, "NLP SDK Version = " + NLPVersion);
        isAlived = true;
        isRecordOver=false;
        try{Thread.sleep(20);}catch (InterruptedException e1){e1.printStackTrace();}
        int istate;
        // 本次会话内的包序号
        int idx = 0;
        try{Thread.sleep(200);}catch (InterruptedException e1){e1.printStackTrace();}
        AudHttpPost audHttpPost = new AudHttpPost(strURL, httpClient);
        // With the default 16000 Hz, mono, 16-bit settings that is 32000 bytes a second, so a full
        // post holds 2560 / 32000 = 80 ms of audio.
        int maxPostBufferLen = 2560;

        boolean isFirst = true;
        byte[] postBuffer = new byte[maxPostBufferLen];
        String responseString = null;
        while (isAlived) {

            while (!audHttpPost.isReady()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }

            istate = 0;
            int postBufferLen = 0;
            try {
                CallbackData temp = backDataList.peek();
                if (temp != null) {
                    while (true) {
                        //内存池的数据不断累积，直到达到maxPostBufferLen长度时，发送到后台;
                        if (temp.buffer.length + postBufferLen > maxPostBufferLen) {
                            break;
                        }
                        temp = backDataList.poll(20, TimeUnit.MILLISECONDS);
                        // Ends up holding the flag of the last chunk packed into this post.
                        istate = temp.flag;
                        System.arraycopy(temp.buffer, 0, postBuffer,
                                postBufferLen, temp.buffer.length);
                        postBufferLen += temp.buffer.length;
                        temp = backDataList.peek();
                        if (temp == null) {
                            break;
                        }
                    }
                } else {
                    if (isRecordOver) {
                        if (CurrSessionID.equals(SessionID)) isAlived = false;
                        break;
                    }
                }

            } catch (InterruptedException e1) {
                Log.e(TAG, e1.toString());
            }

            // A flag of 2 forces a send even when no data was gathered, so the server always gets
            // the closing packet.
            if ((postBuffer != null && postBufferLen > 0 && isAlived)
                    || istate == 2) {
                idx++;

                try {
                    // The final packet sends a negative index: if the third post is the last, idx
                    // is sent as -3.
                    String  jsonStr="{\"app\":\""+api_id+"\",\"idx\":"+(istate == 2 ? idx * -1 : idx)+",\"glb\":\""+SessionID+"\",\"rtn\":\"json\",\"prop_list\":\"{\\\"prop_list\\\":[10006]}\",\"fun\":\"262401\",\"ptc\":101,\"enc\":\"utf-8\"}";
                    audHttpPost.setData(jsonStr, postBuffer, postBufferLen);
                    if(isFirst) {
                        isFirst=false;
                        ProfStat.markDecStart();
                    }
                    if (istate == 2)
                        ProfStat.markDecSend();
                    responseString = audHttpPost.call();
                    if(responseString==null){//如果请求断网，出现异常
                        if (CurrSessionID.equals(SessionID)) isAlived = false;
                        CallHandler(1102, -106);
                        break;
                    }else {
                        // If a newer session has started, the thread returns at once without
                        // calling the handler.
                        if (CurrSessionID.equals(SessionID)) {
                            if (audHttpPost.getStatusCode() == HttpStatus.SC_OK) {//请求成功
                                Log.e(TAG, String.format("----Request Success,  %s", responseString));
                                // Replies to intermediate posts are only logged; the loop goes on
                                // to the next chunk.
                                if (istate == 2) {
                                    ProfStat.markDecEnd();
                                    // Send the Message
                                    CallHandler(1100, responseString);
                                    isAlived = false;
                                    break;
                                }
                            } else {//请求失败
                                Log.e(TAG, "!!! ResponseCode = " + audHttpPost.getStatusCode());// 打印错误码
                                CallHandler(1102, -106);
                                isAlived = false;
                                break;
                            }
                        } else return;
                    }

                } catch (SocketTimeoutException e) {
                    CallHandler(1102, -109);
                    Log.e(TAG, String.format("POST %s\n", strURL), e);
                    e.printStackTrace();
                } catch (ConnectTimeoutException e) {
                    CallHandler(1102, -110);
                    Log.e(TAG, String.format("POST %s\n", strURL), e);
                    e.printStackTrace();
                } catch (ClientProtocolException e1) {
                    CallHandler(1102, -111);
                    Log.e(TAG, String.format("POST %s\n", strURL), e1);
                    e1.printStackTrace();
                } catch (IOException e1) {
                    CallHandler(1102, -112);
                    Log.e(TAG, String.format("POST %s\n", strURL), e1);
                    e1.printStackTrace();
                } catch (Exception e) {
                    CallHandler(1102, -108);
                    Log.e(TAG, String.format("POST %s\n", strURL), e);
                    e.printStackTrace();

                }
            }

        }

        Log.e(TAG, "RecordTask Exit.");
    }


    /**
     * 读取输入流中的全部字节
     */
    private byte[] InputStreamToByte(InputStream is) throws IOException {

        // Reads one byte at a time until read returns -1. The caller keeps ownership of the stream
        // and must close it.
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();

        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();

        return imgdata;

    }
}
