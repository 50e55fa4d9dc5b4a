/*
 * Keeps process-wide timing marks and byte counters for one capture-and-upload round, written
 * through static methods from the recording and decoding code and summarised by toStr.
 * markEncStart resets every counter and mark before taking its own time, so it begins each round;
 * the other marks only overwrite their own field, and the add methods accumulate.
 */
package com.renlatix.speech.android;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * this class is meant to be a globle static class to hold recorded
 * time stamps during one speech analysis process
 */
public class ProfStat {
	public ProfStat() {
		
	}
	/**
	 * All marks are System.currentTimeMillis values, with 0 meaning not yet marked in this round.
	 */
	private static long encStart=0;
	private static long encEnd=0;
	private static long decStart=0;
	private static long decSend=0;
	private static long decEnd=0;
	private static long pcm=0;
	private static long bv32=0;
	
	private static SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");
	private static DecimalFormat df = new DecimalFormat(",###");
	
	public static void markEncStart(){
		encStart=0;
		encEnd=0;
		decStart=0;
		decEnd=0;
		pcm=0;
		decSend=0;
		bv32=0;
		encStart=System.currentTimeMillis();
	}
	public static void markEncEnd(){
		encEnd=System.currentTimeMillis();
	}
	public static void markDecStart(){
		decStart=System.currentTimeMillis();
	}
	public static void markDecEnd(){
		decEnd=System.currentTimeMillis();
	}
	public static void addPcm(long len){
		pcm+=len;
	}
	public static void addBv32(long len){
		bv32+=len;
	}
	public static void markDecSend(){
		decSend=System.currentTimeMillis();
	}
	
	/**
	 * Each duration is a difference of millisecond marks. The rate line yields bits per second:
	 * 4000 bv32 bytes over a 2000 ms upload give 4000*8*1000/2000 = 16000, with 0 when the upload
	 * time is 0. The ratio divides as float, so a zero bv32 yields Infinity or NaN instead of
	 * throwing.
	 */
	public static String toStr(){
		long enclen=encEnd-encStart;
		long declen=decSend-decStart;
		long rsplen=decEnd-decSend;
		
		return "  ----  统计数据   ----  \r\n"+
				"耗时: "+(decEnd-encStart)+"s"+
				"   端点到反馈: "+ (decEnd-encEnd)+"s\r\n"+
				"采集: "+ enclen+"s \t"+format.format(new Date(encStart))+" "+format.format(new Date(encEnd))+"\r\n"+
				"上传: "+ declen+"s \t"+format.format(new Date(decStart))+" "+format.format(new Date(decSend))+"\r\n"+
				"反馈: "+ rsplen+"s \t"+format.format(new Date(decSend))+" "+format.format(new Date(decEnd))+"\r\n"+
				"PCM大小: "+ df.format(pcm)+" B\r\n"+
				"BV32大小: "+df.format( bv32)+" B\r\n"+
				"上传速率: "+df.format( declen==0 ? 0 : bv32*8*1000/declen)+" bps\r\n"+
				"压缩比: "+ String.format("%.2f", pcm/(float)bv32 );
	}
	
	
}
