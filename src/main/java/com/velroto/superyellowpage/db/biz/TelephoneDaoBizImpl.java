/*
 * Stores the extra numbers of a parent number, each row identified by the pair of pNumber and
 * telnum. generalInsert walks an array and, for each entry, uses the two-argument find to choose
 * update or insert, so each pair is stored once. getAll returns every extra number for a parent,
 * and delete removes them by parent.
 */
package com.velroto.superyellowpage.db.biz;

import android.content.Context;
import android.text.TextUtils;

import com.velroto.superyellowpage.db.dao.TelephoneDao;
import com.velroto.superyellowpage.db.handler.CursorHandlerFactory;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.List;

/**
 * @ClassName: TelephoneDaoBizImpl
 * @Description: 更多号码表操作
 */
public class TelephoneDaoBizImpl implements TelephoneDaoBiz {
	
	private TelephoneDao telephoneDao;
	
	
	public TelephoneDaoBizImpl(Context context) {
		telephoneDao = new TelephoneDao(context);
	}

	@Override
	public List<TelephoneNum> getAll(String pNumber) {
		String[] columns = {"telnum", "teldesc",
				"teltype", "telrank", "flag"};
		return telephoneDao.query(columns, "pNumber = ? ", new String[]{pNumber}, CursorHandlerFactory.createtelephoneHandlerList());
	}

	@Override
	public long insert(TelephoneNum otherTel, String pNumber) {
		return telephoneDao.insert(otherTel, pNumber);
	}

	
	@Override
	public int generalInsert(TelephoneNum[] otherTels, String pNumber) {
		// -1 marks null or empty input; otherwise the result is 1 however many entries were
		// written.
		if (otherTels == null || otherTels.length == 0) 
			return -1;
		for (TelephoneNum telephone : otherTels) {
			if (telephone == null || TextUtils.isEmpty(telephone.getTelNum()))
				break;
			if ( find(pNumber, telephone.getTelNum())) {//存在
				update(telephone, pNumber);
			} else {//不存在
				insert(telephone, pNumber);
			}
		}
		return 1;
	}
	
	@Override
	public boolean find(String pNumber, String tNumber) {//判断主电话号码，tNumber电话号码是否存在
		String[] columns = {"telnum"};
		TelephoneNum entity = telephoneDao.query(columns, "pNumber = ? and " 
		+ "telnum = ? ",new String[]{ pNumber, tNumber}, CursorHandlerFactory.createTelephoneFindHandler());
		return (entity != null) ?  true:false;
	}



	@Override
	public boolean find(String telnumber) {
		String[] columns = {"telnum"};
		// True if the parent has at least one extra number, whatever its telnum.
		TelephoneNum entity = telephoneDao.query(columns, "pNumber = ? ",new String[]{ telnumber}, CursorHandlerFactory.createTelephoneFindHandler());
		return (entity != null) ?  true:false;
	}


	@Override
	public int update(TelephoneNum otherTel, String pNumber) {
		// Matches the parent together with the entry's own telnum, the same pair the two-argument
		// find checks.
		return telephoneDao.update(otherTel, "pNumber = ? and " + "telnum = ? ", new String[]{pNumber,otherTel.getTelNum()});
	}

	
	@Override
	public int delete(String parentNumber) {
		return telephoneDao.delete("pNumber = ?", 
				new String[] {parentNumber});
	}

	@Override
	public int deleteAll() {
		// A null selection and null arguments apply no row filter.
		return telephoneDao.delete(null, null);
	}
}
