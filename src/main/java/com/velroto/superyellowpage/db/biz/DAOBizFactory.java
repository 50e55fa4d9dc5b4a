package com.velroto.superyellowpage.db.biz;

import android.content.Context;

/**
 * 本地库各表业务对象的创建
 */
public class DAOBizFactory {

	public static RecognizeDaoBiz createRecognizeDaoBiz(Context context) {
		return new RecognizeDaoBizImpl(context);
	}

	public static TelephoneDaoBiz createTelephoneDaoBiz(Context context) {
		return new TelephoneDaoBizImpl(context);
	}

	public static NecessaryLogsDaoBiz createNecessaryLogsDaoBiz(Context context) {
		return new NecessaryLogsDaoBizImpl(context);
	}

	public static CustomDetailDaoBiz createCustomDetailDaoBiz(Context context) {
		return new CustomDetailDaoBizImpl(context);
	}

	/** 用户标记的号码 */
	public static TagDaoBiz createMarkDaoBiz(Context context) {
		return new TagDaoBizImpl(context);
	}
}
